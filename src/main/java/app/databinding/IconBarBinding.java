/*
 * Drives a row of five icon frames from a ProgressController: each frame's click listener writes a
 * fixed integer into the controller's progress, and each icon is drawn selected when the observed
 * progress equals its own integer. Clicks go through generated OnClickListener objects that carry
 * a source id back to _internalCallbackOnClick. Changes arrive through onFieldChange (the progress
 * observable), setViewModel or invalidateAll. Each of these sets a dirty bit and requests a
 * rebind, and executeBindings later consumes those bits. The dirtyFlags word is shared by all of
 * them and is updated under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.IconBindingAdapters;


import app.edit.ui.ProgressController;

public class IconBarBinding extends SingleViewModelBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Root view, read from index 0 of the mapped bindings array.
     */
    private final android.widget.LinearLayout iconBar;

    private final android.widget.FrameLayout firstFrame;

    /**
     * Read from index 10, the last of the 11 mapped slots; the other views fill indices 0 to 9 in
     * declaration order.
     */
    private final peldatec.com.iconview.IconView firstIcon;

    private final peldatec.com.iconview.IconView secondIcon;

    private final android.widget.FrameLayout secondFrame;

    private final peldatec.com.iconview.IconView thirdIcon;

    private final android.widget.FrameLayout thirdFrame;

    /**
     * Besides its selected state, this icon also gets a fixed drawable on each full rebind.
     */
    private final peldatec.com.iconview.IconView fourthIcon;

    private final android.widget.FrameLayout fourthFrame;

    private final peldatec.com.iconview.IconView fifthIcon;

    private final android.widget.FrameLayout fifthFrame;

    /**
     * Each of the five listeners is built once in the constructor, with the source id matching its
     * position name (first 1 through fifth 5). They are attached to the frames only on a full
     * rebind.
     */
    private final android.view.View.OnClickListener fifthClickListener;

    private final android.view.View.OnClickListener thirdClickListener;

    private final android.view.View.OnClickListener fourthClickListener;

    private final android.view.View.OnClickListener firstClickListener;

    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Bits: 0x1 progress observable changed, 0x2 view model replaced, 0x4 full rebind. The value
     * starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    static {

        // Both statics stay null, so mapBindings is given no included layouts and no extra
        // id-to-index map.
        sIncludes = null;

        sViewsWithIds = null;

    }

        public IconBarBinding(DataBindingComponent bindingComponent, View root) {

                // mapBindings collects 11 views into an array whose indices the private
                // constructor reads back.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

        }

        private IconBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

                // One local observable slot, slot 0, which executeBindings registers to the
                // controller's progress.
                super(bindingComponent, root, 1

                        );

                this.iconBar = (android.widget.LinearLayout)bindings[0];

                this.iconBar.setTag(null);

                this.firstFrame = (android.widget.FrameLayout)bindings[1];

                this.firstFrame.setTag(null);

                this.firstIcon = (peldatec.com.iconview.IconView)bindings[10];

                this.firstIcon.setTag(null);

                this.secondIcon = (peldatec.com.iconview.IconView)bindings[2];

                this.secondIcon.setTag(null);

                this.secondFrame = (android.widget.FrameLayout)bindings[3];

                this.secondFrame.setTag(null);

                this.thirdIcon = (peldatec.com.iconview.IconView)bindings[4];

                this.thirdIcon.setTag(null);

                this.thirdFrame = (android.widget.FrameLayout)bindings[5];

                this.thirdFrame.setTag(null);

                this.fourthIcon = (peldatec.com.iconview.IconView)bindings[6];

                this.fourthIcon.setTag(null);

                this.fourthFrame = (android.widget.FrameLayout)bindings[7];

                this.fourthFrame.setTag(null);

                this.fifthIcon = (peldatec.com.iconview.IconView)bindings[8];

                this.fifthIcon.setTag(null);

                this.fifthFrame = (android.widget.FrameLayout)bindings[9];

                this.fifthFrame.setTag(null);

                setRootTag(root);

                // Each listener calls back into this binding's _internalCallbackOnClick with its
                // source id, so the switch there decides what a click does.
                this.fifthClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 5);

                this.thirdClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);

                this.fourthClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 4);

                this.firstClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);

                this.secondClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);

                // Sets the full-rebind bit and schedules the first executeBindings, which attaches
                // the listeners and draws the initial selection.
                invalidateAll();

        }

        /**
         * Reached for slot 0 only. A fieldId of 0 marks the progress as dirty and returns true to
         * report the change. Any other fieldId returns false and leaves the bits untouched.
         */
        private boolean onStateChanged(ObservableInt Progress, int fieldId) {

                switch (fieldId) {

                        case 0: {

                                synchronized(this) {

                                        dirtyFlags |= 0x1L;

                                }

                                return true;

                        }

                }

            return false;

        }

