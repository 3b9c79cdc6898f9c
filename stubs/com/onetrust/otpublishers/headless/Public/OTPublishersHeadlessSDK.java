// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless), which no registry serves.
// There is no consent server here: startSDK answers onFailure, no banner data is ever downloaded, so no banner
// or preference centre is shown; the calls only record what was asked.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;

public class OTPublishersHeadlessSDK {
    private final Context context;
    private boolean started;
    private int bannerRequests;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startSDK(String domainURL, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        started = false;
        if (callback != null) {
            callback.onFailure(new OTResponse("OneTrust", 1, "no consent server for " + domainURL + "/" + domainId, null));
        }
    }

    /** True only once the banner data was downloaded and the user has not answered yet. */
    public boolean shouldShowBanner() {
        return started;
    }

    public void showBannerUI(AppCompatActivity activity) {
        bannerRequests++;
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
        bannerRequests++;
    }

    /** How many times a banner or preference centre was asked for (nothing is drawn). */
    public int getBannerRequests() {
        return bannerRequests;
    }
}
