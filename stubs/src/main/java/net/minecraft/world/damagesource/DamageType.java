// Stand-in for the host (Minecraft 1.20.1): a damage type (only its key matters here).
package net.minecraft.world.damagesource;

/**
 * Empty; the host's record carries msgId, scaling and exhaustion.
 */
public class DamageType {
}
