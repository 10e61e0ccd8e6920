// Stand-in for the host (Minecraft 1.20.1): input key constants.
package com.mojang.blaze3d.platform;

public class InputConstants {
	/**
	 * Keeps no key type, unlike the game: a scancode key equals a keycode key of the same number.
	 */
	public static Key m_84827_(int keyCode, int scanCode) { return new Key(keyCode == -1 ? scanCode : keyCode); }

	public static final class Key {
		private final int value;

		Key(int value) { this.value = value; }

		public int m_84873_() { return value; }

		@Override public boolean equals(Object o) { return o instanceof Key k && k.value == value; }
		@Override public int hashCode() { return value; }
	}
}
