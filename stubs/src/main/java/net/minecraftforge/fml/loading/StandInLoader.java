// Stand-in for Minecraft Forge: the mod loader (host input), doing Forge's loading steps in order.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import org.spongepowered.asm.mixin.Mixins;

public class StandInLoader {
    public static final String HOST_MOD_CLASS = "xyz.pixelatedw.mineminenomi.ModMain";
    /** The stand-in runs client and server in one process: subscribers of either side register. */
    public static final Set<Dist> DISTS = Collections.unmodifiableSet(EnumSet.allOf(Dist.class));

    private static Set<String> loadedMods = Collections.emptySet();
    private static final Map<String, ModLoadingContext> CONTEXTS = new LinkedHashMap<>();

    /** Loads the mod whose META-INF/mods.toml is on the classpath; returns its constructed @Mod instance. */
    public static Object load(Path gameDir, String... extraLoadedMods) {
        MinecraftForge.EVENT_BUS.reset();
        CONTEXTS.clear();
        RenderingRegistry.FACTORIES.clear();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
            loader = StandInLoader.class.getClassLoader();

        // Only the first META-INF/mods.toml found is read, whereas Forge reads one from each mod
        // file.
        URL modsToml = loader.getResource("META-INF/mods.toml");
        if (modsToml == null)
            throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        List<String> modIds = readModIds(modsToml);
        // These four ids always count as loaded here, so ModList.isLoaded reports them even when
        // no such mod is present, unlike Forge.
        Set<String> loaded = new LinkedHashSet<>(Arrays.asList("forge", "minecraft", "mineminenomi", "pehkui"));
        loaded.addAll(modIds);
        loaded.addAll(Arrays.asList(extraLoadedMods));
        loadedMods = Collections.unmodifiableSet(loaded);

        try {
            Class<?> hostMod = Class.forName(HOST_MOD_CLASS, true, loader);
            Mod mod = hostMod.getAnnotation(Mod.class);
            construct(hostMod, mod != null ? mod.value() : "mineminenomi");
        } catch (ClassNotFoundException e) {
            // no host mod on the classpath: nothing of it to construct
        }

        List<Class<?>> classes = scan(modsToml, loader);
        Object instance = null;
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null || !modIds.contains(mod.value()))
                continue;
            Object made = construct(c, mod.value());
            if (instance == null)
                instance = made;
            registerSubscribers(classes, mod.value(), loader);
        }

        // Every config, SERVER ones included, is read from the game directory's config folder
        // right after construction; Forge reads SERVER configs from a world's serverconfig folder
        // when a server starts.
        for (ModLoadingContext context : CONTEXTS.values())
            for (ModConfig config : context.getConfigs())
                loadConfig(gameDir, config);

        // Forge takes mixin configurations from a jar manifest's MixinConfigs entry before mod
        // classes load; this stub adds modid.mixins.json only after construction.
        for (String modId : CONTEXTS.keySet())
            if (loader.getResource(modId + ".mixins.json") != null)
                Mixins.addConfiguration(modId + ".mixins.json");

        for (ForgeRegistry<?> registry : registriesInOrder()) {
            registry.clear();
            postToModBuses(newRegisterEvent(registry));
        }
        postSetup(FMLCommonSetupEvent::new);
        // Forge fires client setup only on a physical client; this stub always fires it and never
        // fires dedicated server setup.
        postSetup(FMLClientSetupEvent::new);
        postToModBuses(new ParticleFactoryRegisterEvent());
        return instance;
    }

    /** The mod ids of the last load: forge, minecraft, mineminenomi, pehkui, those of mods.toml and the extras. */
    public static Set<String> loadedMods() {
        return loadedMods;
    }

    /** The MOD event bus of a mod of the last load, or null. */
    public static IEventBus modBus(String modId) {
        ModLoadingContext context = CONTEXTS.get(modId);
        return context == null ? null : context.getModBus();
    }

    private static List<String> readModIds(URL modsToml) {
        try (InputStream in = modsToml.openStream()) {
            List<Config> mods = TomlFormat.instance().createParser().parse(in).get("mods");
            List<String> ids = new ArrayList<>();
            if (mods != null)
                for (Config m : mods)
                    ids.add(m.get("modId"));
            return ids;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object construct(Class<?> modClass, String modId) {
        ModLoadingContext context = ModLoadingContext.create(modId);
        CONTEXTS.put(modId, context);
        ModLoadingContext.setActive(context);
        try {
            return modClass.getConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + modId, e);
        } finally {
            ModLoadingContext.setActive(null);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof Error)
            throw (Error) t;
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** Every class under the classpath root (directory or jar) that holds mods.toml. */
    private static List<Class<?>> scan(URL modsToml, ClassLoader loader) {
        List<String> names = new ArrayList<>();
        try {
            if ("jar".equals(modsToml.getProtocol())) {
                try (JarFile jar = new JarFile(((JarURLConnection) modsToml.openConnection()).getJarFileURL().toURI().getPath())) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); )
                        names.add(e.nextElement().getName());
                }
            } else {
                Path root = Paths.get(modsToml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    names = files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).sorted().collect(Collectors.toList());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.endsWith("module-info.class") || name.endsWith("package-info.class"))
                continue;
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                // a class that cannot be loaded here is skipped, as Forge's scan does not load classes
            }
        }
        return classes;
    }

    /** Registers the mod's @Mod.EventBusSubscriber classes (initialised, as Forge does) on their bus. */
    private static void registerSubscribers(List<Class<?>> classes, String modId, ClassLoader loader) {
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() ? modId : sub.modid()).equals(modId)
                    || Collections.disjoint(DISTS, Arrays.asList(sub.value())))
                continue;
            try {
                Class<?> initialised = Class.forName(c.getName(), true, loader);
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? CONTEXTS.get(modId).getModBus() : MinecraftForge.EVENT_BUS).register(initialised);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void loadConfig(Path gameDir, ModConfig config) {
        Path file = gameDir.resolve("config").resolve(config.getFileName());
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        data.load();
        config.getSpec().setConfig(data);
        data.save();
    }

    /** Blocks and items first, then the other vanilla registries, then the custom ones, as Forge fires them. */
    private static List<ForgeRegistry<?>> registriesInOrder() {
        // Forge fires blocks, then items, then all other registries sorted by name; this stub
        // keeps this fixed list, then ForgeRegistry.all() order.
        List<IForgeRegistry<?>> vanilla = Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.POTIONS,
                ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITIES, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.ATTRIBUTES);
        List<ForgeRegistry<?>> ordered = new ArrayList<>();
        for (IForgeRegistry<?> r : vanilla)
            ordered.add((ForgeRegistry<?>) r);
        for (ForgeRegistry<?> r : ForgeRegistry.all())
            if (!ordered.contains(r))
                ordered.add(r);
        return ordered;
    }

    private static <T> Event newRegisterEvent(ForgeRegistry<T> registry) {
        return new RegistryEvent.Register<>(registry);
    }

    /** One event instance posted to every mod bus, as Forge's ModLoader.postEvent does. */
    private static void postToModBuses(Event event) {
        for (ModLoadingContext context : CONTEXTS.values())
            context.getModBus().post(event);
    }

    private static void postSetup(Supplier<? extends ParallelDispatchEvent> factory) {
        List<ParallelDispatchEvent> posted = new ArrayList<>();
        // Forge dispatches setup events to mods in parallel on worker threads; here each mod's bus
        // gets its own event in turn on this thread.
        for (ModLoadingContext context : CONTEXTS.values()) {
            ParallelDispatchEvent event = factory.get();
            context.getModBus().post(event);
            posted.add(event);
        }
        for (ParallelDispatchEvent event : posted)
            event.runEnqueuedWork();
    }
}
