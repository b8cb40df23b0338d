// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    /**
     * One map holds entries for all registries.
     */
    public final Map<Identifier, Object> entries = new LinkedHashMap<>();
}
