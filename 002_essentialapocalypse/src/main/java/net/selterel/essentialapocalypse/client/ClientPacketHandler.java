package net.selterel.essentialapocalypse.client;

import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;

/**
 * Client-side receivers for network messages; each handler returns early while mc.f_91074_ is
 * null.
 */
public class ClientPacketHandler {
    /**
     * Cached once when the class loads.
     */
    private static final Minecraft mc = Minecraft.m_91087_();

    public static void handleSimpleSound(MessageSimpleSound message) {
        System.out.println("SSound handled");
        if (cancelNull())
            return;
        // Ambient sound with no attenuation and position 0,0,0, so it plays at the message's
        // volume and pitch wherever the listener is.
        SimpleSoundInstance sound = new SimpleSoundInstance(
                message.getId(), SoundSource.AMBIENT, message.getVolume(), message.getPitch(),
                SoundInstance.m_235150_(), false, 0,
                SoundInstance.Attenuation.NONE, 0.0, 0.0, 0.0, true);
        Minecraft.m_91087_().m_91106_().m_120367_(sound);
    }


    /**
     * Returns after the null check; nothing else runs yet.
     */
    public static void handleToggleDamage() {
        System.out.println("Toggledamage Handled");
        if (cancelNull())
            return;

    }

    private static boolean cancelNull() {
        return mc.f_91074_ == null;
    }
}
