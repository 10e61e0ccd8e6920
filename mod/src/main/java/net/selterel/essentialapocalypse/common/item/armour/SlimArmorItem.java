/*
 * Armour whose client extension replaces the humanoid armour model with one of four shared slim
 * models picked by slot. RegisterRenders builds those models, and the check before each lookup
 * makes sure they exist before one is returned.
 */
package net.selterel.essentialapocalypse.common.item.armour;

import java.util.function.Consumer;

import net.selterel.essentialapocalypse.client.events.RegisterRenders;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

/**
 * Armour drawn with the slim armour models instead of the vanilla ones.
 */
public class SlimArmorItem extends ArmorItem {

	public SlimArmorItem(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
		super(material, type, properties);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		// One extension per item, but the models returned are the shared static ones.
		consumer.accept(new IClientItemExtensions() {
			@Override
			public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
				// The models are baked on first use, after the layers are registered.
				RegisterRenders.checkForInitModels();
				// Head, chest, legs and feet each get their slim model; any other slot falls
				// through to the original model.
				switch (equipmentSlot) {
				case HEAD:
					return RegisterRenders.SLIM_HELMET_MODEL;
				case CHEST:
					return RegisterRenders.SLIM_CHESTPLATE_MODEL;
				case LEGS:
					return RegisterRenders.SLIM_LEGGINGS_MODEL;
				case FEET:
					return RegisterRenders.SLIM_BOOTS_MODEL;
				default:
					return original;
				}
			}
		});
	}
}
