// Stand-in of the host for running this mod here.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.advancements.AdvancementHolder;

public record AdvancementToast(AdvancementHolder advancement) {
}
