// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

/** Serves assets/<namespace>/<path> from the classpath. */
public class ResourceManager {
    public InputStream open(ResourceLocation location) throws IOException {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        // Reads only the classpath here; Minecraft searches the loaded resource packs.
        InputStream stream = ResourceManager.class.getClassLoader().getResourceAsStream(path);
        if (stream == null) {
            throw new FileNotFoundException(path);
        }
        return stream;
    }
}
