/*
 * Persists consent and ad-display state in the private SharedPreferences file zone_type_store: the
 * GDPR status and regulation zone as enum names, the CCPA agreement, a gad_rdp int, a last-update
 * timestamp and two display counters. Every reader opens the file through getPreferences, and
 * every writer goes through editPreferences, which runs one block on one editor and then applies
 * it. Because of apply, a write is visible to later reads at once while the disk write happens in
 * the background. Missing keys fall back to a fixed default in each getter.
 */
package consent.store;

import android.content.Context;
import android.content.SharedPreferences;

import consent.RegulationType;

import gdpr.GdprStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentPreferences {

    /**
     * Used only to open the preferences file, which both helpers look up again on every call.
     */
    private final Context context;

    public ConsentPreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("zone_type_store", Context.MODE_PRIVATE);
    }

    /**
     * Each setter passes its single put as the block, so one call means one editor and one apply.
     */
    private void editPreferences(Function1<? super SharedPreferences.Editor, Unit> block) {
        SharedPreferences.Editor editor = context.getSharedPreferences("zone_type_store", Context.MODE_PRIVATE).edit();
        block.invoke(editor);
        editor.apply();
    }

    public final GdprStatus getGdprStatus() {
        // The default makes a never-set status read as UNKNOWN; valueOf throws
        // IllegalArgumentException if the stored text is not a GdprStatus constant name.
        String string = getPreferences().getString("user_gdpr_status", DefaultGdprStatus.getDefaultGdprStatus().name());
        Intrinsics.checkNotNull(string);
        return GdprStatus.valueOf(string);
    }

    public final void setGdprStatus(GdprStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        editPreferences(new Function1<SharedPreferences.Editor, Unit>() {
            @Override
            public Unit invoke(SharedPreferences.Editor it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Stored by name() so getGdprStatus can rebuild it with valueOf.
                it.putString("user_gdpr_status", status.name());
                return Unit.INSTANCE;
            }
        });
    }

    public final boolean getCcpaAgreement() {
        // Reads true until setCcpaAgreement stores a value.
        return getPreferences().getBoolean("user_ccpa_agreement", true);
    }

    public final void setCcpaAgreement(boolean agreed) {
        editPreferences(new Function1<SharedPreferences.Editor, Unit>() {
            @Override
            public Unit invoke(SharedPreferences.Editor it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.putBoolean("user_ccpa_agreement", agreed);
                return Unit.INSTANCE;
            }
        });
    }

    public final RegulationType getZoneType() {
        String string = getPreferences().getString("current_ads_zone_type", RegulationType.UNKNOWN.name());
        // Falls back to UNKNOWN when the read yields null, so valueOf never receives null.
        if (string == null) {
            string = RegulationType.UNKNOWN.name();
        }
        Intrinsics.checkNotNullExpressionValue(string, "getSP().getString(\n     …rZoneAdsType.UNKNOWN.name");
        return RegulationType.valueOf(string);
    }

    public final void setZoneType(RegulationType zoneType) {
        Intrinsics.checkNotNullParameter(zoneType, "zoneType");
        editPreferences(new Function1<SharedPreferences.Editor, Unit>() {
            @Override
            public Unit invoke(SharedPreferences.Editor it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.putString("current_ads_zone_type", zoneType.name());
                return Unit.INSTANCE;
            }
        });
    }

    public final void setGadRdp(int gadRdp) {
        editPreferences(new Function1<SharedPreferences.Editor, Unit>() {
            @Override
            public Unit invoke(SharedPreferences.Editor it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.putInt("gad_rdp", gadRdp);
                return Unit.INSTANCE;
            }
        });
    }

    public final long getLastUpdateTime() {
        // A value of -1 means no time has been stored yet.
        return getPreferences().getLong("last_update_time", -1L);
    }

    public final void setLastUpdateTime(long time) {
        editPreferences(new Function1<SharedPreferences.Editor, Unit>() {
            @Override
            public Unit invoke(SharedPreferences.Editor it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.putLong("last_update_time", time);
                return Unit.INSTANCE;
            }
        });
    }

    public final int getTranslateInterstitialCount() {
        return getPreferences().getInt("translate_interstitial_count", 1);
    }

    public final void incrementTranslateInterstitialCount() {
        int count = getTranslateInterstitialCount();
        // Cycles the counter through 1, 2, 3: from unset (read as 1) it goes to 2, then 3, and at
        // 3 or more it resets to 1 instead of growing.
        if (count >= 3) {
            editPreferences(new Function1<SharedPreferences.Editor, Unit>() {
                @Override
                public Unit invoke(SharedPreferences.Editor it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    it.putInt("translate_interstitial_count", 1);
                    return Unit.INSTANCE;
                }
            });
        } else {
            editPreferences(new Function1<SharedPreferences.Editor, Unit>() {
                @Override
                public Unit invoke(SharedPreferences.Editor it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    it.putInt("translate_interstitial_count", count + 1);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final int getStartBannerCount() {
        return getPreferences().getInt("start_banner_count", 0);
    }

    public final void incrementStartBannerCount() {
        editPreferences(new Function1<SharedPreferences.Editor, Unit>() {
            @Override
            public Unit invoke(SharedPreferences.Editor it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Reads the current value inside the block, before this edit is applied, so from
                // unset (read as 0) one call stores 1, and the count has no upper limit.
                it.putInt("start_banner_count", getStartBannerCount() + 1);
                return Unit.INSTANCE;
            }
        });
    }
}
