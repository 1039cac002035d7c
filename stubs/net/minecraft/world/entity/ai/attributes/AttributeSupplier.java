// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public final class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> baseValues;

    private AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) {
        this.baseValues = baseValues;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A fresh instance at the base value, or null for an attribute this supplier lacks. */
    public AttributeInstance createInstance(Holder<Attribute> attribute) {
        // Takes no dirty callback, unlike Minecraft's createInstance, which also takes one.
        Double baseValue = baseValues.get(attribute);
        return baseValue == null ? null : new AttributeInstance(baseValue);
    }

    public static final class Builder {
        private final Map<Holder<Attribute>, Double> baseValues = new HashMap<>();

        public Builder add(Holder<Attribute> attribute) {
            return add(attribute, attribute.value().getDefaultValue());
        }

        public Builder add(Holder<Attribute> attribute, double value) {
            baseValues.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(Map.copyOf(baseValues));
        }
    }
}
