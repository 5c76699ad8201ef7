/*
 * Loads a single mod in one pass on the calling thread: it runs the game's content classes,
 * subscribes the mod's marked classes, constructs the mod, posts the registry, setup and client
 * events on the mod bus, builds a server from the data files on the classpath, then fills the
 * creative tabs. The NeoForge loader instead handles many mods and dispatches setup events on
 * worker threads, and the game reads data packs through its resource manager and starts a real
 * world.
 */
package net.neoforged.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DataPackRegistriesHooks;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * A short example of the mod loader's part, for one mod, so the mod can be started and tested
 * without the game. It is not a stand-in of a loader class; it uses the stand-ins. It builds the
 * mod bus and container, subscribes the mod's @EventBusSubscriber classes, constructs the @Mod
 * class, fires the registry events in the game's order, posts the mod-bus events the game posts
 * while loading, starts a server (filling the data-pack registries from the data files on the
 * classpath) and reports what was registered.
 *
 * Usage: LoaderExample &lt;mod class&gt; [--server] [--data &lt;output folder&gt;]
 */
public final class LoaderExample {
    /** The order the game fills its registries in; each entry may use the entries before it. */
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            Registries.DATA_COMPONENT_TYPE, NeoForgeRegistries.Keys.ENTITY_DATA_SERIALIZERS, Registries.SOUND_EVENT,
            Registries.ATTRIBUTE, Registries.MOB_EFFECT, Registries.POTION, Registries.PARTICLE_TYPE, Registries.BLOCK,
            Registries.ENTITY_TYPE, Registries.BLOCK_ENTITY_TYPE, Registries.ITEM, Registries.MEMORY_MODULE_TYPE,
            Registries.SENSOR_TYPE, Registries.MENU, Registries.LOOT_FUNCTION_TYPE,
            NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, Registries.MAP_DECORATION_TYPE,
            Registries.DECORATED_POT_PATTERN, Registries.CREATIVE_MODE_TAB);

    /** The game's own content, registered before any mod loads (the game's bootstrap). */
    private static final List<String> VANILLA_CONTENT = List.of(
            "net.minecraft.core.component.DataComponents", "net.minecraft.sounds.SoundEvents",
            "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.item.alchemy.Potions", "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.world.level.block.Blocks", "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.world.item.Items",
            "net.minecraft.world.entity.ai.memory.MemoryModuleType", "net.minecraft.world.inventory.MenuType",
            "net.minecraft.world.level.block.entity.DecoratedPotPatterns", "net.minecraft.world.level.gameevent.GameEvent",
            "net.minecraft.world.item.CreativeModeTabs");

    private static LoadedMod loaded;

    private LoaderExample() {
    }

    /** What loading one mod produced. */
    public static final class LoadedMod {
        public final String modId;
        public final Dist dist;
        public final EventBus modBus;
        public final ModContainer container;
        public MinecraftServer server;
        public PotionBrewing potionBrewing;
        public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> creativeTabs = new LinkedHashMap<>();
        public final Map<PackType, List<Pack>> packs = new EnumMap<>(PackType.class);
        public final List<String> subscribers = new ArrayList<>();
        public EntityRenderersEvent.RegisterLayerDefinitions layerDefinitions;
        public EntityRenderersEvent.RegisterRenderers renderers;
        public RegisterMenuScreensEvent menuScreens;
        public RegisterParticleProvidersEvent particleProviders;
        public RegisterRangeSelectItemModelPropertyEvent rangeSelectProperties;
        public int gameBusListenersBefore;
        public int gameBusListenersAfter;

        LoadedMod(String modId, Dist dist, EventBus modBus, ModContainer container) {
            this.modId = modId;
            this.dist = dist;
            this.modBus = modBus;
            this.container = container;
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("Usage: LoaderExample <mod class> [--server] [--data <output folder>]");
            System.exit(2);
        }
        List<String> options = Arrays.asList(args);
        Dist dist = options.contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        LoadedMod mod = load(args[0], dist);
        int data = options.indexOf("--data");
        if (data >= 0) {
            Path out = Paths.get(args[data + 1]);
            runData(mod, out);
            System.out.println("Data written to " + out.toAbsolutePath());
        }
        print(mod);
    }

    /** Loads the mod once per JVM, as a client (tests share the result, as the game shares its registries). */
    public static synchronized LoadedMod boot(String modClassName) {
        if (loaded == null) {
            loaded = load(modClassName, Dist.CLIENT);
        }
        return loaded;
    }

    public static LoadedMod load(String modClassName, Dist dist) {
        try {
            // Class.forName runs each class's static initialisers, which here take the place of
            // the game's bootstrap, so they come before the mod's registry events.
            for (String content : VANILLA_CONTENT) {
                Class.forName(content);
            }
            Class<?> modClass = Class.forName(modClassName);
            String modId = modClass.getAnnotation(Mod.class).value();
            EventBus modBus = new EventBus("mod bus");
            LoadedMod mod = new LoadedMod(modId, dist, modBus, new ModContainer(modId, modBus));
            subscribeAll(mod, modClass);
            mod.gameBusListenersBefore = ((EventBus) NeoForge.EVENT_BUS).listenerCount();
            // Only a public constructor taking (IEventBus, ModContainer) is looked up; NeoForge
            // also accepts mod constructors with other parameter lists, such as none or one with
            // Dist, which here fail with NoSuchMethodException and end as IllegalStateException.
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, mod.container);

            DataPackRegistryEvent.NewRegistry newRegistry = modBus.post(new DataPackRegistryEvent.NewRegistry());
            newRegistry.getRegistries().forEach(DataPackRegistriesHooks::add);
            for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
                modBus.post(new RegisterEvent(key, BuiltInRegistries.byKey(key)));
            }
            EntityAttributeCreationEvent attributes = modBus.post(new EntityAttributeCreationEvent());
            attributes.getAttributes().forEach(DefaultAttributes::put);
            FMLCommonSetupEvent commonSetup = modBus.post(new FMLCommonSetupEvent());
            // Enqueued work runs right after the post on this same thread; in NeoForge the
            // listeners of this event run in parallel and the work later on the main thread, so
            // ordering problems between the two cannot show up here.
            commonSetup.runEnqueuedWork();
            for (PackType type : PackType.values()) {
                mod.packs.put(type, modBus.post(new AddPackFindersEvent(type)).getPacks());
            }
            if (dist.isClient()) {
                FMLClientSetupEvent clientSetup = modBus.post(new FMLClientSetupEvent());
                clientSetup.runEnqueuedWork();
                mod.menuScreens = modBus.post(new RegisterMenuScreensEvent());
                mod.layerDefinitions = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
                mod.renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
                mod.particleProviders = modBus.post(new RegisterParticleProvidersEvent());
                mod.rangeSelectProperties = modBus.post(new RegisterRangeSelectItemModelPropertyEvent());
            }
            // startServer only builds the server object around the data registries and posts the
            // brewing and starting events; unlike the game it loads no world itself.
            startServer(mod);
            for (Holder.Reference<CreativeModeTab> tab : BuiltInRegistries.CREATIVE_MODE_TAB.listElements().toList()) {
                tab.value().buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.REGISTRY.subset(FeatureFlags.VANILLA), true, mod.server.registryAccess()));
                List<ItemStack> base = tab.value().getDisplayItems();
                BuildCreativeModeTabContentsEvent event = modBus.post(new BuildCreativeModeTabContentsEvent(tab.value(), tab.key(), base));
                mod.creativeTabs.put(tab.key(), event.getEntries());
            }
            mod.gameBusListenersAfter = ((EventBus) NeoForge.EVENT_BUS).listenerCount();
            return mod;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + modClassName, e);
        }
    }

    /** Starts the server: data-pack registries are filled from the data files, then the server events run. */
    private static void startServer(LoadedMod mod) {
        Map<ResourceKey<?>, Registry<?>> dataRegistries = new LinkedHashMap<>();
        MappedRegistry<net.minecraft.world.damagesource.DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        DamageTypes.bootstrap(damageTypes::register);
        dataRegistries.put(Registries.DAMAGE_TYPE, damageTypes);
        RegistryAccess access = new RegistryAccess.Frozen(dataRegistries);
        dataRegistries.put(Registries.JUKEBOX_SONG, readRegistry(Registries.JUKEBOX_SONG, JukeboxSong.DIRECT_CODEC, access));
        for (DataPackRegistryEvent.DataPackRegistryData<?> data : DataPackRegistriesHooks.getRegistries().values()) {
            dataRegistries.put(data.key(), readRegistry(data, access));
        }
        mod.server = new MinecraftServer(new RegistryAccess.Frozen(dataRegistries));
        Item.componentLookup = mod.server.registryAccess();
        PotionBrewing.Builder brewing = new PotionBrewing.Builder(FeatureFlags.REGISTRY.subset(FeatureFlags.VANILLA));
        NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(brewing));
        mod.potionBrewing = brewing.build();
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(mod.server));
    }

    private static <T> Registry<T> readRegistry(DataPackRegistryEvent.DataPackRegistryData<T> data, RegistryAccess access) {
        return readRegistry(data.key(), data.codec(), access);
    }

    /** Reads every data/&lt;ns&gt;/&lt;registry&gt;/&lt;name&gt;.json on the classpath into a new registry. */
    private static <T> Registry<T> readRegistry(ResourceKey<? extends Registry<T>> key, com.mojang.serialization.Codec<T> codec, RegistryAccess access) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        Identifier registryId = key.identifier();
        String dir = registryId.getNamespace().equals("minecraft") ? registryId.getPath() : registryId.getNamespace() + "/" + registryId.getPath();
        for (Map.Entry<Identifier, String> file : listDataFiles(dir).entrySet()) {
            JsonElement json = JsonParser.parseString(file.getValue());
            T value = codec.parse(RegistryOps.create(JsonOps.INSTANCE, access), json)
                    .getOrThrow();
            registry.register(ResourceKey.create(key, file.getKey()), value);
        }
        return registry;
    }

    /** The JSON files under data/&lt;ns&gt;/&lt;dir&gt;/ in every classpath root, by id, sorted. */
    static Map<Identifier, String> listDataFiles(String dir) {
        Map<Identifier, String> files = new TreeMap<>();
        try {
            for (URL root : java.util.Collections.list(LoaderExample.class.getClassLoader().getResources("data"))) {
                if (root.getProtocol().equals("file")) {
                    Path data = Paths.get(root.toURI());
                    try (Stream<Path> namespaces = Files.list(data)) {
                        for (Path namespace : namespaces.toList()) {
                            Path folder = namespace.resolve(dir);
                            if (!Files.isDirectory(folder)) {
                                continue;
                            }
                            try (Stream<Path> walk = Files.walk(folder)) {
                                for (Path file : walk.filter(p -> p.toString().endsWith(".json")).toList()) {
                                    String name = folder.relativize(file).toString().replace('\\', '/');
                                    files.put(Identifier.fromNamespaceAndPath(namespace.getFileName().toString(), name.substring(0, name.length() - 5)), Files.readString(file));
                                }
                            }
                        }
                    }
                } else if (root.getProtocol().equals("jar")) {
                    String jarPath = root.getPath().substring(5, root.getPath().indexOf("!"));
                    try (JarFile jar = new JarFile(java.net.URLDecoder.decode(jarPath, StandardCharsets.UTF_8))) {
                        for (var entry : java.util.Collections.list(jar.entries())) {
                            String[] parts = entry.getName().split("/", 3);
                            if (parts.length == 3 && parts[0].equals("data") && parts[2].startsWith(dir + "/") && parts[2].endsWith(".json")) {
                                String name = parts[2].substring(dir.length() + 1, parts[2].length() - 5);
                                try (InputStream in = jar.getInputStream(entry)) {
                                    files.put(Identifier.fromNamespaceAndPath(parts[1], name), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list data/*/" + dir, e);
        }
        return files;
    }

    /** Subscribes the static @SubscribeEvent methods of the mod's @EventBusSubscriber classes, each on its event's bus. */
    private static void subscribeAll(LoadedMod mod, Class<?> modClass) throws ClassNotFoundException {
        String packagePath = modClass.getPackageName().replace('.', '/');
        // Only classes under the mod class's package are scanned, and the annotation's modid is
        // never read; NeoForge finds @EventBusSubscriber classes anywhere in the mod file and
        // matches them to a mod by that id.
        for (String className : classesUnder(modClass, packagePath)) {
            Class<?> type = Class.forName(className, false, modClass.getClassLoader());
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(mod.dist)) {
                continue;
            }
            for (Method method : type.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                @SuppressWarnings("unchecked")
                Class<Event> eventType = (Class<Event>) method.getParameterTypes()[0];
                IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? mod.modBus : NeoForge.EVENT_BUS;
                method.setAccessible(true);
                bus.addListener(eventType, event -> EventBus.invokeListener(method, null, event));
                mod.subscribers.add(type.getSimpleName() + "." + method.getName() + " (" + (bus == mod.modBus ? "mod bus" : "game bus") + ")");
            }
        }
    }

    private static List<String> classesUnder(Class<?> modClass, String packagePath) {
        List<String> names = new ArrayList<>();
        try {
            Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (Files.isDirectory(root)) {
                try (Stream<Path> walk = Files.walk(root.resolve(packagePath))) {
                    walk.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                        String name = root.relativize(p).toString().replace('\\', '/');
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    });
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (var entry : java.util.Collections.list(jar.entries())) {
                        if (entry.getName().startsWith(packagePath + "/") && entry.getName().endsWith(".class")) {
                            names.add(entry.getName().substring(0, entry.getName().length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan " + packagePath, e);
        }
        names.sort(null);
        return names;
    }

    /** Data mode: posts the data event and runs the providers the mod added, writing into the folder. */
    public static void runData(LoadedMod mod, Path outputFolder) {
        DataGenerator generator = new DataGenerator(new PackOutput(outputFolder));
        // Only the Client variant of GatherDataEvent is posted, so providers a mod adds only in a
        // GatherDataEvent.Server listener are not run here; mod.server must already have been set
        // by load.
        mod.modBus.post(new GatherDataEvent.Client(generator, CompletableFuture.completedFuture(mod.server.registryAccess())));
        generator.run();
    }

    private static void print(LoadedMod mod) {
        System.out.println("Loaded mod " + mod.modId + " as " + mod.dist);
        for (ResourceKey<?> key : BuiltInRegistries.all().keySet()) {
            Registry<?> registry = BuiltInRegistries.byKey(key);
            long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(mod.modId)).count();
            if (count > 0) {
                System.out.println("  " + key.identifier() + ": " + count + " " + mod.modId + " entries");
            }
        }
        for (ResourceKey<?> key : DataPackRegistriesHooks.getRegistries().keySet()) {
            Registry<?> registry = mod.server.registryAccess().lookupOrThrow((ResourceKey) key);
            System.out.println("  " + key.identifier() + " (data pack): " + registry.size() + " entries");
        }
        System.out.println("Event subscribers: " + String.join(", ", mod.subscribers));
        System.out.println("Game-bus listeners added: " + (mod.gameBusListenersAfter - mod.gameBusListenersBefore));
        mod.creativeTabs.forEach((key, items) -> System.out.println("  tab " + key.identifier() + ": " + items.size() + " entries"));
        mod.packs.forEach((type, packs) -> packs.forEach(pack -> System.out.println("  pack " + pack.location() + " (" + type + ")")));
        mod.container.getConfigs().forEach(config -> System.out.println("  config " + config.getFileName() + " (" + config.getType() + ")"));
    }
}