@Override

        public boolean hasPendingBindings() {

        // True while any bit is set, that is, between a change and the executeBindings pass that
        // clears the bits.
        synchronized(this) {

                        if (dirtyFlags != 0) {

                            return true;

                        }

        }

                    return false;

        }



    @Override

        public void invalidateAll() {

        synchronized(this) {

                // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. Nothing is
                // lost, because 0x4 alone passes every mask in executeBindings.
                this.dirtyFlags = 0x4L;

        }

        requestRebind();

    }

        @Override

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

                // Slot 0 is the only slot; an object reported for any other slot is ignored.
                switch (localFieldId) {

                        case 0 :

                            return onStateChanged((ObservableInt) object, fieldId);

                }

            return false;

        }

@Override

        public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only variable id 3 is accepted, and a value that is not a ProgressController throws
        // ClassCastException on the cast. Any other id returns false without storing anything.
        if (3 == variableId) {

                setViewModel((ProgressController) variable);

        }

        else {

            variableSet = false;

        }

            return variableSet;

        }

        @Override

        public void setViewModel(ProgressController Viewmodel) {

                // Stored before the dirty bit is set, so the rebind that follows reads the new
                // controller. A null controller is accepted and makes every icon compute as if
                // progress were 0.
                this.viewModel = Viewmodel;

                synchronized(this) {

                        this.dirtyFlags |= 0x2L;

                }

                notifyPropertyChanged(3);

                super.requestRebind();

        }

        // Click source ids 1..5 select the progress values 0, 3, 1, 4, 2
        @Override

        public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

                // Each case reads viewModel once into a local and does nothing when it is null, so
                // a click before setViewModel is dropped. Example: a click on secondFrame arrives
                // with source id 2 and calls setProgress(3). If that updates the progress
                // observable to 3, the next rebind selects thirdIcon.
                switch(sourceId) {

                        case 1: {

                                    ProgressController androidDatabindingCollectionsViewModelNull = viewModel;

                    boolean androidDatabindingCollectionsViewModelJavaLangObjectNull = false;

                    androidDatabindingCollectionsViewModelJavaLangObjectNull = (androidDatabindingCollectionsViewModelNull) != (null);

                    if (androidDatabindingCollectionsViewModelJavaLangObjectNull) {

                                        androidDatabindingCollectionsViewModelNull.setProgress(0);

                            }

                                   break;

                                }
                        case 2: {

                                    ProgressController androidDatabindingCollectionsViewModelNull1 = viewModel;

                    boolean androidDatabindingCollectionsViewModelJavaLangObjectNull1 = false;

                    androidDatabindingCollectionsViewModelJavaLangObjectNull1 = (androidDatabindingCollectionsViewModelNull1) != (null);

                    if (androidDatabindingCollectionsViewModelJavaLangObjectNull1) {

                                        androidDatabindingCollectionsViewModelNull1.setProgress(3);

                            }

                                   break;

                                }
                        case 3: {

                                    ProgressController androidDatabindingCollectionsViewModelNull2 = viewModel;

                    boolean androidDatabindingCollectionsViewModelJavaLangObjectNull2 = false;

                    androidDatabindingCollectionsViewModelJavaLangObjectNull2 = (androidDatabindingCollectionsViewModelNull2) != (null);

                    if (androidDatabindingCollectionsViewModelJavaLangObjectNull2) {

                                        androidDatabindingCollectionsViewModelNull2.setProgress(1);

                            }

                                   break;

                                }
                        case 4: {

                                    ProgressController androidDatabindingCollectionsViewModelNull3 = viewModel;

                    boolean androidDatabindingCollectionsViewModelJavaLangObjectNull3 = false;

                    androidDatabindingCollectionsViewModelJavaLangObjectNull3 = (androidDatabindingCollectionsViewModelNull3) != (null);

                    if (androidDatabindingCollectionsViewModelJavaLangObjectNull3) {

                                        androidDatabindingCollectionsViewModelNull3.setProgress(4);

                            }

                                   break;

                                }
                        case 5: {

                                    ProgressController androidDatabindingCollectionsViewModelNull4 = viewModel;

                    boolean androidDatabindingCollectionsViewModelJavaLangObjectNull4 = false;

                    androidDatabindingCollectionsViewModelJavaLangObjectNull4 = (androidDatabindingCollectionsViewModelNull4) != (null);

                    if (androidDatabindingCollectionsViewModelJavaLangObjectNull4) {

                                        androidDatabindingCollectionsViewModelNull4.setProgress(2);

                            }

                                   break;

                                }
                }

        }

        @Override

        protected void executeBindings() {

        // Copies and clears the bits under the lock. A change arriving while the views are being
        // updated therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;

        synchronized(this) {

                        dirtyFlags = this.dirtyFlags;

                        this.dirtyFlags = 0;

        }

            ObservableInt androidDatabindingCollectionsViewModelProgress = null;

            ProgressController progressController = viewModel;

            boolean isProgressZero = false;

            boolean isProgressThree = false;

            boolean isProgressFour = false;

            boolean isProgressTwo = false;

            boolean isProgressOne = false;

            int androidDatabindingCollectionsViewModelProgressInteger = 0;

            // Any of the three bits triggers a re-read. updateRegistration(0, …) points slot 0 at
            // the current controller's progress observable, or at nothing when there is none.
            // After that, progress changes on a replaced controller no longer reach
            // onStateChanged.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (progressController != null) {
                        androidDatabindingCollectionsViewModelProgress = progressController.getProgress();
                    }
                    updateRegistration(0, androidDatabindingCollectionsViewModelProgress);

                    // With no controller or no observable, the value stays 0. Example: a null
                    // viewModel gives 0, so only isProgressZero is true and only secondIcon is
                    // drawn selected.
                    if (androidDatabindingCollectionsViewModelProgress != null) {
                        androidDatabindingCollectionsViewModelProgressInteger = androidDatabindingCollectionsViewModelProgress.get();
                    }

                    // At most one of these flags is true. A progress outside 0 to 4 leaves all
                    // five false, so no icon is selected.
                    isProgressZero = (androidDatabindingCollectionsViewModelProgressInteger) == (0);
                    isProgressThree = (androidDatabindingCollectionsViewModelProgressInteger) == (3);
                    isProgressFour = (androidDatabindingCollectionsViewModelProgressInteger) == (4);
                    isProgressTwo = (androidDatabindingCollectionsViewModelProgressInteger) == (2);
                    isProgressOne = (androidDatabindingCollectionsViewModelProgressInteger) == (1);
            }

        // Only a full rebind (from the constructor or invalidateAll) attaches the listeners and
        // sets fourthIcon's drawable, since neither depends on the controller.
        if ((dirtyFlags & 0x4L) != 0) {

                this.firstFrame.setOnClickListener(this.firstClickListener);

                this.secondFrame.setOnClickListener(this.secondClickListener);

                this.thirdFrame.setOnClickListener(this.thirdClickListener);

                this.fourthIcon.setImageResource(com.peldatec.scanandtranslate.R.drawable.ic_gray);

                this.fourthFrame.setOnClickListener(this.fourthClickListener);

                this.fifthFrame.setOnClickListener(this.fifthClickListener);
        }
        // Icons map to values as follows: firstIcon 2, secondIcon 0, thirdIcon 3, fourthIcon 1,
        // fifthIcon 4. All five are set on every pass, so the icons that do not match receive
        // false.
        if ((dirtyFlags & 0x7L) != 0) {

                IconBindingAdapters.setIconSelected(this.firstIcon, isProgressTwo);

                IconBindingAdapters.setIconSelected(this.secondIcon, isProgressZero);

                IconBindingAdapters.setIconSelected(this.thirdIcon, isProgressThree);

                IconBindingAdapters.setIconSelected(this.fourthIcon, isProgressOne);

                IconBindingAdapters.setIconSelected(this.fifthIcon, isProgressFour);
        }
    }
}
