// Stand-in of the host for running this mod here.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

public interface CriterionTrigger<T> {
    Codec<T> codec();
}
