// Stand-in for Mixin: the callback handed to an injected method; cancel stops the target method.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
	private final String name;
	private final boolean cancellable;
	private boolean cancelled;

	public CallbackInfo(String name, boolean cancellable) {
		this.name = name;
		this.cancellable = cancellable;
	}

	public boolean isCancelled() { return cancelled; }

	/**
	 * This stub throws IllegalStateException; Mixin throws CancellationException.
	 */
	public void cancel() {
		if (!cancellable) throw new IllegalStateException("The call " + name + " is not cancellable.");
		cancelled = true;
	}
}
