// Stand-in for the host (Minecraft 1.20.1): recipes read from data/<ns>/recipes/**.json on the classpath; each by the serializer its "type" names (others are skipped).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
	private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

	public RecipeManager() {
		ClassLoader loader = RecipeManager.class.getClassLoader();
		for (String path : listResources("data")) {
			String[] parts = path.split("/", 4);
			// Unlike Forge, recipe names starting with an underscore are not skipped.
			if (parts.length < 4 || !parts[2].equals("recipes") || !path.endsWith(".json")) continue;
			ResourceLocation id = new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
			try (InputStreamReader r = new InputStreamReader(loader.getResourceAsStream(path), StandardCharsets.UTF_8)) {
				JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
				// Forge's conditions key is not read here, so a recipe whose conditions fail is
				// still loaded.
				RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
				if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
			} catch (Exception e) {
				// Any unreadable recipe stops loading in this stub; Minecraft logs the error and
				// skips that recipe.
				throw new IllegalStateException("Couldn't read recipe " + path, e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> Optional<T> getRecipeFor(RecipeType<T> type, C container, Level level) {
		return recipes.values().stream().filter(r -> r.getType() == type).map(r -> (T) r).filter(r -> r.m_5818_(container, level)).findFirst();
	}

	// Every resource path under the given classpath directory, from folders and jars.
	public static List<String> listResources(String root) {
		List<String> out = new ArrayList<>();
		try {
			for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources(root))) {
				if (url.getProtocol().equals("jar")) {
					((JarURLConnection) url.openConnection()).getJarFile().stream().map(e -> e.getName()).filter(n -> n.startsWith(root + "/") && !n.endsWith("/")).forEach(out::add);
				} else {
					Path base = Paths.get(url.toURI());
					try (Stream<Path> files = Files.walk(base)) {
						files.filter(Files::isRegularFile).forEach(p -> out.add(root + "/" + base.relativize(p).toString().replace('\\', '/')));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Couldn't list " + root, e);
		}
		return out;
	}
}
