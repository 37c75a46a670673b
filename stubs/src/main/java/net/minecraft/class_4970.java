// Stand-in for Minecraft's block/AbstractBlock: block behaviour defaults (shapes, render type, use) plus Settings and AbstractBlockState.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 field_23155;
    protected final boolean field_23159;
    protected final float field_23160;
    protected final class_2498 field_23154;
    protected final float field_23163;

    public class_4970(class_2251 settings) {
        this.field_23155 = settings;
        this.field_23159 = settings.collidable;
        this.field_23160 = settings.resistance;
        this.field_23154 = settings.soundGroup;
        this.field_23163 = settings.velocityMultiplier;
    }

    /** isSideInvisible: whether the face toward a neighbour in stateFrom is hidden. */
    protected boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        return false;
    }

    /** getOutlineShape: a full cube unless a block says otherwise; nothing for air (AirBlock). */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.field_23155.air ? class_259.method_1073() : class_259.method_1077();
    }

    /** getCollisionShape: the outline for collidable blocks, nothing otherwise. */
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.field_23159 ? state.method_26218(world, pos) : class_259.method_1073();
    }

    /** getCameraCollisionShape */
    protected class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.method_9549(state, world, pos, context);
    }

    /** isTransparent: light passes when the outline is not a full cube. */
    protected boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        // Minecraft also requires an empty fluid state here; this stub does not look at fluids.
        return !state.method_26234(world, pos);
    }

    /** getRenderType */
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** onBlockBreakStart: a player starts mining the block; nothing by default. */
    protected void method_9606(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) {
    }

    /** getCodec */
    protected abstract MapCodec<? extends class_2248> method_53969();

    /** createCodec: a codec that makes the block from default settings (blocks save no data of their own). */
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> blockFromSettings) {
        return new MapCodec<B>() {
            @Override
            public JsonObject encode(B value, JsonObject into) {
                return into;
            }

            @Override
            public B decode(JsonObject from) {
                return blockFromSettings.apply(class_2251.method_9637());
            }
        };
    }

    /** onUseWithItem: by default the item's own use goes ahead. */
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    /** onUse: an empty-hand use; passes by default. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Settings: the builder of a block's fixed properties. */
    public static class class_2251 {
        class_3620 mapColor = class_3620.field_16008;
        boolean collidable = true;
        class_2498 soundGroup = class_2498.field_11544;
        float hardness;
        float resistance;
        float velocityMultiplier = 1.0F;
        boolean opaque = true;
        boolean dropsNothing;
        boolean blockBreakParticles = true;
        boolean burnable;
        boolean air;
        class_3619 pistonBehavior = class_3619.field_15974;
        class_4972<class_1299<?>> allowsSpawningPredicate = (state, world, pos, type) -> true;

        /** create */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** sounds */
        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        /** strength: hardness (-1 unbreakable) and blast resistance. */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        /** noCollision */
        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        /** nonOpaque */
        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        /** velocityMultiplier */
        public class_2251 method_23351(float multiplier) {
            this.velocityMultiplier = multiplier;
            return this;
        }

        /** allowsSpawning */
        public class_2251 method_26235(class_4972<class_1299<?>> predicate) {
            this.allowsSpawningPredicate = predicate;
            return this;
        }

        /** mapColor */
        public class_2251 method_31710(class_3620 color) {
            this.mapColor = color;
            return this;
        }

        /** dropsNothing */
        public class_2251 method_42327() {
            this.dropsNothing = true;
            return this;
        }

        /** noBlockBreakParticles */
        public class_2251 method_45477() {
            this.blockBreakParticles = false;
            return this;
        }

        /** pistonBehavior */
        public class_2251 method_50012(class_3619 behavior) {
            this.pistonBehavior = behavior;
            return this;
        }

        /** burnable */
        public class_2251 method_50013() {
            this.burnable = true;
            return this;
        }

        /** air: states of the block count as air. */
        public class_2251 method_26250() {
            this.air = true;
            return this;
        }
    }

    /** AbstractBlockState: a block plus its property values; shape and render questions go to the block. */
    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        protected abstract class_2680 method_26233();

        /** getBlock */
        public class_2248 method_26204() {
            return this.field_24739;
        }

        /** isAir */
        public boolean method_26215() {
            return this.field_24739.field_23155.air;
        }

        /** getRenderType */
        public class_2464 method_26217() {
            return this.field_24739.method_9604(method_26233());
        }

        /** getOutlineShape with no entity */
        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return method_26172(world, pos, class_3726.method_16194());
        }

        /** getOutlineShape */
        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
            return this.field_24739.method_9530(method_26233(), world, pos, context);
        }

        /** getCollisionShape with no entity */
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return method_26194(world, pos, class_3726.method_16194());
        }

        /** getCollisionShape */
        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) {
            return this.field_24739.method_9549(method_26233(), world, pos, context);
        }

        /** getCameraCollisionShape */
        public class_265 method_26201(class_1922 world, class_2338 pos, class_3726 context) {
            return this.field_24739.method_26159(method_26233(), world, pos, context);
        }

        /** isFullCube: the outline fills the whole block. */
        public boolean method_26234(class_1922 world, class_2338 pos) {
            class_265 shape = method_26218(world, pos);
            if (shape.method_1110()) return false;
            double[] b = shape.bounds();
            // Needs exactly one box spanning the unit cube, unlike Minecraft, which accepts any
            // shape filling the cube and tests the collision shape, not the outline.
            return shape.boxes.size() == 1 && b[0] <= 0 && b[1] <= 0 && b[2] <= 0 && b[3] >= 1 && b[4] >= 1 && b[5] >= 1;
        }

        /** onBlockBreakStart: a player starts mining this block. */
        public void method_26179(class_1937 world, class_2338 pos, class_1657 player) {
            this.field_24739.method_9606(method_26233(), world, pos, player);
        }

        /** isOf */
        public boolean method_27852(class_2248 block) {
            return this.field_24739 == block;
        }

        /** hasBlockBreakParticles */
        public boolean method_45475() {
            return this.field_24739.field_23155.blockBreakParticles;
        }

        /** getHardness */
        public float method_26214(class_1922 world, class_2338 pos) {
            return this.field_24739.field_23155.hardness;
        }

    }

    /** TypedContextPredicate: a test on a block state in a world position, with one extra typed argument. */
    @FunctionalInterface
    public interface class_4972<A> {
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }
}
