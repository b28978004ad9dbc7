/*
 * Builds the networking objects that the Dagger providers hand out: a default Gson, an OkHttp
 * client builder with timeouts and interceptors, a Retrofit builder fixed to one base URL, and
 * Retrofit proxies for each API interface. Data flows from createHttpClientBuilder to
 * createRetrofitBuilder and then to each create*Api method, which builds the shared builder and
 * asks it for one interface. The singleton keeps no state of its own, and each call makes new
 * objects.
 */
package di;

import adszonetype.UserAdsZoneTypeApi;
import app.billing.api.BillingApi;
import app.billing.backend.BillingBackendService;
import app.data.translate.GoogleTranslateApi;
import app.ml.translate.MicrosoftTranslateApi;
import app.remoteconfig2.AppInfoService;
import app.translate.network.LingvanexApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import translation.AltTranslateApi;
import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class NetworkModule {
    public static final NetworkModule instance = new NetworkModule();

    private NetworkModule() {
    }

    /**
     * Each API method builds a new Retrofit from the builder, so one builder serves every
     * interface; the not-null checks throw if a result is null, and their message strings only
     * label that error.
     */
    public final BillingBackendService createAttemptsApi(Retrofit.Builder retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.build().create(BillingBackendService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.build().create(AttemptsApi::class.java)");
        return (BillingBackendService) create;
    }

    public final BillingApi createBillingApi(Retrofit.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "retrofit");
        Object create = builder.build().create(BillingApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.build().create(BillingApi::class.java)");
        return (BillingApi) create;
    }

    public final OkHttpClient.Builder createHttpClientBuilder(HttpLoggingInterceptor interceptor) {
        // Returned unbuilt so that more settings can still be added before createRetrofitBuilder
        // builds it.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // connect timeout 30 s, read timeout 40 s
        OkHttpClient.Builder configuredBuilder = clientBuilder.connectTimeout(30L, timeUnit).readTimeout(40L, timeUnit);
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request before the host interceptor does.
        if (interceptor != null) {
            configuredBuilder.addInterceptor(interceptor);
        }
        // Every host goes through the one host setting (app.network.NetworkClientFactory).
        configuredBuilder.addInterceptor(app.network.NetworkClientFactory.hostInterceptor());
        return configuredBuilder;
    }

    /**
     * Every create*Api method below follows the same pattern, each with a different interface.
     */
    public final GoogleTranslateApi createTranslateApi(Retrofit.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "retrofit");
        Object create = builder.build().create(GoogleTranslateApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.build().create(…TranslateApi::class.java)");
        return (GoogleTranslateApi) create;
    }

    public final Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Keeps GsonBuilder's defaults, so for example null fields are left out when serialising.
        Gson create = gsonBuilder.create();
        Intrinsics.checkNotNullExpressionValue(create, "GsonBuilder().create()");
        return create;
    }

    public final AltTranslateApi createAltTranslateApi(Retrofit.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "retrofit");
        Object create = builder.build().create(AltTranslateApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.build().create(…TranslateApi::class.java)");
        return (AltTranslateApi) create;
    }

    public final LingvanexApi createLingvanexApi(Retrofit.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "retrofit");
        Object create = builder.build().create(LingvanexApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.build().create(LingvanexApi::class.java)");
        return (LingvanexApi) create;
    }

    public final HttpLoggingInterceptor createEmptyInterceptor() {
        // An interceptor is built but not handed out; callers always get no interceptor.
        new HttpLoggingInterceptor();
        return null;
    }

    public final MicrosoftTranslateApi createOfflineTranslateApi(Retrofit.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "retrofit");
        Object create = builder.build().create(MicrosoftTranslateApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.build().create(…TranslateApi::class.java)");
        return (MicrosoftTranslateApi) create;
    }

    public final AppInfoService createRemoteConfigApi(Retrofit.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "retrofit");
        Object create = builder.build().create(AppInfoService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.build().create(…oteConfigApi::class.java)");
        return (AppInfoService) create;
    }

    public final Retrofit.Builder createRetrofitBuilder(Gson gson, OkHttpClient.Builder httpClient) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        // httpClient.build() runs once here, so later changes to the client builder do not reach
        // this Retrofit builder; Retrofit rejects a base URL that lacks its trailing slash.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.service.example/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .client(httpClient.build());
        Intrinsics.checkNotNullExpressionValue(builder, "Builder()\n            .b…lient(httpClient.build())");
        return builder;
    }

    public final UserAdsZoneTypeApi createZoneTypeApi(Retrofit.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "retrofit");
        Object create = builder.build().create(UserAdsZoneTypeApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.build().create(…sZoneTypeApi::class.java)");
        return (UserAdsZoneTypeApi) create;
    }
}
