/*
 * Runs client rendering checks inside a game loaded by ExampleHost. Players and mod entities are
 * drawn through the real renderers into a fake MultiBufferSource. For each draw, it records the
 * RenderType asked for and whether the shared player model's head was visible at that moment. The
 * tests then check the textures, the visibility, and the pose left on the model. Hidden-effect
 * state reaches the renderer either as a potion effect on the player or through sync, which feeds
 * the payload handler directly. player must run before render so that the buffer lambda reads the
 * right playerModel, and each render clears the records, so assertions see only the latest render.
 */
package com.example.skincrt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.skincrt.client.HiddenEffectClientState;
import com.example.skincrt.entity.HummingbirdEntity;
import com.example.skincrt.network.HiddenEffectSyncPayload;
import com.example.skincrt.registry.ModEffects;
import com.example.skincrt.registry.ModEntities;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.fml.ExampleHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
    /**
     * Every test player is built with this skin, and the plain draw is expected to use exactly
     * this location.
     */
    private static final ResourceLocation SKIN = ResourceLocation.fromNamespaceAndPath("kiwismod", "textures/test/skin.png");
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    /** Each draw's texture, and whether the player model's head showed at that draw. */
    private final List<RenderType> draws = new ArrayList<>();
    /**
     * Indexed in step with draws: entry i was recorded during draw i.
     */
    private final List<Boolean> headShown = new ArrayList<>();
    private PlayerModel<AbstractClientPlayer> playerModel;
    /**
     * Each request is recorded at the moment the renderer asks for a buffer. The returned consumer
     * keeps no vertices, so only the order and kind of draws are observable.
     */
    private final MultiBufferSource buffers = renderType -> {
        draws.add(renderType);
        // JUnit makes a fresh instance for each test, so in a test that never calls player,
        // playerModel is null and every entry is false.
        headShown.add(playerModel != null && playerModel.head.visible);
        return new VertexConsumer() {
        };
    };

    @BeforeAll
    static void loadMod() throws Exception {
        // Runs once, before any test, so that registries, renderers and the level used below
        // exist.
        ExampleHost.load();
    }

    @Test
    void syncedStateKeepsTheLatestAndForgetsItAfterThirtyTicks() {
        // Two syncs for entity 7 at game time 100: the second replaces the first. The stored
        // record keeps hidden type 2 as "hidden2", duration 290 and the arrival time 100. The
        // entry is still present 30 ticks later, at 130, and is gone at 131.
        MINECRAFT.level.setGameTime(100L);
        sync(7, 1, 300);
        sync(7, 2, 290);
        assertEquals(new HiddenEffectClientState.SyncedHiddenEffect("hidden2", 290, 100L), HiddenEffectClientState.get(7));
        MINECRAFT.level.setGameTime(130L);
        assertEquals(290, HiddenEffectClientState.get(7).duration());
        MINECRAFT.level.setGameTime(131L);
        assertNull(HiddenEffectClientState.get(7));

        // A sync with hidden type 0 and duration 0 removes the entry at once, with no wait.
        sync(7, 1, 300);
        sync(7, 0, 0);
        assertNull(HiddenEffectClientState.get(7));
    }

    @Test
    void playerUnderAHiddenEffectIsDrawnWithACrtTextureMadeFromItsSkin() throws IOException {
        // Read once, so that its alpha can be compared with the generated texture.
        NativeImage skin = NativeImage.read(MINECRAFT.getResourceManager().open(SKIN));
        // Covers each skin model, since each has its own renderer and PlayerModel.
        for (PlayerSkin.Model model : PlayerSkin.Model.values()) {
            LocalPlayer player = player(model);
            // Effect with 9600 ticks, amplifier 0, not ambient and no particles, with its icon
            // shown.
            player.addEffect(new MobEffectInstance(ModEffects.HIDDEN1, 9600, 0, false, false, true));
            render(player);
            // Draw 0 is the plain skin and draw 1 the generated CRT texture. At the full starting
            // duration its name names the hidden1 set and frame 0.
            assertTrue(draws.get(1).texture().getPath().contains("skincrt_set_hidden1_skincrt_frame_0_"));
            assertTrue(draws.get(1).texture().getPath().startsWith("dynamic/kiwismod/"));
            // With no transition yet, each empty overlay pixel shows its own limb's base pixel.
            NativeImage firstFrame = ((DynamicTexture) MINECRAFT.getTextureManager().getTexture(draws.get(1).texture(), null)).getPixels();
            // Each row holds an overlay x,y and then a base x,y of the same limb in the standard
            // 64x64 skin layout, for example the hat at 40,10 and the head at 8,10.
            int[][] overlayAndBase = {{40, 10, 8, 10}, {4, 40, 4, 24}, {20, 40, 20, 24}, {44, 40, 44, 24}, {4, 52, 20, 52}, {52, 52, 36, 52}};
            for (int[] pair : overlayAndBase) {
                // Shifting right by 24 keeps the alpha byte of the packed pixel, and 255 means the
                // base pixel is opaque. The third argument to the next assertion names the failing
                // pixel.
                assertEquals(255, firstFrame.getPixelRGBA(pair[2], pair[3]) >>> 24);
                assertEquals(firstFrame.getPixelRGBA(pair[2], pair[3]), firstFrame.getPixelRGBA(pair[0], pair[1]), pair[0] + "," + pair[1]);
            }

            // Remaining time is now 240 ticks below the first render's, and the texture name below
            // is expected to say frame 24.
            player.addEffect(new MobEffectInstance(ModEffects.HIDDEN1, 9600 - 240, 0, false, false, true));
            render(player);
            // The plain skin is drawn first, and the generated texture second, with the
            // translucent entity render type.
            assertEquals(List.of(SKIN, "entity_translucent"), List.of(draws.get(0).texture(), draws.get(1).name()));
            // The head is hidden during the plain draw and shown during the CRT draw. The hat is
            // still visible after rendering has finished.
            assertEquals(List.of(false, true, true), List.of(headShown.get(0), headShown.get(1), playerModel.hat.visible));
            assertTrue(draws.get(1).texture().getPath().contains("skincrt_frame_24_"));
            NativeImage generated = ((DynamicTexture) MINECRAFT.getTextureManager().getTexture(draws.get(1).texture(), null)).getPixels();
            // The generated texture must match, pixel for pixel over all 64x64, a debug PNG found
            // in the game directory.
            try (InputStream debug = Files.newInputStream(MINECRAFT.gameDirectory.toPath().resolve("skincrt-generated-debug.png"))) {
                NativeImage written = NativeImage.read(debug);
                for (int y = 0; y < 64; y++) {
                    for (int x = 0; x < 64; x++) {
                        assertEquals(generated.getPixelRGBA(x, y), written.getPixelRGBA(x, y));
                    }
                }
            }
            // The skin's transparent parts stay transparent; its blue body turns CRT green.
            assertEquals(0, skin.getPixelRGBA(60, 21) >>> 24);
            // The same pixel that is transparent in the source skin must keep zero alpha after
            // conversion.
            assertEquals(0, generated.getPixelRGBA(60, 21) >>> 24);
            int body = generated.getPixelRGBA(20, 21);
            // The byte in bits 8 to 15 must exceed both the lowest byte and bits 16 to 23, which
            // makes green the strongest channel. The hex string is the failure message.
            assertTrue((body >> 8 & 0xFF) > (body & 0xFF) && (body >> 8 & 0xFF) > (body >> 16 & 0xFF), Integer.toHexString(body));
        }
    }

    @Test
    void syncedStateAloneDrawsTheCrtSkinAndAPlainPlayerIsDrawnPlainly() {
        // With no effect and no synced entry there is exactly one draw, the skin, and the head is
        // shown.
        LocalPlayer player = player(PlayerSkin.Model.SLIM);
        render(player);
        assertEquals(List.of(SKIN), draws.stream().map(RenderType::texture).toList());
        assertEquals(List.of(true), headShown);

        // The time is set just before the sync, so the entry is fresh when render reads it. A sync
        // alone, with no effect, is enough to get the hidden2 CRT texture and a hidden head on the
        // plain draw.
        MINECRAFT.level.setGameTime(500L);
        sync(player.getId(), 2, 1000);
        render(player);
        assertTrue(draws.get(1).texture().getPath().contains("skincrt_set_hidden2"));
        assertEquals(false, headShown.get(0));
    }

    @Test
    void poseResetLayerPutsBackTheRealPoseAfterTheSlowedOne() {
        LocalPlayer player = player(PlayerSkin.Model.WIDE);
        player.addEffect(new MobEffectInstance(ModEffects.HIDDEN1, 9600, 0, false, false, true));
        // Advances the walk state before each render, so that the real limb pose keeps changing
        // between the two renders.
        player.walkAnimation.update(1.0F, 1.0F);
        render(player);
        // At full transition the layer's pose is frozen where it was; the player has walked on.
        player.addEffect(new MobEffectInstance(ModEffects.HIDDEN1, 9600 - 240, 0, false, false, true));
        player.walkAnimation.update(1.0F, 1.0F);
        render(player);
        // The arm angle left on the shared model after rendering. setupAnim then recomputes the
        // pose from the given walk values, and equality shows the model was left in the real pose
        // rather than in the slowed one.
        float drawnArm = playerModel.rightArm.xRot;
        playerModel.setupAnim(player, 2.0F, 1.0F, 0.0F, 0.0F, 0.0F);
        assertEquals(playerModel.rightArm.xRot, drawnArm);
    }

    @Test
    void everyRegisteredRendererDrawsItsEntity() {
        // Renders one entity of every registered type. Only the balanced pose stack checked inside
        // render is asserted for these.
        for (EntityType<?> type : MINECRAFT.getEntityRenderDispatcher().renderers.keySet()) {
            render(type.create(MINECRAFT.level));
        }
        String[] colours = {"blue", "green", "pink", "gold", "purple"};
        HummingbirdEntity bird = ModEntities.HUMMINGBIRD.get().create(MINECRAFT.level);
        // Variant indices 0 to 4 map, in order, to the colour names in the expected texture paths.
        // The bird's texture is the first draw.
        for (int variant = 0; variant < colours.length; variant++) {
            bird.setColorVariant(variant);
            render(bird);
            assertEquals("textures/entity/hummingbird_" + colours[variant] + ".png", draws.get(0).texture().getPath());
        }
    }

    private LocalPlayer player(PlayerSkin.Model model) {
        // The dispatcher keeps one PlayerRenderer per skin model. Storing its model here lets the
        // buffer lambda read the head visibility of the model that is actually drawing.
        playerModel = ((PlayerRenderer) MINECRAFT.getEntityRenderDispatcher().getSkinMap().get(model)).getModel();
        // The new player always carries SKIN with the chosen model.
        return new LocalPlayer(MINECRAFT.level, new PlayerSkin(SKIN, model));
    }

    @SuppressWarnings("unchecked")
    private void render(Entity entity) {
        // Clearing first makes draws and headShown describe only this render.
        draws.clear();
        headShown.clear();
        PoseStack poseStack = new PoseStack();
        ((EntityRenderer<Entity>) MINECRAFT.getEntityRenderDispatcher().getRenderer(entity)).render(entity, 0.0F, 0.0F, poseStack, buffers, 0xF000F0);
        // clear returns true only when every push during rendering was matched by a pop.
        assertTrue(poseStack.clear());
    }

    private static void sync(int entityId, int hiddenType, int duration) {
        // Calls the payload handler directly, with no network. The second argument supplies null.
        HiddenEffectSyncPayload.handle(new HiddenEffectSyncPayload(entityId, hiddenType, duration), () -> null);
    }
}
