/*
 * Builds and animates a small bird model. createBodyLayer describes the mesh once, and the
 * renderer bakes it into the part tree handed to the constructor. The constructor keeps the parts
 * that setupAnim moves each frame, and renderToBuffer draws the whole tree from the root. Head,
 * tail and wings are children of body, so they follow its pivot. The wings flap from the age
 * counter alone, whether the bird moves or not.
 */
package com.example.skincrt.client;

import com.example.skincrt.entity.HummingbirdEntity;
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

/**
 * Small bird: a body with a head and beak, a tail and two wings, on a 32x32 texture. The wings
 * beat fast all the time and the head follows the look direction.
 */
public final class HummingbirdModel extends EntityModel<HummingbirdEntity> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    /**
     * The names looked up here must match those given in createBodyLayer, and head and wings are
     * fetched from body because that is where they were added.
     */
    public HummingbirdModel(ModelPart root) {
        this.root = root;
        ModelPart body = root.getChild("body");
        this.head = body.getChild("head");
        this.leftWing = body.getChild("left_wing");
        this.rightWing = body.getChild("right_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Offsets are in pixels, sixteen to a block, with y growing downward. The 3x3x5 body box
        // spans -1.5..1.5 around its pivot at y 20.
        PartDefinition body = mesh.getRoot().addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -1.5F, -2.5F, 3.0F, 3.0F, 5.0F),
                PartPose.offset(0.0F, 20.0F, 0.0F));
        // Two boxes share the head pivot: a 2x2x2 head and a 1x1x3 beak running from z -2 to -5 in
        // front of it. The pivot sits at the body's front face (z -2.5), so turning the head
        // swings the beak around the neck.
        body.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 8).addBox(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 2.0F)
                        .texOffs(8, 8).addBox(-0.5F, -1.0F, -5.0F, 1.0F, 1.0F, 3.0F),
                PartPose.offset(0.0F, -1.0F, -2.5F));
        body.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(16, 0).addBox(-1.0F, 0.0F, 0.0F, 2.0F, 1.0F, 3.0F),
                PartPose.offset(0.0F, 0.0F, 2.5F));
        // Each wing is a flat 4x4 plane, zero pixels thick, hinged at the body's side (x 1.5 or
        // -1.5). Both wings read the same texture area at 0,16. The right box runs toward -x so it
        // mirrors the left.
        body.addOrReplaceChild("left_wing",
                CubeListBuilder.create().texOffs(0, 16).addBox(0.0F, 0.0F, -2.0F, 4.0F, 0.0F, 4.0F),
                PartPose.offset(1.5F, -1.0F, 0.0F));
        body.addOrReplaceChild("right_wing",
                CubeListBuilder.create().texOffs(0, 16).addBox(-4.0F, 0.0F, -2.0F, 4.0F, 0.0F, 4.0F),
                PartPose.offset(-1.5F, -1.0F, 0.0F));
        // The 32x32 size must match the texture the renderer binds, or the UVs set by texOffs land
        // in the wrong place.
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(HummingbirdEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // A full wingbeat every pi ticks, about six a second, up to 0.9 rad either way.
        float flap = Mth.cos(ageInTicks * 2.0F) * 0.9F;
        // Opposite signs make both wings rise and fall together. At ageInTicks 0, flap is 0.9, so
        // left zRot is 0.9 and right zRot is -0.9.
        this.leftWing.zRot = flap;
        this.rightWing.zRot = -flap;
        // Look angles arrive in degrees, and part rotations take radians.
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Rendering the root draws body and, through it, every child part with its current
        // rotations.
        this.root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
