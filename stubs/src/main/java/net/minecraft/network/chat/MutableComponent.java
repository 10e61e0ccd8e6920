// Stand-in for the host (Minecraft 1.20.1): text component with formats and appended siblings (translatable text shows its key).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final List<ChatFormatting> formats = new ArrayList<>();
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, boolean translatable) { this.text = text; }

	public MutableComponent m_130940_(ChatFormatting format) { formats.add(format); return this; }
	public MutableComponent m_130944_(ChatFormatting... format) { formats.addAll(Arrays.asList(format)); return this; }
	public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

	public List<ChatFormatting> formats() { return formats; }
	public List<Component> siblings() { return siblings; }

	public String getString() {
		StringBuilder b = new StringBuilder(text);
		siblings.forEach(s -> b.append(s.getString()));
		return b.toString();
	}

	/**
	 * Gives the plain text, where Minecraft's toString shows its contents in debug form plus any
	 * style and siblings.
	 */
	@Override public String toString() { return getString(); }
}
