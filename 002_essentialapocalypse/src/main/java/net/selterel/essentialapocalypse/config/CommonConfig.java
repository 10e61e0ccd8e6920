package net.selterel.essentialapocalypse.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec COMMON_SPEC;

    public static final ForgeConfigSpec.ConfigValue<Integer> grenadeCooldown;
    
    static {
        BUILDER.push("Common Properties");
        grenadeCooldown = BUILDER.comment("The cooldown time on grenades after throwing them, in ticks (20/sec). This must be a non-negative integer. Default = 100")
                            .defineInRange("grenadeCooldown", 100, 0, 72000);
                            
        BUILDER.pop();
        COMMON_SPEC = BUILDER.build();
    }
}
