// Stand-in for the host (Minecraft 1.20.1): chat/tooltip text.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.ChatFormatting;

public interface Component {
	static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }
	static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }

	String getString();
	List<ChatFormatting> formats();
	List<Component> siblings();
}
