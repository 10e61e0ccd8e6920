/*
 * Keeps one static countdown shared by all levels. A level load resets it to 500–5499, and every
 * level tick event lowers it toward zero with no side or phase check.
 */
package net.selterel.essentialapocalypse.common.events;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

@SuppressWarnings("unused")
public class RandomEventHandler {

    public static int eventCountdown = 0;

    private static Random random = new Random();
    public static void worldTick(TickEvent.LevelTickEvent event) {
        if (eventCountdown > 0)  {
            eventCountdown--;
        }
    }

    public static void worldLoad(LevelEvent.Load event) {
        // nextInt(5000) gives 0–4999, so this is 500–5499.
        eventCountdown = random.nextInt(5000) + 500;
    }

    public static void sendCountdown(TickEvent.PlayerTickEvent event) {
        event.player.m_213846_(Component.m_237113_(String.valueOf(eventCountdown)));
    }

}
