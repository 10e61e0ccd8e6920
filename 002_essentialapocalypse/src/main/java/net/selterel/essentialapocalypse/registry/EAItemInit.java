package net.selterel.essentialapocalypse.registry;

import net.selterel.essentialapocalypse.common.item.BasicWeaponItem;
import net.selterel.essentialapocalypse.common.item.BurlapSackItem;
import net.selterel.essentialapocalypse.common.item.CigaretteItem;
import net.selterel.essentialapocalypse.common.item.CompoundBowItem;
import net.selterel.essentialapocalypse.common.item.GPSItem;
import net.selterel.essentialapocalypse.common.item.HandcuffsItem;
import net.selterel.essentialapocalypse.common.item.LitCigaretteItem;
import net.selterel.essentialapocalypse.common.item.SlingShotItem;
import net.selterel.essentialapocalypse.common.item.SummonItem;
import net.selterel.essentialapocalypse.common.item.SunGlassesItem;
import net.selterel.essentialapocalypse.common.item.TacticalCrossbowItem;
import net.selterel.essentialapocalypse.common.item.grenade.GasGrenadeItem;
import net.selterel.essentialapocalypse.common.item.grenade.GreenSmokeGrenadeItem;
import net.selterel.essentialapocalypse.common.item.grenade.GrenadeItem;
import net.selterel.essentialapocalypse.common.item.grenade.OrangeSmokeGrenadeItem;
import net.selterel.essentialapocalypse.common.item.grenade.RedSmokeGrenadeItem;
import net.selterel.essentialapocalypse.common.item.grenade.SmokeGrenadeItem;
import net.selterel.essentialapocalypse.common.item.mask.BalaclavaMaskItem;
import net.selterel.essentialapocalypse.common.item.mask.BandanaMaskItem;
import net.selterel.essentialapocalypse.common.item.mask.SkiMaskItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every item this mod adds under the "esap" namespace. Each field only queues a supplier, so
 * no item object exists until the item registry event fires.
 */
public class EAItemInit {
	
