// Stand-in of the host for running this mod here.
package net.minecraft.client.renderer.item.properties.conditional;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** A true/false property that an item model's "minecraft:condition" picks its model by. */
public interface ConditionalItemModelProperty {
    boolean get(ItemStack stack, ClientLevel level, LivingEntity owner, int seed, ItemDisplayContext displayContext);

    MapCodec<? extends ConditionalItemModelProperty> type();
}
