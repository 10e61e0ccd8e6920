// Stand-in for the host (Minecraft 1.20.1): text formatting codes.
package net.minecraft;

public enum ChatFormatting {
	GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), ITALIC('o');

	private final char code;

	ChatFormatting(char code) { this.code = code; }

	@Override public String toString() { return "\u00a7" + code; }
}
