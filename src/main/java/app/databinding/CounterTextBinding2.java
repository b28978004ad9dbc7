/*
 * Binds a progress presenter to a counter layout. The count text shows a string resource, the
 * secondary text shows a selection string whose color follows the presenter's selected state, and
 * a tap on the root calls the presenter. The presenter's count and selected observables are
 * registered in slots 0 and 1. Their change callbacks only set dirty bits (0x1 count, 0x2
 * selected); setPresenter sets 0x4 and invalidateAll sets 0x8. executeBindings reads the bits and
 * updates only the views that depend on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.progress.ProgressPresenter;
import app.ui.binding.ViewExtensionsKt;

public class CounterTextBinding2 extends CounterLayoutBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public CounterTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CounterTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable slots used by updateRegistration.
        super(bindingComponent, root, 2,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        rootLayout.setTag(null);

        countText.setTag(null);
        secondaryText.setTag(null);

        setRootTag(root);

        clickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);

        invalidateAll();
    }

    private boolean onSelectedChanged(ObservableBoolean observable, int fieldId) {
        // fieldId 0 means the observable's whole value changed; other property ids are reported as
        // unhandled.
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        return true;
    }

    private boolean onCountChanged(ObservableField<Integer> observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone is enough, because every mask in executeBindings includes
            // 0x8.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Case numbers match the slots passed to updateRegistration: slot 0 is the count
                // and slot 1 the selected flag.
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((ProgressPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(ProgressPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        // 3 is the same variable id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int buttonId, View v) {
        boolean presenterJavaLangObjectNull = false;
        ProgressPresenter presenter = this.presenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // A tap with no presenter set is ignored.
            presenter.onClick();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ProgressPresenter presenter = this.presenter;
        boolean presenterSelectedValue;
        int presenterCountValue;
        int selectedTextRes;
        int presenterTextRes;
        int colorFromResourcesPresenterS;

        // 0xf covers all four input bits, so nothing is read when nothing changed.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<Integer> presenterCount;
            ObservableBoolean presenterSelected;
            if (presenter != null) {
                presenterCount = presenter.getCount();
                presenterSelected = presenter.getSelected();
                selectedTextRes = presenter.getSelectedTextRes();
            } else {
                presenterCount = null;
                presenterSelected = null;
                selectedTextRes = 0;
            }
            // Registering the current presenter's observables moves the change listeners when the
            // presenter is replaced; a null observable drops the registration for that slot.
            updateRegistration(0, presenterCount);
            updateRegistration(1, presenterSelected);

            Integer presenterCountBoxed = presenterCount != null ? presenterCount.get() : null;
            if (presenterSelected != null) {
                presenterSelectedValue = presenterSelected.get();
            } else {
                presenterSelectedValue = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= presenterSelectedValue ? 0x20L : 0x10L;
            }

            // A null count unboxes to 0.
            presenterCountValue = ViewDataBinding.safeUnbox(presenterCountBoxed);
            // The color depends only on the selected flag and the presenter, so it is recomputed
            // for bits 0x2, 0x4 or 0x8 (mask 0xe) but not for a count-only change: selected true
            // gives colorAccent, false gives titleAndIconsColor.
            if ((dirtyFlags & 0xeL) != 0) {
                if (presenterSelectedValue) {
                    colorFromResourcesPresenterS = ViewDataBinding.getColorFromResource(secondaryText,
                            com.peldatec.scanandtranslate.R.color.colorAccent);
                } else {
                    colorFromResourcesPresenterS = ViewDataBinding.getColorFromResource(secondaryText,
                            com.peldatec.scanandtranslate.R.color.titleAndIconsColor);
                }
            } else {
                colorFromResourcesPresenterS = 0;
            }

            // The text resource depends only on the presenter, so it is read only for bits 0x4 or
            // 0x8 (mask 0xc).
            if ((dirtyFlags & 0xcL) != 0 && presenter != null) {
                presenterTextRes = presenter.getTextRes();
            } else {
                presenterTextRes = 0;
            }
        } else {
            colorFromResourcesPresenterS = 0;
            presenterCountValue = 0;
            presenterSelectedValue = false;
            presenterTextRes = 0;
            selectedTextRes = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // An int argument is treated as a string resource id, not as text.
            this.countText.setText(presenterTextRes);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.secondaryText.setTextColor(colorFromResourcesPresenterS);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for any dirty bit, since the selection text combines the flag, the count and
            // selectedTextRes. For example, after only a count change (0x1) this is the single
            // view update, because 0x1 matches none of the masks 0x8, 0xc or 0xe.
            ViewExtensionsKt.setSelectionText(this.secondaryText, presenterSelectedValue, presenterCountValue, selectedTextRes);
        }
    }
}
