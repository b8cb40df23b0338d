/*
 * Entry point the loader builds on both sides. It attaches the deferred item register to the mod
 * bus, adds the item to the tools creative tab, and registers the config spec as a server config.
 * Without the register call on the bus, the item would never be registered.
 */
package com.velvoto.echoanchor;

import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(EchoAnchorMod.MODID)
public class EchoAnchorMod {
    public static final String MODID = "echo_anchor";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    /**
     * Each item holds exactly one binding, since the anchor lives in its own stack's custom data.
     */
    public static final DeferredItem<Item> ECHO_ANCHOR = ITEMS.registerItem("echo_anchor",
            EchoAnchorItem::new, properties -> properties.stacksTo(1).rarity(Rarity.UNCOMMON));

    public EchoAnchorMod(IEventBus modEventBus, ModContainer modContainer) {
        ITEMS.register(modEventBus);
        modEventBus.addListener(this::addCreative);
        // Register the gameplay config as a server config.
        modContainer.registerConfig(ModConfig.Type.SERVER, EchoAnchorConfig.SPEC);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Runs once for each tab being built; only the tools and utilities tab gets the item.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ECHO_ANCHOR);
        }
    }
}
