// Stand-in for the host (Minecraft 1.20.1): crossbow: loads over its charge duration, then a use shoots (projectiles are not modelled).
package net.minecraft.world.item;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class CrossbowItem extends Item {
	public CrossbowItem(Item.Properties properties) { super(properties); }

	public static boolean m_40932_(ItemStack stack) { return stack.m_41783_() != null && stack.m_41783_().m_128471_("Charged"); }
	/**
	 * Fixed in this stub; Minecraft subtracts 5 per Quick Charge level.
	 */
	public static int m_40939_(ItemStack stack) { return 25; }

	// Charged projectiles are kept as a compound keyed by item id.
	public static boolean m_40871_(ItemStack stack, Item item) {
		return stack.m_41783_() != null && stack.m_41783_().m_128469_("ChargedProjectiles").m_128441_(String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (m_40932_(stack)) {
			stack.m_41784_().m_128379_("Charged", false);
			stack.m_41784_().m_128473_("ChargedProjectiles");
			stack.m_41622_(1, player, p -> p.m_21190_(hand));
			player.m_36246_(Stats.f_12982_.m_12902_(this));
		} else {
			// Unlike Minecraft, starts loading without any ammunition.
			player.m_6672_(hand);
		}
		return InteractionResultHolder.m_19096_(stack);
	}

	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		// Unlike Minecraft, stores no projectile when charging, so m_40871_ then stays false.
		if ((m_8105_(stack) - timeLeft) / (float) m_40939_(stack) >= 1.0F && !m_40932_(stack)) stack.m_41784_().m_128379_("Charged", true);
	}

	public int m_8105_(ItemStack stack) { return m_40939_(stack) + 3; }
}
