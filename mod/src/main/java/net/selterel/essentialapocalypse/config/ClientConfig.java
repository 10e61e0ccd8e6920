/*
 * Declares the client config spec with one boolean, modifiedSkinModels, in the "Client Properties"
 * section, defaulting to true.
 */
package net.selterel.essentialapocalypse.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec CLIENT_SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> modifiedSkinModel;
    
    static {
        // define must sit between push and pop so the key lands in the section, and build runs
        // last so the spec includes it.
        BUILDER.push("Client Properties");
        modifiedSkinModel = BUILDER.comment("Allow ESAP to reduce the size of the player headwear model. Disabling this may cause some clipping between curios items and armour. Default = True")
                            .define("modifiedSkinModels", true);
        BUILDER.pop();
        CLIENT_SPEC = BUILDER.build();
    }
}
