// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class Item {
    public Item(Properties properties) { Objects.requireNonNull(properties.id, "Item id not set"); }
    /**
     * Always false here; Minecraft's default glints for enchanted stacks.
     */
    public boolean isFoil(ItemStack stack) { return false; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
            Consumer<Component> tooltip, TooltipFlag flag) {}
    public interface TooltipContext {}

    public static class Properties {
        public Identifier id;
        /**
         * Stack size and rarity are ignored here.
         */
        public Properties stacksTo(int maxStackSize) { return this; }
        public Properties rarity(Rarity rarity) { return this; }
    }
}
