// Stand-in for Minecraft.
package net.minecraft.world.item;

public enum CreativeModeTabs { BUILDING_BLOCKS, TOOLS_AND_UTILITIES, COMBAT }
