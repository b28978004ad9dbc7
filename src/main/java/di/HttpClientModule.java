package di;

import gh.a0_2;
import hf.d_2;

public final class HttpClientModule implements bg.a_2 {
    /**
     * Static provider that delegates to NetworkModule's createHttpClientBuilder.
     */
    public static a0_2.a_2 provideHttpClient(uh.a_2 interceptor) {
        return d_2.d(NetworkModule.instance.createHttpClientBuilder(interceptor));
    }
}
