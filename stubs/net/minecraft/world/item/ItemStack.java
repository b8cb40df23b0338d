// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemStack {
    private final Item item;
    private final Map<Class<?>, Object> components = new HashMap<>();
    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }

    /**
     * Keyed by class, not by DataComponentType.
     */
    public <T> T get(Class<T> type) { return type.cast(components.get(type)); }
    public <T> void set(Class<T> type, T value) { components.put(type, value); }
}
