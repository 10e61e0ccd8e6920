// Stand-in for the host (Minecraft 1.20.1): parameters of a loot roll; rolls with the level's random.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
	private final ServerLevel level;

	LootParams(ServerLevel level) { this.level = level; }

	public RandomSource getRandom() { return level.f_46441_; }

	public static class Builder {
		private final ServerLevel level;

		public Builder(ServerLevel level) { this.level = level; }

		/**
		 * The value is dropped here; Minecraft keeps it.
		 */
		public <T> LootParams.Builder m_287286_(LootContextParam<T> param, T value) { return this; }
		/**
		 * The set goes unchecked; Minecraft throws on missing required parameters.
		 */
		public LootParams m_287235_(LootContextParamSet set) { return new LootParams(level); }
	}
}
