package com.velvoto.echoanchor;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class EchoAnchorModTest {
    private final IEventBus bus = BusBuilder.builder().build();
    private final ModContainer container = new ModContainer();
    private Item item;

    @Before
    public void load() {
        new EchoAnchorMod(bus, container);
        new EchoAnchorModClient(container);
        bus.post(new RegisterEvent());
        item = EchoAnchorMod.ECHO_ANCHOR.get();
    }

    @Test
    public void loadRegistersTheItemAndTheServerConfig() {
        Object anchor = bus.post(new RegisterEvent()).entries.get(Identifier.parse("echo_anchor:echo_anchor"));
        assertTrue(anchor instanceof EchoAnchorItem);
        assertSame(anchor, EchoAnchorMod.ECHO_ANCHOR.get());
        assertSame(EchoAnchorConfig.SPEC, container.configs.get(ModConfig.Type.SERVER));
    }

    @Test
    public void anchorIsOnlyInTheToolsTab() {
        for (CreativeModeTabs tab : CreativeModeTabs.values()) {
            List<Item> items = bus.post(new BuildCreativeModeTabContentsEvent(tab)).items;
            assertEquals(tab == CreativeModeTabs.TOOLS_AND_UTILITIES ? List.of(item) : List.of(), items);
        }
    }

    @Test
    public void configScreenIsForTheModsContainer() {
        Object screen = ((IConfigScreenFactory) container.extensionPoints.get(IConfigScreenFactory.class)).createScreen(container, null);
        assertSame(container, ((ConfigurationScreen) screen).container);
    }
}
