// Stand-in for the host (Minecraft 1.20.1): JSON helpers.
package net.minecraft.util;

import com.google.gson.JsonObject;
import javax.annotation.Nullable;

public class GsonHelper {
	@Nullable
	public static String m_13851_(JsonObject json, String key, @Nullable String fallback) { return json.has(key) ? json.get(key).getAsString() : fallback; }
}
