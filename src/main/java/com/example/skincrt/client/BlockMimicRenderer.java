package com.example.skincrt.client;

import com.example.skincrt.entity.BlockMimicEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws a mimic as the block it shows, so it looks like any other block of that kind.
 */
public final class BlockMimicRenderer extends EntityRenderer<BlockMimicEntity> {
    private final BlockRenderDispatcher blockRenderer;

    public BlockMimicRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.blockRenderer = context.getBlockRenderDispatcher();
        this.shadowRadius = 0.5F;
    }

    @Override
    public void render(BlockMimicEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();
        // A block model spans 0..1 from its corner, so it is moved back half a block to stand
        // centred on the entity.
        poseStack.translate(-0.5F, 0.0F, -0.5F);
        this.blockRenderer.renderSingleBlock(entity.displayState(), poseStack, bufferSource, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(BlockMimicEntity entity) {
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
