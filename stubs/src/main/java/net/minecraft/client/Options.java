// Stand-in for the host (Minecraft 1.20.1): the client options.
package net.minecraft.client;

public class Options {
	public boolean f_92062_;
	public KeyMapping[] f_92059_ = new KeyMapping[0];
}
