/*
 * Binds a location and later teleports the holder there. Using the item while sneaking writes the
 * current dimension and block position into a compound inside the stack's custom data. A plain use
 * reads that compound back, then checks in turn the dimension, the XP level and a clear landing
 * spot, and only after all of them pass does it take the XP, start the cooldown and teleport. The
 * glint and the tooltip read the same compound, so a stack with the tag looks bound. Only the
 * server runs any of this; the client half of use just returns SUCCESS.
 */
package com.velvoto.echoanchor;

import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

/**
 * The Echo Anchor: shift+right-click binds a point, right-click re-materialises there.
 */
public class EchoAnchorItem extends Item {
    /**
     * The presence of this nested compound alone makes hasAnchor true.
     */
    private static final String TAG_ANCHOR = "EchoAnchor";
    private static final String TAG_DIMENSION = "Dimension";
    private static final String TAG_X = "X";
    private static final String TAG_Y = "Y";
    private static final String TAG_Z = "Z";

    public EchoAnchorItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // Each call reads and copies the custom data through getAnchorTag.
        return hasAnchor(stack) || super.isFoil(stack);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (level.isClientSide()) {
            // Cooldown / usability is resolved on the server; report success for the swing.
            return InteractionResult.SUCCESS;
        }

        // A server-side user that is not a ServerPlayer falls through to PASS at the end.
        if (player instanceof ServerPlayer serverPlayer) {
            // Shift+Right-click: bind the anchor to the current location.
            if (player.isShiftKeyDown()) {
                // Binds the block the player stands in; each sneaking use replaces any earlier
                // binding.
                BlockPos pos = player.blockPosition();
                setAnchor(stack, level, pos);
                level.playSound(null, pos, SoundEvents.RESPAWN_ANCHOR_SET_SPAWN, SoundSource.PLAYERS, 0.8F, 1.2F);
                // The true flag shows the message above the hotbar rather than in chat.
                serverPlayer.displayClientMessage(
                        Component.translatable("message.echo_anchor.set", pos.getX(), pos.getY(), pos.getZ()), true);
                return InteractionResult.SUCCESS;
            }

            // Plain right-click: recall.
            CompoundTag anchor = getAnchorTag(stack);
            if (anchor == null) {
                serverPlayer.displayClientMessage(Component.translatable("message.echo_anchor.unset"), true);
                return InteractionResult.FAIL;
            }

            // A compound with a missing or blank dimension is treated as unbound, although the
            // stack still shows the glint.
            String targetDim = anchor.getStringOr(TAG_DIMENSION, "");
            if (targetDim.isBlank()) {
                serverPlayer.displayClientMessage(Component.translatable("message.echo_anchor.unset"), true);
                return InteractionResult.FAIL;
            }

            // Resolve the target dimension via the dimension registry.
            ServerLevel targetLevel = (ServerLevel) level;
            // With cross-dimension recall off, the stored string must equal the current level's id
            // exactly, and targetLevel stays the current level.
            if (!EchoAnchorConfig.ALLOW_CROSS_DIMENSION.get()) {
                if (!level.dimension().identifier().toString().equals(targetDim)) {
                    serverPlayer.displayClientMessage(Component.translatable("message.echo_anchor.wrong_dimension", targetDim), true);
                    return InteractionResult.FAIL;
                }
            } else {
                // Rebuilds a dimension key from the stored string and asks the server for that
                // level; null means no loaded level has that id.
                Identifier dimId = Identifier.parse(targetDim);
                ResourceKey<Level> targetKey = ResourceKey.create(Registries.DIMENSION, dimId);
                ServerLevel resolved = serverPlayer.level().getServer().getLevel(targetKey);
                if (resolved == null) {
                    serverPlayer.displayClientMessage(Component.translatable("message.echo_anchor.invalid_dimension", targetDim), true);
                    return InteractionResult.FAIL;
                }
                targetLevel = resolved;
            }

            // XP cost.
            int xpCost = EchoAnchorConfig.XP_COST.get();
            // Example: with a cost of 3 and a player at level 2, the use fails and nothing is
            // charged.
            if (xpCost > 0 && serverPlayer.experienceLevel < xpCost) {
                serverPlayer.displayClientMessage(Component.translatable("message.echo_anchor.no_xp", xpCost), true);
                return InteractionResult.FAIL;
            }

            // Any missing coordinate reads as 0.
            BlockPos basePos = new BlockPos(anchor.getIntOr(TAG_X, 0),
                    anchor.getIntOr(TAG_Y, 0),
                    anchor.getIntOr(TAG_Z, 0));
            // Null means nothing in range was clear; returning here keeps XP and cooldown
            // untouched.
            BlockPos safePos = findSafePosition(targetLevel, basePos);
            if (safePos == null) {
                serverPlayer.displayClientMessage(Component.translatable("message.echo_anchor.unsafe"), true);
                return InteractionResult.FAIL;
            }

            if (xpCost > 0) {
                // Removes whole levels, not experience points.
                serverPlayer.giveExperienceLevels(-xpCost);
            }

            // The default of 20 seconds gives 400 ticks; a setting of 0 adds no cooldown.
            int cooldownTicks = EchoAnchorConfig.COOLDOWN_SECONDS.get() * 20;
            if (cooldownTicks > 0) {
                player.getCooldowns().addCooldown(stack, cooldownTicks);
            }

            // Departure feedback at the source, then the move, then arrival feedback at the destination.
            level.playSound(null, serverPlayer.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);

            // Centres the player on the block and lifts them 0.1 above its floor; the empty set
            // makes every coordinate absolute, and the current rotation is kept.
            serverPlayer.teleportTo(targetLevel, safePos.getX() + 0.5, safePos.getY() + 0.1, safePos.getZ() + 0.5,
                    Set.of(), player.getYRot(), player.getXRot(), false);

            // Uses targetLevel after the move so the arrival sound and particles appear in the
            // destination dimension.
            targetLevel.playSound(null, safePos, SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
            // Spawns 60 portal particles about one block above the landing block, at body height.
            targetLevel.sendParticles(ParticleTypes.PORTAL, safePos.getX() + 0.5, safePos.getY() + 1.0, safePos.getZ() + 0.5,
                    60, 0.4, 0.6, 0.4, 0.05);

            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        // The hint line is always added; the binding line follows only when the compound exists,
        // showing unknown if it has no dimension.
        tooltip.accept(Component.translatable("tooltip.echo_anchor.hint").withStyle(ChatFormatting.GRAY));
        CompoundTag anchor = getAnchorTag(stack);
        if (anchor != null) {
            tooltip.accept(Component.translatable("tooltip.echo_anchor.anchor",
                    anchor.getStringOr(TAG_DIMENSION, "unknown"), anchor.getIntOr(TAG_X, 0),
                    anchor.getIntOr(TAG_Y, 0), anchor.getIntOr(TAG_Z, 0)).withStyle(ChatFormatting.DARK_AQUA));
        }
    }

    // -- anchor storage (kept in the stack's CustomData) ----------------------------------------

    private static void setAnchor(ItemStack stack, Level level, BlockPos pos) {
        // Only the anchor entry is replaced; other keys in the custom data tag are kept.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            CompoundTag anchor = new CompoundTag();
            anchor.putString(TAG_DIMENSION, level.dimension().identifier().toString());
            anchor.putInt(TAG_X, pos.getX());
            anchor.putInt(TAG_Y, pos.getY());
            anchor.putInt(TAG_Z, pos.getZ());
            tag.put(TAG_ANCHOR, anchor);
        });
    }

    /** @return the stored anchor tag, or {@code null} when the stack has no binding. */
    private static CompoundTag getAnchorTag(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        // A stack with no custom data or an empty tag counts as unbound.
        if (customData == null || customData.isEmpty()) {
            return null;
        }
        // The tag is a copy, so the callers only read it; an absent or non-compound entry becomes
        // null.
        return customData.copyTag().getCompound(TAG_ANCHOR).orElse(null);
    }

    private static boolean hasAnchor(ItemStack stack) {
        return getAnchorTag(stack) != null;
    }

    // -- safe landing spot ----------------------------------------------------------------------

    /**
     * Searches upward from the stored position, up to the configured height, for a spot
     * with two empty blocks stacked on each other.
     */
    private static BlockPos findSafePosition(ServerLevel level, BlockPos basePos) {
        int maxUp = EchoAnchorConfig.SAFE_SEARCH_HEIGHT.get();
        // The bound is inclusive: offset 0 is the stored block itself, and a setting of 0 checks
        // only that block.
        for (int i = 0; i <= maxUp; i++) {
            BlockPos candidate = basePos.above(i);
            if (isSafe(level, candidate)) {
                return candidate;
            }
        }
        return null;
    }

    /** A position is safe when the block itself and the block above it are empty. */
    private static boolean isSafe(ServerLevel level, BlockPos pos) {
        // Only air counts as empty, and the block under pos is not examined.
        return level.isEmptyBlock(pos) && level.isEmptyBlock(pos.above());
    }
}
