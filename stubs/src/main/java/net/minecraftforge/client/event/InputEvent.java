// Stand-in for Forge: raw input events on the client.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Both constructors drop modifiers, which Forge exposes through getModifiers.
 */
public abstract class InputEvent extends Event {
	public static class Key extends InputEvent {
		private final int key, scanCode, action;

		public Key(int key, int scanCode, int action, int modifiers) {
			this.key = key;
			this.scanCode = scanCode;
			this.action = action;
		}

		public int getKey() { return key; }
		public int getScanCode() { return scanCode; }
		public int getAction() { return action; }
	}

	public abstract static class MouseButton extends InputEvent {
		private final int button, action;

		protected MouseButton(int button, int action, int modifiers) {
			this.button = button;
			this.action = action;
		}

		public int getButton() { return button; }
		public int getAction() { return action; }

		@Cancelable
		public static class Pre extends MouseButton {
			public Pre(int button, int action, int modifiers) { super(button, action, modifiers); }
		}
	}
}
