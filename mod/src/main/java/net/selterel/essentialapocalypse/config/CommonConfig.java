/*
 * Builds the common Forge config spec in a static block. All four values are defined between push
 * and pop under "Common Properties", and COMMON_SPEC is built from BUILDER only after that, so
 * each value must be defined before build.
 */
package net.selterel.essentialapocalypse.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {
	public static final ForgeConfigSpec.Builder BUILDER =  new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec COMMON_SPEC;
	
	public static final ForgeConfigSpec.ConfigValue<Integer> grenadeCooldown;
	public static final ForgeConfigSpec.ConfigValue<Integer> batteryChargeAmount;
	public static final ForgeConfigSpec.ConfigValue<Double> knifeBuffMultiplier;
	public static final ForgeConfigSpec.ConfigValue<Boolean> barrelTickRefill;
	
	static {
		
		BUILDER.push("Common Properties");
		
		grenadeCooldown = BUILDER.comment("The cooldown time on grenades after throwing them, in ticks (20/sec). This must be a non-negative integer. Default = 100")
				.defineInRange("grenadeCooldown", 100, 0, 72000);
		// Range is 0 to 72000, default 600. This is the amount ChargingRecipe adds to "Charge" per
		// battery.
		batteryChargeAmount = BUILDER.comment("How much batteries should charge items, in seconds. Default = VALUE")
				.defineInRange("batteryChargeAmount", 600, 0, 72000);
		// The lower bound of 1.0 matches the note that 1 disables processing; the default is 1.5.
		knifeBuffMultiplier = BUILDER.comment("Multiplier that knives should do when used at close range (< 2.5 blocks). 1 disables processing. Default = ")
				.defineInRange("knifeBuffMultiplier", 1.5, 1.0, 10.0);
		// No range or comment is given, so any boolean is accepted; the default is true.
		barrelTickRefill = BUILDER.define("Barrel Random Refill", true);
		
		BUILDER.pop();
		COMMON_SPEC = BUILDER.build();
	}
	
}
