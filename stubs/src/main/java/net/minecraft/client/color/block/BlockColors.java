// Stand-in for the host (Minecraft 1.20.1): the block colours (none registered by the mod).
package net.minecraft.client.color.block;

public class BlockColors {
}
