// Stand-in for Minecraft.
package net.minecraft.sounds;

public enum SoundEvents { RESPAWN_ANCHOR_SET_SPAWN, ENDERMAN_TELEPORT }
