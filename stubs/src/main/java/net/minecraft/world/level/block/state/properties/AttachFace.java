// Stand-in for the host (Minecraft 1.20.1): which face a block is attached to.
package net.minecraft.world.level.block.state.properties;

public enum AttachFace { FLOOR, WALL, CEILING }
