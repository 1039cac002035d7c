// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

/** One renderer, with one shared model, draws every player of its skin model. */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        // This stub bakes the mesh directly and adds only a cape layer; the game bakes the player
        // layer through the context and adds many more layers.
        super(context, new PlayerModel<>(LayerDefinition.create(PlayerModel.createMesh(), 64, 64).bakeRoot(), slim), 0.5F);
        addLayer(new CapeLayer(this));
    }

    @Override
    public void render(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Cancelling Pre does not stop drawing in this stub, unlike NeoForge, where a cancelled
        // Pre skips the player's render.
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this));
        super.render(player, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this));
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractClientPlayer player) {
        return player.getSkin().texture();
    }
}
