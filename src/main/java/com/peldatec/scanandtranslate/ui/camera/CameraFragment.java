/*
 * Runs the camera screen. It binds CameraViewModel to the layout, asks for the camera permission
 * on resume, and answers the one-off events the view model emits by navigating, launching
 * permission prompts or showing alerts. The gallery import path runs from the storage permission
 * to an image picker, then to BrowseRepository.loadImage and on to OCR. The three result launchers
 * are registered in the constructor, and the event subscription lasts from onCreate to onDestroy.
 * The injected helpers are set during onAttach and are null before then.
 */
package com.peldatec.scanandtranslate.ui.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsLogger;
import app.analytics.OpenScreenEvent;

import browse.BrowseRepository;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.data.ads.AdsRepository;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import app.common.BitmapCache;
import app.common.NavigationHelper;

import app.databinding.FragmentCameraBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import app.window.WindowMetricsProvider;

public final class CameraFragment extends BaseCameraFragment {

    @NonNull
    private final ActivityResultLauncher<String> cameraPermissionLauncher;
    @NonNull
    private final ActivityResultLauncher<String> storagePermissionLauncher;
    @NonNull
    private final ActivityResultLauncher<String> imagePickerLauncher;

    /**
     * Public so CameraFragmentInjector can assign it. It stays null until the inject step in
     * onAttach has run.
     */
    public CustomAlertUtils customAlertUtils;

    public AnalyticsLogger appCenterEventUtils;

    public AdsRepository adsRepository;

    public BrowseRepository browseRepository;

