/*
 * Builds and animates a large biped model for any entity type. createBodyLayer lays out every part
 * directly under the root, except the horns, which hang from the head. The baked tree goes to the
 * constructor, which keeps the six parts setupAnim turns each frame. renderToBuffer draws the
 * whole tree from the root. Because all limbs are children of the root, turning the head moves
 * only the head and its horns.
 */
package com.example.skincrt.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Big horned biped on a 64x64 texture: a head with two horns, a body, two arms and two legs.
 * Arms and legs swing while it walks and the head follows the look direction.
 */
public final class TheFumperdinkModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * The horns are not kept because they need no animation of their own: they turn with the head
     * they are attached to.
     */
    public TheFumperdinkModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Head and body both pivot at y -2. The head box rises 8 pixels above that pivot, and the
        // 14-tall body hangs below it to y 12, where the legs pivot. The 12-long legs then reach y
        // 24.
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.offset(0.0F, -2.0F, 0.0F));
        // Each horn sits 3 pixels to its side of centre at the top of the head, y -7. The roll of
        // 0.4 rad on the left and -0.4 on the right splays them outward.
        head.addOrReplaceChild("left_horn",
                CubeListBuilder.create().texOffs(32, 0).addBox(0.0F, -5.0F, -1.0F, 2.0F, 5.0F, 2.0F),
                PartPose.offsetAndRotation(3.0F, -7.0F, 0.0F, 0.0F, 0.0F, 0.4F));
        head.addOrReplaceChild("right_horn",
                CubeListBuilder.create().texOffs(40, 0).addBox(-2.0F, -5.0F, -1.0F, 2.0F, 5.0F, 2.0F),
                PartPose.offsetAndRotation(-3.0F, -7.0F, 0.0F, 0.0F, 0.0F, -0.4F));
        root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 16).addBox(-6.0F, 0.0F, -3.0F, 12.0F, 14.0F, 6.0F),
                PartPose.offset(0.0F, -2.0F, 0.0F));
        // The right arm box spans x -3..1 around a pivot at -7, so it covers -10..-6, just outside
        // the body's -6..6. The left arm mirrors it at 6..10.
        root.addOrReplaceChild("right_arm",
                CubeListBuilder.create().texOffs(36, 16).addBox(-3.0F, -1.0F, -2.0F, 4.0F, 15.0F, 4.0F),
                PartPose.offset(-7.0F, 0.0F, 0.0F));
        root.addOrReplaceChild("left_arm",
                CubeListBuilder.create().texOffs(48, 16).addBox(-1.0F, -1.0F, -2.0F, 4.0F, 15.0F, 4.0F),
                PartPose.offset(7.0F, 0.0F, 0.0F));
        // The legs pivot at x -3 and 3, with 5-wide boxes covering -5.5..-0.5 and 0.5..5.5, so a
        // gap of one pixel stays between them.
        root.addOrReplaceChild("right_leg",
                CubeListBuilder.create().texOffs(0, 36).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F),
                PartPose.offset(-3.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("left_leg",
                CubeListBuilder.create().texOffs(20, 36).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F),
                PartPose.offset(3.0F, 12.0F, 0.0F));
        // The 64x64 size must match the texture the renderer binds for these texOffs values to map
        // correctly.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Look angles come in degrees, and ModelPart rotations take radians.
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;
        // Each arm swings with the opposite leg.
        float swing = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
        // The legs swing 1.4 times as far as the arms. With limbSwing 0 and limbSwingAmount 1,
        // swing is 1, so the right leg gets 1.4 rad, the left leg -1.4, the right arm -1 and the
        // left arm 1. Standing still gives limbSwingAmount 0 and zeroes every limb.
        this.rightLeg.xRot = 1.4F * swing;
        this.leftLeg.xRot = -1.4F * swing;
        this.rightArm.xRot = -swing;
        this.leftArm.xRot = swing;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Rendering the root draws every part, the horns included, with the rotations set in
        // setupAnim.
        this.root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
