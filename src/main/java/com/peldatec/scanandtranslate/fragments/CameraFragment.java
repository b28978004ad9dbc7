/*
 * Camera screen that hands preview, capture, flash and gallery browsing to a CameraPerformer built
 * in onViewCreated. It opens OcrActivity once a photo or browsed image is registered under
 * CurrentBitmap's default path. Alongside this runs ad logic: a shared-preferences counter is
 * checked on each resume, and at 3 or more a non-premium user may get an interstitial, after which
 * the counter returns to 0. Ad events arrive through an Rx subscription opened in onCreate and
 * cleared in onDestroy. The host is stored in onAttach and must be an AppCompatActivity that also
 * implements ChangeMenuListener.
 */
package com.peldatec.scanandtranslate.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.ocr.OcrActivity;
import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.ads.legacy.AdsUtils;
import com.peldatec.scanandtranslate.alertutils.RenameAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.interfaces.ChangeMenuListener;
import com.peldatec.scanandtranslate.interfaces.OnBackPressedInterface;
import com.peldatec.scanandtranslate.utils.CurrentBitmap;
import com.peldatec.scanandtranslate.utils.FirebaseEventsUtils;
import com.peldatec.scanandtranslate.utils.SharedPreferencesUtils;
import com.peldatec.scanandtranslate.utils.Utils;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.ybq.android.spinkit.SpinKitView;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;

import dagger.hilt.android.AndroidEntryPoint;

import peldatec.com.camerafocus.CameraPerformer;
import peldatec.com.camerafocus.utils.CameraResultCallBack;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@AndroidEntryPoint
public class CameraFragment extends Fragment implements OnBackPressedInterface {

    /**
     * Host set in onAttach. The later lifecycle methods, callbacks and casts use it.
     */
    private Context context;

    private ImageView flash;
    private SpinKitView spinKitView;

    /**
     * Limits the update check to the first onCameraOpened call on this fragment instance.
     */
    private boolean firstOpen = true;

    /**
     * Holds the ad event subscription so onDestroy can drop it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    BillingRepository billingRepository;

    @Inject
    AdsRepository adsRepository;

    /**
     * Created in onViewCreated. The result and permission forwarders below need it to exist by
     * then.
     */
    private CameraPerformer cameraPerformer;

    /**
     * Static, so callers need only a Context. onResume reads the same key, so 0 blocks any
     * interstitial attempt until the counter is back at 3.
     */
    public static void resetAttemptCounterForInterstitial(Context context) {
        SharedPreferencesUtils
                .getInstance(context)
                .putInt("attempt_counter_for_interstitial", 0)
                .apply();
    }

    /**
     * Only an initialized event does anything, and false is ignored. On init, banner and native
     * modes are turned off and the ad helper is resumed with the application context.
     */
    private void adWasInitializedOrRemoved(boolean initialized) {
        if (initialized) {
            AdsUtils adsUtils = AdsUtils.getInstance();
            adsUtils.disableBannerAndNativeMode();
            adsUtils.onResume(context.getApplicationContext());
        }
    }

    /**
     * Premium users stop here. For others, the interstitial status is requested with
     * onInterstitialStatus as its callback.
     */
    private void tryToShowBanner() {
        if (billingRepository.isPremiumVersion()) return;

        if (AdsUtils.isEnable()) {
            AdsUtils.getInstance().getInterstitialStatusResponse(context, this::onInterstitialStatus);
        }
    }

    /**
     * Passed as the interstitial's follow-up: opens the subscription screen and resets the
     * counter.
     */
    public void showSubscriptionBanner() {
        startActivity(Utils.generateIntentForSubscriptionBanner(context, "_spend_user"));
        resetAttemptCounterForInterstitial(context);
    }

    /**
     * Declared to throw Exception so it fits the Rx consumer subscribed in onCreate. Event types
     * other than OnAdInitializedOrRemoved are ignored.
     */
    public void onAdsHandlerEvent(AdsRepository.AdsHandlerEvent adsHandlerEvent) throws Exception {
        if (adsHandlerEvent instanceof AdsRepository.AdsHandlerEvent
                .OnAdInitializedOrRemoved) {
            adWasInitializedOrRemoved(((AdsRepository.AdsHandlerEvent.OnAdInitializedOrRemoved) adsHandlerEvent)
                    .getInitialized());
        }
    }

