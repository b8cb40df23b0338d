// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister {
    public static Items createItems(String namespace) { return new Items(namespace, new ArrayList<>()); }

    public record Items(String namespace, List<Consumer<RegisterEvent>> entries) {
        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory,
                UnaryOperator<Item.Properties> properties) {
            DeferredItem<I> item = new DeferredItem<>();
            Identifier id = new Identifier(namespace, name);
            // Every RegisterEvent post builds a new item and rebinds the holder.
            entries.add(event -> {
                Item.Properties itemProperties = properties.apply(new Item.Properties());
                itemProperties.id = id;
                item.value = factory.apply(itemProperties);
                event.entries.put(id, item.value);
            });
            return item;
        }

        /**
         * A second call adds a second listener; NeoForge throws.
         */
        public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach(entry -> entry.accept(event))); }
    }
}
