/*
 * Describes a vertical slide: its duration in milliseconds and optional actions to run at its
 * start and end. Two final variants exist, and AnimationHelper tells them apart by type to choose
 * the direction. Both variants hold the same three immutable fields and give value equality over
 * them. Their five-argument constructors fill defaults chosen by a bit mask, and their no-argument
 * constructors take every default.
 */
package animation;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnimationType {
    /**
     * Private, so subclasses go through the marker constructor below.
     */
    private AnimationType() {
    }

    // Constructor taking the default-arguments marker, used by the subclasses.
    public AnimationType(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * In milliseconds; passed straight to the animation's duration.
     */
    public abstract long getDurationMillis();

    public abstract kotlin.jvm.functions.Function0<Unit> getOnAnimationEnd();

    public abstract kotlin.jvm.functions.Function0<Unit> getOnAnimationStart();

    /**
     * Top variant: AnimationHelper slides it from its place upward by its own height.
     */
    public static final class AnimationTop extends AnimationType {
        private final long durationMillis;
        private final kotlin.jvm.functions.Function0<Unit> onAnimationEnd;
        private final kotlin.jvm.functions.Function0<Unit> onAnimationStart;

        // Fills in defaults for the arguments flagged in mask: 200 ms duration, no callbacks.
        public AnimationTop(long durationMillis, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int mask, DefaultConstructorMarker marker) {
            // Bit 1 picks the duration, bit 2 the end action and bit 4 the start action; mask 7
            // gives 200 ms and no actions, while mask 1 keeps both passed actions.
            this((mask & 1) != 0 ? 200L : durationMillis, (mask & 2) != 0 ? null : function0, (mask & 4) != 0 ? null : function02);
        }

        @Override // animation.AnimationType
        public kotlin.jvm.functions.Function0<Unit> getOnAnimationEnd() {
            return this.onAnimationEnd;
        }

        @Override // animation.AnimationType
        public kotlin.jvm.functions.Function0<Unit> getOnAnimationStart() {
            return this.onAnimationStart;
        }

        /**
         * Argument order matters: the first function is the end action and the second is the start
         * action.
         */
        public AnimationTop(long durationMillis, kotlin.jvm.functions.Function0<Unit> function0, kotlin.jvm.functions.Function0<Unit> function02) {
            super(null);
            this.durationMillis = durationMillis;
            this.onAnimationEnd = function0;
            this.onAnimationStart = function02;
        }

        public AnimationTop() {
            // The zero duration is discarded because mask 7 replaces it with 200 ms.
            this(0L, null, null, 7, null);
        }

        @Override // animation.AnimationType
        public long getDurationMillis() {
            return this.durationMillis;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AnimationTop)) {
                return false;
            }
            AnimationTop animationTop = (AnimationTop) obj;
            // Duration and both actions must match; actions compare with their own equals, and two
            // nulls count as equal.
            if (getDurationMillis() != animationTop.getDurationMillis()) {
                return false;
            }
            if (!Intrinsics.areEqual(getOnAnimationEnd(), animationTop.getOnAnimationEnd())) {
                return false;
            }
            return Intrinsics.areEqual(getOnAnimationStart(), animationTop.getOnAnimationStart());
        }

        @Override
        public int hashCode() {
            // Combines duration, then end action, then start action with factor 31; a null action
            // adds 0, so equal objects get equal hashes.
            return (((Long.hashCode(getDurationMillis()) * 31) + (getOnAnimationEnd() == null ? 0 : getOnAnimationEnd().hashCode())) * 31) + (getOnAnimationStart() != null ? getOnAnimationStart().hashCode() : 0);
        }

        @Override
        public String toString() {
            // The labels animationDuration, onAnimationEndAction and onAnimationStartAction differ
            // from the getter names.
            return "AnimationTop(animationDuration=" + getDurationMillis() + ", onAnimationEndAction=" + getOnAnimationEnd() + ", onAnimationStartAction=" + getOnAnimationStart() + ")";
        }
    }

    /**
     * Bottom variant: AnimationHelper slides it from one height above back down to its place; its
     * members mirror AnimationTop.
     */
    public static final class AnimationBottom extends AnimationType {
        private final long durationMillis;
        private final kotlin.jvm.functions.Function0<Unit> onAnimationEnd;
        private final kotlin.jvm.functions.Function0<Unit> onAnimationStart;

        // Fills in defaults for the arguments flagged in mask: 200 ms duration, no callbacks.
        public AnimationBottom(long durationMillis, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int mask, DefaultConstructorMarker marker) {
            // Same mask rule as AnimationTop: bit 1 duration, bit 2 end action, bit 4 start
            // action.
            this((mask & 1) != 0 ? 200L : durationMillis, (mask & 2) != 0 ? null : function0, (mask & 4) != 0 ? null : function02);
        }

        @Override // animation.AnimationType
        public kotlin.jvm.functions.Function0<Unit> getOnAnimationEnd() {
            return this.onAnimationEnd;
        }

        @Override // animation.AnimationType
        public kotlin.jvm.functions.Function0<Unit> getOnAnimationStart() {
            return this.onAnimationStart;
        }

        /**
         * The first function is the end action and the second is the start action.
         */
        public AnimationBottom(long durationMillis, kotlin.jvm.functions.Function0<Unit> function0, kotlin.jvm.functions.Function0<Unit> function02) {
            super(null);
            this.durationMillis = durationMillis;
            this.onAnimationEnd = function0;
            this.onAnimationStart = function02;
        }

        public AnimationBottom() {
            // Mask 7 means 200 ms and no actions.
            this(0L, null, null, 7, null);
        }

        @Override // animation.AnimationType
        public long getDurationMillis() {
            return this.durationMillis;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another AnimationBottom can be equal, never an AnimationTop holding the same
            // values.
            if (!(obj instanceof AnimationBottom)) {
                return false;
            }
            AnimationBottom animationBottom = (AnimationBottom) obj;
            if (getDurationMillis() != animationBottom.getDurationMillis()) {
                return false;
            }
            if (!Intrinsics.areEqual(getOnAnimationEnd(), animationBottom.getOnAnimationEnd())) {
                return false;
            }
            return Intrinsics.areEqual(getOnAnimationStart(), animationBottom.getOnAnimationStart());
        }

        @Override
        public int hashCode() {
            // Same formula as AnimationTop, so a top and a bottom with equal fields share a hash
            // yet stay unequal.
            return (((Long.hashCode(getDurationMillis()) * 31) + (getOnAnimationEnd() == null ? 0 : getOnAnimationEnd().hashCode())) * 31) + (getOnAnimationStart() != null ? getOnAnimationStart().hashCode() : 0);
        }

        @Override
        public String toString() {
            return "AnimationBottom(animationDuration=" + getDurationMillis() + ", onAnimationEndAction=" + getOnAnimationEnd() + ", onAnimationStartAction=" + getOnAnimationStart() + ")";
        }
    }
}
