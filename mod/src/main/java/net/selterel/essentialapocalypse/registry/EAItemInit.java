/*
 * Declares the mod's items as entries of one Forge DeferredRegister for items in the esap
 * namespace, so each entry gets an id of the form esap:<path>, for example esap:burlap_sack. Each
 * static field adds a supplier and keeps the RegistryObject it gets back. No item exists yet when
 * the class loads. init() attaches the register to the mod event bus, and Forge then runs the
 * suppliers during item registration and fills the RegistryObjects.
 */
package net.selterel.essentialapocalypse.registry;

import net.selterel.essentialapocalypse.common.item.BasicWeaponItem;
import net.selterel.essentialapocalypse.common.item.BurlapSackItem;
import net.selterel.essentialapocalypse.common.item.CigaretteItem;
import net.selterel.essentialapocalypse.common.item.LitCigaretteItem;
import net.selterel.essentialapocalypse.common.item.CompoundBowItem;
import net.selterel.essentialapocalypse.common.item.DoubleNVGItem;
import net.selterel.essentialapocalypse.common.item.GPSItem;
import net.selterel.essentialapocalypse.common.item.HandcuffKeyItem;
import net.selterel.essentialapocalypse.common.item.HandcuffsItem;
import net.selterel.essentialapocalypse.common.item.KnifeItem;
import net.selterel.essentialapocalypse.common.item.SingleNVGItem;
import net.selterel.essentialapocalypse.common.item.SlingShotItem;
import net.selterel.essentialapocalypse.common.item.SpearItem;
import net.selterel.essentialapocalypse.common.item.SummonItem;
import net.selterel.essentialapocalypse.common.item.SunGlassesItem;
import net.selterel.essentialapocalypse.common.item.TacticalCrossbowItem;
import net.selterel.essentialapocalypse.common.item.armour.DyeableSlimArmorItem;
import net.selterel.essentialapocalypse.common.item.armour.SlimArmorItem;
import net.selterel.essentialapocalypse.common.item.gear.EAArmourMaterials;
import net.selterel.essentialapocalypse.common.item.gear.EAWeaponTiers;
import net.selterel.essentialapocalypse.common.item.grenade.GasGrenadeItem;
import net.selterel.essentialapocalypse.common.item.grenade.GreenSmokeGrenadeItem;
import net.selterel.essentialapocalypse.common.item.grenade.GrenadeItem;
import net.selterel.essentialapocalypse.common.item.grenade.OrangeSmokeGrenadeItem;
import net.selterel.essentialapocalypse.common.item.grenade.RedSmokeGrenadeItem;
import net.selterel.essentialapocalypse.common.item.grenade.SmokeGrenadeItem;
import net.selterel.essentialapocalypse.common.item.mask.BalaclavaMaskItem;
import net.selterel.essentialapocalypse.common.item.mask.BandanaMaskItem;
import net.selterel.essentialapocalypse.common.item.mask.SkiMaskItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. Each RegistryObject's get() throws until Forge has run its supplier, so
 * reading an item from another static initializer or before registration fails.
 */
public class EAItemInit {

