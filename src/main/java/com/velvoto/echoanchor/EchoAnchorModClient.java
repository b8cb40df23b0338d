/*
 * Client-only entry point, built only on the physical client beside the common one, whose only job
 * is to register the screen factory for this mod's config.
 */
package com.velvoto.echoanchor;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = EchoAnchorMod.MODID, dist = Dist.CLIENT)
public class EchoAnchorModClient {
    public EchoAnchorModClient(ModContainer container) {
        // Makes the config reachable through NeoForge's built-in config screen.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
