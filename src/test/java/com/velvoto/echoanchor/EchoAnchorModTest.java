/*
 * Tests the mod's registration, creative tab and config screen, and the anchor item's bind,
 * recall, refusal and tooltip behavior. They run against in-memory levels and a player whose
 * messages, position, levels, cooldowns and effects can be read back directly. JUnit makes a new
 * instance per test, so the field initializers give each test a fresh bus, container, server,
 * levels and player. load then builds the mod, posts RegisterEvent, and puts the player in the
 * overworld at (0.5, 64, 0.5) holding a new anchor stack with 5 levels. Config values live in
 * static fields, so restoreDefaults puts them back after every test.
 */
package com.velvoto.echoanchor;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.FAIL;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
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
    private final ServerLevel overworld = new ServerLevel(new MinecraftServer(), dimension("overworld"));
    /**
     * The nether shares the overworld's server, so both sit in the one levels map that
     * MinecraftServer.getLevel reads.
     */
    private final ServerLevel nether = new ServerLevel(overworld.getServer(), dimension("the_nether"));
    private final ServerPlayer player = new ServerPlayer(overworld);
    private Item item;
    private ItemStack stack;

    @Before
    public void load() {
        new EchoAnchorMod(bus, container);
        new EchoAnchorModClient(container);
        bus.post(new RegisterEvent());
        item = EchoAnchorMod.ECHO_ANCHOR.get();
        stack = new ItemStack(item);
        player.mainHand = stack;
        player.experienceLevel = 5;
        moveTo(overworld);
    }

    @After
    public void restoreDefaults() {
        EchoAnchorConfig.XP_COST.set(1);
        EchoAnchorConfig.COOLDOWN_SECONDS.set(20);
        EchoAnchorConfig.ALLOW_CROSS_DIMENSION.set(false);
    }

    @Test
    public void loadRegistersTheItemAndTheServerConfig() {
        // A second post fills a new map; assertSame still holds because each post rebinds
        // ECHO_ANCHOR to the item it just registered.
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

    @Test
    public void sneakUseBindsOnTheServerOnly() {
        player.shiftKeyDown = true;
        // A client-side Level (second argument true) must still report SUCCESS yet bind nothing:
        // no glint and no message.
        assertEquals(SUCCESS, item.use(new Level(overworld.dimension(), true), player, MAIN_HAND));
        assertFalse(item.isFoil(stack));
        assertNull(player.lastMessage);
        assertEquals(SUCCESS, use(true));
        // 0, 64, 0 is the floored block position of the player at (0.5, 64, 0.5).
        assertMessage("set", 0, 64, 0);
        assertTrue(item.isFoil(stack));
        // The binding's only recorded effect is the set-spawn sound at the anchor block.
        assertEquals(List.of("RESPAWN_ANCHOR_SET_SPAWN at " + new BlockPos(0, 64, 0)), overworld.effects);
    }

    @Test
    public void recallLandsOnTheFirstSafeSpotUpForItsCostAndCooldown() {
        use(true);
        // Fills y 65, 67 and 69, so the free blocks 64, 66 and 68 each have a filled block
        // directly above; y 70 is the first from 64 up where both that block and the one above are
        // free, matching the expected landing.
        for (int y = 65; y <= 69; y += 2) {
            overworld.filled.add(new BlockPos(0, y, 0));
        }
        // Moving away first makes the landing position prove the recall happened.
        player.x = 100.5;
        assertEquals(SUCCESS, use(false));
        assertAt(overworld, 70.1);
        // One level spent at the default cost of 1, from 5 down to 4.
        assertEquals(4, player.experienceLevel);
        // 400 ticks is the default 20 seconds times 20 ticks per second.
        assertEquals(Integer.valueOf(400), player.getCooldowns().ticks.get(item));
        // The newest effect is 60 portal particles at the landing block's centre x and z, with y
        // 71.0 one above the landing block 70.
        assertEquals("60 PORTAL at 0.5, 71.0, 0.5", overworld.effects.get(overworld.effects.size() - 1));

        // With cost and cooldown at 0, a recall must succeed at 0 levels and add no cooldown
        // entry; the map is cleared first so the earlier 400 ticks cannot remain.
        EchoAnchorConfig.XP_COST.set(0);
        EchoAnchorConfig.COOLDOWN_SECONDS.set(0);
        player.experienceLevel = 0;
        player.getCooldowns().ticks.clear();
        assertEquals(SUCCESS, use(false));
        assertEquals(0, player.experienceLevel);
        assertTrue(player.getCooldowns().ticks.isEmpty());
    }

    @Test
    public void refusalsShowTheirMessageAndCostNothing() {
        // A new stack has no custom data at all; the next step adds an empty EchoAnchor compound,
        // which must still count as unset.
        refused("unset");
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.put("EchoAnchor", new CompoundTag()));
        refused("unset");
        use(true);
        // Cross-dimension recall is off by default, so using the anchor in the nether refuses and
        // names the stored dimension.
        moveTo(nether);
        refused("wrong_dimension", "minecraft:overworld");
        moveTo(overworld);
        player.experienceLevel = 0;
        // The argument 1 is the default XP cost, which the player cannot pay with 0 levels.
        refused("no_xp", 1);
        player.experienceLevel = 5;
        // Filling 64 through 70 must give unsafe, even though 71 and up stay empty.
        for (int y = 64; y <= 70; y++) {
            overworld.filled.add(new BlockPos(0, y, 0));
        }
        refused("unsafe");
        EchoAnchorConfig.ALLOW_CROSS_DIMENSION.set(true);
        // This end level is on its own new server, so the overworld's server has no level for the
        // stored dimension and recall reports invalid_dimension.
        moveTo(new ServerLevel(new MinecraftServer(), dimension("the_end")));
        use(true);
        moveTo(overworld);
        refused("invalid_dimension", "minecraft:the_end");
    }

    @Test
    public void crossDimensionRecallLandsInTheStoredLevel() {
        EchoAnchorConfig.ALLOW_CROSS_DIMENSION.set(true);
        moveTo(nether);
        // Bound in the nether and recalled from the overworld, the player must land in the nether
        // at 64.1, where no block is filled.
        use(true);
        moveTo(overworld);
        assertEquals(SUCCESS, use(false));
        assertAt(nether, 64.1);
        assertTrue(nether.effects.contains("60 PORTAL at 0.5, 65.0, 0.5"));
    }

    @Test
    public void tooltipShowsTheHintAndTheBinding() {
        Component hint = Component.translatable("tooltip.echo_anchor.hint").withStyle(ChatFormatting.GRAY);
        // An unbound stack shows only the gray hint line.
        assertEquals(List.of(hint), tooltip());
        use(true);
        // After binding, a dark aqua line follows with the dimension and block coordinates.
        assertEquals(List.of(hint, Component.translatable("tooltip.echo_anchor.anchor", "minecraft:overworld", 0, 64, 0)
                .withStyle(ChatFormatting.DARK_AQUA)), tooltip());
    }

    private static ResourceKey<Level> dimension(String path) {
        return ResourceKey.create(Registries.DIMENSION, Identifier.parse(path));
    }

    private void moveTo(ServerLevel level) {
        // Puts the player back at (0.5, 64, 0.5) in the given level; the relatives set, rotations
        // and camera flag are unused here.
        player.teleportTo(level, 0.5, 64, 0.5, Set.of(), 0, 0, false);
    }

    private InteractionResult use(boolean sneaking) {
        player.shiftKeyDown = sneaking;
        player.lastMessage = null;
        // Uses whatever level the player is in now, so moveTo decides the dimension of each use.
        return item.use(player.level(), player, MAIN_HAND);
    }

    private void assertMessage(String key, Object... args) {
        assertEquals(Component.translatable("message.echo_anchor." + key, args), player.lastMessage);
    }

    private void assertAt(ServerLevel level, double y) {
        assertSame(level, player.level());
        // Comparing lists reports all three coordinates in one failure; each must match exactly as
        // a double.
        assertEquals(List.of(0.5, y, 0.5), List.of(player.x, player.y, player.z));
    }

    private void refused(String key, Object... args) {
        // Level and levels are read before the use so the checks below prove a refusal neither
        // moves the player nor takes experience; callers must leave the player at y 64.
        ServerLevel level = player.level();
        int levels = player.experienceLevel;
        assertEquals(FAIL, use(false));
        assertMessage(key, args);
        assertAt(level, 64);
        assertEquals(levels, player.experienceLevel);
    }

    private List<Component> tooltip() {
        List<Component> lines = new ArrayList<>();
        // Context, display and flag are passed as null; lines::add collects each line in order.
        item.appendHoverText(stack, null, null, lines::add, null);
        return lines;
    }
}
