/*
 * Declares an item type with no behaviour beyond its properties.
 */
package com.calnetor.paracaidas.item;

import net.minecraft.world.item.Item;

public class ReinforcedTextileFiberItem extends Item {

    public ReinforcedTextileFiberItem(Properties properties) {
        super(properties);
    }
}
