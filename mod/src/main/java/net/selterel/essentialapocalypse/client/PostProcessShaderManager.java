/*
 * Keeps post-processing chains in one shared instance, keyed by a name the caller picks.
 * loadEffect builds a chain from a shader file, sizes it to the window and stores it only if both
 * steps succeed. process then runs every stored chain with the frame's partial tick, resizing all
 * of them once whenever the window size differs from the last call. closeEffect removes and closes
 * one chain, and getPostPasses reads a chain's passes by reflection.
 */
package net.selterel.essentialapocalypse.client;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;

/**
 * Client-only holder of named post-processing effects, drawn over the level each frame.
 */
public class PostProcessShaderManager
{
    /**
     * The two goggle effects live under the "esap" namespace.
     */
    public static final ResourceLocation NVG_ONE_TUBE = new ResourceLocation("esap", "shaders/post/nvg_one_tube.json");
    public static final ResourceLocation NVG_TWO_TUBE = new ResourceLocation("esap", "shaders/post/nvg_two_tube.json");
    /**
     * No namespace is given, so this resolves under the default minecraft namespace.
     */
    public static final ResourceLocation BLOBS = new ResourceLocation("shaders/post/blobs.json");

    private static final PostProcessShaderManager INSTANCE = new PostProcessShaderManager();

    /**
     * A HashMap, so process runs the chains in no set order; loading under an existing name
     * replaces the stored chain.
     */
    private final Map<String, PostChain> effects = new HashMap<>();
    /**
     * Last size seen by process; both start at 0, so the first process call counts as a resize and
     * resizes every chain once.
     */
    private int width;
    private int height;

    public static PostProcessShaderManager getInstance()
    {
        return INSTANCE;
    }

    public boolean hasEffect(String name)
    {
        return effects.containsKey(name);
    }

    /**
     * A shader that fails to load is logged and left out, so hasEffect stays false for it.
     */
    public void loadEffect(String name, ResourceLocation location)
    {
        Minecraft mc = Minecraft.m_91087_();
        try
        {
            PostChain chain = new PostChain(mc.f_90987_, mc.m_91098_(), mc.m_91385_(), location);
            // Sized with the same two window values process compares, so a chain starts matching
            // the current window.
            chain.m_110025_(mc.m_91268_().m_85441_(), mc.m_91268_().m_85442_());
            // Reached only when building and sizing both succeed, so a failed load adds nothing to
            // the map.
            effects.put(name, chain);
        }
        catch (Exception e)
        {
            EssentialApocalypse.LOGGER.warn("Failed to load shader {}", location, e);
        }
    }

    public void closeEffect(String name)
    {
        PostChain chain = effects.remove(name);
        // Removing a name that was never loaded returns null and closes nothing.
        if (chain != null) chain.close();
    }

    /**
     * Draws every loaded effect over the main render target, following window resizes.
     */
    public void process(float partialTick)
    {
        // With nothing loaded the window is not read and the main target is not touched.
        if (effects.isEmpty()) return;
        Minecraft mc = Minecraft.m_91087_();
        int w = mc.m_91268_().m_85441_();
        int h = mc.m_91268_().m_85442_();
        // Example: last call at 854x480, now 1920x1080, so every chain is resized once this frame
        // and the next frame at 1920x1080 resizes none.
        boolean resized = w != width || h != height;
        width = w;
        height = h;
        for (PostChain chain : effects.values())
        {
            if (resized) chain.m_110025_(w, h);
            chain.m_110023_(partialTick);
        }
        // Called once after all chains, not once per chain.
        mc.m_91385_().m_83947_(true);
    }

    /**
     * The passes of a loaded effect, read from the chain's private list of PostPass.
     */
    @SuppressWarnings("unchecked")
    public List<PostPass> getPostPasses(String name)
    {
        try
        {
            // The first declared field typed with PostPass as its first type argument is taken;
            // the list returned is the chain's own field value, so changes to it reach the chain.
            for (Field field : PostChain.class.getDeclaredFields())
            {
                if (field.getGenericType() instanceof ParameterizedType type && type.getActualTypeArguments()[0] == PostPass.class)
                {
                    field.setAccessible(true);
                    return (List<PostPass>) field.get(effects.get(name));
                }
            }
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
        // Reached only when no such field exists.
        return List.of();
    }
}
