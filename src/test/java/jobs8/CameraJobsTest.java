package jobs8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.analytics.AnalyticsLogger;
import app.analytics.FirebaseEventUtils;
import app.common.BitmapCache;
import app.state.HelpTracker;
import app.ui.binding.ViewExtensionsKt;
import app.window.WindowMetricsProvider;
import camera.device.FrameCamera;
import com.peldatec.scanandtranslate.customview.CameraPerformerV2;
import com.peldatec.scanandtranslate.ui.camera.CameraViewModel;
import com.peldatec.scanandtranslate.ui.camera.CameraViewModel.OuterEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The camera screen's capture job: its view model, presenter and camera view joined as camera_view's binding joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraJobsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final CameraViewModel viewModel =
            new CameraViewModel(new HelpTracker(context), new AnalyticsLogger(), new FirebaseEventUtils(context));
    private final List<OuterEvent> events = new ArrayList<>();
    private final CameraPerformerV2 camera = new CameraPerformerV2(context);

    @After
    public void clear() {
        System.clearProperty(FrameCamera.FRAME_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What camera_view's binding does on each change of the view model's fields. */
    private void bind() {
        ViewExtensionsKt.setupCamera(camera, viewModel.getAdObservable().get());
        ViewExtensionsKt.takePhoto(camera, viewModel.getProgressVisible().get(), viewModel::handleAdResult);
        idle();
    }

    private void open(boolean permission) {
        viewModel.getOuterEvents().subscribe(events::add);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        viewModel.getCameraPermissionGranted().set(permission);
        viewModel.getAdObservable().set(WindowMetricsProvider.Companion.create().getWindowMetrics(activity));
        bind();
    }

    private static OuterEvent last(List<OuterEvent> events) {
        return events.get(events.size() - 1);
    }

    @Test
    public void takePhotoOfAPageThenGoToOcr() throws Exception {
        File page = new File(context.getCacheDir(), "page.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(page)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(FrameCamera.FRAME_PROPERTY, page.getPath());
        open(true);

        viewModel.getAdState().onCaptureClicked();
        idle();
        bind();

        assertEquals(OuterEvent.NavigateToOcr.INSTANCE, last(events));
        assertArrayEquals(Files.readAllBytes(page.toPath()),
                Files.readAllBytes(new File(BitmapCache.getTempImagePath(context)).toPath()));
        assertFalse(viewModel.getProgressVisible().get());
    }

    @Test
    public void captureWithoutCameraPermissionAsksForIt() {
        open(false);
        viewModel.getAdState().onCaptureClicked();
        idle();
        assertEquals(OuterEvent.RequestPermission.INSTANCE, last(events));
    }

    @Test
    public void galleryButtonAsksForStorageBeforeImport() {
        open(true);
        viewModel.getAdState().onCloseClicked();
        idle();
        // CloseScreen is the event the fragment answers with the storage permission and the picker
        assertEquals(OuterEvent.CloseScreen.INSTANCE, last(events));
    }
}
