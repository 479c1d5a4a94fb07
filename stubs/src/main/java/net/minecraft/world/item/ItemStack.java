// Stand-in of the host for running this mod here.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { count -= amount; }
    public int getMaxStackSize() { return item.getMaxStackSize(); }

    public boolean is(ItemLike other) {
        return !isEmpty() && item == other.asItem();
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && tag.contains(item.id());
    }

    public boolean isDamageableItem() { return !isEmpty() && item.getMaxDamage() > 0; }
    public boolean isDamaged() { return isDamageableItem() && damage > 0; }
    public int getMaxDamage() { return item.getMaxDamage(); }
    public int getDamageValue() { return damage; }
    /**
     * Clamped only at zero; Minecraft also caps the damage at the item's maximum.
     */
    public void setDamageValue(int damage) { this.damage = Math.max(0, damage); }

    /**
     * Adds the full amount; Minecraft's hurtAndBreak also lets Unbreaking cut the damage and skips
     * players in creative mode.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem()) return;
        damage += amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
            damage = 0;
            System.out.println("[break] " + item.id() + " (" + entity.getName().getString() + ", " + slot + ")");
        }
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : item.id() + " x" + count + (isDamageableItem() ? " damage " + damage : "");
    }
}
