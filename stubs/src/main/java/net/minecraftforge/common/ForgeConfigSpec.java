// Stand-in for Forge: a config spec built from paths, comments, defaults and ranges, read from and corrected in its
// TOML file with NightConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = List.copyOf(values); }

	// Host-internal: the values in definition order.
	public List<ConfigValue<?>> values() { return values; }

	// Host-internal, as Forge loads a config: reads the file (a missing one reads as empty), puts a value's default where
	// the file lacks it or holds it of the wrong type or out of range, and each comment above its value, then saves the
	// file if a value was put. The values then hold the file's.
	public void load(Path file) {
		try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).onFileNotFound(FileNotFoundAction.READ_NOTHING).preserveInsertionOrder().build()) {
			config.load();
			boolean corrected = false;
			for (ConfigValue<?> value : values) corrected |= value.correct(config);
			if (corrected) {
				Files.createDirectories(file.toAbsolutePath().getParent());
				config.save();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		// The comment of the next value defined.
		public Builder comment(String... comment) {
			this.comment = String.join("\n", comment);
			return this;
		}

		public Builder push(String path) {
			currentPath.addAll(Arrays.asList(path.split("\\.")));
			return this;
		}

		public Builder pop() { return pop(1); }

		public Builder pop(int count) {
			if (count > currentPath.size()) throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
			for (int i = 0; i < count; i++) currentPath.remove(currentPath.size() - 1);
			return this;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			value.comment = comment;
			comment = null;
			values.add(value);
			return value;
		}

		private List<String> path(String name) {
			List<String> path = new ArrayList<>(currentPath);
			path.addAll(Arrays.asList(name.split("\\.")));
			return path;
		}

		public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path(path), defaultValue)); }

		public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(path(path), defaultValue, min, max)); }

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(path(path), defaultValue, min, max)); }

		public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final Predicate<Object> validator;
		String comment;
		private T value;

		ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator) {
			this.path = List.copyOf(path);
			this.defaultValue = defaultValue;
			this.validator = validator;
		}

		public List<String> getPath() { return path; }

		// The set value when it is valid (in range), else the default, as Forge corrects a config file.
		public T get() { return value != null && validator.test(value) ? value : defaultValue; }

		/**
		 * Held in memory only; Forge's set() writes into the loaded config, which its save()
		 * persists.
		 */
		public void set(T value) { this.value = value; }

		// Puts the default where the config lacks this value or holds an invalid one (then true), and the comment above
		// it; takes the config's value.
		boolean correct(CommentedConfig config) {
			boolean corrected = !validator.test(config.get(path));
			if (corrected) config.set(path, defaultValue);
			config.setComment(path, comment);
			value = config.get(path);
			return corrected;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue, v -> v instanceof Boolean); }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(List<String> path, int defaultValue, int min, int max) { super(path, defaultValue, v -> v instanceof Integer i && i >= min && i <= max); }
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(List<String> path, double defaultValue, double min, double max) { super(path, defaultValue, v -> v instanceof Double d && d >= min && d <= max); }
	}
}
