package com.example.skincrt.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.ResourceLocation;

public final class SkinCrtTextureCache {
    /**
     * Owns the generated textures; clear closes each one before emptying the map.
     */
    private static final Map<ResourceLocation, SkinCrtGeneratedTexture> CACHE = new HashMap<>();
    private static final ResourceLocation DEFAULT_ALEX_SKIN = ResourceLocation.withDefaultNamespace("textures/entity/player/slim/alex.png");

    private SkinCrtTextureCache() {
    }

    public static ResourceLocation getOrCreate(ResourceLocation skin, String textureSet, float transitionProgress) {
        // Progress is rounded to a frame, e.g. 10 frames and progress 0.43 give frame 4, so each
        // skin, set and config has at most frames + 1 textures.
        int frame = Math.round(SkinCrtMath.clamp01(transitionProgress) * SkinCrtConfig.TRANSITION_FRAMES);
        ResourceLocation cacheKey = ResourceLocation.fromNamespaceAndPath(
            skin.getNamespace(),
            skin.getPath()
                + "/skincrt_set_" + textureSet
                + "/skincrt_frame_" + frame
                + "_debug_" + SkinCrtConfig.DEBUG_SOLID_COLOR_MODE
                + "_scanlines_" + SkinCrtConfig.ENABLE_SCANLINE_OVERLAY
                + "_scanline_color_" + SkinCrtConfig.SCANLINE_OVERLAY_USES_COLOR
                + "_scanline_alpha_" + Math.round(SkinCrtConfig.SCANLINE_TEXTURE_ALPHA_MULTIPLIER * 100.0F)
                + "_scanline_darken_" + Math.round(SkinCrtConfig.SCANLINE_DARKEN_STRENGTH * 100.0F)
                + "_strength_" + Math.round(SkinCrtConfig.SKIN_DEVIATION_STRENGTH * 100.0F)
        );
        SkinCrtGeneratedTexture cached = CACHE.get(cacheKey);
        if (cached != null) {
            return cached.id();
        }

        LoadedSkin loadedSkin = readTexture(skin);
        if (loadedSkin == null) {
            // If no source can be read, the player's own skin is returned, so the layer draws it
            // unchanged.
            return skin;
        }

        // Replacing ':' and '/' turns the key into a single flat name.
        String texturePath = cacheKey.toString().replace(':', '_').replace('/', '_');
        SkinCrtGeneratedTexture generated = new SkinCrtGeneratedTexture(
            texturePath,
            textureSet,
            loadedSkin.image(),
            frame / (float) SkinCrtConfig.TRANSITION_FRAMES
        );
        // The source image is closed right after the generated texture is built from it.
        loadedSkin.image().close();
        // Fallback skins are not cached so the real skin is picked up once it becomes readable.
        if (!loadedSkin.temporaryFallback()) {
            CACHE.put(cacheKey, generated);
        }
        return generated.id();
    }

    public static void clear() {
        CACHE.values().forEach(SkinCrtGeneratedTexture::close);
        CACHE.clear();
    }

    private static LoadedSkin readTexture(ResourceLocation location) {
        Minecraft minecraft = Minecraft.getInstance();
        try (InputStream stream = minecraft.getResourceManager().open(location)) {
            return new LoadedSkin(NativeImage.read(stream), false);
        } catch (IOException ignored) {
            NativeImage cachedSkin = readCachedSkinFile(minecraft, location);
            if (cachedSkin != null) {
                return new LoadedSkin(cachedSkin, false);
            }

            NativeImage uploadedSkin = readUploadedTexture(minecraft, location);
            if (uploadedSkin != null) {
                return new LoadedSkin(uploadedSkin, false);
            }

            NativeImage alex = readDefaultAlexSkin(minecraft);
            return alex == null ? null : new LoadedSkin(alex, true);
        }
    }

    private static NativeImage readCachedSkinFile(Minecraft minecraft, ResourceLocation location) {
        // Passing null as the default gives null when no texture is registered under this
        // location.
        AbstractTexture texture = minecraft.getTextureManager().getTexture(location, null);
        if (texture == null) {
            return null;
        }

        File file = findTextureFile(texture);
        if (file == null || !file.isFile()) {
            return null;
        }

        try (InputStream stream = new FileInputStream(file)) {
            return NativeImage.read(stream);
        } catch (IOException ignored) {
            return null;
        }
    }

    private static NativeImage readUploadedTexture(Minecraft minecraft, ResourceLocation location) {
        AbstractTexture texture = minecraft.getTextureManager().getTexture(location, null);
        if (texture == null) {
            return null;
        }

        try {
            texture.bind();
            // The buffer is sized 64 by 64 with alpha, and level 0 of the bound texture is
            // downloaded into it; any runtime failure gives null.
            NativeImage image = new NativeImage(64, 64, true);
            image.downloadTexture(0, true);
            return image;
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    // Looks up a "file" field anywhere in the texture's class hierarchy.
    private static File findTextureFile(AbstractTexture texture) {
        // Walks up the class hierarchy; the first class that declares "file" decides, and a value
        // that is not a File gives null.
        Class<?> current = texture.getClass();
        while (current != null) {
            try {
                Field fileField = current.getDeclaredField("file");
                fileField.setAccessible(true);
                Object value = fileField.get(texture);
                return value instanceof File file ? file : null;
            } catch (ReflectiveOperationException ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    private static NativeImage readDefaultAlexSkin(Minecraft minecraft) {
        try (InputStream stream = minecraft.getResourceManager().open(DEFAULT_ALEX_SKIN)) {
            return NativeImage.read(stream);
        } catch (IOException ignored) {
            return null;
        }
    }

    private record LoadedSkin(NativeImage image, boolean temporaryFallback) {
    }
}
