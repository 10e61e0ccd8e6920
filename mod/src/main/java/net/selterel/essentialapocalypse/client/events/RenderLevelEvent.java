package net.selterel.essentialapocalypse.client.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Fired on the Forge bus once per rendered frame; Post comes after the whole level is drawn.
 */
@Mod.EventBusSubscriber(modid = "esap", value = Dist.CLIENT)
public class RenderLevelEvent extends Event
{
    /**
     * Passed on from the stage event so subscribers can interpolate between ticks.
     */
    private final float partialTick;

    public RenderLevelEvent(float partialTick)
    {
        this.partialTick = partialTick;
    }

    public float getPartialTick()
    {
        return partialTick;
    }

    // Forge's last level stage of the frame starts Post.
    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event)
    {
        // Every other stage is ignored, so Post fires at most once per frame.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_LEVEL)
        {
            MinecraftForge.EVENT_BUS.post(new Post(event.getPartialTick()));
        }
    }

    /**
     * Subscribers listen for Post; this code never posts the base class itself.
     */
    public static class Post extends RenderLevelEvent
    {
        public Post(float partialTick)
        {
            super(partialTick);
        }
    }
}
