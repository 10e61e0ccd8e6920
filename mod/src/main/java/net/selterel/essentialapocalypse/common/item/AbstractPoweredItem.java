/*
 * Keeps a battery in each stack's CompoundTag from m_41784_, as an int under "Charge" and a
 * boolean under "On". The m_6883_ override hands every call to handleBattery, which drains Charge
 * while On is set and clears On once Charge sits at zero. m_7203_ flips On only while some charge
 * remains. The tooltip turns both values into a percentage and a ten-segment bar scaled by
 * maxBatteryCapacity, which is fixed per item instance by the constructor.
 */
package net.selterel.essentialapocalypse.common.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.Nullable;

public class AbstractPoweredItem extends Item {

	/**
	 * Ceiling for the clamp when draining and divisor for the tooltip scale.
	 */
	private int maxBatteryCapacity;
	
	public AbstractPoweredItem(Properties properties, int batterySize) {
		super(properties);
		this.maxBatteryCapacity = batterySize;
	}
	
	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
		super.m_6883_(stack, level, entity, slotId, isSelected);
		handleBattery(stack, entity);
	}
	    
    public void handleBattery(ItemStack stack, Entity entity) {
    	// Players whose m_7500_ is true return before the tag is touched, so their items never
    	// drain or switch off.
    	if(entity instanceof Player player && player.m_7500_()) return;
    	// Only calls where f_19797_ is a multiple of 20 do any work, so with a counter rising by
    	// one per call, one unit drains every twentieth call.
    	if(entity.f_19797_ % 20 == 0) {
        	CompoundTag stackTag = stack.m_41784_();
        	int currentCharge = stackTag.m_128451_("Charge");
        	final boolean on = stackTag.m_128471_("On");
        	if(currentCharge > 0 && on) {
        		stackTag.m_128405_("Charge", Mth.m_14045_(currentCharge-1, 0, this.maxBatteryCapacity));
        	} else if(currentCharge == 0 && on) {
        		stackTag.m_128379_("On", false); 
        	}
        }  	
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
		ItemStack stack = player.m_21120_(usedHand); // get current equip
		CompoundTag tag = stack.m_41784_();

    	// At zero charge the click leaves On as it is, so an empty battery cannot be switched on.
    	if(tag.m_128451_("Charge") > 0) {
        	tag.m_128379_("On", !tag.m_128471_("On"));
    	}
    	
		return InteractionResultHolder.m_19096_(stack);
	}
	
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return false;
	}
	
	@Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
		super.m_7373_(stack, level, tooltipComponents, isAdvanced);
		tooltipComponents.add(powerComponent(stack));
	}
	
	private MutableComponent powerComponent(ItemStack stack) {
        // Float division keeps the fraction: Charge 50 of 100 gives 5.0 bars, 5 lit and 5 dark
        // segments, and "50%". The digits are whatever comes before the decimal point of bars*10,
        // so the value is truncated.
        float bars = (float)stack.m_41784_().m_128451_("Charge") / this.maxBatteryCapacity * 10;
		boolean active = stack.m_41784_().m_128471_("On");
        int on = (int)bars;
        int off = 10 - on;
        String onS = StringUtils.repeat("|",on);
        String offS = StringUtils.repeat("|",off);

        return Component.m_237113_(String.valueOf((bars * 10)).split("\\.")[0]+"%")
    		.m_130940_(textColour(on,active))
    		.m_7220_(Component.m_237113_(" - ").m_130940_(ChatFormatting.GRAY))
    		.m_7220_(Component.m_237113_(onS).m_130940_(textColour(on,true))
				.m_7220_(Component.m_237113_(offS).m_130940_(ChatFormatting.DARK_GRAY))
    		);
	}

    /**
     * The thresholds apply to the lit-segment count: 5 or more is green, 2 to 4 is yellow, and 0
     * or 1 is red. Only a negative count reaches white.
     */
    private ChatFormatting textColour(int value, boolean on) {
    	if(!on) {
    		return ChatFormatting.GRAY;
    	}
    	if(value >= 5) {
    		return ChatFormatting.GREEN;
    	}
    	if(value >= 2) {
    		return ChatFormatting.YELLOW;
    	}
    	if(value >= 0) {
    		return ChatFormatting.RED;
    	}
        
    	return ChatFormatting.WHITE;
    }
    
    public int getMaxCapacity() {
        return this.maxBatteryCapacity;
    }
}
