/*
 * A SwordItem whose constructor passes tier, damage and speed modifiers straight to SwordItem, but
 * which refuses every Forge ToolAction.
 */
package net.selterel.essentialapocalypse.common.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraftforge.common.ToolAction;

public class BasicWeaponItem extends SwordItem {
    public BasicWeaponItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // False for any stack and any action, so no ToolAction check ever succeeds for this
        // weapon.
        return false;
    }
}
