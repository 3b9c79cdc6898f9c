package com.syletia.laquesis.data.network;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns a failure to reach the host at all (no route, no DNS) into {@link NoConnectivityException},
 * so callers can tell "offline" from other I/O errors.
 */
public class NetworkConnectionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (UnknownHostException | ConnectException e) {
            throw new NoConnectivityException();
        }
    }
}
