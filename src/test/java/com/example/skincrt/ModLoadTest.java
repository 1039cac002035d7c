/*
 * Checks that loading the mod once through ExampleHost leaves the registries, the hidden-effects
 * game rule, the network payloads, the renderers, the creative tabs and the bundled resource files
 * exactly as expected. loadMod runs before any test and keeps the host. The tests then read global
 * registries and the Minecraft singleton, so all of them depend on that single load. The helpers
 * turn registry keys into ordered path lists and load classpath files as text. assertTextureFits
 * compares the texture a renderer picks with the size a model layer declares.
 */
package com.example.skincrt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.skincrt.client.HummingbirdModel;
import com.example.skincrt.client.SkinCrtPlayerLayer;
import com.example.skincrt.client.SkinCrtPoseResetLayer;
import com.example.skincrt.client.TheFumperdinkModel;
import com.example.skincrt.entity.HummingbirdEntity;
import com.example.skincrt.network.FumperdinkClubMissPayload;
import com.example.skincrt.network.HiddenEffectSyncPayload;
import com.example.skincrt.registry.ModEntities;
import com.example.skincrt.registry.ModItems;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameRules;
import net.neoforged.fml.ExampleHost;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    private static ExampleHost host;

    @BeforeAll
    static void loadMod() throws Exception {
        host = ExampleHost.load();
    }

    @Test
    void loadRegistersEverythingTheModNames() {
        // Each expected list is compared element by element in the registry's keySet order.
        // Adding, removing or reordering a registration means updating the matching list, and
        // every new entry must also ship the files the resource test looks for.
        assertEquals(List.of("hidden_activator", "bread_block"), paths(BuiltInRegistries.BLOCK));
        assertEquals(List.of("hidden_activator", "bread_block", "stone_ball", "gold_ball", "fumperdink_horn", "fumperdink_club",
                "baguette", "hummingbird_spawn_egg", "the_fumperdink_spawn_egg"), paths(BuiltInRegistries.ITEM));
        assertEquals(List.of("stone_block", "gold_ore", "coal_ore", "iron_ore", "copper_ore", "redstone_ore", "lapis_ore", "emerald_ore",
                "diamond_ore", "nether_gold_ore", "nether_quartz_ore", "hummingbird", "the_fumperdink", "sleeping_fumperdink"), paths(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(List.of("hidden1", "hidden2"), paths(BuiltInRegistries.MOB_EFFECT));
        assertEquals(List.of("hidden1", "hidden2"), paths(BuiltInRegistries.POTION));
        assertEquals(List.of("fumperdink_cave"), paths(BuiltInRegistries.FEATURE));
        // The rule id is a camel-case name, not a namespaced path, and a fresh GameRules must
        // report the rule off by default.
        assertEquals("kiwismodHiddenEffects", ModGameRules.HIDDEN_EFFECTS_ENABLED.getId());
        assertFalse(new GameRules().getBoolean(ModGameRules.HIDDEN_EFFECTS_ENABLED));
        // Exactly one payload type is allowed in each direction, so a second registration on
        // either side fails these set comparisons.
        assertEquals(Set.of(FumperdinkClubMissPayload.TYPE.id()), PayloadRegistrar.TO_SERVER.keySet());
        assertEquals(Set.of(HiddenEffectSyncPayload.TYPE.id()), PayloadRegistrar.TO_CLIENT.keySet());
        EntityRenderDispatcher dispatcher = Minecraft.getInstance().getEntityRenderDispatcher();
        // Both sides are sets of entity ids, so every registered type needs a renderer, and no
        // renderer may exist for an unregistered type.
        assertEquals(Set.copyOf(BuiltInRegistries.ENTITY_TYPE.keySet()),
                dispatcher.renderers.keySet().stream().map(BuiltInRegistries.ENTITY_TYPE::getKey).collect(Collectors.toSet()));
        for (PlayerSkin.Model model : PlayerSkin.Model.values()) {
            // For every skin model, e.g. WIDE, the player renderer must hold exactly these three
            // layer classes in this order; a leftover extra layer fails the check.
            List<?> layers = ((PlayerRenderer) dispatcher.getSkinMap().get(model)).getLayers();
            assertEquals(List.of(SkinCrtPlayerLayer.class, CapeLayer.class, SkinCrtPoseResetLayer.class), layers.stream().map(Object::getClass).toList());
        }
    }

    @Test
    void creativeTabsListTheModsItemsInTheirTabs() {
        // Map equality needs exactly these six tabs, with each item list in the same order.
        // BUILDING_BLOCKS and FOOD_AND_DRINKS must stay empty, and BREAD_BLOCK is expected under
        // INGREDIENTS.
        assertEquals(Map.of(
                CreativeModeTabs.BUILDING_BLOCKS, List.of(),
                CreativeModeTabs.FUNCTIONAL_BLOCKS, List.of(ModItems.HIDDEN_ACTIVATOR.get()),
                CreativeModeTabs.COMBAT, List.of(ModItems.FUMPERDINK_CLUB.get(), ModItems.BAGUETTE.get()),
                CreativeModeTabs.FOOD_AND_DRINKS, List.of(),
                CreativeModeTabs.INGREDIENTS, List.of(ModItems.STONE_BALL.get(), ModItems.GOLD_BALL.get(), ModItems.FUMPERDINK_HORN.get(), ModItems.BREAD_BLOCK.get()),
                CreativeModeTabs.SPAWN_EGGS, List.of(ModItems.HUMMINGBIRD_SPAWN_EGG.get(), ModItems.THE_FUMPERDINK_SPAWN_EGG.get())
        ), host.creativeTabs);
    }

    @Test
    void everyRegisteredThingHasItsNameModelTextureAndLoot() throws IOException {
        // The language file is searched as one string, so a key only has to appear quoted
        // somewhere in it; the JSON is never parsed.
        String names = read("assets/kiwismod/lang/en_us.json");
        // For the path bread_block this needs the key block.kiwismod.bread_block and a blockstate
        // and block model that both mention kiwismod:block/bread_block. It also needs a PNG under
        // textures/block and a loot table naming kiwismod:bread_block.
        for (String block : paths(BuiltInRegistries.BLOCK)) {
            assertTrue(names.contains("\"block.kiwismod." + block + "\""), block);
            assertTrue(read("assets/kiwismod/blockstates/" + block + ".json").contains("kiwismod:block/" + block));
            assertTrue(read("assets/kiwismod/models/block/" + block + ".json").contains("kiwismod:block/" + block));
            assertNotNull(resource("assets/kiwismod/textures/block/" + block + ".png"), block);
            assertTrue(read("data/kiwismod/loot_table/blocks/" + block + ".json").contains("kiwismod:" + block));
        }
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            Item item = BuiltInRegistries.ITEM.get(id);
            // A BlockItem at path bread_block must use block.kiwismod.bread_block, its block's
            // key, while any other item at path baguette needs item.kiwismod.baguette.
            assertTrue(names.contains("\"" + (item instanceof BlockItem ? "block" : "item") + ".kiwismod." + id.getPath() + "\""), id.toString());
            String model = read("assets/kiwismod/models/item/" + id.getPath() + ".json");
            // Only item models pointing at a kiwismod:item/ texture must ship a PNG named after
            // the item, but every item must have a model file.
            if (model.contains("kiwismod:item/")) {
                assertNotNull(resource("assets/kiwismod/textures/item/" + id.getPath() + ".png"), id.toString());
            }
        }
        for (String prefix : List.of("entity.kiwismod.", "effect.kiwismod.", "item.minecraft.potion.effect.", "item.minecraft.splash_potion.effect.")) {
            // The prefix picks the registry, and both potion prefixes use potions, so the potion
            // hidden1 needs keys under item.minecraft.potion.effect. and under
            // item.minecraft.splash_potion.effect.
            Registry<?> registry = prefix.startsWith("entity") ? BuiltInRegistries.ENTITY_TYPE : prefix.startsWith("effect") ? BuiltInRegistries.MOB_EFFECT : BuiltInRegistries.POTION;
            paths(registry).forEach(path -> assertTrue(names.contains("\"" + prefix + path + "\""), prefix + path));
        }
        assertNotNull(resource("data/kiwismod/worldgen/placed_feature/fumperdink_cave.json"));
        assertTrue(read("data/kiwismod/neoforge/biome_modifier/hummingbird_spawns.json").contains("kiwismod:hummingbird"));
    }

    @Test
    void renderersTexturesOpenAtTheirModelsSize() throws IOException {
        HummingbirdEntity bird = ModEntities.HUMMINGBIRD.get().create(Minecraft.getInstance().level);
        // One bird is reused for each variant from 0 to VARIANT_COUNT minus one, so every
        // variant's texture must match the hummingbird layer.
        for (int variant = 0; variant < HummingbirdEntity.VARIANT_COUNT; variant++) {
            bird.setColorVariant(variant);
            assertTextureFits(bird, HummingbirdModel.createBodyLayer());
        }
        assertTextureFits(ModEntities.THE_FUMPERDINK.get().create(Minecraft.getInstance().level), TheFumperdinkModel.createBodyLayer());
    }

    @SuppressWarnings("unchecked")
    private static void assertTextureFits(Entity entity, LayerDefinition layer) throws IOException {
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entity);
        // The texture is opened at the location the renderer chooses for this entity, and
        // try-with-resources closes the image after both sizes are compared.
        try (NativeImage texture = NativeImage.read(Minecraft.getInstance().getResourceManager().open(renderer.getTextureLocation(entity)))) {
            assertEquals(layer.textureWidth(), texture.getWidth());
            assertEquals(layer.textureHeight(), texture.getHeight());
        }
    }

    /**
     * Drops each key's namespace and keeps keySet order, which the ordered comparisons rely on.
     */
    private static List<String> paths(Registry<?> registry) {
        return registry.keySet().stream().map(ResourceLocation::getPath).toList();
    }

    private static java.net.URL resource(String path) {
        // ClassLoader.getResource gives null for a path that is not on the classpath, which the
        // assertNotNull checks rely on.
        return ModLoadTest.class.getClassLoader().getResource(path);
    }

    private static String read(String path) throws IOException {
        // Decodes with the platform default charset. A missing file makes resource return null, so
        // openStream throws NullPointerException instead of failing an assertion.
        try (InputStream stream = resource(path).openStream()) {
            return new String(stream.readAllBytes());
        }
    }
}
