package di;

import adszonetype.UserAdsZoneTypeApi;
import app.billing.api.BillingApi;
import app.billing.backend.BillingBackendService;
import app.data.translate.GoogleTranslateApi;
import app.ml.translate.MicrosoftTranslateApi;
import app.remoteconfig2.AppInfoService;
import app.translate.network.LingvanexApi;
import ed.e_2;
import ed.f_2;
import gh.a0_2;
import translation.AltTranslateApi;
import zh.v_2;

import og.l_2;

import java.util.concurrent.TimeUnit;

public final class NetworkModule {
    public static final NetworkModule instance = new NetworkModule();

    private NetworkModule() {
    }

    /**
     * Despite the method name, this creates a BillingBackendService.
     */
    public final BillingBackendService createAttemptsApi(v_2.b_2 retrofit) {
        l_2.f(retrofit, "retrofit");
        Object create = retrofit.d().b(BillingBackendService.class);
        l_2.e(create, "retrofit.build().create(AttemptsApi::class.java)");
        return (BillingBackendService) create;
    }

    public final BillingApi createBillingApi(v_2.b_2 builder) {
        l_2.f(builder, "retrofit");
        Object create = builder.d().b(BillingApi.class);
        l_2.e(create, "retrofit.build().create(BillingApi::class.java)");
        return (BillingApi) create;
    }

    /**
     * A null interceptor is accepted; the builder then carries only the two timeouts.
     */
    public final a0_2.a_2 createHttpClientBuilder(uh.a_2 interceptor) {
        a0_2.a_2 clientBuilder = new a0_2.a_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // connect timeout 30 s, read timeout 40 s
        a0_2.a_2 configuredBuilder = clientBuilder.d(30L, timeUnit).I(40L, timeUnit);
        if (interceptor != null) {
            configuredBuilder.a(interceptor);
        }
        return configuredBuilder;
    }

    public final GoogleTranslateApi createTranslateApi(v_2.b_2 builder) {
        l_2.f(builder, "retrofit");
        Object create = builder.d().b(GoogleTranslateApi.class);
        l_2.e(create, "retrofit.build().create(…TranslateApi::class.java)");
        return (GoogleTranslateApi) create;
    }

    /**
     * Uses the default Gson configuration with no custom type adapters.
     */
    public final e_2 createGson() {
        f_2 gsonBuilder = new f_2();
        e_2 create = gsonBuilder.b();
        l_2.e(create, "GsonBuilder().create()");
        return create;
    }

    public final AltTranslateApi createAltTranslateApi(v_2.b_2 builder) {
        l_2.f(builder, "retrofit");
        Object create = builder.d().b(AltTranslateApi.class);
        l_2.e(create, "retrofit.build().create(…TranslateApi::class.java)");
        return (AltTranslateApi) create;
    }

    public final LingvanexApi createLingvanexApi(v_2.b_2 builder) {
        l_2.f(builder, "retrofit");
        Object create = builder.d().b(LingvanexApi.class);
        l_2.e(create, "retrofit.build().create(LingvanexApi::class.java)");
        return (LingvanexApi) create;
    }

    /**
     * Returns null, which createHttpClientBuilder accepts as "add no interceptor".
     */
    public final uh.a_2 createEmptyInterceptor() {
        // An interceptor is built but not handed out; callers always get no interceptor.
        new uh.a_2(null, 1, null);
        return null;
    }

    public final MicrosoftTranslateApi createOfflineTranslateApi(v_2.b_2 builder) {
        l_2.f(builder, "retrofit");
        Object create = builder.d().b(MicrosoftTranslateApi.class);
        l_2.e(create, "retrofit.build().create(…TranslateApi::class.java)");
        return (MicrosoftTranslateApi) create;
    }

    public final AppInfoService createRemoteConfigApi(v_2.b_2 builder) {
        l_2.f(builder, "retrofit");
        Object create = builder.d().b(AppInfoService.class);
        l_2.e(create, "retrofit.build().create(…oteConfigApi::class.java)");
        return (AppInfoService) create;
    }

    /**
     * The client is built here from the builder. Timeouts and interceptors must therefore be set
     * on it before this call, or they are not used.
     */
    public final v_2.b_2 createRetrofitBuilder(e_2 gson, a0_2.a_2 httpClient) {
        l_2.f(gson, "gson");
        l_2.f(httpClient, "httpClient");
        // Every service created from this builder shares this base URL and this JSON converter.
        v_2.b_2 builder = new v_2.b_2()
            .c("https://api.service.example/")
            .a(ai.a_2.f(gson))
            .f(httpClient.b());
        l_2.e(builder, "Builder()\n            .b…lient(httpClient.build())");
        return builder;
    }

    public final UserAdsZoneTypeApi createZoneTypeApi(v_2.b_2 builder) {
        l_2.f(builder, "retrofit");
        Object create = builder.d().b(UserAdsZoneTypeApi.class);
        l_2.e(create, "retrofit.build().create(…sZoneTypeApi::class.java)");
        return (UserAdsZoneTypeApi) create;
    }
}
