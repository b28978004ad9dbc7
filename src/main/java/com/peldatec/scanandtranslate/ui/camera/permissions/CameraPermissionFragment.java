/*
 * Gates the Android camera permission request behind a list of named obstacles, and moves to the
 * camera screen once the permission is held. A new request is launched only while that list is
 * empty. Each flow that must not be interrupted adds its own key and removes it when done: an open
 * system prompt, the settings alert, or a camera lock from the parent screen. Requests start from
 * onResume and from the events of two view models, one scoped to this fragment and one to its
 * grandparent; the events are subscribed in onCreate and cleared in onDestroy.
 */
package com.peldatec.scanandtranslate.ui.camera.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.peldatec.scanandtranslate.analytics.appcenter.AppCenterEventUtils;
import com.peldatec.scanandtranslate.databinding.FragmentCameraPermissionBinding;
import com.peldatec.scanandtranslate.ui.camera.CameraParentViewModel;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CameraPermissionFragment extends CameraBaseFragment {
    private static final String LET_REQUEST_PERMISSION = "request_permission";
    private static final String LET_GO_TO_SETTINGS = "go_to_settings";
    private static final String LET_CAMERA_LOCK = "lock_camera_permission";

    public static final CameraPermissionFragment.Companion Companion = new CameraPermissionFragment.Companion(null);

    @Inject
    public CustomAlertUtils customAlertUtils;

    @Inject
    public AppCenterEventUtils appCenterEventUtils;

    /**
     * Set by an UnlockCameraPermission event that asks to unlock after the next start; the next
     * onResume consumes it instead of checking the permission.
     */
    private boolean cameraLocked;
    private final Lazy cameraPermissionViewModelLazy;
    private final Lazy cameraParentViewModelLazy;
    /**
     * Holds both event subscriptions made in onCreate so that onDestroy can drop them together.
     */
    private final CompositeDisposable disposables;
    // Reasons that currently block a new permission request
    private final ArrayList<String> obstaclesToRequestPermission;
    private final ActivityResultLauncher<String> requestPermissionLauncher;

    public CameraPermissionFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        cameraPermissionViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraPermissionViewModel.class), new ViewModelStoreProvider(fragmentSupplier), null);
        // The parent view model is scoped to the grandparent fragment
        final class ParentOwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
            ParentOwnerProducer() {
                super(0);
            }

            @Override
            public final ViewModelStoreOwner invoke() {
                // Throws IllegalStateException if either parent is missing. The producer runs only
                // when the parent view model is first read, which happens in onCreate, so both
                // parents must be attached by then.
                Fragment fragment = CameraPermissionFragment.this.requireParentFragment().requireParentFragment();
                return fragment;
            }
        }
        ParentOwnerProducer parentOwnerProducer = new ParentOwnerProducer();
        cameraParentViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraParentViewModel.class), new ParentViewModelStoreProvider(parentOwnerProducer), null);
        disposables = new CompositeDisposable();
        obstaclesToRequestPermission = new ArrayList<>();
        CameraPermissionFragment fragment = this;
        // Registered in the constructor because the Activity Result API needs registration before
        // the fragment is created. The callback passes the granted flag to onPermissionResult.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> onPermissionResult(fragment, (boolean) isGranted));
        requestPermissionLauncher = launcher;
    }

    /**
     * Gives the alert actions built in onPermissionResult access to the obstacle list, so they can
     * remove the settings key from it.
     */
    public static final ArrayList getObstaclesToRequestPermission(CameraPermissionFragment fragment) {
        return fragment.obstaclesToRequestPermission;
    }

    private final CameraPermissionViewModel getCameraPermissionViewModel() {
        return (CameraPermissionViewModel) cameraPermissionViewModelLazy.getValue();
    }

    private final CameraParentViewModel getCameraParentViewModel() {
        return (CameraParentViewModel) cameraParentViewModelLazy.getValue();
    }

    /**
     * With true, the unlock waits for the next onResume and the list is not touched here; with
     * false, one lock key is removed at once.
     */
    private final void updateCameraLock(boolean lockAfterOnStart) {
        if (lockAfterOnStart) {
            cameraLocked = true;
        } else {
            obstaclesToRequestPermission.remove(LET_CAMERA_LOCK);
        }
    }

    private final void navigateToCamera() {
        NavHostFragment.findNavController(this).navigate(com.peldatec.scanandtranslate.R.id.action_permissions_to_camera);
    }

    private static final void onCameraPermissionEvent(CameraPermissionFragment fragment, CameraPermissionViewModel.Event event) {
        if (Intrinsics.areEqual(event, CameraPermissionViewModel.Event.CameraRequested.INSTANCE)) {
            fragment.requestPermission();
        }
    }

    /**
     * Loading start and stop both retry the request, which still does nothing while any obstacle
     * is present. ArrayList.remove drops only one occurrence, so each Dismissed event adds a lock
     * key that needs its own unlock. For example, two Dismissed events followed by one unlock
     * leave one key, and requests stay blocked.
     */
    private static final void onCameraParentEvent(CameraPermissionFragment fragment, CameraParentViewModel.Event event) {
        if (Intrinsics.areEqual(event, CameraParentViewModel.Event.StartLoading.INSTANCE) || Intrinsics.areEqual(event, CameraParentViewModel.Event.StopLoading.INSTANCE)) {
            fragment.requestPermission();
        } else if (Intrinsics.areEqual(event, CameraParentViewModel.Event.Dismissed.INSTANCE)) {
            fragment.obstaclesToRequestPermission.add(LET_CAMERA_LOCK);
        } else if (event instanceof CameraParentViewModel.Event.UnlockCameraPermission) {
            fragment.updateCameraLock(((CameraParentViewModel.Event.UnlockCameraPermission) event).getUnlockAfterOnStart());
        }
    }

    /**
     * The request is recorded as an obstacle before launching, so a second event or onResume
     * during the system prompt cannot launch again; onPermissionResult removes the key.
     */
    private final void requestPermission() {
        if (obstaclesToRequestPermission.isEmpty()) {
            obstaclesToRequestPermission.add(LET_REQUEST_PERMISSION);
            requestPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    /**
     * Three outcomes. Granted navigates to the camera. Denied with
     * shouldShowRequestPermissionRationale false shows the settings alert. Denied with rationale
     * true only clears the request key, so the next trigger asks again.
     */
    private static final void onPermissionResult(CameraPermissionFragment fragment, boolean isGranted) {
        if (isGranted) {
            fragment.navigateToCamera();
        } else if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // Permission permanently denied: offer to open the app settings
            fragment.obstaclesToRequestPermission.add(LET_GO_TO_SETTINGS);
            fragment.getAppCenterEventUtils().noCameraPermissionPostAlert();
            final class GoToSettingsAction extends Lambda implements Function0 {
                GoToSettingsAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    openSettings();
                    return Unit.INSTANCE;
                }

                /**
                 * Clears the settings key first, so requests can resume whichever way the alert
                 * ends. Opens this app's details page in system settings only while the fragment
                 * is attached, because requireContext would throw otherwise; when it is not
                 * attached, it logs an analytics event instead.
                 */
                public final void openSettings() {
                    CameraPermissionFragment.getObstaclesToRequestPermission(fragment).remove(LET_GO_TO_SETTINGS);
                    if (fragment.isAdded()) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
                        intent.setData(uri);
                        fragment.startActivity(intent);
                    } else {
                        fragment.getAppCenterEventUtils().noCameraPermissionPostAlertOverCameraSettings();
                    }
                }
            }
            final class SkipAction extends Lambda implements Function0 {
                SkipAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    skip();
                    return Unit.INSTANCE;
                }

                /**
                 * Clears the settings key; logs an analytics event only when the fragment is no
                 * longer attached.
                 */
                public final void skip() {
                    CameraPermissionFragment.getObstaclesToRequestPermission(fragment).remove(LET_GO_TO_SETTINGS);
                    if (!fragment.isAdded()) {
                        fragment.getAppCenterEventUtils().noCameraPermissionPostAlertOverCameraSkip();
                    }
                }
            }
            fragment.getCustomAlertUtils().cameraPermissionGoToSettingsAlert(new GoToSettingsAction(), new SkipAction());
        }
        // Runs for every outcome. In the denial branch the settings key was added above, so the
        // list never becomes empty in between and no new prompt can start while the alert is
        // shown.
        fragment.obstaclesToRequestPermission.remove(LET_REQUEST_PERMISSION);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending unlock consumes this resume: the flag and one lock key are cleared, and the
        // permission is neither checked nor requested this time.
        if (cameraLocked) {
            cameraLocked = false;
            obstaclesToRequestPermission.remove(LET_CAMERA_LOCK);
        } else {
            CameraPermissionFragment.Companion companion = CameraPermissionFragment.Companion;
            Context context = requireContext();
            // Navigates at once if the permission is already granted, for example after returning
            // from the settings page; otherwise it asks, subject to the obstacle gate.
            if (companion.hasCameraPermission(context)) {
                navigateToCamera();
            } else {
                requestPermission();
            }
        }
    }

    public final AppCenterEventUtils getAppCenterEventUtils() {
        AppCenterEventUtils appCenterEventUtils = this.appCenterEventUtils;
        return appCenterEventUtils;
    }

    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        return customAlertUtils;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraPermissionFragment fragment = this;
        // Reading the view models here creates both through their lazies; the parent view model
        // needs the grandparent fragment to exist at this point.
        disposables.add(getCameraPermissionViewModel().getEvents().subscribe(event -> onCameraPermissionEvent(fragment, event)));
        disposables.add(getCameraParentViewModel().getEvents().subscribe(event -> onCameraParentEvent(fragment, event)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCameraPermissionBinding binding = FragmentCameraPermissionBinding.inflate(inflater, container, false);
        // Binds the permission view model to the inflated layout.
        binding.setViewModel(getCameraPermissionViewModel());
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onDestroy() {
        // CompositeDisposable.clear disposes both subscriptions, so no event reaches this fragment
        // after destruction.
        disposables.clear();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * True only when the camera permission is currently granted to the given context.
         */
        public final boolean hasCameraPermission(Context context) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
