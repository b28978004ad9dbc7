package com.peldatec.scanandtranslate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import com.facebook.internal.FacebookInitProvider;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executor;

import standins.BackendServer;
import standins.LocalServices;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start runner: does the host's part of an app start under Robolectric. It resolves the launcher
 * activity from the manifest (MAIN/LAUNCHER), starts it, follows every activity the app starts until
 * the first screen settles, prints the activity and fragment showing and writes a PNG of the window.
 * The stand-ins of stubs/ run on one loopback server (LocalServices, with the app's backend
 * BackendServer mounted on it), and the one host setting points every host the app names at it.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * (the PNG goes to target/start.png, or -Dstart.png=path).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static LocalServices services;
    private static BackendServer backend;

    /** Starts the stand-ins once per JVM and points the app's hosts and native keys at them. */
    public static synchronized LocalServices services() throws Exception {
        if (services == null) {
            services = new LocalServices();
            backend = new BackendServer(new Routes(services));
            System.setProperty("scanandtranslate.hosts", services.baseUrl());
            System.setProperty("nativelib.HmacEncoder.stringFromJNI", "local-key");
            System.setProperty("nativelib.JniTranslateHandler.stringFromJNI", "https://jni.translate.example/jni/translate");
        }
        return services;
    }

    public static BackendServer backend() throws Exception {
        services();
        return backend;
    }

    /** The activities started from the launcher on, in order; the last one is showing. */
    public static ActivityController<? extends Activity> start(Intent launch) throws Exception {
        services();
        // Frames come at the display's pace (a vsync every 16 ms as the clock moves), not all at
        // once: the splash cancels its draws while it waits for its timers.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Context context = RuntimeEnvironment.getApplication();
        // A user taps the launcher: the device is in touch mode, where a window's first layout
        // gives no view the focus (Robolectric's windows start out of it).
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Android creates the manifest's content providers when the process starts; Robolectric
        // creates none, so the host starts the Facebook SDK's init provider here.
        Robolectric.setupContentProvider(FacebookInitProvider.class, context.getPackageName() + ".FacebookInitProvider");
        Class<? extends Activity> launcher = launcherActivity(context);
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        if (launch.getComponent() == null) {
            launch.setClassName(context, launcher.getName());
        } else {
            // another entry the manifest exports (e.g. the share target for an image)
            launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        }
        ActivityController<? extends Activity> current = Robolectric.buildActivity(launcher, launch).setup();
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(current.get()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf((android.app.Application) context).getNextStartedActivity();
            }
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if (!current.get().isFinishing()) {
                    current.pause().stop();
                }
                current = Robolectric.buildActivity(cls, next).setup();
                continue;
            }
            if (current.get() instanceof FragmentActivity && visibleFragment((FragmentActivity) current.get()) != null) {
                break;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> launcherActivity(Context context) throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        return (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
    }

    /** The fragment shown by the activity's nav host (or its top fragment), or null. */
    public static Fragment visibleFragment(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) {
                Fragment shown = f.getChildFragmentManager().getPrimaryNavigationFragment();
                return shown;
            }
        }
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        Activity activity = start(null).get();
        Fragment fragment = activity instanceof FragmentActivity ? visibleFragment((FragmentActivity) activity) : null;
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("fragment: " + (fragment == null ? "none" : fragment.getClass().getName()));
        // the screen binds its views on its first frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        File png = screenshot(activity, new File(System.getProperty("start.png", "target/start.png")));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Lets BackendServer.register mount its paths on the LocalServices server. */
    private static final class Routes extends HttpServer {
        private final LocalServices target;

        Routes(LocalServices target) {
            this.target = target;
        }

        @Override
        public HttpContext createContext(String path, HttpHandler handler) {
            target.route(path, handler);
            return null;
        }

        @Override public void bind(InetSocketAddress addr, int backlog) { }
        @Override public void start() { }
        @Override public void setExecutor(Executor executor) { }
        @Override public Executor getExecutor() { return null; }
        @Override public void stop(int delay) { }
        @Override public HttpContext createContext(String path) { throw new UnsupportedOperationException(); }
        @Override public void removeContext(String path) { }
        @Override public void removeContext(HttpContext context) { }
        @Override public InetSocketAddress getAddress() { return null; }
    }
}
