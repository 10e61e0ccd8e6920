/*
 * Supplies a translucent armor RenderType without face culling for any texture through
 * armorTranslucentNoCull. Each one is built from render-state shards that the class can read
 * because it subclasses RenderStateShard.
 */
package net.selterel.essentialapocalypse.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "esap", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EARenderTypes extends RenderStateShard   {

    /**
     * This only forwards to RenderStateShard, and subclassing is what gives the builder below
     * access to the inherited shard constants.
     */
    public EARenderTypes(String pName, Runnable pSetupState, Runnable pClearState) {
        super(pName, pSetupState, pClearState);
    }

    // Translucent armor render type without face culling, cached per texture
    private static final Function<ResourceLocation, RenderType> ARMOR_TRANSLUCENT_NO_CULL =
            Util.m_143827_(
                    resourceLocation -> {
                        // Only the texture shard is new for each location, and its two flags are
                        // both false. Every other shard is a shared inherited constant.
                        RenderType.CompositeState state =
                                RenderType.CompositeState.m_110628_()
                                        .m_173292_(EARenderTypes.f_173111_)
                                        .m_173290_(new RenderStateShard.TextureStateShard(resourceLocation, false, false))
                                        .m_110685_(EARenderTypes.f_110139_)
                                        .m_110661_(EARenderTypes.f_110110_)
                                        .m_110671_(EARenderTypes.f_110152_)
                                        .m_110677_(EARenderTypes.f_110154_)
                                        .m_110669_(EARenderTypes.f_110119_)
                                        .m_110691_(true);

                        // Every type built here has the same name, armor_translucent_no_cull, and
                        // differs only in texture. Each draws quads in the f_85812_ vertex format
                        // with a buffer size of 256.
                        return RenderType.m_173215_(
                                "armor_translucent_no_cull"
                                , DefaultVertexFormat.f_85812_
                                , VertexFormat.Mode.QUADS
                                , 256
                                , true
                                , true
                                , state);
                    });

    public static RenderType armorTranslucentNoCull(ResourceLocation pLocation) {
        return ARMOR_TRANSLUCENT_NO_CULL.apply(pLocation);
    }
}
