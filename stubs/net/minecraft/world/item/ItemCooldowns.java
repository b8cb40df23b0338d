// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    public final Map<Item, Integer> ticks = new HashMap<>();
    /**
     * Keyed by item, and never counts down.
     */
    public void addCooldown(ItemStack stack, int duration) { ticks.put(stack.getItem(), duration); }
}
