// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.ChatFormatting;

public record Component(String key, List<Object> args, ChatFormatting style) {
    public static Component translatable(String key, Object... args) { return new Component(key, List.of(args), null); }
    /**
     * Returns a new record, where Minecraft's withStyle changes and returns the same component.
     */
    public Component withStyle(ChatFormatting style) { return new Component(key, args, style); }
}
