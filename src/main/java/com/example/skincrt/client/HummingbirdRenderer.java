/*
 * Renders the hummingbird mob with its baked model layer, scaled to 55% size, and picks one of
 * five colour textures from the entity's colour variant.
 */
package com.example.skincrt.client;

import com.example.skincrt.SkinCrtMod;
import com.example.skincrt.entity.HummingbirdEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class HummingbirdRenderer extends MobRenderer<HummingbirdEntity, HummingbirdModel> {
    /**
     * Model layer key; SkinCrtClient registers its definition under the same key, and the
     * constructor bakes it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath(SkinCrtMod.MOD_ID, "hummingbird"),
            "main"
    );

    /**
     * Indexed by colour variant, so reordering changes which colour an existing variant shows.
     */
    private static final ResourceLocation[] TEXTURES = {
            ResourceLocation.fromNamespaceAndPath(SkinCrtMod.MOD_ID, "textures/entity/hummingbird_blue.png"),
            ResourceLocation.fromNamespaceAndPath(SkinCrtMod.MOD_ID, "textures/entity/hummingbird_green.png"),
            ResourceLocation.fromNamespaceAndPath(SkinCrtMod.MOD_ID, "textures/entity/hummingbird_pink.png"),
            ResourceLocation.fromNamespaceAndPath(SkinCrtMod.MOD_ID, "textures/entity/hummingbird_gold.png"),
            ResourceLocation.fromNamespaceAndPath(SkinCrtMod.MOD_ID, "textures/entity/hummingbird_purple.png")
    };

    public HummingbirdRenderer(EntityRendererProvider.Context context) {
        // 0.18 is the shadow radius.
        super(context, new HummingbirdModel(context.bakeLayer(LAYER)), 0.18F);
    }

    @Override
    protected void scale(HummingbirdEntity entity, PoseStack poseStack, float partialTick) {
        poseStack.scale(0.55F, 0.55F, 0.55F);
    }

    @Override
    public ResourceLocation getTextureLocation(HummingbirdEntity entity) {
        // floorMod keeps any variant in range, negatives included: variant 7 gives index 2, and
        // variant -1 gives index 4.
        return TEXTURES[Math.floorMod(entity.getColorVariant(), TEXTURES.length)];
    }
}
