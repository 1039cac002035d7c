// Stand-in of the NeoForge loader's start, as one short example: it does the host's part and no more.
package net.neoforged.fml;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.GameRules;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Loads the mod as the game would in single-player, where one JVM is the client and the
 * integrated server: constructs the @Mod class with the mod bus, registers each
 * EventBusSubscriber class on its bus, fires the registry events (blocks and entity types before
 * items, effects before potions), then the setup events. main prints what got registered.
 */
public final class ExampleHost {
    /**
     * RegisterEvent is fired for just these six registries; the loader fires it for every
     * registry.
     */
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            Registries.BLOCK, Registries.ENTITY_TYPE, Registries.MOB_EFFECT, Registries.FEATURE, Registries.ITEM, Registries.POTION);
    private static ExampleHost loaded;

    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final Map<ResourceKey<CreativeModeTab>, List<Item>> creativeTabs = new LinkedHashMap<>();
    public final PotionBrewing brewing;

    private ExampleHost() throws Exception {
        List<Class<?>> modClasses = modClasses();
        for (Class<?> type : modClasses) {
            if (type.isAnnotationPresent(Mod.class)) {
                // Requires a public constructor taking only the mod bus; NeoForge also accepts
                // constructors taking the mod container or Dist.
                type.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        for (Class<?> type : modClasses) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        for (ResourceKey<? extends Registry<?>> registry : REGISTRY_ORDER) {
            modBus.post(new RegisterEvent(registry));
        }

        // Setup events such as FMLCommonSetupEvent and FMLClientSetupEvent are not posted here,
        // unlike the loader.
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new RegisterSpawnPlacementsEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
            creativeTabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
        PotionBrewing.Builder brewingBuilder = new PotionBrewing.Builder();
        // Built once here; the game posts this event and builds the brewing again on each server
        // start and data reload.
        NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(brewingBuilder));
        brewing = brewingBuilder.build();

        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = new ClientLevel();
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layerDefinitions));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(layerDefinitions), new BlockRenderDispatcher());
        EntityRenderDispatcher dispatcher = minecraft.getEntityRenderDispatcher();
        // Builds the renderers once; the game rebuilds them, and posts AddLayers again, on each
        // resource reload.
        providers.forEach((type, provider) -> dispatcher.renderers.put(type, provider.create(context)));
        dispatcher.getSkinMap().put(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false));
        dispatcher.getSkinMap().put(PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
        modBus.post(new EntityRenderersEvent.AddLayers(dispatcher.getSkinMap()));
    }

    /** The mod, loaded once per JVM, as its registries are static. */
    public static synchronized ExampleHost load() throws Exception {
        if (loaded == null) {
            loaded = new ExampleHost();
        }
        return loaded;
    }

    /** The classes beside the mod's META-INF/neoforge.mods.toml. */
    private static List<Class<?>> modClasses() throws Exception {
        ClassLoader loader = ExampleHost.class.getClassLoader();
        // Finds classes by walking the folder that holds the mods.toml, where the loader reads
        // annotation data scanned from the mod files.
        Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void main(String[] args) throws Exception {
        ExampleHost host = load();
        for (ResourceKey<? extends Registry<?>> registry : REGISTRY_ORDER) {
            System.out.println(registry.location() + ": " + BuiltInRegistries.registry((ResourceKey) registry).keySet());
        }
        GameRules rules = new GameRules();
        GameRules.GAME_RULE_TYPES.keySet().forEach(key -> System.out.println("game rule " + key.getId() + " = " + rules.getRule(key)));
        host.creativeTabs.forEach((tab, items) -> System.out.println("creative tab " + tab.location() + ": "
                + items.stream().map(BuiltInRegistries.ITEM::getKey).toList()));
        host.brewing.potionMixes().forEach(mix -> System.out.println("brewing " + mix.from().getRegisteredName() + " + "
                + BuiltInRegistries.ITEM.getKey(mix.ingredient()) + " -> " + mix.to().getRegisteredName()));
        System.out.println("payloads to server: " + PayloadRegistrar.TO_SERVER.keySet() + ", to client: " + PayloadRegistrar.TO_CLIENT.keySet());
        EntityRenderDispatcher dispatcher = Minecraft.getInstance().getEntityRenderDispatcher();
        dispatcher.renderers.forEach((type, renderer) -> System.out.println("renderer " + BuiltInRegistries.ENTITY_TYPE.getKey(type)
                + ": " + renderer.getClass().getSimpleName()));
        dispatcher.getSkinMap().forEach((model, renderer) -> System.out.println("player layers " + model + ": "
                + ((LivingEntityRenderer<?, ?>) renderer).getLayers().stream().map(layer -> layer.getClass().getSimpleName()).toList()));
    }
}
