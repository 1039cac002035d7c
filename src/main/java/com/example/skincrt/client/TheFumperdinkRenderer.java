/*
 * Renders a monster type with TheFumperdinkModel baked from the LAYER location. It uses one fixed
 * texture, a shadow radius of 0.75 and a uniform 1.35x scale.
 */
package com.example.skincrt.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Monster;

public final class TheFumperdinkRenderer<T extends Monster> extends MobRenderer<T, TheFumperdinkModel<T>> {
    /**
     * Key from which the model geometry is baked in the constructor; a layer definition must be
     * registered under it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
        ResourceLocation.fromNamespaceAndPath("kiwismod", "the_fumperdink"),
        "main"
    );

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
        "kiwismod",
        "textures/entity/the_fumperdink.png"
    );

    public TheFumperdinkRenderer(EntityRendererProvider.Context context) {
        super(context, new TheFumperdinkModel<>(context.bakeLayer(LAYER)), 0.75F);
    }

    @Override
    protected void scale(T entity, PoseStack poseStack, float partialTickTime) {
        // Enlarges the model by 35% on every axis; the shadow radius passed to the constructor is
        // set separately.
        poseStack.scale(1.35F, 1.35F, 1.35F);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // Every entity of this renderer shares the same texture, whatever its state.
        return TEXTURE;
    }
}
