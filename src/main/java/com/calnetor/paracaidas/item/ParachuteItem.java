/*
 * Defines the parachute as a single-stack, uncommon item with 100 durability that can be repaired
 * with anything in the leathers tag but not at a grindstone. Its tooltip always shows a gray title
 * and description, and adds a red warning line once the stack has used up all its durability.
 */
package com.calnetor.paracaidas.item;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.neoforged.neoforge.common.Tags;

public class ParachuteItem extends Item {

    public ParachuteItem(Properties properties) {
        super(properties
                .stacksTo(1)
                .rarity(Rarity.UNCOMMON)
                .durability(100)
                .repairable(Tags.Items.LEATHERS));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display,
                                Consumer<Component> components, TooltipFlag flag) {
        components.accept(Component.translatable("tooltip.minemobparacaidas.parachute_title")
                .setStyle(Style.EMPTY.withColor(ChatFormatting.GRAY)));
        components.accept(Component.translatable("tooltip.minemobparacaidas.parachute_desc")
                .setStyle(Style.EMPTY.withColor(ChatFormatting.GRAY)));

        // Example: with max damage 100, a stack at damage 100 gets the broken line while one at 99
        // does not, and an undamaged stack skips the check through isDamaged.
        if (stack.isDamaged() && stack.getMaxDamage() <= stack.getDamageValue()) {
            components.accept(Component.translatable("tooltip.minemobparacaidas.parachute_broken")
                    .setStyle(Style.EMPTY.withColor(ChatFormatting.RED)));
        }
    }

    /** El paracaidas no se puede reparar en la piedra de afilar. */
    @Override
    public boolean canGrindstoneRepair(ItemStack stack) {
        return false;
    }
}
