// Stand-in for the host (Minecraft 1.20.1): client-side game packet listener (type only).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
