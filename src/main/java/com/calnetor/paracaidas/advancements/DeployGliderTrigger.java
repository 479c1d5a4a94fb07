/*
 * Gives the data-less SimpleModTrigger a fixed identifier, the mod id with path deploy_glider,
 * held in the static ID and passed to every instance.
 */
package com.calnetor.paracaidas.advancements;

import com.calnetor.paracaidas.MineParacaidas;

import net.minecraft.resources.Identifier;

/** Criterion fired when the glider deploys. */
public class DeployGliderTrigger extends SimpleModTrigger {
    public static final Identifier ID = Identifier.fromNamespaceAndPath(MineParacaidas.MODID, "deploy_glider");

    public DeployGliderTrigger() {
        super(ID);
    }
}
