// Stand-in for the host (Minecraft 1.20.1): the level of the local client.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() { super(true); }
}
