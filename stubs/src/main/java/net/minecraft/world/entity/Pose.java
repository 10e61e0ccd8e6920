// Stand-in for the host (Minecraft 1.20.1): entity poses.
package net.minecraft.world.entity;

/**
 * Only two poses here; Minecraft also has SLEEPING, SWIMMING and others.
 */
public enum Pose { STANDING, CROUCHING }
