package com.example.skincrt.client;

import com.example.skincrt.registry.ModEffects;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;

public final class SkinCrtPlayerLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * Largest remaining effect duration seen per player, so elapsed ticks are this value minus the
     * current duration; a reapplied effect with a longer duration replaces it.
     */
    private final Map<UUID, Integer> startingDurations = new HashMap<>();
    /**
     * Smoothed pose inputs per player, created on the first render under the effect and removed
     * once the effect and synced state are both gone.
     */
    private final Map<UUID, SlowAnimationState> animationStates = new HashMap<>();

    public SkinCrtPlayerLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    @Override
    public void render(
        PoseStack poseStack,
        MultiBufferSource bufferSource,
        int packedLight,
        AbstractClientPlayer player,
        float limbSwing,
        float limbSwingAmount,
        float partialTick,
        float ageInTicks,
        float netHeadYaw,
        float headPitch
    ) {
        // HIDDEN1 is checked first, so if a player has both effects, HIDDEN1 and the "hidden1"
        // texture set win.
        MobEffectInstance hiddenEffect = player.getEffect(ModEffects.HIDDEN1);
        boolean serverAddedEffect = hiddenEffect != null;
        String textureSet = "hidden1";
        if (hiddenEffect == null) {
            hiddenEffect = player.getEffect(ModEffects.HIDDEN2);
            textureSet = "hidden2";
            serverAddedEffect = hiddenEffect != null;
        }

        float transitionProgress;
        // With no effect on the client copy, the state synced by entity id is used instead; with
        // neither, both maps forget this player, so a later application starts its transition and
        // pose from scratch.
        if (hiddenEffect == null) {
            HiddenEffectClientState.SyncedHiddenEffect synced = HiddenEffectClientState.get(player.getId());
            if (synced == null) {
                this.startingDurations.remove(player.getUUID());
                this.animationStates.remove(player.getUUID());
                return;
            }

            textureSet = synced.textureSet();
            // Synced state counts as a server-added effect, so it gets the same head-yaw lock and
            // body-yaw correction.
            serverAddedEffect = true;
            int currentDuration = synced.duration();
            // Keeps the maximum, e.g. durations 200, 199, 198 keep 200, so at 198 the elapsed time
            // is 2 ticks.
            int startingDuration = this.startingDurations.compute(player.getUUID(), (ignored, oldValue) -> {
                if (oldValue == null || currentDuration > oldValue) {
                    return currentDuration;
                }
                return oldValue;
            });
            // Synced state has no amplifier, so this overload always uses the default transition
            // length.
            transitionProgress = SkinCrtTransition.progressFromDuration(currentDuration, startingDuration, partialTick);
        } else {
            int currentDuration = hiddenEffect.getDuration();
            int startingDuration = this.startingDurations.compute(player.getUUID(), (ignored, oldValue) -> {
                if (oldValue == null || currentDuration > oldValue) {
                    return currentDuration;
                }
                return oldValue;
            });
            // This overload reads the amplifier from the effect, which can shorten the transition.
            transitionProgress = SkinCrtTransition.progressFromDuration(hiddenEffect, startingDuration, partialTick);
        }

        ResourceLocation texture = SkinCrtTextureCache.getOrCreate(player.getSkin().texture(), textureSet, transitionProgress);
        RenderType renderType = RenderType.entityTranslucent(texture);
        // E.g. an alpha setting of 0.5 gives round(127.5) = 128, so color is 0x80FFFFFF: a white
        // tint with that alpha in the top byte.
        int alpha = Math.round(SkinCrtConfig.PLAYER_OVERLAY_ALPHA * 255.0F);
        int color = (alpha << 24) | 0xFFFFFF;

        PlayerModel<AbstractClientPlayer> model = this.getParentModel();
        // The base parts are shown and the overlay parts (hat, sleeves, jacket, pants) are hidden;
        // these flags stay set on the shared parent model after this call.
        setReplacementModelVisible(model);
        model.leftArmPose = HumanoidModel.ArmPose.EMPTY;
        model.rightArmPose = HumanoidModel.ArmPose.EMPTY;
        // The push/pop pair keeps the yaw correction below from leaking into later layers.
        poseStack.pushPose();
        SlowAnimationState animationState = this.animationStates.computeIfAbsent(player.getUUID(), ignored -> new SlowAnimationState());
        float bodyYaw = Mth.rotLerp(partialTick, player.yBodyRotO, player.yBodyRot);
        // Pose inputs are eased through the per-player state at a rate that falls as the
        // transition progresses.
        animationState.update(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, bodyYaw, animationSlowFactor(transitionProgress));
        float poseNetHeadYaw = animationState.netHeadYaw;
        // A standing player under the effect gets a head yaw of zero, so the head lines up with
        // the body.
        if (serverAddedEffect && !SlowAnimationState.isMoving(limbSwingAmount)) {
            poseNetHeadYaw = 0.0F;
        }
        model.setupAnim(
            player,
            animationState.limbSwing,
            animationState.limbSwingAmount,
            animationState.ageInTicks,
            poseNetHeadYaw,
            animationState.headPitch
        );
        if (serverAddedEffect) {
            // Rotates the model by the locked yaw minus the current body yaw, e.g. locked 90 and
            // current 120 give -30, so a standing player keeps facing the direction they last
            // moved in.
            poseStack.mulPose(Axis.YP.rotationDegrees(animationState.renderYawCorrection(bodyYaw, limbSwingAmount)));
        }
        model.renderToBuffer(poseStack, bufferSource.getBuffer(renderType), packedLight, OverlayTexture.NO_OVERLAY, color);
        poseStack.popPose();
    }

    /**
     * Toggles all twelve parts, overlays included; the visibility event handlers use this around
     * each player render.
     */
    public static void setModelVisible(PlayerModel<AbstractClientPlayer> model, boolean visible) {
        model.head.visible = visible;
        model.hat.visible = visible;
        model.body.visible = visible;
        model.rightArm.visible = visible;
        model.leftArm.visible = visible;
        model.rightLeg.visible = visible;
        model.leftLeg.visible = visible;
        model.leftSleeve.visible = visible;
        model.rightSleeve.visible = visible;
        model.jacket.visible = visible;
        model.leftPants.visible = visible;
        model.rightPants.visible = visible;
    }

    private static void setReplacementModelVisible(PlayerModel<AbstractClientPlayer> model) {
        model.head.visible = true;
        model.body.visible = true;
        model.rightArm.visible = true;
        model.leftArm.visible = true;
        model.rightLeg.visible = true;
        model.leftLeg.visible = true;
        model.hat.visible = false;
        model.leftSleeve.visible = false;
        model.rightSleeve.visible = false;
        model.jacket.visible = false;
        model.leftPants.visible = false;
        model.rightPants.visible = false;
    }

    private static float animationSlowFactor(float transitionProgress) {
        float maxScale = 1.0F;
        float minScale = SkinCrtConfig.OVERLAY_ANIMATION_SLOW_FACTOR;
        // Linear from 1 at progress 0 to the configured factor at progress 1, e.g. a factor of
        // 0.25 at progress 0.5 gives 1 - 0.75 * 0.5 = 0.625.
        return maxScale - (maxScale - minScale) * SkinCrtMath.clamp01(transitionProgress);
    }

    /**
     * Holds the pose inputs passed to setupAnim in place of the real ones, advanced at a scaled
     * rate.
     */
    private static final class SlowAnimationState {
        private boolean initialized;
        private float previousLimbSwing;
        private float previousAgeInTicks;
        private float limbSwing;
        private float limbSwingAmount;
        private float ageInTicks;
        private float netHeadYaw;
        private float headPitch;
        private float lockedBodyYaw;

        private void update(
            float realLimbSwing,
            float realLimbSwingAmount,
            float realAgeInTicks,
            float realNetHeadYaw,
            float realHeadPitch,
            float realBodyYaw,
            float factor
        ) {
            // The first call copies the real inputs so the model does not jump from zero.
            if (!this.initialized) {
                this.initialized = true;
                this.previousLimbSwing = realLimbSwing;
                this.previousAgeInTicks = realAgeInTicks;
                this.limbSwing = realLimbSwing;
                this.limbSwingAmount = realLimbSwingAmount;
                this.ageInTicks = realAgeInTicks;
                this.netHeadYaw = realNetHeadYaw;
                this.headPitch = realHeadPitch;
                this.lockedBodyYaw = realBodyYaw;
                return;
            }

            // limbSwing and ageInTicks are running counters, so they advance by the scaled step of
            // the real value (real 10 to 12 with factor 0.5 adds 1); the other inputs are levels
            // eased toward the real value.
            this.limbSwing += (realLimbSwing - this.previousLimbSwing) * factor;
            this.limbSwingAmount += (realLimbSwingAmount - this.limbSwingAmount) * factor;
            this.ageInTicks += (realAgeInTicks - this.previousAgeInTicks) * factor;
            this.netHeadYaw += (realNetHeadYaw - this.netHeadYaw) * factor;
            this.headPitch += (realHeadPitch - this.headPitch) * factor;
            // The locked yaw only follows the body while the player moves, so it holds the last
            // moving direction once they stop.
            if (isMoving(realLimbSwingAmount)) {
                this.lockedBodyYaw = realBodyYaw;
            }

            this.previousLimbSwing = realLimbSwing;
            this.previousAgeInTicks = realAgeInTicks;
        }

        private float renderYawCorrection(float realBodyYaw, float realLimbSwingAmount) {
            if (isMoving(realLimbSwingAmount)) {
                return 0.0F;
            }
            // wrapDegrees keeps the turn short, e.g. locked 170 and real -170 give 340, which
            // wraps to -20.
            return Mth.wrapDegrees(this.lockedBodyYaw - realBodyYaw);
        }

        private static boolean isMoving(float realLimbSwingAmount) {
            // Any limb swing amount above 0.025 counts as moving.
            return realLimbSwingAmount > 0.025F;
        }
    }
}
