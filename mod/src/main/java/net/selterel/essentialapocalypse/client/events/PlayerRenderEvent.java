/*
 * Around each player render, clears chosen slots while certain curios are worn and puts the held
 * stacks back afterwards. The Pre handler swaps each slot for ItemStack.f_41583_ and keeps the
 * displaced stack in a static list. The Post handler writes those lists back. The three lists are
 * shared by both handlers, so every Pre must be followed by its Post before the next player is
 * rendered.
 */
package net.selterel.essentialapocalypse.client.events;

import static net.selterel.essentialapocalypse.EssentialApocalypse.MOD_ID;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = MOD_ID)
public class PlayerRenderEvent {
    /**
     * Each list holds stacks taken out in Pre and is read back by index in Post.
     */
    private static NonNullList<ItemStack> armor;
    private static NonNullList<ItemStack> items;
    private static NonNullList<ItemStack> offhand;

    @SubscribeEvent
    public static void renderLivingPre(RenderPlayerEvent.Pre event) {
        armor = NonNullList.m_122779_();

        Player player = event.getEntity();


        if (CuriosUtils.hasCurio(player, EAItemInit.SACK.get())) {
            // For a java.util.List, set returns the element it replaced, so the stack in index 3
            // is stored while f_41583_ takes its place.
            armor.add(player.m_150109_().f_35975_.set(3, ItemStack.f_41583_));
        }


        if (CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get())) {
            items = NonNullList.m_122779_();
            // Indices 0 to 8 are emptied in order, so items.get(i) in Post matches the index it
            // came from.
            for (int i = 0; i < 9; ++i) {
                items.add(player.m_150109_().f_35974_.set(i, ItemStack.f_41583_));
            }

            offhand = NonNullList.m_122779_();
            offhand.add(player.m_150109_().f_35976_.set(0, ItemStack.f_41583_));
        }
    }

    @SubscribeEvent
    public static void renderLivingPost(RenderPlayerEvent.Post event) {
        Player player = event.getEntity();

        // Armor is only null before the first Pre. Restoration needs SACK again at Post time; if
        // it is missing then, the stored stack is not written back.
        if (armor != null) {
            if (CuriosUtils.hasCurio(player, EAItemInit.SACK.get())) {
                player.m_150109_().f_35975_.set(3, armor.get(0));
            }
        }

        // Items and offhand are only refilled when CUFFS is present in Pre, so a list from an
        // earlier Pre can be reused here.
        if (CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get())) {
            if (items != null) {
                for (int i = 0; i < 9; ++i) {
                    player.m_150109_().f_35974_.set(i, items.get(i));
                }
            }
            if (offhand != null) {
                player.m_150109_().f_35976_.set(0, offhand.get(0));
            }
        }
    }
}
