// Stand-in for Forge: the loader (FML's part), host-internal. load() constructs the mod on a new mod bus, puts the
// @Mod.EventBusSubscriber classes of its package on their buses, fires the registry events, loads the configs from
// their files, fires common setup and, for the client, the client registration events and client setup. Once per JVM:
// a second call returns the same state.
package net.minecraftforge.fml;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import top.theillusivec4.curios.common.CuriosHelper;

public final class ModLoader {
	private static IEventBus modBus;
	private static Object mod;
	private static final Map<Class<?>, Mod.EventBusSubscriber.Bus> SUBSCRIBERS = new LinkedHashMap<>();

	public static synchronized Object load(Class<?> modClass, Dist side) {
		if (mod != null) return mod;
		Objects.requireNonNull(CuriosHelper.INSTANCE);
		ForgeRegistries.all();
		String modId = modClass.getAnnotation(Mod.class).value();
		modBus = new EventBus();
		try {
			mod = modClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to construct mod " + modId, e);
		}
		// Only classes under the mod class's package are looked at, where Forge scans the whole
		// mod file.
		for (String name : listResources(modClass.getPackageName().replace('.', '/') + "/")) {
			// Nested classes are skipped, so a subscriber declared as a nested class is never
			// registered, unlike Forge, which registers those too.
			if (!name.endsWith(".class") || name.contains("$")) continue;
			Class<?> cls;
			try {
				cls = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub == null || !Arrays.asList(sub.value()).contains(side) || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
			(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
			SUBSCRIBERS.put(cls, sub.bus());
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.all()) modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterCapabilitiesEvent());
		loadConfigs(side);
		postSetup(new FMLCommonSetupEvent());
		if (side == Dist.CLIENT) {
			Minecraft minecraft = Minecraft.m_91087_();
			modBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
			modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
			modBus.post(new RegisterColorHandlersEvent.Item(minecraft.itemColors, minecraft.blockColors));
			postSetup(new FMLClientSetupEvent());
		}
		return mod;
	}

	// Host-internal: reads each registered config (client ones on the client only) from config/<its file name> under the
	// working directory, correcting the file, as Forge does before common setup.
	public static void loadConfigs(Dist side) {
		for (ModConfig config : ModLoadingContext.get().configs()) {
			if (side == Dist.CLIENT || config.getType() != ModConfig.Type.CLIENT) config.getSpec().load(Path.of("config", config.getFileName()));
		}
	}

	private static void postSetup(ParallelDispatchEvent event) {
		modBus.post(event);
		event.runEnqueuedWork();
	}

	// Host-internal getters of the loaded state: the mod bus (also while the mod is constructed) and the subscriber
	// classes with their bus.
	public static IEventBus modBus() { return modBus; }

	public static Map<Class<?>, Mod.EventBusSubscriber.Bus> subscribers() { return Collections.unmodifiableMap(SUBSCRIBERS); }

	// Host-internal: the names ("a/b/c.ext") of the classpath resources under a directory prefix ("a/"), from folders and jars.
	public static List<String> listResources(String prefix) {
		Set<String> names = new TreeSet<>();
		try {
			Enumeration<URL> roots = ModLoader.class.getClassLoader().getResources(prefix);
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if (url.getProtocol().equals("jar")) {
					JarURLConnection connection = (JarURLConnection) url.openConnection();
					connection.setUseCaches(false);
					try (JarFile jar = connection.getJarFile()) {
						jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(prefix) && !n.endsWith("/")).forEach(names::add);
					}
				} else {
					Path dir = new File(url.toURI()).toPath();
					try (Stream<Path> files = Files.walk(dir)) {
						files.filter(Files::isRegularFile).forEach(p -> names.add(prefix + dir.relativize(p).toString().replace(File.separatorChar, '/')));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot list classpath resources under " + prefix, e);
		}
		return new ArrayList<>(names);
	}
}
