/*
 * Builds four server settings on one shared builder and freezes them into SPEC, which the mod
 * constructor registers; the item reads each value with get() whenever it is used.
 */
package com.velvoto.echoanchor;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Server-side configuration for the Echo Anchor's gameplay knobs.
 */
public final class EchoAnchorConfig {
    /**
     * Static fields initialise in textual order, so every value must be defined before SPEC is
     * built last.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue XP_COST = BUILDER
            .comment("XP levels consumed per recall. Set to 0 to disable.")
            .defineInRange("xpCost", 1, 0, 30);

    /**
     * The item multiplies this by 20 for ticks, so the maximum of 3600 seconds gives 72000 ticks.
     */
    public static final ModConfigSpec.IntValue COOLDOWN_SECONDS = BUILDER
            .comment("Cooldown after recall, in seconds.")
            .defineInRange("cooldownSeconds", 20, 0, 3600);

    /**
     * Extra blocks tried above the anchor, so the default 6 checks seven positions.
     */
    public static final ModConfigSpec.IntValue SAFE_SEARCH_HEIGHT = BUILDER
            .comment("How many blocks upward to search for a safe landing spot.")
            .defineInRange("safeSearchHeight", 6, 0, 64);

    public static final ModConfigSpec.BooleanValue ALLOW_CROSS_DIMENSION = BUILDER
            .comment("Allow recalling across dimensions.")
            .define("allowCrossDimension", false);

    static final ModConfigSpec SPEC = BUILDER.build();

    private EchoAnchorConfig() {
    }
}