    /**
     * Resolves CameraViewModel on the first getValue from this fragment's own ViewModelStore
     * (FragmentProvider feeds ViewModelStoreProvider), so the instance outlives configuration
     * changes and is cleared with the fragment. The null factory argument means the default
     * factory from BaseCameraFragment is used.
     */
    @NonNull
    private final Lazy viewModelDelegate =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class),
                    new ViewModelStoreProvider(new FragmentProvider(this)), null);

    /**
     * Holds the outerEvents subscription made in onCreate. It is cleared in onDestroy.
     */
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Limits the automatic request in checkCameraPermission to one try per fragment instance. The
     * permission dialog pauses and resumes the fragment, so without this flag a denial would
     * re-launch the prompt on every onResume.
     */
    private boolean cameraPermissionRequested = false;

    public CameraFragment() {
        super(OpenScreenEvent.Camera, R.id.camera_fragment_id);

        // All three launchers are registered in the constructor because registerForActivityResult
        // must be called before the fragment is created. Calling it later throws
        // IllegalStateException.
        cameraPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> handleCameraPermissionResult(granted)
        );

        storagePermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> handleStoragePermissionResult(granted)
        );

        // GetContent delivers a null Uri when the picker is cancelled, and handleImagePicked
        // ignores it.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> handleImagePicked(uri)
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        CameraFragment fragment = this;
        showMessage(getString(R.string.camera));
        FragmentCameraBinding binding = FragmentCameraBinding.inflate(inflater, container, false);
        // The view model already exists from onCreate. Its ObservableBoolean and ObservableField
        // values are tracked by data binding without a lifecycle owner.
        binding.setViewModel(fragment.getViewModel());
        // Needed for onCreateOptionsMenu to be called.
        fragment.setHasOptionsMenu(true);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because it subscribes in onCreate rather than per view, the fragment handles events for
        // its whole lifetime, including while its view is destroyed.
        observeViewModel();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_camera, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the help item is handled here. It navigates to the help screen with an "opened
        // from" argument set to "camera", passing this fragment's container id to
        // navigateIfCurrent.
        if (item.getItemId() == R.id.help) {
            NavigationHelper.instance
                    .navigateIfCurrent(
                            NavHostFragment.findNavController(this),
                            getContainerId(),
                            R.id.action_cameraFragment_to_helpFragment,
                            BundleKt.bundleOf(TuplesKt.to("opened from", "camera"))
                    );
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handlers touch launchers, alerts and navigation, so they run on the main thread. The view
     * model's onError and handleAdResult emit on whatever thread calls them.
     */
    private void observeViewModel() {
        // outerEvents is a PublishSubject, so a recreated fragment sharing the same view model
        // receives only events sent after it subscribes.
        disposables.add(
                getViewModel().getOuterEvents()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> handleEvent(event))
        );
    }

    /**
     * Each OuterEvent is a singleton, so an identity comparison with INSTANCE finds it. As coded,
     * RequestPermission launches the camera prompt and ShowAdError finishes the activity.
     * NavigateToOcr goes to OCR, ShowError shows the no-back-camera alert, ShowResult shows the
     * generic error alert, and CloseScreen starts the storage prompt that leads to the image
     * picker.
     */
    private void handleEvent(@NonNull CameraViewModel.OuterEvent event) {
        if (event instanceof CameraViewModel.OuterEvent.RequestPermission) {
            requestCameraPermission();
        } else if (event == CameraViewModel.OuterEvent.ShowAdError.INSTANCE) {
            finishActivity();
        } else if (event == CameraViewModel.OuterEvent.NavigateToOcr.INSTANCE) {
            navigateToOcr();
        } else if (event == CameraViewModel.OuterEvent.ShowError.INSTANCE) {
            showCameraRationale();
        } else if (event == CameraViewModel.OuterEvent.ShowResult.INSTANCE) {
            showErrorAlert();
        } else if (event == CameraViewModel.OuterEvent.CloseScreen.INSTANCE) {
            requestStoragePermission();
        }
    }

    /**
     * Shared by the camera result path and the gallery import path. The selected image is replaced
     * from the temp image path before the navigation step.
     */
    private void navigateToOcr() {
        BitmapCache.replaceSelectedImage(getContext(), BitmapCache.getTempImagePath(getContext()));
        NavigationHelper.instance
                .navigateIfCurrent(NavHostFragment.findNavController(this), getContainerId(), R.id.action_cameraFragment_to_ocr_nav_graph, null);
    }

    private void showCameraRationale() {
        // The callback is a Kotlin Function0, so the lambda returns Unit.INSTANCE. Confirming the
        // alert finishes the activity.
        getCustomAlertUtils().showNoBackCameraAlert(() -> {
            finishActivity();
            return Unit.INSTANCE;
        });
    }

    private void showStorageRationale() {
        // Confirming opens this app's system settings page, where a permission the system no
        // longer prompts for can be granted.
        getCustomAlertUtils().showGalleryPermissionAlert(() -> {
            openAppSettings();
            return Unit.INSTANCE;
        });
    }

    private void showErrorAlert() {
        getCustomAlertUtils().showSomethingWentWrongAlert();
    }

    private void finishActivity() {
        requireActivity().finish();
    }

    @NonNull
    private CameraViewModel getViewModel() {
        // The first call creates the view model through the lazy, and later calls return the same
        // instance.
        return (CameraViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission is rechecked on every resume, so a permission granted in system settings
        // is picked up when the user returns.
        checkCameraPermission();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * If the permission is granted, the view model flag is set and ads are prepared. If it is not
     * granted and this instance has not asked yet, the prompt is launched once. If it is not
     * granted after asking, nothing happens here.
     */
    private void checkCameraPermission() {
        if (hasCameraPermission()) {
            setCameraPermissionState(true);
            prepareAds();
        } else if (!cameraPermissionRequested) {
            cameraPermissionRequested = true;
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }

    private void requestStoragePermission() {
        storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void setCameraPermissionState(boolean granted) {
        getViewModel().getCameraPermissionGranted().set(granted);
    }

    /**
     * Fills adObservable with the activity's window metrics only once. Example: the first resume
     * with permission finds null and sets the metrics, and later resumes find a value and skip.
     * Nothing happens while the permission flag is false.
     */
    private void prepareAds() {
        if (getViewModel().getCameraPermissionGranted().get()) {
            if (getViewModel().getAdObservable().get() == null) {
                getViewModel().getAdObservable().set(
                        WindowMetricsProvider.Companion.create()
                                .getWindowMetrics(requireActivity())
                );
            }
        }
    }

    private void handleCameraPermissionResult(boolean granted) {
        // The view model flag is updated for both outcomes, and prepareAds then acts only if the
        // flag is true.
        setCameraPermissionState(granted);
        prepareAds();

        // After a denial, a false rationale flag means the system will no longer show the prompt,
        // so the alert offers the settings page instead. While a rationale may still be shown,
        // nothing happens.
        if (!granted && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            getAppCenterEventUtils().logNoCameraPermissionPostAlert();
            getCustomAlertUtils().showCameraPermissionAlert(() -> {
                openAppSettings();
                return Unit.INSTANCE;
            });
        }
    }

    private void handleStoragePermissionResult(boolean granted) {
        // On a grant the picker opens for any image type. On a denial that the system will not
        // prompt for again, the gallery alert is shown.
        if (granted) {
            getAppCenterEventUtils().logImport();
            imagePickerLauncher.launch("image/*");
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showStorageRationale();
        }
    }

    private void handleImagePicked(@Nullable Uri uri) {
        // A null Uri means the picker was cancelled, and nothing happens.
        if (uri != null) {
            try {
                // The success event is logged before loadImage runs, so a load that throws records
                // both the success event and the error event. Any Exception leads to the generic
                // error alert.
                getAppCenterEventUtils().logImportSuccess();
                getBrowseRepository().loadImage(uri);
                navigateToOcr();
            } catch (Exception e) {
                getAppCenterEventUtils().logImportError(e.getMessage());
                showErrorAlert();
            }
        }
    }

    private void openAppSettings() {
        // A package Uri with this app's package name makes the details-settings intent open this
        // app's own page.
        Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Returns the injected field as is, which is null before onAttach.
     */
    public final AnalyticsLogger getAppCenterEventUtils() {
        return appCenterEventUtils;
    }

    public final BrowseRepository getBrowseRepository() {
        return browseRepository;
    }

    public final CustomAlertUtils getCustomAlertUtils() {
        return customAlertUtils;
    }
}
