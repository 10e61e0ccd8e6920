/*
 * Finds which living entity a player's line of sight reaches within a given distance.
 * rayTraceEntity first clips the sight line against blocks, then searches entities along the
 * shortened line. It excludes whatever the player is riding, which getAllRidingEntities collects,
 * and it applies the extra tests held in the shared PREDICATES list.
 */
package net.selterel.essentialapocalypse.util;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayer;

public class TraceUtils
{
    /**
     * This is a shared, mutable list of extra tests a target must pass. Every predicate must
     * accept the entity, and an empty list lets any otherwise eligible entity through; because the
     * list is static, anything added affects every later trace.
     */
    public static final List<Predicate<LivingEntity>> PREDICATES = Lists.newArrayList();

    // Finds the living entity the player is looking at, cut short by the first block in the way
    public static EntityHitResult rayTraceEntity(Player player, float partialTick, double reachDistance)
    {
        Vec3 from = player.m_20299_(partialTick);
        Vec3 look = player.m_20252_(partialTick);
        // The end point is the eye position plus the look vector scaled by reachDistance; for
        // example, an eye at (0, 65, 0) looking along +z with reach 5 gives (0, 65, 5).
        Vec3 to = from.m_82520_(look.f_82479_ * reachDistance, look.f_82480_ * reachDistance, look.f_82481_ * reachDistance);
        // The clip uses block collision shapes and ignores fluids, so water does not stop the
        // reach.
        HitResult hitresult = player.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        // When a block is hit, the end is pulled back to the hit point, so entities behind that
        // block are not found.
        if (hitresult.m_6662_() != HitResult.Type.MISS)
        {
            to = hitresult.m_82450_();
        }
        // Searches the box spanned by the two points and keeps only pickable living entities that
        // pass all PREDICATES; fake players and anything the player rides are excluded. The mount
        // list is rebuilt for each candidate.
        return ProjectileUtil.m_37304_(player.m_9236_(), player, from, to, new AABB(from, to), EntitySelector.f_20406_.and(e -> e != null && e.m_6087_() && e instanceof LivingEntity && !(e instanceof FakePlayer) && !getAllRidingEntities(player).contains(e) && PREDICATES.stream().allMatch(predicate -> predicate.test((LivingEntity) e))));
    }

    public static List<Entity> getAllRidingEntities(Player player)
    {
        List<Entity> ridingEntities = new ArrayList<>();
        Entity entity = player;
        // Walks up the vehicle chain: the player's mount, then that mount's mount, and so on; the
        // list is empty when the player rides nothing.
        while (entity.m_20159_())
        {
            entity = entity.m_20202_();
            ridingEntities.add(entity);
        }
        return ridingEntities;
    }
}
