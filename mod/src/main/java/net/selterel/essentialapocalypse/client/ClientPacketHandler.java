/*
 * Handles the client-side effects of server messages and reports whether the player is actively in
 * game. Each handler returns early through cancelNull when the static client instance has no
 * f_91074_. The cuffs and spear input handlers call isInGame before they cancel mouse clicks.
 */
package net.selterel.essentialapocalypse.client;

import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;

public class ClientPacketHandler
{
    private static final Minecraft mc = Minecraft.m_91087_();

    public static void handleSimpleSound(MessageSimpleSound message)
    {
        System.out.println("SSound handled");
        if (cancelNull()) {
            return;
        }
        // The sound does not loop, has no delay, uses no attenuation and is placed relative at
        // 0,0,0, so it plays at the message's volume and pitch wherever the listener stands.
        SimpleSoundInstance instance = new SimpleSoundInstance(message.getId(), SoundSource.AMBIENT,  message.getVolume(), message.getPitch(), SoundInstance.m_235150_(), false, 0, SoundInstance.Attenuation.NONE, 0.0D, 0.0D, 0.0D, true);
        Minecraft.m_91087_().m_91106_().m_120367_(instance);
    }

    public static void handleToggleDamage() {
        System.out.println("Toggledamage Handled");
        if (cancelNull()) {
            return;
        }
    }

    private static boolean cancelNull()
    {
        if (mc.f_91074_ == null)
        {
            return true;
        }
        return false;
    }

    public static boolean isInGame() {

        Minecraft mc = Minecraft.m_91087_();

        // an overlay is shown, e.g. while loading
        if (mc.m_91265_() != null) {
            return false;
        }

        // currentScreen is not null when in GUI
        if(mc.f_91080_ != null) {
            return false;
        }

        // mouse is not captured by the game
        if (!mc.f_91067_.m_91600_()) {
            return false;
        }

        // Each earlier check returns false as soon as it fails, so m_91302_ decides the result
        // only when all three checks pass.
        return mc.m_91302_();
    }
}
