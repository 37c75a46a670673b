/*
 * Pairs a block state with a position relative to a level origin, and converts the pair to and
 * from an NBT compound. toNbt writes the keys Pos and State, and fromNbt reads the same keys back.
 * fromNbt also needs the block lookup to rebuild the saved state.
 */
package net.bralebex.neonwhite.level;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_7871;

public record DestructibleBlock(class_2338 relativePos, class_2680 state) {

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10544("Pos", this.relativePos.method_10063());
        nbt.method_10566("State", class_2512.method_10686(this.state));
        return nbt;
    }

    public static DestructibleBlock fromNbt(class_2487 nbt, class_7871<class_2248> blockLookup) {
        return new DestructibleBlock(
                class_2338.method_10092(nbt.method_10537("Pos")),
                class_2512.method_10681(blockLookup, nbt.method_10562("State"))
        );
    }
}
