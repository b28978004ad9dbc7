/*
 * Shows a consent dialog for ad targeting and starts AdsUtils once the user may see ads. show
 * skips the dialog for spend users and for users who already confirmed, calling onCloseGDPR
 * directly. Otherwise createAlert builds a non-cancelable dialog whose buttons report to the
 * listener. hide dismisses it, initializes ads for non-spend users and reports onCloseGDPR.
 */
package com.peldatec.scanandtranslate.utils.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.ads.interfaces.GDPRAlertInterface;

import java.util.Locale;

import javax.inject.Inject;

public class GDPRAlert {

    private AlertDialog alertDialog;

    private final SharedPreferences sharedPreferences;


    @Inject
    public GDPRAlert(Context context) {
        // This preferences file, named after the package, holds the "gdpr_was_shown" flag.
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void hide(Context context, GDPRAlertInterface listener, boolean theUserIsASpendUser) {
        try {
            // Dismiss failures are ignored so the ads setup and the callback below still run.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception ignore) {
        }

        if (!theUserIsASpendUser) {
            // Unlike show, this creates a fresh instance even if one exists; the application
            // context is passed because AdsUtils keeps the instance in a static field.
            AdsUtils.initAdsUtils(context.getApplicationContext());
        }

        if (listener != null) {
            listener.onCloseGDPR();
        }
    }

    private void createAlert(Context context, GDPRAlertInterface listener) {
        View v = View.inflate(context, R.layout.alert_dialog_gdpr, null);
        TextView adsFreeButton = v.findViewById(R.id.adsFreeButton);
        TextView confirmButton = v.findViewById(R.id.confirmButton);
        TextView body = v.findViewById(R.id.body);

        body.setMovementMethod(LinkMovementMethod.getInstance());

        // Each link's URL is a format string filled with the device language code, e.g. "de" for a
        // German locale, and its text is wrapped in curly quotes.
        String a_policy = String.format("<a href=\"%s\">”%s”</a>",
                String.format(context.getString(R.string.privacy_policy_url), Locale.getDefault().getLanguage()),
                context.getResources().getString(R.string.privacy_policy));

        String a_eula = String.format("<a href=\"%s\">”%s”</a>",
                String.format(context.getString(R.string.eula_link), Locale.getDefault().getLanguage()),
                context.getString(R.string.eula));

        // Both links, joined as "policy, eula", fill the body's format placeholder; the
        // LinkMovementMethod set above makes them clickable.
        String html = String.format(context.getResources().getString(R.string.ad_targeting_body), String.format("%s, %s", a_policy, a_eula));

        body.setText(Html.fromHtml(html));

        confirmButton.setOnClickListener(listener1 -> {
            // Only confirming stores the flag; the ad-free button leaves it unset, so the dialog
            // appears again on the next show.
            sharedPreferences.edit().putBoolean("gdpr_was_shown", true).apply();
            if (listener != null) {
                listener.onClickOkButton();
            }
        });

        adsFreeButton.setOnClickListener(listener1 -> {
            if (listener != null) {
                listener.onClickAdFreeButton();
            }
        });

        // Not cancelable, so back press or an outside touch cannot close it, and the buttons do
        // not dismiss it themselves; hide does.
        alertDialog = new AlertDialog.Builder(context)
                .setView(v)
                .setCancelable(false)
                .create();
    }

    public void show(Context context, boolean theUserIsASpendUser, GDPRAlertInterface gdprAlertInterface) {
        if (theUserIsASpendUser) {
            if (gdprAlertInterface != null) {
                gdprAlertInterface.onCloseGDPR();
            }
        } else {
            // Already confirmed: ads start only if no instance exists yet, then the flow continues
            // as if the dialog had closed.
            if (sharedPreferences.getBoolean("gdpr_was_shown", false)) {
                if (!AdsUtils.isEnable()) {
                    AdsUtils.initAdsUtils(context.getApplicationContext());
                }

                if (gdprAlertInterface != null) {
                    gdprAlertInterface.onCloseGDPR();
                }
            } else {
                createAlert(context, gdprAlertInterface);
                alertDialog.show();
            }
        }
    }
}
