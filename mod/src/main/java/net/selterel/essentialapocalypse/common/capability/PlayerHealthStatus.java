/*
 * Holds a player's bleed level and bleed-heal counter, plus broken-leg and splint fields that
 * nothing here reads or writes. Setters cap the bleed values at their maxima, and the decrement
 * methods floor them at 0. copyFrom and the NBT methods carry only the two bleed values, under the
 * keys "bleed" and "bleed_heal".
 */
package net.selterel.essentialapocalypse.common.capability;

import net.minecraft.nbt.CompoundTag;

public class PlayerHealthStatus {

    private int bleedLevel;
    public final int MAX_BLEED = 10;
    private int bleedHeal;
    public static final int MAX_BLEED_HEAL = 100;

    private int brokenLegs;
    public final int MAX_BROKEN_LEGS = 3;
    private int hasSplint;

    public int getBleed() {
        return this.bleedLevel;
    }

    public void setBleedLevel(int bleed) {
        // Capped at MAX_BLEED but not floored, so a negative argument is stored as given; only
        // subBleedLevel stops at 0.
        this.bleedLevel = Math.min(bleed, MAX_BLEED);
    }

    public void addBleedLevel() {
        this.bleedLevel = Math.min(this.bleedLevel + 1, MAX_BLEED);
    }

    public void subBleedLevel() {
        this.bleedLevel = Math.max(this.bleedLevel -1, 0);
    }

    public int getBleedHeal() {
        return this.bleedHeal;
    }

    public void setBleedHeal(int heal) {
        this.bleedHeal = Math.min(heal, MAX_BLEED_HEAL);
    }

    public void subBleedHeal() {
        this.bleedHeal = Math.max(this.bleedHeal -1, 0);
    }

    public void copyFrom(PlayerHealthStatus source) {
        this.bleedLevel = source.getBleed();
        this.bleedHeal = source.getBleedHeal();
    }


    public void saveNBT(CompoundTag nbt) {
        nbt.m_128405_("bleed", bleedLevel);
        nbt.m_128405_("bleed_heal", bleedHeal);
    }

    public void loadNBT(CompoundTag nbt) {
        // Loading does not clamp, so stored values above MAX_BLEED or MAX_BLEED_HEAL are kept as
        // they are.
        bleedLevel = nbt.m_128451_("bleed");
        bleedHeal = nbt.m_128451_("bleed_heal");
    }
}
