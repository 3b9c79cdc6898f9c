/*
 * An IOException whose message is the fixed text No Internet Connection, whatever created it.
 */
package com.syletia.laquesis.data.network;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class NoConnectivityException extends IOException {

    @Override
    @NotNull
    public String getMessage() {
        return "No Internet Connection";
    }
}
