/*
 * Builds one process-wide Retrofit instance on the first call and returns that same instance on
 * every later call, so the context and config passed to later calls have no effect. The OkHttp
 * client under it always carries a NetworkConnectionInterceptor. It also gets a disk response
 * cache when a cache directory can be resolved from the context.
 */
package com.syletia.laquesis.data.network;

import android.content.Context;

import com.syletia.laquesis.domain.entities.LaquesisConfig;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    /**
     * Filled lazily by getClient and never reset, so once set it stays for the rest of the
     * process.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient(Context context, LaquesisConfig config) {

        if (retrofit == null) {
            OkHttpClient okHttpClient;

            // Without a usable cache directory, such as when context is null, the client is built
            // with no HTTP cache but still with the interceptor.
            if (context != null
                    && context.getCacheDir() != null
                    && context.getCacheDir().getAbsolutePath() != null) {
                File httpCacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "OKHttpCache");

                // 10 × 1024 × 1024 = 10,485,760 bytes, the most OkHttp keeps in the OKHttpCache
                // subdirectory.
                int cacheSize = 10 * 1024 * 1024; // 10 MB

                Cache cache = new Cache(httpCacheDirectory, cacheSize);

                okHttpClient =
                        new OkHttpClient.Builder().addInterceptor(new NetworkConnectionInterceptor())
                                                    .cache(cache)
                                                    .build();
            } else {
                okHttpClient =
                        new OkHttpClient.Builder().addInterceptor(new NetworkConnectionInterceptor())
                                                    .build();
            }

            // config must be non-null here; its environment URL is the base that the relative
            // endpoint paths in LaquesisApi resolve against.
            retrofit = new Retrofit.Builder()
                    .baseUrl(config.getEnvironment().getUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

}
