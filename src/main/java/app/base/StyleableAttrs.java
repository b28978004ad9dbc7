/*
 * Exposes the app's WrapContentFitTextView styleable attribute array under the app.base package.
 */
package app.base;

public final class StyleableAttrs {
    public static int[] WrapContentFitTextView = com.peldatec.scanandtranslate.R.styleable.WrapContentFitTextView;
}
