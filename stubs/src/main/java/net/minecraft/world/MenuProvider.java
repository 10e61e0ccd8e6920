// Stand-in for the host (Minecraft 1.20.1): something that opens a menu with a title.
package net.minecraft.world;

import net.minecraft.world.inventory.MenuConstructor;

/**
 * Lacks the host's getDisplayName, so no title is exposed.
 */
public interface MenuProvider extends MenuConstructor {}
