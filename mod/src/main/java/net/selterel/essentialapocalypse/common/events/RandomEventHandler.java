package net.selterel.essentialapocalypse.common.events;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

@SuppressWarnings("unused")
public class RandomEventHandler {

    public static int thing = 0;

    private static Random random = new Random();
    public static void worldTick(TickEvent.LevelTickEvent event) {
        Level level = event.level;
        // The countdown stops at zero and never goes negative.
        if (thing > 0)  {
            thing--;
        }
    }

    public static void worldLoad(LevelEvent.Load event) {
        // This gives a range of 500 to 5499 inclusive. It is reset on every level load.
        thing = random.nextInt(5000) + 500;
    }

    public static void yapSesh(TickEvent.PlayerTickEvent event) {
        event.player.m_213846_(Component.m_237113_(String.valueOf(thing)));
    }

}
