/*
 * Holds the mod's single key mapping in one shared instance. KeyRegisterEvent registers the
 * mapping and KeyInputEvent matches input against it.
 */
package net.selterel.essentialapocalypse.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class EAKeybinds
{
    public static final EAKeybinds INSTANCE = new EAKeybinds();
    private static final String CATEGORY = "key.categories.esap";

    /**
     * The private constructor keeps INSTANCE as the only holder, so nvgKey is created exactly
     * once.
     */
    private EAKeybinds() {}

    // 66 is the B key
    public final KeyMapping nvgKey = new KeyMapping("key.esap.nvg_key", KeyConflictContext.IN_GAME, InputConstants.m_84827_(66, -1), CATEGORY);

}
