/*
 * Persists values taken from remote config into the "remote_config_cache" preference store and
 * reads them back with fallback defaults when nothing is stored. Each save method writes fields of
 * a config model through edit2 with an editor callback, and the getters read the same keys. Key
 * strings must match on both sides, e.g. saveDailyBonuses writes "dayle_attempts_count", which
 * getDailyAttemptsCount reads.
 */
package app.remoteconfig3;

import android.content.Context;
import android.content.SharedPreferences;

import app.help.RemoteConfigManager;
import app.navigation.PreferenceStore;

import kotlin.Unit;

import com.peldatec.scanandtranslate.data.remoteconfig.model.AppDailyBonuses;
import com.peldatec.scanandtranslate.data.remoteconfig.model.ProductInfo;
import com.peldatec.scanandtranslate.data.remoteconfig.model.RemoteConfigValues;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigCache extends PreferenceStore {
    private final Context context;

    public RemoteConfigCache(Context context) {
        super(context, "remote_config_cache");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Returns 5 until saveDailyBonuses has stored a value; getCyclesCount and
     * getDailyAttemptsCount likewise fall back to 1 and 5.
     */
    public final int getAttemptsForCycle() {
        return getPreferences().getInt("attempts_for_cycle", 5);
    }

    /**
     * The product id itself is the key; -666 comes back when nothing is stored for that id.
     */
    public final int getConsumableAmount(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        return getPreferences().getInt(productId, -666);
    }

    public final int getCyclesCount() {
        return getPreferences().getInt("cycles_count", 1);
    }

    public final int getDailyAttemptsCount() {
        return getPreferences().getInt("dayle_attempts_count", 5);
    }

    /**
     * Returns 0 until setLastUpdateTime runs; the value is in whatever unit the caller passed.
     */
    public final long getLastUpdateTime() {
        return getPreferences().getLong("last_update_time", 0L);
    }

    /**
     * Both paid OCR values read 0 until saveRemoteConfig has stored them.
     */
    public final int getPaidOcrAmount() {
        return getPreferences().getInt("paid_ocr_amount", 0);
    }

    public final int getPaidOcrSession() {
        return getPreferences().getInt("paid_ocr_session", 0);
    }

    /**
     * The default is looked up from the remote flag on every call and narrowed from long to int by
     * the cast, which keeps only the low 32 bits; a value stored by saveRemoteConfig takes
     * precedence.
     */
    public final int getStartBannerType() {
        return getPreferences().getInt("start_banner_type", (int) RemoteConfigManager.getLongFlag("android_start_banner"));
    }

    public final void saveDailyBonuses(final AppDailyBonuses appDailyBonuses) {
        Intrinsics.checkNotNullParameter(appDailyBonuses, "appDailyBonuses");
        edit2(new Function1() {
            @Override
            public Object invoke(Object obj) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                Intrinsics.checkNotNullParameter(editor, "editor");
                editor.putInt("attempts_for_cycle", appDailyBonuses.getAttemptsForCycle());
                editor.putInt("cycles_count", appDailyBonuses.getNumberOfCycles());
                editor.putInt("dayle_attempts_count", appDailyBonuses.getDailyAttemptsCount());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Calls edit2 once per product rather than once per list; products sharing an id write the
     * same key, so the one later in the list is written last, and an empty list writes nothing.
     */
    public final void saveProducts(List<ProductInfo> products) {
        Intrinsics.checkNotNullParameter(products, "products");

        for (final ProductInfo productInfo : products) {
            final String productId = productInfo.getProductId();
            edit2(new Function1() {
                @Override
                public Object invoke(Object obj) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                    Intrinsics.checkNotNullParameter(editor, "editor");
                    editor.putInt(productId, productInfo.getConsumableAmount());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final void saveRemoteConfig(final RemoteConfigValues remoteConfigValues) {
        Intrinsics.checkNotNullParameter(remoteConfigValues, "remoteConfigValues");
        edit2(new Function1() {
            @Override
            public Object invoke(Object obj) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                Intrinsics.checkNotNullParameter(editor, "editor");
                // The start banner count from the config is stored under the start_banner_type key
                // that getStartBannerType reads.
                editor.putInt("start_banner_type", remoteConfigValues.getStartBannerCount());
                editor.putInt("paid_ocr_session", remoteConfigValues.getPaidOcrSessions());
                editor.putInt("paid_ocr_amount", remoteConfigValues.getPaidOcrCount());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Writes only the timestamp, in its own edit2 call separate from the other saves.
     */
    public final void setLastUpdateTime(final long time) {
        edit2(new Function1() {
            @Override
            public Object invoke(Object obj) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                Intrinsics.checkNotNullParameter(editor, "it");
                editor.putLong("last_update_time", time);
                return Unit.INSTANCE;
            }
        });
    }
}
