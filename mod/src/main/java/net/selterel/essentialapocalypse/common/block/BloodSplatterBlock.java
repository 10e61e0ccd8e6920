package net.selterel.essentialapocalypse.common.block;

import net.minecraft.world.level.block.Block;

/**
 * Decorative blood splatter; its properties make it non-solid and walk-through.
 */
public class BloodSplatterBlock extends Block {

    /**
     * All of this block's behaviour comes from the properties passed in here.
     */
    public BloodSplatterBlock(Properties properties) {
        super(properties);
    }
}
