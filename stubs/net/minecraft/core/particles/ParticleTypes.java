// Stand-in for Minecraft.
package net.minecraft.core.particles;

public enum ParticleTypes { PORTAL }
