// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
    private final Map<String, Object> entries = new HashMap<>();
    public void putString(String key, String value) { entries.put(key, value); }
    public void putInt(String key, int value) { entries.put(key, value); }
    public void put(String key, CompoundTag value) { entries.put(key, value); }
    public String getStringOr(String key, String fallback) { return entries.get(key) instanceof String value ? value : fallback; }
    public int getIntOr(String key, int fallback) { return entries.get(key) instanceof Integer value ? value : fallback; }
    public Optional<CompoundTag> getCompound(String key) { return entries.get(key) instanceof CompoundTag value ? Optional.of(value) : Optional.empty(); }
    public boolean isEmpty() { return entries.isEmpty(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        entries.forEach((key, value) -> copy.entries.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }
}
