/*
 * Shows white dialogs built from the alert_layout view: a title with an optional icon above it, a
 * message or a caller's view, a positive button and an optional negative one. Each public show
 * method maps its arguments onto showDialog. showDialog closes any dialog that is showing and
 * stores the new one in dialog, which the ON_PAUSE observer later dismisses. The static bridges
 * fill defaulted arguments from mask, then call the matching show method. A dialog's buttons close
 * it before running their actions.
 */
package com.peldatec.scanandtranslate.utils.alertutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.peldatec.scanandtranslate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of CustomAlertUtils (written from its calls; the older alertutils/AlertUtils.kt is the
 * source of the dialog layout and behaviour). One dialog at a time per instance, closed when the
 * observed lifecycle pauses. The static *Default methods are the default-argument bridges that
 * CustomAlertUtils calls: a set bit i in mask means argument i takes its default.
 * An empty negative text ("") means no negative button; a null one means the default "Cancel".
 */
public class AlertUtils implements LifecycleObserver {

    private final Context context;
    /**
     * The last dialog shown; it is kept after it closes, so getDialog may return a dismissed
     * dialog, or null before the first show.
     */
    private AlertDialog dialog;

    public AlertUtils(Context context, Lifecycle lifecycle) {
        this.context = context;
        // Registering here ties dismiss to this lifecycle's ON_PAUSE for the whole life of the
        // instance.
        lifecycle.addObserver(this);
    }

    public final Context getContext() {
        return context;
    }

    /** Supplies the lifecycle the alerts follow: the activity's own. */
    public static final class LifecycleModule {
        public static final LifecycleModule INSTANCE = new LifecycleModule();

        private LifecycleModule() {
        }

        public Lifecycle provideLifecycle(Context context) {
            // The context must be a FragmentActivity; any other context fails the cast with a
            // ClassCastException.
            return ((FragmentActivity) context).getLifecycle();
        }
    }

    /** A button's text and the action run after the dialog closes. */
    public static final class AlertButton {
        private final String text;
        private final Function0<Unit> action;

        public AlertButton(String text, Function0<Unit> action) {
            this.text = text;
            this.action = action;
        }

        public String getText() {
            return text;
        }

        public Function0<Unit> getAction() {
            return action;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void dismiss() {
        // Closes the dialog but keeps the reference; dismissing a dialog that is already closed
        // does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final AlertDialog getDialog() {
        return dialog;
    }

    private TextView createTextView(String message) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.alert_textview, null, false);
        textView.setText(message);
        return textView;
    }

