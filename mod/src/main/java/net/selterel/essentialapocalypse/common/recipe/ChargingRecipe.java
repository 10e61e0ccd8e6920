/*
 * Crafting recipe that takes exactly one AbstractPoweredItem and one battery in any slots. It
 * outputs a copy of the powered item with its "Charge" tag raised by the configured battery
 * amount, capped at the item's max capacity. matches and assemble each scan the whole container by
 * the same rules, and the Container-typed overrides cast and delegate to them. The nested
 * Serializer carries only the crafting book category.
 */
package net.selterel.essentialapocalypse.common.recipe;

import com.google.gson.JsonObject;

import net.selterel.essentialapocalypse.common.item.AbstractPoweredItem;
import net.selterel.essentialapocalypse.config.CommonConfig;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EARecipeSerializerInit;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ChargingRecipe extends CustomRecipe {

	public ChargingRecipe(ResourceLocation id, CraftingBookCategory category) {
		super(id, category);
	}

	/**
	 * Rejects any item that is neither powered nor the battery, and rejects a second powered item.
	 * A second battery passes the loop but fails the final itemCount == 2 check: powered + battery
	 * + battery gives a count of 3.
	 */
	public boolean matches(CraftingContainer inv, Level level) {
		ItemStack powerStack = ItemStack.f_41583_;
		ItemStack batteryStack = ItemStack.f_41583_;
		int itemCount = 0;
		
	    for(int i = 0; i < inv.m_6643_(); i++) {
	         ItemStack stack = inv.m_8020_(i);
	         if (!stack.m_41619_()) { 
	        	 ++itemCount;
	        	 if (stack.m_41720_() instanceof AbstractPoweredItem) {
		        	 if (!powerStack.m_41619_() ) {
		                 return false;
		             }
		        	 powerStack = stack;
	        	 } else if(stack.m_41720_() == EAItemInit.BATTERY.get()){
	        		 batteryStack = stack;
	        	 } else return false;
	         }
	     }
		return !powerStack.m_41619_() && !batteryStack.m_41619_() && itemCount == 2;
	}

	/**
	 * Repeats the checks of matches on its own, so any grid that matches rejects yields an empty
	 * stack here too.
	 */
	public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
		
		ItemStack powerStack = ItemStack.f_41583_;
		boolean hasBattery = false;
		int itemCount = 0;
		
		for(int i = 0; i < container.m_6643_(); i++) {
	         ItemStack stack = container.m_8020_(i);
	         if(!stack.m_41619_()) {
	        	 Item item = stack.m_41720_();
	        	 ++itemCount;
	        	 if(item instanceof AbstractPoweredItem) {
	        		 if(!powerStack.m_41619_()){
		        	     return ItemStack.f_41583_;
		        	 } else {
		        		 // Copied so the grid's stack is never changed; refillCharge copies again
		        		 // before writing.
		        		 powerStack = stack.m_41777_();
		        	 }
	        	 } else if(item == EAItemInit.BATTERY.get()) {
	        		 hasBattery = true;
	        	 } else {
	        		 return ItemStack.f_41583_;
	        	 }
	         }
		}
		return !powerStack.m_41619_() && (itemCount == 2) && hasBattery ? refillCharge(powerStack) : ItemStack.f_41583_;
	}
	
	/**
	 * Reads "Charge" from a copy, using 0 when the key is absent, adds
	 * CommonConfig.batteryChargeAmount, and bounds the sum between 0 and getMaxCapacity(). For
	 * example, charge 500 plus 600 with capacity 1000 stores 1000, not 1100.
	 */
	private ItemStack refillCharge(ItemStack powerStack) {

		if(powerStack.m_41720_() instanceof AbstractPoweredItem item){
			ItemStack returnStack = powerStack.m_41777_();
			
			CompoundTag nbt = returnStack.m_41784_();
			int charge = nbt.m_128451_("Charge");
			nbt.m_128405_("Charge", Mth.m_14045_(charge + CommonConfig.batteryChargeAmount.get(), 0, item.getMaxCapacity()));
			returnStack.m_41751_(nbt);
			return returnStack;
		}
		// A stack whose item is not an AbstractPoweredItem yields an empty result.
		return ItemStack.f_41583_;
	}
	
	@Override
	public boolean m_8004_(int width, int height) {
		// Any grid with at least two slots can hold both ingredients, such as 1x2 or 2x2; a 1x1
		// grid cannot.
		return width * height >= 2;
	}
	
	@Override
	public RecipeSerializer<?> m_7707_() {
		return EARecipeSerializerInit.CHARGING_SERIALIZER.get();
	}
	
	@Override
	public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
		// Requires a CraftingContainer; any other Container makes the cast throw
		// ClassCastException.
		return assemble((CraftingContainer) container, registryAccess);
	}
	
	@Override
	public boolean m_5818_(Container container, Level level) {
		// Same cast requirement as the assemble override.
		return matches((CraftingContainer) container, level);
	}
	
	// SERIALIZER //////////////////////////////////////////////////////////////
	
	public static class Serializer implements RecipeSerializer<ChargingRecipe> {
		public static final Serializer INSTANCE = new Serializer();
		public static final ResourceLocation ID = new ResourceLocation("esap","charging");
		
		@Override
		public ChargingRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
			// When "category" is missing, null goes to the lookup, with MISC as the fallback
			// argument.
			CraftingBookCategory category = CraftingBookCategory.f_244644_.m_262792_(GsonHelper.m_13851_(serializedRecipe, "category", (String) null), CraftingBookCategory.MISC);
			return new ChargingRecipe(recipeId, category);
		}

		@Nullable
		@Override
		public ChargingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
			// Must mirror m_6178_, which writes this same single enum field; changing one without
			// the other breaks the network format.
			CraftingBookCategory category = buffer.m_130066_(CraftingBookCategory.class);
			return new ChargingRecipe(recipeId, category);
		}

		@Override
		public void m_6178_(FriendlyByteBuf buffer, ChargingRecipe recipe) {
			buffer.m_130068_(recipe.m_245232_());
		}
	}
}
