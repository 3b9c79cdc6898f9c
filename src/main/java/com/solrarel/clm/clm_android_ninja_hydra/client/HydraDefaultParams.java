/*
 * Extends the base default params with a device token and, depending on a stored preference, an
 * advertising ID.
 */
package com.solrarel.clm.clm_android_ninja_hydra.client;

import com.solrarel.clm.clm_android_ninja_base.ClientConfig;
import com.solrarel.clm.clm_android_ninja_base.params.DefaultParams;
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;

/**
 * Hydra-specific default params.
 *
 *   • adds "dt" (device token)
 *   • adds "gaid" (Google Advertising ID) when tracking it is enabled
 */
public class HydraDefaultParams extends DefaultParams {

    // ── Google Advertising ID ────────────────────────────────────────────────

    private String gaid;

    public HydraDefaultParams(ClientConfig config) { super(config); }

    public String getGoogleAdvertisingId() { return gaid; }

    /**
     * When tracking is enabled but the ID is null, any earlier gaid entry stays. When tracking is
     * disabled the entry is removed, so calling this after the preference changes keeps params in
     * step with it.
     */
    public void shouldInjectGAID() {
        if (PreferencesManager.getShouldTrackAdvertisingIdEnabled(clientConfig.getContext())) {
            if (gaid != null) params.put("gaid", gaid);
        } else {
            params.remove("gaid");
        }
    }

    @Override
    public void trackerExtra(ClientConfig clientConfig) {
        String dt = clientConfig.getDeviceToken();
        // A null token leaves any earlier dt value in place.
        if (dt != null) params.put("dt", dt);

        gaid = clientConfig.getGoogleAdvertisingId();
        shouldInjectGAID();
    }
}
