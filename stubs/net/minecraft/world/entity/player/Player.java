// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    public ItemStack mainHand;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected Level level;
    public double x, y, z;
    public boolean shiftKeyDown;
    public int experienceLevel;
    public Component lastMessage;

    public Player(Level level) { this.level = level; }

    public Level level() { return level; }
    public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    /**
     * Rotations are fixed at 0 here.
     */
    public float getYRot() { return 0; }
    public float getXRot() { return 0; }
    public void giveExperienceLevels(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }
    /**
     * Keeps only the last message instead of showing it; overlay is ignored.
     */
    public void displayClientMessage(Component message, boolean overlay) { lastMessage = message; }
}