    private void showDialog(String title, View content, int icon, AlertButton positive,
                            Function0<Boolean> positiveEnabled, AlertButton negative, boolean cancelable,
                            Function0<Unit> onCancel, Function1<Function0<TextView>, Unit> viewListener) {
        // One dialog per instance: a dialog that is showing is closed before the new one replaces
        // it in dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final AlertDialog alert = new AlertDialog.Builder(context).create();
        dialog = alert;
        // When the dialog has no window, the null check skips setting the background.
        if (alert.getWindow() != null) {
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        final View layout = LayoutInflater.from(alert.getContext()).inflate(R.layout.alert_layout, null, false);
        TextView titleView = layout.findViewById(R.id.alert_title);
        titleView.setText(title);
        // With no title and no icon the row is removed; with an icon the next step makes it
        // visible anyway, since the row also carries the icon, drawn above the text.
        titleView.setVisibility(title == null || title.isEmpty() ? (icon != 0 ? View.INVISIBLE : View.GONE) : View.VISIBLE);
        if (icon != 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        if (content != null) {
            // A view still attached elsewhere, such as one reused from an earlier alert, is
            // detached first, because addView throws for a view that already has a parent.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            ((ViewGroup) layout.findViewById(R.id.alert_container)).addView(content);
        }
        TextView positiveView = layout.findViewById(R.id.alert_positive);
        // positive must not be null, because its text is read without a check; every show method
        // except showButtonAlert builds it itself.
        positiveView.setText(positive.getText());
        positiveView.setOnClickListener(v -> {
            // While the condition says no, taps do nothing and the dialog stays open.
            if (positiveEnabled == null || positiveEnabled.invoke()) {
                // The dialog closes before the action runs, so an action that opens another alert
                // finds this one already gone.
                alert.dismiss();
                if (positive.getAction() != null) {
                    positive.getAction().invoke();
                }
            }
        });
        TextView negativeView = layout.findViewById(R.id.alert_negative);
        // A null negative, a null text or an empty text all hide the button; "Cancel" appears only
        // when a bridge's mask asks for it or showTitledAlert supplies it.
        if (negative == null || negative.getText() == null || negative.getText().isEmpty()) {
            negativeView.setVisibility(View.GONE);
        } else {
            negativeView.setText(negative.getText());
            negativeView.setOnClickListener(v -> {
                alert.dismiss();
                if (negative.getAction() != null) {
                    negative.getAction().invoke();
                }
            });
        }
        if (viewListener != null) {
            // Hands the caller a way to fetch the positive button view; this runs before the
            // dialog is shown.
            viewListener.invoke(() -> (TextView) layout.findViewById(R.id.alert_positive));
        }
        alert.setView(layout);
        // With cancelable false, back and outside taps leave the dialog open and onCancel does not
        // run.
        alert.setCancelable(cancelable);
        // Runs on back or an outside tap, not when a button closes the dialog.
        alert.setOnCancelListener(d -> {
            if (onCancel != null) {
                onCancel.invoke();
            }
        });
        alert.show();
    }

    private String ok() {
        return context.getString(R.string.ok);
    }

    /** Title, text, a positive and a negative button. */
    public void showAlert(String title, String text, String positiveText, Function0<Unit> positive,
                          String negativeText, Function0<Unit> negative, int icon, boolean cancelable,
                          Function0<Unit> onDismiss) {
        // The negativeText and negative pair becomes the negative button, and onDismiss is passed
        // as the cancel action, so a button tap does not run it.
        showDialog(title, createTextView(text), icon, new AlertButton(positiveText, positive), null,
                new AlertButton(negativeText, negative), cancelable, onDismiss, null);
    }

    public static void showAlertDefault(AlertUtils utils, String title, String text, String positiveText,
                                        Function0<Unit> positive, String negativeText, Function0<Unit> negative,
                                        int icon, boolean cancelable, Function0<Unit> onDismiss, int mask, Object marker) {
        // Bit values follow the argument positions from title: 1 title, 2 text (which has no
        // default), 4 positiveText, and so on up to 256 onDismiss. A mask of 48 (16 + 32) gives a
        // "Cancel" button whose tap only closes the dialog.
        if ((mask & 1) != 0) title = null;
        if ((mask & 4) != 0) positiveText = utils.ok();
        if ((mask & 8) != 0) positive = null;
        if ((mask & 16) != 0) negativeText = utils.context.getString(R.string.cancel);
        if ((mask & 32) != 0) negative = null;
        if ((mask & 64) != 0) icon = 0;
        if ((mask & 128) != 0) cancelable = true;
        if ((mask & 256) != 0) onDismiss = null;
        utils.showAlert(title, text, positiveText, positive, negativeText, negative, icon, cancelable, onDismiss);
    }

    /** A message with one button that only closes it. */
    public void showMessageAlert(String text, String title, String buttonText, int icon) {
        // No negative button, always cancelable, and nothing runs on cancel.
        showDialog(title, createTextView(text), icon, new AlertButton(buttonText, null), null, null, true, null, null);
    }

    public static void showMessageAlertDefault(AlertUtils utils, String text, String title, String buttonText,
                                               int icon, int mask, Object marker) {
        // Bit 1 is text, which has no default; a mask of 14 (2 + 4 + 8) gives a message with no
        // title, an OK button and no icon.
        if ((mask & 2) != 0) title = null;
        if ((mask & 4) != 0) buttonText = utils.ok();
        if ((mask & 8) != 0) icon = 0;
        utils.showMessageAlert(text, title, buttonText, icon);
    }

    /** A message with button objects; onCancel runs when the dialog is cancelled. */
    public void showButtonAlert(String text, String title, AlertButton positive, AlertButton negative,
                                int icon, boolean cancelable, Function0<Unit> onCancel) {
        // positive is passed on as given, so a null one fails in showDialog; bit 4 of the bridge
        // supplies an OK button that only closes the dialog.
        showDialog(title, createTextView(text), icon, positive, null, negative, cancelable, onCancel, null);
    }

    public static void showButtonAlertDefault(AlertUtils utils, String text, String title, AlertButton positive,
                                              AlertButton negative, int icon, boolean cancelable,
                                              Function0<Unit> onCancel, int mask, Object marker) {
        // Bits follow the argument positions from text (1). For example, mask 120 (8 + 16 + 32 +
        // 64) keeps the given title and positive button but drops the negative button, the icon
        // and the cancel action, and makes the dialog cancelable.
        if ((mask & 2) != 0) title = null;
        if ((mask & 4) != 0) positive = new AlertButton(utils.ok(), null);
        if ((mask & 8) != 0) negative = null;
        if ((mask & 16) != 0) icon = 0;
        if ((mask & 32) != 0) cancelable = true;
        if ((mask & 64) != 0) onCancel = null;
        utils.showButtonAlert(text, title, positive, negative, icon, cancelable, onCancel);
    }

    /** A titled message; negative, when given, gets a "Cancel" button and also runs on cancel. */
    public void showTitledAlert(String text, String title, String buttonText, Function0<Unit> positive,
                                Function0<Unit> negative, int icon) {
        // Without negative there is no Cancel button, and cancelling runs nothing, since the same
        // null is passed as onCancel.
        AlertButton negativeButton = negative == null ? null : new AlertButton(context.getString(R.string.cancel), negative);
        showDialog(title, createTextView(text), icon, new AlertButton(buttonText, positive), null, negativeButton,
                true, negative, null);
    }

    public static void showTitledAlertDefault(AlertUtils utils, String text, String title, String buttonText,
                                              Function0<Unit> positive, Function0<Unit> negative, int icon,
                                              int mask, Object marker) {
        // Bit 16 clears negative, which removes both the Cancel button and the cancel action.
        if ((mask & 2) != 0) title = null;
        if ((mask & 4) != 0) buttonText = utils.ok();
        if ((mask & 8) != 0) positive = null;
        if ((mask & 16) != 0) negative = null;
        if ((mask & 32) != 0) icon = 0;
        utils.showTitledAlert(text, title, buttonText, positive, negative, icon);
    }

    /** A custom view in place of the message. */
    public void showViewAlert(String title, View view, String positiveText, Function0<Unit> positive,
                              String negativeText, Function0<Unit> negative, Function0<Boolean> positiveEnabled,
                              int icon, boolean cancelable, Function0<Unit> onCancel,
                              Function1<Function0<TextView>, Unit> viewListener) {
        // Only this method passes positiveEnabled and viewListener through to showDialog; the
        // others pass null.
        showDialog(title, view, icon, new AlertButton(positiveText, positive), positiveEnabled,
                new AlertButton(negativeText, negative), cancelable, onCancel, viewListener);
    }

    public static void showViewAlertDefault(AlertUtils utils, String title, View view, String positiveText,
                                            Function0<Unit> positive, String negativeText, Function0<Unit> negative,
                                            Function0<Boolean> positiveEnabled, int icon, boolean cancelable,
                                            Function0<Unit> onCancel, Function1<Function0<TextView>, Unit> viewListener,
                                            int mask, Object marker) {
        // Bit 2 is view, which has no default; a mask of 1792 (256 + 512 + 1024) makes the dialog
        // cancelable, with no cancel action and no view listener.
        if ((mask & 1) != 0) title = null;
        if ((mask & 4) != 0) positiveText = utils.ok();
        if ((mask & 8) != 0) positive = null;
        if ((mask & 16) != 0) negativeText = utils.context.getString(R.string.cancel);
        if ((mask & 32) != 0) negative = null;
        // A cleared positiveEnabled makes every positive tap close the dialog.
        if ((mask & 64) != 0) positiveEnabled = null;
        if ((mask & 128) != 0) icon = 0;
        if ((mask & 256) != 0) cancelable = true;
        if ((mask & 512) != 0) onCancel = null;
        if ((mask & 1024) != 0) viewListener = null;
        utils.showViewAlert(title, view, positiveText, positive, negativeText, negative, positiveEnabled, icon,
                cancelable, onCancel, viewListener);
    }
}
