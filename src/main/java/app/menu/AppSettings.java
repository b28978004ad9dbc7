/*
 * Stores the app's user settings (speech rate, text size, border color and auto-save) in one
 * SharedPreferences file named after the package and opened in mode 0, the private mode. Getters
 * read straight from that file and fall back to fixed defaults. Each setter wraps its value in a
 * small Function1 writer, and editPreferences runs that writer against a fresh Editor and then
 * applies it. Speech rate is kept as a fraction, percent divided by 100, and read back either as
 * that percent or as a rate reshaped by getSpeechRate. BorderColor is stored by constant name and
 * maps each color to drawable and color resources.
 */
package app.menu;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import com.peldatec.scanandtranslate.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class AppSettings {

    private final Context context;

    public AppSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Opens the same package-named file on every call, so all getters and editPreferences share
     * one store and nothing is cached in this object.
     */
    private final SharedPreferences getPreferences() {
        Context context = this.context;
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), 0);
        return preferences;
    }

    /**
     * Gives the block a new Editor for the shared file, so each setter call makes its own
     * separate, single-key edit.
     */
    private final void editPreferences(Function1<? super SharedPreferences.Editor, Unit> block) {
        Context context = this.context;
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "this");
        // The block must run before apply(), or its put call would not be part of the edit;
        // apply() updates memory at once and writes to disk in the background, so a getter called
        // right after a setter already sees the new value.
        block.invoke(editor);
        editor.apply();
    }

    /**
     * Reverses SpeechRateWriter: the default 0.5 becomes 50.0 before MathKt.roundToInt.
     */
    public final int getSpeechRatePercent() {
        // Rounds rather than truncates, so a stored 0.333 gives 33.3 and then 33.
        float rate = getPreferences().getFloat("speech_rate", 0.5F);
        return MathKt.roundToInt(rate * (float) 100);
    }

    /**
     * Both branches give 1.0 at a stored 0.5, so the curve has no jump there. For example, a
     * stored 0.3 (30 percent) gives 0.8, and 0.75 gives 1.5. With nothing stored, the default 0.5
     * gives 1.0.
     */
    public final float getSpeechRate() {
        float stored = getPreferences().getFloat("speech_rate", 0.5F);
        float rate;

        // stored values up to 0.5 map to 0.5..1.0, higher ones are doubled
        if (stored <= 0.5) {
            rate = stored + 0.5F;
        } else {
            rate = stored * 2;
        }

        return rate;
    }

    public final int getTextSize() {
        // Falls back to 14 when no size has been saved.
        return this.getPreferences().getInt("text_size", 14);
    }

    /**
     * BorderColor does not override toString, so the stored string is the constant name that
     * valueOf expects. A stored string that matches no constant makes valueOf throw
     * IllegalArgumentException. The default is RED_COLOR.
     */
    public final BorderColor getBorderColor() {
        String name = this.getPreferences().getString("border_color_new", BorderColor.RED_COLOR.toString());
        Intrinsics.checkNotNull(name);
        return BorderColor.valueOf(name);
    }

    public final boolean isAutoSave() {
        // Auto-save is on until it is explicitly set to false.
        return this.getPreferences().getBoolean("auto_save_key", true);
    }

    public final void setBorderColor(BorderColor colorConstant) {
        Intrinsics.checkNotNullParameter(colorConstant, "colorConstant");
        this.editPreferences(new BorderColorWriter(colorConstant));
    }

    /**
     * The value is not range-checked: 75 is stored as 0.75, while 250 is stored as 2.5, which
     * getSpeechRate then doubles to 5.0.
     */
    public final void setSpeechRatePercent(int value) {
        this.editPreferences(new SpeechRateWriter(value));
    }

    public final void setTextSize(int value) {
        this.editPreferences(new TextSizeWriter(value));
    }

    public final void setAutoSave(boolean value) {
        this.editPreferences(new AutoSaveWriter(value));
    }

    /**
     * Each writer is a Kotlin one-argument lambda object (super(1) sets arity 1) that captures one
     * value and writes it under that setting's key.
     */
    static final class BorderColorWriter extends Lambda implements Function1 {
        final BorderColor value;

        BorderColorWriter(BorderColor value) {
            super(1);
            this.value = value;
        }

        public final void writeTo(SharedPreferences.Editor it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.putString("border_color_new", this.value.toString());
        }

        /**
         * Casts its argument to Editor, so passing anything else throws ClassCastException. It
         * returns Unit to satisfy Function1.
         */
        @Override
        public Object invoke(Object o) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) o;
            this.writeTo(editor);
            return Unit.INSTANCE;
        }
    }

    static final class SpeechRateWriter extends Lambda implements Function1 {
        final int value;

        SpeechRateWriter(int value) {
            super(1);
            this.value = value;
        }

        public final void writeTo(SharedPreferences.Editor it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Float division keeps the fraction: 30 becomes 0.3, not 0.
            it.putFloat("speech_rate", (float)this.value / (float)100);
        }

        @Override
        public Object invoke(Object o) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) o;
            this.writeTo(editor);
            return Unit.INSTANCE;
        }
    }

    static final class TextSizeWriter extends Lambda implements Function1 {
        final int value;

        TextSizeWriter(int value) {
            super(1);
            this.value = value;
        }

        public final void writeTo(SharedPreferences.Editor it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.putInt("text_size", this.value);
        }

        @Override
        public Object invoke(Object o) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) o;
            this.writeTo(editor);
            return Unit.INSTANCE;
        }
    }

    static final class AutoSaveWriter extends Lambda implements Function1 {
        final boolean value;

        AutoSaveWriter(boolean value) {
            super(1);
            this.value = value;
        }

        public final void writeTo(SharedPreferences.Editor it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.putBoolean("auto_save_key", this.value);
        }

        @Override
        public Object invoke(Object o) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) o;
            this.writeTo(editor);
            return Unit.INSTANCE;
        }
    }

    /**
     * Constants are persisted by name, so renaming one leaves any already-stored value unreadable
     * by getBorderColor.
     */
    public enum BorderColor {
        RED_COLOR, WHITE_COLOR, BLUE_COLOR;

        public final int getCircleDrawable() {
            int drawable;
            switch (this) {
                case WHITE_COLOR:
                    drawable = R.drawable.settings_white_circle;
                    break;
                case BLUE_COLOR:
                    drawable = R.drawable.settings_blue_circle;
                    break;
                case RED_COLOR:
                    drawable = R.drawable.settings_red_circle;
                    break;
                // Only reachable if a constant is added without a matching case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return drawable;
        }

        public final int getColorRes() {
            int color;
            switch (this) {
                case WHITE_COLOR:
                    color = R.color.colorWhite;
                    break;
                case BLUE_COLOR:
                    color = R.color.colorBlue;
                    break;
                // RED_COLOR maps to the pink color resource, and so does any case not listed.
                case RED_COLOR:
                default:
                    color = R.color.colorPink;
                    break;
            }

            return color;
        }
    }
}
