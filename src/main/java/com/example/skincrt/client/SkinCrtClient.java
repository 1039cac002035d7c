/*
 * Client mod-bus hooks that wire up rendering: renderers for the block-mimic mob types, the
 * hummingbird and both fumperdink types, the model layer definitions those renderers bake, and two
 * extra layers on the wide and slim player renderers. The main player layer is inserted at the
 * front of the renderer's layer list through reflection so it draws before the built-in layers,
 * while a pose reset layer is appended at the end.
 */
package com.example.skincrt.client;

import com.example.skincrt.SkinCrtMod;
import com.example.skincrt.registry.ModEntities;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = SkinCrtMod.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class SkinCrtClient {
    private SkinCrtClient() {
    }

    @SubscribeEvent
    public static void addPlayerLayers(EntityRenderersEvent.AddLayers event) {
        addLayer(event, PlayerSkin.Model.WIDE);
        addLayer(event, PlayerSkin.Model.SLIM);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each block-mimic type shares the same renderer class.
        event.registerEntityRenderer(ModEntities.STONE_BLOCK.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.GOLD_ORE.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.COAL_ORE.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.IRON_ORE.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.COPPER_ORE.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.REDSTONE_ORE.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.LAPIS_ORE.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.EMERALD_ORE.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.DIAMOND_ORE.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.NETHER_GOLD_ORE.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.NETHER_QUARTZ_ORE.get(), BlockMimicRenderer::new);
        event.registerEntityRenderer(ModEntities.HUMMINGBIRD.get(), HummingbirdRenderer::new);
        event.registerEntityRenderer(ModEntities.THE_FUMPERDINK.get(), TheFumperdinkRenderer::new);
        event.registerEntityRenderer(ModEntities.SLEEPING_FUMPERDINK.get(), TheFumperdinkRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Definitions are registered under the same keys the renderers bake in their constructors,
        // which lets each bake find its layer.
        event.registerLayerDefinition(HummingbirdRenderer.LAYER, HummingbirdModel::createBodyLayer);
        event.registerLayerDefinition(TheFumperdinkRenderer.LAYER, TheFumperdinkModel::createBodyLayer);
    }

    private static void addLayer(EntityRenderersEvent.AddLayers event, PlayerSkin.Model skinModel) {
        // A skin model with no renderer yields null and is skipped.
        PlayerRenderer renderer = (PlayerRenderer) event.getSkin(skinModel);
        if (renderer != null) {
            // The main layer goes to the front while the pose reset layer is appended, so it runs
            // after the layers already present.
            addLayerFirst(renderer, new SkinCrtPlayerLayer(renderer));
            renderer.addLayer(new SkinCrtPoseResetLayer(renderer));
        }
    }

    private static void addLayerFirst(PlayerRenderer renderer, SkinCrtPlayerLayer layer) {
        try {
            Field layersField = findLayerListField(renderer.getClass());
            // Opens access in case the field is not public, which a direct read would otherwise
            // reject.
            layersField.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<RenderLayer<?, ?>> layers = (List<RenderLayer<?, ?>>) layersField.get(renderer);
            // Index 0 makes this layer render before all existing layers.
            layers.add(0, layer);
        } catch (ReflectiveOperationException exception) {
            // If reflection fails, the layer is appended instead, so it still renders, only after
            // the other layers.
            renderer.addLayer(layer);
        }
    }

    /**
     * Walks from the concrete class up through its superclasses and returns the first declared
     * field whose type is a List, taking that as the layer list; any other List field found
     * earlier would be returned instead.
     */
    private static Field findLayerListField(Class<?> rendererClass) throws NoSuchFieldException {
        for (Class<?> current = rendererClass; current != null; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                if (List.class.isAssignableFrom(field.getType())) {
                    return field;
                }
            }
        }

        // Reaching here means no class in the hierarchy declares a List field; the caller catches
        // this and falls back to appending.
        throw new NoSuchFieldException("No layer list found on player renderer");
    }
}
