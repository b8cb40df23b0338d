// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public final class DataComponents {
    /**
     * A class token here, not a DataComponentType.
     */
    public static final Class<CustomData> CUSTOM_DATA = CustomData.class;
}
