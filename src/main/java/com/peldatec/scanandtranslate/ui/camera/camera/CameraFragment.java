/*
 * Fragment for the camera screen that drives two view models: its own CameraViewModel, scoped to
 * itself, and a CameraParentViewModel scoped to the fragment two levels up. t0 subscribes to both
 * event streams, and x0 binds both view models into the layout. Camera events become bottom-bar
 * loading changes, the OCR screen, an error alert, a no-back-camera dialog or finishing the
 * activity. A parent StartLoading is routed back into CameraViewModel, so it reaches the bottom
 * bar only after a round trip through the camera stream. O0 sends the user to the permission
 * destination whenever camera permission is missing.
 */
package com.peldatec.scanandtranslate.ui.camera.camera;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.FragmentKt;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.common.StateUtils;
import com.peldatec.scanandtranslate.databinding.FragmentCameraBinding;
import com.peldatec.scanandtranslate.ui.camera.CameraParentViewModel;
import com.peldatec.scanandtranslate.ui.camera.permissions.CameraPermissionFragment;
import com.peldatec.scanandtranslate.ui.ocr.OcrActivity;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CameraFragment extends BaseCameraFragment {
    /**
     * Must be assigned before any ShowErrorAlert event arrives, because getCustomAlertUtils throws
     * while this field is null.
     */
    public CustomAlertUtils customAlertUtils;

    private final CompositeDisposable compositeDisposable;
    private final Lazy<CameraViewModel> cameraViewModel;
    private final Lazy<CameraParentViewModel> parentViewModel;

    public CameraFragment() {
        final Function0 ownerProducer = new SelfFragmentProvider(this);
        // Created on first getValue. The store comes from this fragment itself through
        // SelfFragmentProvider, so the CameraViewModel belongs to this fragment's own
        // ViewModelStore.
        this.cameraViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(CameraViewModel.class),
                new CameraViewModelStoreProvider(ownerProducer),
                (Function0)null);
        final class ParentFragmentProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
            ParentFragmentProvider() {
                super(0);
            }

            @Override
            public final ViewModelStoreOwner invoke() {
                // Skips the direct parent and takes the grandparent as owner. Both
                // requireParentFragment calls throw if the fragment is not nested that deep, so
                // parentViewModel must only be read while this fragment is attached inside that
                // hierarchy.
                Fragment requireParentFragment = CameraFragment.this.requireParentFragment().requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment().requireParentFragment()");
                return requireParentFragment;
            }
        }

        final Function0 parentOwnerProducer = new ParentFragmentProvider();
        this.parentViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(CameraParentViewModel.class),
                new ParentViewModelStoreProvider(parentOwnerProducer),
                (Function0)null);
        this.compositeDisposable = new CompositeDisposable();
    }

    private final void finishActivity() {
        v1().finish();
    }

    private final CameraViewModel getCameraViewModel() {
        return this.cameraViewModel.getValue();
    }

    private final CameraParentViewModel getParentViewModel() {
        return this.parentViewModel.getValue();
    }

    @Override
    public void O0() {
        // Calls super first, then checks the permission on every call rather than once.
        super.O0();
        CameraPermissionFragment.Companion companion = CameraPermissionFragment.companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        boolean hasCameraPermission = companion.hasCameraPermission(requireContext);
        if (!hasCameraPermission) {
            // если разрешения не предоставлены, переключиться на фрагмент запроса разрешения
            this.navigateToPermissions();
        }
    }

    private final void navigateToPermissions() {
        FragmentKt.findNavController(this).navigate(R.id.action_camera_to_permissions);
    }

    public final CustomAlertUtils getCustomAlertUtils() {
        // The null check turns an unset field into an UninitializedPropertyAccessException naming
        // the property, instead of a NullPointerException further down.
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        if (customAlertUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customAlertUtils");
            throw null;
        }

        return customAlertUtils;
    }

    @Override
    public void t0(Bundle savedInstanceState) {
        super.t0(savedInstanceState);
        // Camera events are moved to the main thread because their handlers change views, show
        // dialogs, start an activity or finish one.
        this.compositeDisposable.add(
                this.getCameraViewModel().getEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new CameraEventConsumer(this)
                )
        );
        // There is no observeOn here, so parent events run their handler on whichever thread
        // called onNext on the shared subject.
        this.compositeDisposable.add(
                this.getParentViewModel().getEvents().subscribe(new ParentEventConsumer(this))
        );
    }

    @Override
    public View x0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentCameraBinding binding = FragmentCameraBinding.inflate(inflater, container, false);
        // The bottom-bar view model comes from the grandparent scope, so inflating this view also
        // needs the nested fragment hierarchy to be in place.
        binding.setViewModel(this.getCameraViewModel());
        binding.setBottomBarViewModel(this.getParentViewModel().getBottomBarViewModel());
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate(\n            inflater,\n            container,\n            false\n        ).apply {\n            this.viewModel = cameraViewModel\n            this.bottomBarViewModel = parentParentViewModel.bottomBarViewModel\n        }.root");
        return view;
    }

    @Override
    public void y0() {
        this.compositeDisposable.c();
        super.y0();
    }

    /**
     * Matches each singleton event by equality to one action, and unmatched events do nothing. The
     * progress events set the bottom bar's loading flag, not CameraViewModel's own loading field.
     */
    private static final void handleCameraEvent(final CameraFragment this$0, com.peldatec.scanandtranslate.ui.camera.camera.CameraViewModel.Event event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (Intrinsics.areEqual(event, CameraViewModel.Event.ShowProgress.INSTANCE)) {
            this$0.getParentViewModel().getBottomBarViewModel().getLoading().set(true);
        } else if (Intrinsics.areEqual(event, CameraViewModel.Event.HideProgress.INSTANCE)) {
            this$0.getParentViewModel().getBottomBarViewModel().getLoading().set(false);
        } else if (Intrinsics.areEqual(event, CameraViewModel.Event.OpenOcr.INSTANCE)) {
            this$0.openOcrScreen();
        } else if (Intrinsics.areEqual(event, CameraViewModel.Event.ShowErrorAlert.INSTANCE)) {
            this$0.getCustomAlertUtils().showErrorAlert();
        } else if (Intrinsics.areEqual(event, CameraViewModel.Event.CloseScreen.INSTANCE)) {
            this$0.finishActivity();
        } else if (Intrinsics.areEqual(event, CameraViewModel.Event.ShowNoBackCamera.INSTANCE)) {
            this$0.showNoBackCameraAlert();
        }

    }

    /**
     * Only StartLoading and StopLoading are handled; LoadSucceeded, LoadFailed,
     * UnlockCameraPermission and the rest fall through. StartLoading calls startLoading, which
     * emits ShowProgress into handleCameraEvent, so the bottom-bar flag turns on only after that
     * event is delivered on the main thread. StopLoading goes straight to the bottom bar.
     */
    private static final void handleParentEvent(final CameraFragment this$0, com.peldatec.scanandtranslate.ui.camera.CameraParentViewModel.Event event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (Intrinsics.areEqual(event, CameraParentViewModel.Event.StartLoading.INSTANCE)) {
            this$0.getCameraViewModel().startLoading();
        } else if (Intrinsics.areEqual(event, CameraParentViewModel.Event.StopLoading.INSTANCE)) {
            this$0.getParentViewModel().getBottomBarViewModel().stopLoading();
        }

    }

    private final void openOcrScreen() {
        // Writes back exactly the value it reads through StateUtils before the OCR activity is
        // started.
        StateUtils.write(u(), StateUtils.read(u()));
        Intent intent = new Intent(u(), OcrActivity.class);
        this.startActivity(intent);
    }

    private final void showNoBackCameraAlert() {
        // CloseAlertRunnable is passed as the dismiss action, which showAlert wraps into the
        // dialog's dismiss listener.
        this.showAlert("No back camera", "Close", new CloseAlertRunnable(this));
    }

    /**
     * The single button has no click listener of its own. onDismissAction is tied to the dismiss
     * listener rather than to the button, so it is bound to the dialog closing by any route.
     */
    private final void showAlert(String title, String buttonTitle, Runnable onDismissAction) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this.requireContext());
        // Добавляем заголовок
        materialAlertDialogBuilder.setTitle((CharSequence) title);
        // Добавляем кнопку
        materialAlertDialogBuilder.setPositiveButton((CharSequence) buttonTitle, (android.content.DialogInterface.OnClickListener) null);
        // Добавляем действие при отклонении диалогового окна
        materialAlertDialogBuilder.setOnDismissListener((android.content.DialogInterface.OnDismissListener)(new DialogDismissListener(onDismissAction)));
        // Показываем диалоговое окно
        materialAlertDialogBuilder.show();
    }

    private static final void finishFromAlert(final CameraFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finishActivity();
    }

    /**
     * A null action is skipped, so a dialog shown without a callback can still be dismissed.
     */
    private static final void runDialogAction(Runnable dismissAction, DialogInterface dialog) {
        if (dismissAction != null) {
            dismissAction.run();
        }

    }

    /**
     * Public static entry that forwards to the private handler, so code outside this class can
     * reach it by passing the fragment explicitly.
     */
    public static void onCameraEvent(CameraFragment fragment, com.peldatec.scanandtranslate.ui.camera.camera.CameraViewModel.Event event) {
        handleCameraEvent(fragment, event);
    }

    /**
     * Same forwarding, for parent-view-model events.
     */
    public static void onParentEvent(CameraFragment fragment, com.peldatec.scanandtranslate.ui.camera.CameraParentViewModel.Event event) {
        handleParentEvent(fragment, event);
    }

    public static void onDialogDismissed(Runnable dismissAction, DialogInterface dialog) {
        runDialogAction(dismissAction, dialog);
    }

    /**
     * Forwards to finishFromAlert, which finishes the host activity through finishActivity.
     */
    public static void onCloseAlertDismissed(CameraFragment fragment) {
        finishFromAlert(fragment);
    }
}