    /**
     * Must stay above every RegistryObject field. Static initializers run top to bottom, so a
     * field placed above this one would call register on a null ITEMS and throw during class
     * initialization.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "esap");

    /**
     * Calling this static method first initializes the class, so every field below has already
     * added its supplier to ITEMS before the body runs. Call it from the mod constructor, because
     * FMLJavaModLoadingContext.get() returns the event bus of the mod being loaded at that time.
     */
    public static void init() {
        // Without this subscription none of the items is registered, and get() on every field
        // keeps failing.
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    //utility tools
    public static final RegistryObject<Item> SACK = ITEMS.register("burlap_sack",
            () -> new BurlapSackItem(new Item.Properties().m_41487_(1)));
    /**
     * The field name and the id differ: the item is esap:handcuffs, and models, translation keys
     * and recipes refer to it by that path, not by CUFFS.
     */
    public static final RegistryObject<Item> CUFFS = ITEMS.register("handcuffs",
            () -> new HandcuffsItem(new Item.Properties().m_41487_(1).m_41503_(15)));
    public static final RegistryObject<Item> HANDCUFF_KEY = ITEMS.register("handcuff_key",
            () -> new HandcuffKeyItem(new Item.Properties().m_41487_(1).m_41503_(5)));

    //Masks and styling items
    public static final RegistryObject<Item> BANDANA_MASK = ITEMS.register("bandana",
            () -> new BandanaMaskItem(new Item.Properties().m_41487_(1).m_41503_(5)));
    public static final RegistryObject<Item> BALACLAVA = ITEMS.register("balaclava",
            () -> new BalaclavaMaskItem(new Item.Properties().m_41487_(1).m_41503_(5)));
    public static final RegistryObject<Item> SKI_MASK = ITEMS.register("ski_mask",
            () -> new SkiMaskItem(new Item.Properties().m_41487_(1).m_41503_(5)));
    /**
     * Same split as CUFFS: the id is esap:sunglasses, so assets and data are named after
     * sunglasses rather than SHADES.
     */
    public static final RegistryObject<Item> SHADES = ITEMS.register("sunglasses",
            () -> new SunGlassesItem(new Item.Properties().m_41487_(1)));
    /**
     * Gets a bare Item.Properties with none of the chained calls its neighbours use, so it keeps
     * the default properties.
     */
    public static final RegistryObject<Item> CIGARETTE = ITEMS.register("cigarette",
            () -> new CigaretteItem(new Item.Properties()));
    /**
     * A separate registry entry from CIGARETTE, with its own item instance; nothing in this class
     * links the two.
     */
    public static final RegistryObject<Item> LIT_CIGARETTE = ITEMS.register("lit_cigarette",
            () -> new LitCigaretteItem(new Item.Properties().m_41487_(1).m_41503_(600)));

    //grenades!
    public static final RegistryObject<Item> FRAG_GRENADE = ITEMS.register("frag_grenade",
            () -> new GrenadeItem(new Item.Properties().m_41487_(1), 100));
    /**
     * Each grenade supplier builds its own Properties and passes the same int 100, so editing one
     * entry's values leaves the other grenades unchanged.
     */
    public static final RegistryObject<Item> SMOKE_GRENADE = ITEMS.register("smoke_grenade",
            () -> new SmokeGrenadeItem(new Item.Properties().m_41487_(1), 100));
    public static final RegistryObject<Item> RED_SMOKE_GRENADE = ITEMS.register("red_smoke_grenade",
            () -> new RedSmokeGrenadeItem(new Item.Properties().m_41487_(1), 100));
    public static final RegistryObject<Item> ORANGE_SMOKE_GRENADE = ITEMS.register("orange_smoke_grenade",
            () -> new OrangeSmokeGrenadeItem(new Item.Properties().m_41487_(1), 100));
    public static final RegistryObject<Item> GREEN_SMOKE_GRENADE = ITEMS.register("green_smoke_grenade",
            () -> new GreenSmokeGrenadeItem(new Item.Properties().m_41487_(1), 100));
    public static final RegistryObject<Item> GAS_GRENADE = ITEMS.register("gas_grenade",
    () -> new GasGrenadeItem(new Item.Properties().m_41487_(1), 100));

    //summones
    public static final RegistryObject<Item> SHELL_SUMMON = ITEMS.register("shell_summon",
            () -> new SummonItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 2));
    /**
     * The three summon entries share SummonItem and identical properties. The trailing int is the
     * only input that differs (2 for SHELL_SUMMON, 1 here, 0 for AIRDROP_SUMMON), so it alone
     * tells the instances apart.
     */
    public static final RegistryObject<Item> MISSILE_SUMMON = ITEMS.register("missile_summon",
            () -> new SummonItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 1));
    public static final RegistryObject<Item> AIRDROP_SUMMON = ITEMS.register("airdrop_summon",
            () -> new SummonItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 0));
    public static final RegistryObject<Item> GPS_RECEIVER = ITEMS.register("gps_receiver",
            () -> new GPSItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    //axes
    public static final RegistryObject<Item> MAKESHIFT_AXE = ITEMS.register("makeshift_axe",
            () -> new AxeItem(Tiers.WOOD, 6, -3.1f, new Item.Properties().m_41487_(1)));
    /**
     * Vanilla AxeItem adds the tier's attack damage bonus to the modifier given here, and the
     * player's base 1 damage and 4 attack speed apply on top. HATCHET gives 7 + 1 (stone) + 1 = 9
     * damage and 4 - 3.2 = 0.8 attack speed.
     */
    public static final RegistryObject<Item> HATCHET = ITEMS.register("hatchet",
            () -> new AxeItem(Tiers.STONE, 7, -3.2f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FELLING_AXE = ITEMS.register("felling_axe",
            () -> new AxeItem(Tiers.IRON, 6, -3.1f, new Item.Properties().m_41487_(1)));
    /**
     * Same tier and modifiers as FELLING_AXE, so both deal 6 + 2 (iron) + 1 = 9 damage at 0.9
     * attack speed and differ only in id.
     */
    public static final RegistryObject<Item> ICE_PICK = ITEMS.register("ice_pick",
            () -> new AxeItem(Tiers.IRON, 6, -3.1f, new Item.Properties().m_41487_(1)));
    /**
     * Diamond adds 3: 5 + 3 + 1 = 9 damage, attack speed 4 - 3.0 = 1.0.
     */
    public static final RegistryObject<Item> FIRE_AXE = ITEMS.register("fire_axe",
            () -> new AxeItem(Tiers.DIAMOND, 5, -3.0f, new Item.Properties().m_41487_(1)));
    /**
     * Netherite adds 4: 6 + 4 + 1 = 11 damage at 0.9 attack speed, the highest damage among the
     * axes here.
     */
    public static final RegistryObject<Item> COMBAT_AXE = ITEMS.register("combat_axe",
            () -> new AxeItem(Tiers.NETHERITE, 6, -3.1f, new Item.Properties().m_41487_(1)));
    /**
     * As a plain AxeItem it acts like any axe, dealing 5 + 4 + 1 = 10 damage at 1.0 attack speed.
     */
    public static final RegistryObject<Item> CHAINSAW = ITEMS.register("chainsaw",
            () -> new AxeItem(Tiers.NETHERITE, 5, -3.0f, new Item.Properties().m_41487_(1)));

    //knives and such
    public static final RegistryObject<Item> BONE_KNIFE = ITEMS.register("bone_knife",
            () -> new BasicWeaponItem(Tiers.WOOD, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> STONE_KNIFE = ITEMS.register("stone_knife",
            () -> new BasicWeaponItem(Tiers.STONE, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SCREWDRIVER = ITEMS.register("screwdriver",
            () -> new KnifeItem(Tiers.STONE, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MEAT_CLEAVER = ITEMS.register("meat_cleaver",
            () -> new KnifeItem(Tiers.WOOD, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> HUNTING_KNIFE = ITEMS.register("hunting_knife",
            () -> new KnifeItem(Tiers.WOOD, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> STEAK_KNIFE = ITEMS.register("steak_knife",
            () -> new KnifeItem(Tiers.WOOD, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SWITCHBLADE = ITEMS.register("switchblade",
            () -> new KnifeItem(Tiers.WOOD, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> CHEF_KNIFE = ITEMS.register("chef_knife",
            () -> new KnifeItem(Tiers.IRON, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> COMBAT_KNIFE = ITEMS.register("combat_knife",
            () -> new KnifeItem(Tiers.DIAMOND, 3, -2.4f, new Item.Properties().m_41487_(1)));
    /**
     * Same tier and modifiers as the vanilla netherite sword: 3 + 4 + 1 = 8 damage at 4 - 2.4 =
     * 1.6 attack speed.
     */
    public static final RegistryObject<Item> MACHETE = ITEMS.register("machete",
            () -> new SwordItem(Tiers.NETHERITE, 3, -2.4f, new Item.Properties().m_41487_(1)));
    /**
     * Uses the mod's EAWeaponTiers.WOOD, not vanilla Tiers.WOOD, so its damage is 1 plus that
     * tier's bonus plus 1. The +1 speed modifier gives attack speed 5.0, against 1.6 for the -2.4
     * entries.
     */
    public static final RegistryObject<Item> KUKRI = ITEMS.register("kukri",
            () -> new SwordItem(EAWeaponTiers.WOOD, 1, 1, new Item.Properties().m_41487_(1)));
    /**
     * Identical arguments to KUKRI, so the two share stats and differ only in id.
     */
    public static final RegistryObject<Item> SICKLE = ITEMS.register("sickle",
            () -> new SwordItem(EAWeaponTiers.WOOD, 1, 1, new Item.Properties().m_41487_(1)));

    //blunt/whacky weapons
    public static final RegistryObject<Item> BASEBALL_BAT = ITEMS.register("baseball_bat",
            () -> new SwordItem(Tiers.WOOD, 3, -2.4f, new Item.Properties().m_41487_(1)));
    /**
     * Stone adds 1 where BASEBALL_BAT's wood adds 0, giving 5 damage against 4, both at 1.6 attack
     * speed.
     */
    public static final RegistryObject<Item> NAILED_BASEBALL_BAT = ITEMS.register("nailed_baseball_bat",
            () -> new SwordItem(Tiers.STONE, 3, -2.4f, new Item.Properties().m_41487_(1)));
    /**
     * Takes EAWeaponTiers.WOOD with modifiers 1 and 1, like KUKRI, rather than the vanilla tiers
     * of the other bats.
     */
    public static final RegistryObject<Item> BARBED_BASEBALL_BAT = ITEMS.register("barbed_baseball_bat",
            () -> new SwordItem(EAWeaponTiers.WOOD, 1, 1, new Item.Properties().m_41487_(1)));
    /**
     * Matches the vanilla diamond sword: 3 + 3 + 1 = 7 damage at 1.6 attack speed.
     */
    public static final RegistryObject<Item> POLICE_BATON = ITEMS.register("police_baton",
            () -> new SwordItem(Tiers.DIAMOND, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PITCHFORK = ITEMS.register("pitchfork",
            () -> new SpearItem(Tiers.WOOD, 3, -2.4f, 1, new Item.Properties().m_41487_(1)));

    //pickaxes and shovels
    public static final RegistryObject<Item> CROWBAR = ITEMS.register("crowbar",
            () -> new PickaxeItem(Tiers.IRON, 2, -2.4f, new Item.Properties().m_41487_(1)));
    /**
     * CROWBAR gets 2 + 2 (iron) + 1 = 5 damage at 1.6 speed. The wooden tier and +1 speed here
     * give 3 damage at 5.0 attack speed instead.
     */
    public static final RegistryObject<Item> HAMMER = ITEMS.register("hammer",
            () -> new PickaxeItem(Tiers.WOOD, 2, 1, new Item.Properties().m_41487_(1)));
    /**
     * Netherite gives 5 + 4 + 1 = 10 damage at 1.0 attack speed. As a PickaxeItem it also mines at
     * the netherite tier.
     */
    public static final RegistryObject<Item> SLEDGEHAMMER = ITEMS.register("sledgehammer",
            () -> new PickaxeItem(Tiers.NETHERITE, 5, -3.0f, new Item.Properties().m_41487_(1)));
    /**
     * ShovelItem takes a float damage modifier: 2 + 2 (iron) + 1 = 5 damage, attack speed 4 + 1 =
     * 5.0.
     */
    public static final RegistryObject<Item> GARDEN_SHOVEL = ITEMS.register("garden_shovel",
            () -> new ShovelItem(Tiers.IRON, 2.0F, 1, new Item.Properties().m_41487_(1)));
    /**
     * Diamond adds 3, giving 6 damage at the same 5.0 attack speed.
     */
    public static final RegistryObject<Item> TRENCH_SHOVEL = ITEMS.register("trench_shovel",
            () -> new ShovelItem(Tiers.DIAMOND, 2.0F, 1, new Item.Properties().m_41487_(1)));

    //spare items to turn into melee weapons
    public static final RegistryObject<Item> BRASS_KNUCKLES = ITEMS.register("brass_knuckles",
            () -> new BasicWeaponItem(Tiers.WOOD, 2, 1, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> LEAD_PIPE = ITEMS.register("lead_pipe",
            () -> new BasicWeaponItem(Tiers.WOOD, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PIPE_WRENCH = ITEMS.register("pipe_wrench",
            () -> new BasicWeaponItem(Tiers.IRON, 3, -2.4f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> WRENCH = ITEMS.register("wrench",
            () -> new BasicWeaponItem(Tiers.WOOD, 2, 1, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ROLLING_PIN = ITEMS.register("rolling_pin",
            () -> new BasicWeaponItem(Tiers.WOOD, 2, 1, new Item.Properties().m_41487_(1)));

    //ranged weapons
    public static final RegistryObject<Item> SLINGSHOT = ITEMS.register("slingshot",
            () -> new SlingShotItem(new Item.Properties().m_41487_(1).m_41503_(59)));
    /**
     * A vanilla BowItem with no subclass, so drawing and shooting work as for the vanilla bow;
     * only the properties set here differ.
     */
    public static final RegistryObject<Item> RECURVE_BOW = ITEMS.register("recurve_bow",
            () -> new BowItem(new Item.Properties().m_41487_(1).m_41503_(250)));
    public static final RegistryObject<Item> COMPOUND_BOW = ITEMS.register("compound_bow",
            () -> new CompoundBowItem(new Item.Properties().m_41487_(1).m_41503_(1561)));
    /**
     * A plain vanilla CrossbowItem, unlike TACTICAL_CROSSBOW below, which has its own class.
     */
    public static final RegistryObject<Item> COMPOUND_CROSSBOW = ITEMS.register("compound_crossbow",
            () -> new CrossbowItem(new Item.Properties().m_41487_(1).m_41503_(750)));
    public static final RegistryObject<Item> TACTICAL_CROSSBOW = ITEMS.register("tactical_crossbow",
            () -> new TacticalCrossbowItem(new Item.Properties().m_41487_(1).m_41503_(2031)));

    //rider armour
    public static final RegistryObject<Item> MOTORCYCLE_HELMET = ITEMS.register("motorcycle_helmet",
            () -> new DyeableSlimArmorItem(EAArmourMaterials.RIDER, ArmorItem.Type.HELMET, new Item.Properties().m_41487_(1), 0xB5122B));
    /**
     * Helmet and jacket use DyeableSlimArmorItem with an extra int argument, while RIDER_PANTS and
     * RIDER_BOOTS use SlimArmorItem without one. All four share EAArmourMaterials.RIDER.
     */
    public static final RegistryObject<Item> RIDER_JACKET = ITEMS.register("rider_jacket",
            () -> new DyeableSlimArmorItem(EAArmourMaterials.RIDER, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41487_(1), 0xB5122B));
    public static final RegistryObject<Item> RIDER_PANTS = ITEMS.register("rider_pants",
            () -> new SlimArmorItem(EAArmourMaterials.RIDER, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> RIDER_BOOTS = ITEMS.register("rider_boots",
            () -> new SlimArmorItem(EAArmourMaterials.RIDER, ArmorItem.Type.BOOTS, new Item.Properties().m_41487_(1)));
    
    //NVG's
    public static final RegistryObject<Item> SINGLE_TUBE_NVG = ITEMS.register("single_tube_nvg",
            () -> new SingleNVGItem(new Item.Properties().m_41487_(1), 1800));
    /**
     * Single and dual tubes are separate classes but receive the same properties and the same int
     * 1800.
     */
    public static final RegistryObject<Item> DUAL_TUBE_NVG = ITEMS.register("dual_tube_nvg",
			() -> new DoubleNVGItem(new Item.Properties().m_41487_(1), 1800));
    
    //battery
    public static final RegistryObject<Item> BATTERY = ITEMS.register("battery",
    		() -> new Item(new Item.Properties().m_41487_(16)));
    
}
