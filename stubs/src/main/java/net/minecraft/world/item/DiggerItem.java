// Stand-in for the host (Minecraft 1.20.1): digging tool: tier damage plus modifier, attack speed; tool actions by kind.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.Set;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ToolAction;

/**
 * Unlike Minecraft, takes no block tag, so it has no mining speed or correct-tool check.
 */
public class DiggerItem extends TieredItem {
	private final Multimap<Attribute, AttributeModifier> defaultModifiers;
	private final Set<String> toolActions;

	protected DiggerItem(float attackDamageModifier, float attackSpeedModifier, Tier tier, Item.Properties properties, String... toolActions) {
		super(tier, properties);
		defaultModifiers = modifiers(attackDamageModifier + tier.m_6631_(), attackSpeedModifier);
		this.toolActions = Set.of(toolActions);
	}

	static Multimap<Attribute, AttributeModifier> modifiers(double damage, double speed) {
		return ImmutableMultimap.of(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", damage, AttributeModifier.Operation.ADDITION),
				Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", speed, AttributeModifier.Operation.ADDITION));
	}

	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(slot); }
	public boolean canPerformAction(ItemStack stack, ToolAction action) { return toolActions.contains(action.name()); }
}
