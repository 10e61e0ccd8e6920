// Stand-in for the host (Minecraft 1.20.1): food values of an item.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat, boolean fastFood) {
}
