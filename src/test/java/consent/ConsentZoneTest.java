package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.zonetype.request.ConsentStatusMapper;

import com.google.gson.Gson;
import com.peldatec.scanandtranslate.data.ads.zonetype.model.UserAdsZoneTypeResponse;
import consent.store.ConsentPreferences;
import gdpr.GdprStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import android.app.Application;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The consent-zone reply decides the regulation; the zone store keeps it and the ad counters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentZoneTest {

    private static RegulationType map(String json) {
        return ConsentStatusMapper.mapConsentType(new Gson().fromJson(json, UserAdsZoneTypeResponse.class));
    }

    @Test
    public void zoneReplyMapsToRegulationAndIsStored() {
        assertEquals(RegulationType.GDPR, map("{\"code\":200,\"data\":{\"gdpr\":1,\"ccpa\":1}}"));
        assertEquals(RegulationType.CCPA, map("{\"data\":{\"gdpr\":0,\"ccpa\":1}}"));
        assertEquals(RegulationType.NONE, map("{\"data\":{\"gdpr\":0,\"ccpa\":0}}"));
        assertEquals(RegulationType.UNKNOWN, map("{\"data\":{\"gdpr\":0,\"ccpa\":2}}"));
        assertEquals(RegulationType.UNKNOWN, map("{\"code\":500}"));
        assertTrue(RegulationType.CCPA.isRegulated());
        assertFalse(RegulationType.UNKNOWN.isRegulated());

        ConsentPreferences store = new ConsentPreferences(RuntimeEnvironment.getApplication());
        assertEquals(RegulationType.UNKNOWN, store.getZoneType());
        store.setZoneType(map("{\"data\":{\"gdpr\":1}}"));
        assertTrue(store.getZoneType().isGdpr());
        assertEquals(GdprStatus.UNKNOWN, store.getGdprStatus());
    }

    @Test
    public void translateInterstitialCounterCyclesOneToThree() {
        ConsentPreferences store = new ConsentPreferences(RuntimeEnvironment.getApplication());
        int[] seen = new int[4];
        for (int i = 0; i < 4; i++) {
            seen[i] = store.getTranslateInterstitialCount();
            store.incrementTranslateInterstitialCount();
        }
        assertEquals("[1, 2, 3, 1]", java.util.Arrays.toString(seen));
    }
}
