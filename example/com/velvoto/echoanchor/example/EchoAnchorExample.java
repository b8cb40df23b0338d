/*
 * Runs the mod end to end without a game. It builds an event bus and mod container and hands them
 * to EchoAnchorMod and EchoAnchorModClient. It then posts the registration and creative-tab events
 * and asks the container's config-screen extension for a screen. Next it sets up one overworld
 * level and a player holding the registered anchor, uses it once sneaking and once standing, and
 * prints each result, chat message, position and level count. It ends by printing the cooldown map
 * and the level's recorded sounds and particles.
 */
package com.velvoto.echoanchor.example;

import com.velvoto.echoanchor.EchoAnchorMod;
import com.velvoto.echoanchor.EchoAnchorModClient;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Does the loader's part and a player's part on the stand-in host, printing what happened. */
public final class EchoAnchorExample {
    public static void main(String[] args) {
        var bus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new EchoAnchorMod(bus, container);
        new EchoAnchorModClient(container);
        // Posting RegisterEvent prints the id-to-object map the bus listeners filled;
        // ECHO_ANCHOR.get() further down reads the item only after this post has run.
        System.out.println("Registered: " + bus.post(new RegisterEvent()).entries);
        for (CreativeModeTabs tab : CreativeModeTabs.values()) {
            System.out.println("Tab " + tab + ": " + bus.post(new BuildCreativeModeTabContentsEvent(tab)).items);
        }
        // The extension map stores Object values keyed by interface, so the factory is cast back
        // before createScreen is called with a null parent screen.
        System.out.println("Config screen: " + ((IConfigScreenFactory) container.extensionPoints
                .get(IConfigScreenFactory.class)).createScreen(container, null).getClass().getSimpleName());

        ServerLevel level = new ServerLevel(new MinecraftServer(),
                ResourceKey.create(Registries.DIMENSION, Identifier.parse("overworld")));
        // The player below stands at x 10.5, z -3.5, whose block position floors to (10, 64, -4),
        // so this fills the very block the player occupies.
        level.filled.add(new BlockPos(10, 64, -4));
        ServerPlayer player = new ServerPlayer(level);
        player.mainHand = new ItemStack(EchoAnchorMod.ECHO_ANCHOR.get());
        player.experienceLevel = 5;
        player.x = 10.5;
        player.y = 64;
        player.z = -3.5;
        for (String action : new String[] {"Bind", "Recall"}) {
            // The first pass sneaks to bind the anchor; the second uses it standing, which
            // recalls.
            player.shiftKeyDown = action.equals("Bind");
            // Cleared on each pass so a use that sends no message prints null instead of the
            // previous one.
            player.lastMessage = null;
            System.out.println(action + ": " + EchoAnchorMod.ECHO_ANCHOR.get().use(level, player, InteractionHand.MAIN_HAND)
                    + ", " + player.lastMessage + "; player at " + player.x + ", " + player.y + ", " + player.z
                    + " with " + player.experienceLevel + " levels");
            // Moving 90 blocks along x after a pass makes the next recall visible in the printed
            // position; after the last pass it changes no output.
            player.x = 100.5;
        }
        // ticks maps each item to the cooldown last set for it, and effects lists sounds and
        // particles in the order they were recorded.
        System.out.println("Cooldown: " + player.getCooldowns().ticks + "; effects: " + level.effects);
    }
}
