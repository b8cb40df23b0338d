// Stand-in for Minecraft.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public Identifier {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
        }
    }

    public static Identifier parse(String text) {
        int colon = text.indexOf(':');
        // A leading colon throws here; Minecraft reads it as the minecraft namespace.
        return colon < 0 ? new Identifier("minecraft", text)
                : new Identifier(text.substring(0, colon), text.substring(colon + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