	/**
	 * The namespace string must match the mod's resource namespace, or the registered ids will not
	 * line up with their models, textures and lang keys.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "esap");
	
	/**
	 * Must be called once during mod construction, before the registry events fire. Entries queued
	 * after the register has been attached to the bus are rejected. Calling it twice would attach
	 * the same register to the bus again.
	 */
	public static void init() {
		// The static fields below run their register calls when the class loads. Because of that,
		// calling init triggers that loading and queues every entry before the register is
		// attached.
		ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
	}

	
	/**
	 * Each item is built inside a lambda rather than eagerly. Constructing an Item outside the
	 * registry event would fail or leave it detached from its registry entry.
	 */
	public static final RegistryObject<Item> SACK = ITEMS.register("burlap_sack", () -> new BurlapSackItem(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> CUFFS = ITEMS.register("handcuffs", () -> new HandcuffsItem(new Item.Properties().m_41487_(1).m_41503_(15)));
    public static final RegistryObject<Item> BANDANA_MASK = ITEMS.register("bandana", () -> new BandanaMaskItem(new Item.Properties().m_41487_(1).m_41503_(5)));
    public static final RegistryObject<Item> BALACLAVA = ITEMS.register("balaclava", () -> new BalaclavaMaskItem(new Item.Properties().m_41487_(1).m_41503_(5)));
    public static final RegistryObject<Item> SKI_MASK = ITEMS.register("ski_mask", () -> new SkiMaskItem(new Item.Properties().m_41487_(1).m_41503_(5)));
	public static final RegistryObject<Item> SHADES = ITEMS.register("sunglasses", () -> new SunGlassesItem(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> CIGARETTE = ITEMS.register("cigarette", () -> new CigaretteItem(new Item.Properties().m_41487_(64)));
	public static final RegistryObject<Item> LIT_CIGARETTE = ITEMS.register("lit_cigarette", () -> new LitCigaretteItem(new Item.Properties().m_41487_(1).m_41503_(600)));
	/**
	 * The trailing 100 is handed to GrenadeItem's constructor. All six grenade variants use the
	 * same value, so changing one alone makes that variant behave differently from the rest.
	 */
	public static final RegistryObject<Item> FRAG_GRENADE = ITEMS.register("frag_grenade", () -> new GrenadeItem(new Item.Properties().m_41487_(1), 100));
	public static final RegistryObject<Item> SMOKE_GRENADE = ITEMS.register("smoke_grenade", () -> new SmokeGrenadeItem(new Item.Properties().m_41487_(1), 100));
	public static final RegistryObject<Item> RED_SMOKE_GRENADE = ITEMS.register("red_smoke_grenade", () -> new RedSmokeGrenadeItem(new Item.Properties().m_41487_(1), 100));
	public static final RegistryObject<Item> ORANGE_SMOKE_GRENADE = ITEMS.register("orange_smoke_grenade", () -> new OrangeSmokeGrenadeItem(new Item.Properties().m_41487_(1), 100));
	public static final RegistryObject<Item> GREEN_SMOKE_GRENADE = ITEMS.register("green_smoke_grenade", () -> new GreenSmokeGrenadeItem(new Item.Properties().m_41487_(1), 100));
	public static final RegistryObject<Item> GAS_GRENADE = ITEMS.register("gas_grenade", () -> new GasGrenadeItem(new Item.Properties().m_41487_(1), 100));
	/**
	 * The three summon items share the SummonItem class and differ only in the trailing int (2, 1,
	 * 0). That value alone selects what each one does, so the three must stay distinct.
	 */
	public static final RegistryObject<Item> SHELL_SUMMON = ITEMS.register("shell_summon", () -> new SummonItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 2));
	public static final RegistryObject<Item> MISSILE_SUMMON = ITEMS.register("missile_summon", () -> new SummonItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 1));
	public static final RegistryObject<Item> AIRDROP_SUMMON = ITEMS.register("airdrop_summon", () -> new SummonItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 0));
	public static final RegistryObject<Item> GPS_RECEIVER = ITEMS.register("gps_receiver", () -> new GPSItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
	/**
	 * For AxeItem the float arguments are attack damage bonus and attack speed modifier, added to
	 * the tier's own values. For example, 5.0F on DIAMOND adds to that tier's damage bonus, and
	 * -3.0F lowers the speed from the base of 4.0 to 1.0.
	 */
	public static final RegistryObject<Item> FIRE_AXE = ITEMS.register("fire_axe", () -> new AxeItem(Tiers.DIAMOND, 5.0F, -3.0F,
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> HATCHET = ITEMS.register("hatchet", () -> new AxeItem(Tiers.STONE, 7.0F, -3.2F,
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> FELLING_AXE = ITEMS.register("felling_axe", () -> new AxeItem(Tiers.IRON, 6.0F, -3.1F,
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> MAKESHIFT_AXE = ITEMS.register("makeshift_axe", () -> new AxeItem(Tiers.WOOD, 6.0F, -3.1F,
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> COMBAT_AXE = ITEMS.register("combat_axe", () -> new AxeItem(Tiers.NETHERITE, 6.0F, -3.1F,
			new Item.Properties().m_41487_(1)));
	/**
	 * BasicWeaponItem takes an int damage bonus like SwordItem, not a float like AxeItem. Every
	 * knife, bat and wrench uses the same 3 and -2.4F, so the tier alone separates their stats.
	 */
	public static final RegistryObject<Item> BONE_KNIFE = ITEMS.register("bone_knife", () -> new BasicWeaponItem(Tiers.WOOD, 3, -2.4F,
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> CHAINSAW = ITEMS.register("chainsaw", () -> new AxeItem(Tiers.NETHERITE, 5.0F, -3.0F,
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> COMBAT_KNIFE = ITEMS.register("combat_knife", () -> new BasicWeaponItem(Tiers.DIAMOND, 3, -2.4F,
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> MACHETE = ITEMS.register("machete", () -> new SwordItem(Tiers.NETHERITE, 3, -2.4F,
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> CHEF_KNIFE = ITEMS.register("chef_knife", () -> new BasicWeaponItem(Tiers.IRON, 3, -2.4F,
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> SCREWDRIVER = ITEMS.register("screwdriver", () -> new BasicWeaponItem(Tiers.STONE, 3, -2.4F,
			new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BASEBALL_BAT = ITEMS.register("baseball_bat", () -> new SwordItem(Tiers.WOOD, 3, -2.4F,
			new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> NAILED_BASEBALL_BAT = ITEMS.register("nailed_baseball_bat", () -> new SwordItem(Tiers.STONE, 3, -2.4F,
			new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PIPE_WRENCH = ITEMS.register("pipe_wrench", () -> new BasicWeaponItem(Tiers.IRON, 3, -2.4F,
			new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> POLICE_BATON = ITEMS.register("police_baton", () -> new SwordItem(Tiers.DIAMOND, 3, -2.4F,
			new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SLEDGEHAMMER = ITEMS.register("sledgehammer", () -> new AxeItem(Tiers.NETHERITE, 5.0F, -3.0F,
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> SLINGSHOT = ITEMS.register("slingshot", () -> new SlingShotItem(new Item.Properties().m_41487_(1).m_41503_(59)));
	/**
	 * Recurve bow and compound crossbow use the plain vanilla classes. They differ from vanilla
	 * bows and crossbows only by the properties given here.
	 */
	public static final RegistryObject<Item> RECURVE_BOW = ITEMS.register("recurve_bow", () -> new BowItem(new Item.Properties().m_41487_(1).m_41503_(250)));
	public static final RegistryObject<Item> COMPOUND_BOW = ITEMS.register("compound_bow", () -> new CompoundBowItem(new Item.Properties().m_41487_(1).m_41503_(1561)));
	public static final RegistryObject<Item> COMPOUND_CROSSBOW = ITEMS.register("compound_crossbow", () -> new CrossbowItem(new Item.Properties().m_41487_(1).m_41503_(750)));
	public static final RegistryObject<Item> TACTICAL_CROSSBOW = ITEMS.register("tactical_crossbow", () -> new TacticalCrossbowItem(new Item.Properties().m_41487_(1).m_41503_(2031)));
}
