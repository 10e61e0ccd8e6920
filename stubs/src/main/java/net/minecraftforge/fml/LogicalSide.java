// Stand-in for Forge: the logical side.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
