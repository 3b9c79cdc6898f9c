package com.solrarel.clm.clm_android_ninja_base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device can send tracking data now. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** False without a context or without a connected network. */
    public static boolean hasConnectivity(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
