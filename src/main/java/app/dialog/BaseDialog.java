/*
 * A Dialog that sends its content, view lookup, window feature, menu and title calls through an
 * AppCompatDelegate, so the dialog gets AppCompat views and theming. The delegate is created
 * lazily with the dialog as both host and callback. It is set up in the constructor, then driven
 * again through onCreate, onStop and dismiss. Key events detour through KeyEventDispatcher, which
 * calls back into dispatchKeyEventSuper for the plain Dialog handling.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.KeyEventDispatcher;

public class BaseDialog extends Dialog implements ModeHost {

    /**
     * Fallback for KeyEventDispatcher: it reaches the stock Dialog dispatch through
     * dispatchKeyEventSuper rather than the overridden dispatchKeyEvent, which would loop back
     * into the dispatcher.
     */
    private final KeyEventDispatcher.Component keyEventCallback = new KeyEventDispatcher.Component() {
        @Override
        public boolean superDispatchKeyEvent(@NonNull KeyEvent keyEvent) {
            return BaseDialog.this.dispatchKeyEventSuper(keyEvent);
        }
    };

    private AppCompatDelegate delegate;

    public BaseDialog(Context context, int themeResId) {
        // The theme is resolved before super so the window is built with it, and a theme id of 0
        // becomes the context's dialogTheme attribute. The delegate gets the same id and an early
        // onCreate with no saved state.
        super(context, resolveThemeId(context, themeResId));
        final AppCompatDelegate delegate = getDelegate();
        delegate.setTheme(resolveThemeId(context, themeResId));
        delegate.onCreate(null);
    }

    /**
     * Returns any nonzero id unchanged; only 0 is replaced by the resource id that the current
     * theme assigns to dialogTheme.
     */
    private static int resolveThemeId(Context context, int themeId) {
        if (themeId == 0) {
            final TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
            themeId = outValue.resourceId;
        }
        return themeId;
    }

    /**
     * Created once on first use and then reused, so every delegate call in this class shares one
     * instance.
     */
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, this);
        }
        return delegate;
    }


    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().addContentView(view, layoutParams);
    }

    boolean dispatchKeyEventSuper(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public boolean enableFeature(int feature) {
        return getDelegate().requestWindowFeature(feature);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        getDelegate().onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final View decorView = getWindow().getDecorView();
        return KeyEventDispatcher.dispatchKeyEvent(
                keyEventCallback,
                decorView,
                this,
                event
        );
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return getDelegate().findViewById(id);
    }



    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onSupportActionModeFinished(@Nullable ActionMode mode) {
        /*no-op*/
    }

    @Override
    public void onSupportActionModeStarted(@Nullable ActionMode mode) {
        /*no-op*/
    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(@NonNull ActionMode.Callback callback) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installViewFactory runs before super.onCreate so views inflated afterward use the
        // AppCompat factory; the delegate then receives the real saved state.
        getDelegate().installViewFactory();
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentView(view, layoutParams);
    }

    @Override
    public void setTitle(int i) {
        super.setTitle(i);
        getDelegate().setTitle(getContext().getString(i));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().setTitle(title);
    }
}
