// Stand-in for the host (Minecraft 1.20.1): parameters of a loot roll; rolls with the level's random.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
	private final ServerLevel level;
	private final Map<LootContextParam<?>, Object> params;

	LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) { this.level = level; this.params = params; }

	public ServerLevel getLevel() { return level; }
	public RandomSource getRandom() { return level.f_46441_; }
	@SuppressWarnings("unchecked") public <T> T getParameter(LootContextParam<T> param) { return (T) params.get(param); }

	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();

		public Builder(ServerLevel level) { this.level = level; }

		public <T> LootParams.Builder m_287286_(LootContextParam<T> param, T value) { params.put(param, value); return this; }
		public LootParams m_287235_(LootContextParamSet set) { return new LootParams(level, params); }
	}
}
