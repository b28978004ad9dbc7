package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peldatec.scanandtranslate.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers the screens share: starting intents safely, the store page, mail, links, the
 * keyboard, sizes, dates and the device's address.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    /** Starts the intent if an app handles it; otherwise nothing happens. */
    public static void launchIntent(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void startIntent(Context context, Intent intent) {
        launchIntent(context, intent);
    }

    public static void startChooser(Context context, Intent chooser) {
        launchIntent(context, chooser);
    }

    public static void startActivity(Context context, Intent intent) {
        launchIntent(context, intent);
    }

    /** Opens the store page of the given package (the market link with the package appended). */
    public static void openStorePage(Context context, String packageName) {
        launchIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.market_link) + packageName)));
    }

    public static void openStoreListing(Context context, String packageName) {
        openStorePage(context, packageName);
    }

    public static void openAppStore(Context context, String packageName) {
        openStorePage(context, packageName);
    }

    public static void openAppPage(Context context, String packageName) {
        openStorePage(context, packageName);
    }

    /** Opens this app's store page. */
    public static void openStore(Context context) {
        openStorePage(context, context.getPackageName());
    }

    /** Opens the privacy policy page in the device language. */
    public static void openWebsite(Context context) {
        String url = String.format(context.getString(R.string.privacy_policy_url), Locale.getDefault().getLanguage());
        launchIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the privacy policy page in the device language (the settings Privacy-policy row). */
    public static void openSignInScreen(Context context) {
        openWebsite(context);
    }

    /** Opens the terms of use (EULA) page in the device language (the settings EULA row). */
    public static void sendFeedback(Context context) {
        String url = String.format(context.getString(R.string.eula_link), Locale.getDefault().getLanguage());
        launchIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        int labelRes = info.labelRes;
        return labelRes == 0 ? String.valueOf(info.nonLocalizedLabel) : context.getString(labelRes);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Runs on every destination change: the keyboard of the left screen is closed. */
    public static void onNavigated(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideKeyboard(activity, focus);
        }
    }

    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static String formatDate(long timeMillis) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * The device's first non-loopback IP address (IPv4 when asked, else IPv6 without its zone), or
     * an empty string when it has none.
     */
    public static String getClientInfo(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return host;
                    }
                    if (!useIPv4 && !isIPv4) {
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase(Locale.ROOT);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