    /**
     * Only status 0, with ads still enabled, shows the interstitial. The counter is reset right
     * after the request, and the subscription screen is passed as the follow-up.
     */
    public void onInterstitialStatus(int status) {
        if (status == 0 && AdsUtils.isEnable()) {
            AdsUtils.getInstance().showInterstitial((Activity) context, this::showSubscriptionBanner);
            resetAttemptCounterForInterstitial(context);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded unchanged to the performer after the default handling.
        cameraPerformer.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored first, since onCreateView, onViewCreated and the ad handlers all rely on it.
        this.context = context;
        FirebaseEventsUtils.openScreenEvent(context, "View_Camera");
    }

    @Override
    public int onBack() {
        return 2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed here rather than in onViewCreated, so ad events are received for the
        // fragment's whole life up to onDestroy.
        disposable.add(adsRepository.getPublishSubject().subscribe(this::onAdsHandlerEvent));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the stored context and no parent, so the container's layout params are not
        // applied to the root view.
        return View.inflate(context, R.layout.fragment_camera, null);
    }

    @Override
    public void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        RenameAlertUtils.dismissAlerts();
        // Hides the capture spinner so it is not still showing when the screen returns.
        spinKitView.setVisibility(View.GONE);
        adsRepository.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded unchanged to the performer.
        cameraPerformer.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        adsRepository.onResume();
        // Premium users skip the ad check. Others need at least 3 counted attempts: a stored 2
        // does nothing, while 3 or more calls tryToShowBanner.
        if (!billingRepository.isPremiumVersion()) {
            int attemptCounter = SharedPreferencesUtils
                    .getInstance(context)
                    .getInt("attempt_counter_for_interstitial", 0);
            if (attemptCounter >= 3) tryToShowBanner();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        flash = view.findViewById(R.id.camera_fragment_flash);

        spinKitView = view.findViewById(R.id.spin_kit);

        // Both casts require the host to be an AppCompatActivity. The fragment itself fills the
        // two remaining constructor arguments.
        cameraPerformer = new CameraPerformer(context, (AppCompatActivity) context, this, this);

        cameraPerformer
                .setCamera((CameraView) view.findViewById(R.id.camera))
                .setFlashButton((ImageView) view.findViewById(R.id.camera_fragment_flash))
                .setTakePicture((ImageView) view.findViewById(R.id.camera_fragment_take_photo))
                .setShowErrorAlert(true)
                .setAlertCameraError((ViewGroup) view.findViewById(R.id.alert_camera_error))
                .setAlertCameraErrorTitle(R.id.alertCameraErrorTitle)
                .setAlertCameraErrorBody(R.id.alertCameraErrorBody)
                .setAlertCameraErrorPositive(R.id.camera_fragment_error_alert_refresh)
                .setBrowseImageView((ImageView) view.findViewById(R.id.camera_fragment_browse))
                .build();
        // Uses the same default path that the success handlers below register with CurrentBitmap.
        cameraPerformer.setSaveImageFilePath(
                CurrentBitmap.getDefaultPath(context)
        );

        cameraPerformer.setCameraResultCallBack(new CameraResultCallBack() {
            @Override
            public void onStartTakePhoto() {
                super.onStartTakePhoto();
                spinKitView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTorchStateChanged(boolean isOn) {
                super.onTorchStateChanged(isOn);
                // While the torch is on, the button shows the flash-off icon, and the reverse when
                // it is off.
                flash.setImageResource(isOn ? R.drawable.ic_flash_off : R.drawable.ic_flash);
            }

            @Override
            public void onImageSaved(String path, boolean success) {
                super.onImageSaved(path, success);
                // On failure the spinner is hidden and the toast is posted to the UI thread
                // through the host activity. OcrActivity is not started.
                if (!success) {
                    spinKitView.setVisibility(View.GONE);
                    ((AppCompatActivity) context).runOnUiThread(this::showSomethingWentWrongToast);
                    return;
                }
                // Registers the default save path rather than the path argument, which matches
                // setSaveImageFilePath above.
                CurrentBitmap.putPathAndRecycleBitmap(context, CurrentBitmap.getDefaultPath(context));
                spinKitView.setVisibility(View.GONE);
                startActivity(new Intent(context, OcrActivity.class));
            }

            @Override
            public void onBrowse() {
                super.onBrowse();
            }

            @Override
            public void onBrowseEnd(boolean success, String path) {
                super.onBrowseEnd(success, path);
                // Browsed images are registered under the same default path. The spinner is not
                // touched here.
                if (success) {
                    CurrentBitmap.putPathAndRecycleBitmap(context, CurrentBitmap.getDefaultPath(context));
                    startActivity(new Intent(context, OcrActivity.class));
                } else {
                    ((AppCompatActivity)context).runOnUiThread(this::showSomethingWentWrongToast);
                }
            }

            @Override
            public void onCameraError(CameraException exception) {
                super.onCameraError(exception);
                // A camera error closes the whole host activity after hiding the spinner.
                spinKitView.setVisibility(View.GONE);
                ((AppCompatActivity) context).finish();
            }

            @Override
            public void onCameraOpened(CameraOptions options) {
                super.onCameraOpened(options);

                // Cleared on first entry so the update dialog is set up only once per fragment
                // instance.
                if (firstOpen) {
                    firstOpen = false;

                    AppUpdater updater = new AppUpdater(context);
                    // Checks the Play store and shows a cancelable dialog. showEvery(2) limits how
                    // often that dialog appears.
                    updater.setDisplay(Display.DIALOG)
                            .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                            .setTitleOnUpdateAvailable(R.string.new_update_available)
                            .setContentOnUpdateAvailable(R.string.new_version_of_app)
                            .setButtonUpdate(R.string.update_now)
                            .showEvery(2)
                            .setButtonUpdateClickListener(null)
                            .setButtonDismiss(R.string.not_now)
                            .setButtonDismissClickListener(null)
                            .setButtonDoNotShowAgain(R.string.dont_show_again)
                            .setButtonDoNotShowAgainClickListener(null)
                            .setCancelable(true)
                            .start();
                }
            }

            private void showSomethingWentWrongToast() {
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }
        });

        ((ChangeMenuListener)context).changeMenu(getString(R.string.camera), Menu.NONE);
    }
}
