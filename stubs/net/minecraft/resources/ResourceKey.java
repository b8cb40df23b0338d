// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {
    public static <T> ResourceKey<T> create(ResourceKey<?> registry, Identifier identifier) { return new ResourceKey<>(registry.identifier(), identifier); }
}
