// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;

/** The client of a single-player game, with its integrated server. */
public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory = new File("run");
    public ClientLevel level;
    public LocalPlayer player;
    private final MinecraftServer singleplayerServer = new MinecraftServer(0L);
    private final ResourceManager resourceManager = new ResourceManager();
    private final TextureManager textureManager = new TextureManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    private Minecraft() {
        gameDirectory.mkdirs();
    }

    /**
     * Builds the client on first call; the game only returns the one made at startup.
     */
    public static synchronized Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /**
     * Never null here, unlike the game outside single-player.
     */
    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }
}
