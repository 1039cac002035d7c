// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Bakes model layers from their registered definitions. */
public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> roots;

    /**
     * The game's set fills its layers on resource reload, not through a constructor.
     */
    public EntityModelSet(Map<ModelLayerLocation, Supplier<LayerDefinition>> roots) {
        this.roots = roots;
    }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = roots.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.get().bakeRoot();
    }
}
