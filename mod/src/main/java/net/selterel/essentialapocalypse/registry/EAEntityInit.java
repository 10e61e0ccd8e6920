/*
 * Declares the mod's entity types in a deferred register under the esap namespace: a slingshot
 * bullet, six grenade kinds and three payload kinds. init must be called with the mod event bus so
 * the register takes part in registration, and the RegistryObject fields only hold values after
 * that registration happens. Each type is built by its supplier with MobCategory.MISC, an update
 * interval of 1 and velocity updates on. Grenades and payloads use two helpers whose builder
 * chains differ only in the first call's arguments, 0.35 against 1.
 */
package net.selterel.essentialapocalypse.registry;

import java.util.function.BiFunction;

import net.selterel.essentialapocalypse.common.entity.SlingshotBulletEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.GasGrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.GreenSmokeGrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.GrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.OrangeSmokeGrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.RedSmokeGrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.SmokeGrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.payload.ArtilleryShellEntity;
import net.selterel.essentialapocalypse.common.entity.payload.MissileEntity;
import net.selterel.essentialapocalypse.common.entity.payload.SupplyDropEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. Loading the class runs every register call below in field order, before
 * the body of init executes.
 */
public class EAEntityInit {

    /**
     * Entries added here are only recorded. Nothing reaches the game registry until init attaches
     * this register to the mod event bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "esap");

    public static void init() {
        // This must run during mod construction, because the deferred register has to be on the
        // bus before the registry events fire.
        ENTITY.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    //Projectiles
    public static final RegistryObject<EntityType<SlingshotBulletEntity>> SLINGSHOT_BULLET =
            ENTITY.register("slingshot_bullet",
                    () -> EntityType.Builder.<SlingshotBulletEntity>m_20704_(SlingshotBulletEntity::new, MobCategory.MISC)
                            .m_20699_(0.25F, 0.25F).setUpdateInterval(1).setTrackingRange(64).setShouldReceiveVelocityUpdates(true)
                            .m_20712_("slingshot_bullet"));

    //GRENADES
    public static final RegistryObject<EntityType<GrenadeEntity>> FRAG_GRENADE = registerGrenade("frag_grenade",
            GrenadeEntity::new);

    /**
     * Each smoke colour has its own entity type and registry name, even though all of them share
     * the grenade builder settings.
     */
    public static final RegistryObject<EntityType<SmokeGrenadeEntity>> SMOKE_GRENADE = registerGrenade("smoke_grenade",
            SmokeGrenadeEntity::new);

    public static final RegistryObject<EntityType<RedSmokeGrenadeEntity>> RED_SMOKE_GRENADE = registerGrenade("red_smoke_grenade",
            RedSmokeGrenadeEntity::new);

    public static final RegistryObject<EntityType<OrangeSmokeGrenadeEntity>> ORANGE_SMOKE_GRENADE = registerGrenade("orange_smoke_grenade",
            OrangeSmokeGrenadeEntity::new);

    public static final RegistryObject<EntityType<GreenSmokeGrenadeEntity>> GREEN_SMOKE_GRENADE = registerGrenade("green_smoke_grenade",
            GreenSmokeGrenadeEntity::new);

    /**
     * Goes through the grenade helper, so it gets the same tracking range of 100 and per-tick
     * updates as the other five grenades.
     */
    public static final RegistryObject<EntityType<GasGrenadeEntity>> GAS_GRENADE = registerGrenade("gas_grenade",
            GasGrenadeEntity::new);

    //AIRSTRIKE SUPPORT
    public static final RegistryObject<EntityType<ArtilleryShellEntity>> ARTILLERY_SHELL = registerPayload("shell",
            ArtilleryShellEntity::new);

    public static final RegistryObject<EntityType<MissileEntity>> AIRSTRIKE_ROCKET = registerPayload("rocket",
            MissileEntity::new);

    /**
     * Supply drops share the payload builder with the shell and the rocket, so any change to
     * registerPayload affects all three.
     */
    public static final RegistryObject<EntityType<SupplyDropEntity>> AIR_DROP = registerPayload("airdrop",
            SupplyDropEntity::new);

    //HELPER METHODS
    private static <T extends Entity> RegistryObject<EntityType<T>> registerPayload(String id, BiFunction<EntityType<T>, Level, T> function){
        // The deferred register invokes the supplier at registration time, not when this method
        // returns. id serves both as the registry name and as the argument of the final builder
        // call.
        return ENTITY.register(id, () -> EntityType.Builder.<T>m_20704_(function::apply, MobCategory.MISC)
                .m_20699_(1f, 1f).setTrackingRange(100).setUpdateInterval(1)
                .m_20719_().setShouldReceiveVelocityUpdates(true)
                .m_20712_(id));
    }

    /**
     * Same chain as registerPayload, except the first builder call receives 0.35 instead of 1 for
     * both arguments.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> registerGrenade(String id, BiFunction<EntityType<T>, Level, T> function){
        return ENTITY.register(id, () -> EntityType.Builder.<T>m_20704_(function::apply, MobCategory.MISC)
                .m_20699_(0.35f, 0.35f).setTrackingRange(100).setUpdateInterval(1)
                .m_20719_().setShouldReceiveVelocityUpdates(true)
                .m_20712_(id));
    }
}
