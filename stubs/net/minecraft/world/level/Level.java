// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final Set<BlockPos> filled = new HashSet<>();
    public final List<String> effects = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return clientSide; }
    /**
     * Empty means not in filled, not an air block.
     */
    public boolean isEmptyBlock(BlockPos pos) { return !filled.contains(pos); }
    /**
     * Just logs sound and position to effects.
     */
    public void playSound(Player player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) { effects.add(sound + " at " + pos); }
}
