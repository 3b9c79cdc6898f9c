/*
 * Forwards app events, errors and surveys to a HydraClient, shaping each payload from HydraConfig
 * and HydraDefaultParams. start(ClientConfig) must run first: it builds the config, the client and
 * the default params, and only then sets isInitialized, which most public methods check before
 * touching them. setConfiguration merges a remote tracker definition into hydraConfig, and
 * setHydraConfig() then swaps in a new client built from it, flushing the old one and restarting
 * the new one if the old one was started. track keeps keys listed in knownParams as top-level
 * fields and packs the rest into one JSON string under "extra".
 */
package com.solrarel.clm.clm_android_ninja_hydra;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.ClientConfig;
import com.solrarel.clm.clm_android_ninja_base.CountryProvider;
import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.config.Configuration;
import com.solrarel.clm.clm_android_ninja_base.config.ConfigurationManager;
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.solrarel.clm.clm_android_ninja_hydra.client.HydraClient;
import com.solrarel.clm.clm_android_ninja_hydra.client.HydraDefaultParams;
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfig;
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfiguration;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a Tracker for track events to Hydra client
 */

public class HydraTracker extends Tracker implements CountryProvider {

    public static final String EXTRA_REFERRER_NAME = "android.intent.extra.REFERRER_NAME";
    public static final String REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER";
    public static final String KEY = "H";
    public static final String TRACKER = "HydraTracker";
    public static final String EXTRA_REFERRER = "android.intent.extra.REFERRER";
    /**
     * Replaced by a new instance in setHydraConfig() whenever the config changes; the old instance
     * is flushed and stopped first.
     */
    protected HydraClient hydraClient;
    protected HydraConfig hydraConfig;

    protected HydraDefaultParams hydraDefaultParams;
    /**
     * Sorted copy of the config's known parameter names, refreshed each time the client is
     * rebuilt; track uses it to decide which keys stay top-level.
     */
    protected Set<String> knownParams;
    public static final String ENCODING = "UTF-8";

    public HydraTracker() {
    }
    @Override
    public void onAppLaunch(Application application) {
    }

    /**
     * Sets up the Hydra config and default params.
     *
     * @param config ClientConfig contains all necessary configuration to init tracker
     */
    public void start(ClientConfig config){

        // A second call is ignored, so a new ClientConfig supplied after start has to go through
        // setHydraConfig(ClientConfig).
        if (isInitialized) {
            return;
        }

        // The config, the client and the default params are all built before isInitialized is set,
        // so the guarded methods never see them null.
        setHydraConfig(config);
        hydraDefaultParams = new HydraDefaultParams(config);
        isInitialized = true;
    }

    @Override
    public void setConfiguration(TrackerConfigurationData trackerConfig) {
        // Becomes true once the definition is parsed and its triggered events are added, so the
        // client is rebuilt even if a later setter throws.
        boolean configured = false;
        if (trackerConfig != null) {
            try {
                super.setConfiguration(trackerConfig);
                // The cast relies on getConfigurationFromDefinition returning a
                // HydraConfiguration; a JSON parse failure lands in the catch below.
                HydraConfiguration hydraConfiguration = (HydraConfiguration) getConfigurationFromDefinition(trackerConfig);

                // Needs start(ClientConfig) first: while hydraConfig is still null the resulting
                // exception is caught, and trackError then returns without reporting because the
                // tracker is uninitialized.
                hydraConfig.addTriggeredEvents(hydraConfiguration.getTriggeredEvents());
                configured = true;
                hydraConfig.setKnownParams(hydraConfiguration.getKnownParams());
                knownParams = new TreeSet<>(hydraConfig.getKnownParams());
                hydraConfig.setEventsWithReferrer(hydraConfiguration.getEventsWithReferrer());
                hydraConfig.setTriggerTime(hydraConfiguration.getTriggerTime());
                hydraConfig.setTriggerQueueSize(hydraConfiguration.getTriggerQueueSize());
                hydraConfig.setMaxQueueSize(hydraConfiguration.getMaxQueueSize());
                hydraConfig.setErrorStreamName(hydraConfiguration.getErrorStreamName());
                hydraConfig.setSurveyStreamName(hydraConfiguration.getSurveyStreamName());
                String streamName = hydraConfiguration.getStreamName();
                // A null or empty stream name keeps the current stream.
                if (!TextUtils.isEmpty(streamName)) {
                    Logger.d(TRACKER, "setting stream to " + streamName);
                    hydraConfig.setStreamName(streamName);
                }
                Logger.w("Adding hydra params: " + StringUtils.mapToString(hydraConfiguration.getParams()));
                hydraConfig.setHydraParams(hydraConfiguration.getParams());
            } catch (Exception e) {
                trackError(StringUtils.getErrorString(e), TRACKER + ":setConfiguration", "CONFIGURATION", TRACKER);
            }
        }

        // Rebuilding the client is what makes the merged settings take effect; without it the
        // running client keeps the old config.
        if (configured) {
            setHydraConfig();
        }
    }

    @Override
    public Configuration getConfigurationFromDefinition(TrackerConfigurationData trackerConfig) throws JSONException {
        // Parses the definition's extra data; malformed JSON throws JSONException.
        return new HydraConfiguration(trackerConfig.getExtra());
    }

    public synchronized void setHydraConfig(ClientConfig config) {
        // temporarily mark as uninitialized while the client is replaced
        boolean isInitialized = this.isInitialized;
        // The flag is cleared while the client is rebuilt and then restored to its prior value, so
        // a call made from start(ClientConfig) leaves it false.
        this.isInitialized = false;

        this.hydraConfig = new HydraConfig(config);
        setHydraConfig();

        this.isInitialized = isInitialized;
    }

    /**
     * Generates a NinjaEvent that should not be tracked
     *
     * @param timeStamp  event timeStamp
     * @param eventName  the same as eventType
     * @param params     event params
     */
    public NinjaEvent makeNinjaEvent(String timeStamp, String eventName, Map<String, Object> params) {
        // Not guarded by isInitialized, so start(ClientConfig) must already have built the client.
        return hydraClient.getFullEvent(timeStamp, eventName, params);
    }

    /**
     * Set that GoogleAdId should be part of Hydra DefaultParams
     */
    public void shouldInjectGAID() {
        // Also unguarded: hydraDefaultParams exists only after start(ClientConfig).
        hydraDefaultParams.shouldInjectGAID();
    }

    /**
     * Recreates the Hydra client from the current config, starting it again
     * if the previous client was started
     */
    public synchronized void setHydraConfig() {
        boolean started = false;
        // The old client is flushed before it is stopped so its queued events still go out, and
        // its started state is carried over to the replacement.
        if (hydraClient != null) {
            started = hydraClient.getStarted();
            hydraClient.flush();
            hydraClient.stop();
        }

        hydraClient = new HydraClient(hydraConfig);
        // Refreshed here so that track filters against the same config the new client uses.
        knownParams = new TreeSet<>(hydraConfig.getKnownParams());

        if (started) {
            hydraClient.start();
        }
    }

    /**
     * Starts the Hydra client
     */
    @Override
    public void start() {
        // Does nothing until start(ClientConfig) has built the client.
        if (!isInitialized) {
            return;
        }
        hydraClient.start();
    }

    /**
     * Stops the Hydra client
     */
    @Override
    public void stop() {
        if (!isInitialized) {
            return;
        }
        hydraClient.stop();
    }

    /**
     * Tracking an event by Hydra client.
     *
     * @param eventName event name
     * @param params    tracking parameters
     */
    @Override
    public void track(String eventName, NinjaEvent params) throws Exception {
        if (!isInitialized) {
            return;
        }
        if (isDebug()) {
            Logger.d(TRACKER, "Tracking event [" + eventName + "] params [" + params + "]");
        }

        try {
            Map<String, Object> knownParamsMap = new HashMap<>();
            JSONObject additionalParameters = new JSONObject();
            boolean containsAdditionalParameters = false;
            Map<String, Object> allParams = params.getAllParams();
            for (Map.Entry<String, Object> anEntry : allParams.entrySet()) {
                try {
                    // Entries with null values are dropped rather than sent as empty strings.
                    if (anEntry.getValue() != null) {
                        String key = anEntry.getKey();
                        Object valueObject = anEntry.getValue();
                        // Lists and maps become JSON text and other values their toString, so
                        // every field sent is a string except rT.
                        String value = StringUtils.getValue(valueObject);
                        // With knownParams {a} and params {a=1, b=2}, the map becomes {a="1",
                        // extra="{\"b\":\"2\"}"}.
                        if (knownParams.contains(key)) {
                            knownParamsMap.put(key, value);
                        } else {
                            additionalParameters.put(key, value);
                            containsAdditionalParameters = true;
                        }
                    }
                } catch (Exception ignored) {}
            }
            if (containsAdditionalParameters) {
                knownParamsMap.put("extra", additionalParameters.toString());
            }

            if (hydraConfig.isEventTriggering(eventName)) {
                // Events that the config lists as triggering are marked with rT=1.
                knownParamsMap.put("rT", 1);
            }

            // The event's params are replaced by the filtered map, so the caller's NinjaEvent is
            // changed before the client sees it.
            params.setParams(knownParamsMap);
            hydraClient.trackEvent(eventName, params);
        } catch (Exception e) {
            // The location reads like "HydraTracker:track:name=login&type=<type>", which ties the
            // failure to one event.
            trackError(StringUtils.getErrorString(e),TRACKER + ":track:name="+eventName + (params != null ? "&type="+params.getType() : ""), "TRACK_ERROR", TRACKER);
        }
    }

    /**
     * Tracks a Hydra error with given parameters
     *
     * @param stackTrace stack trace
     * @param className  class name
     * @param message    message
     * @param location   location
     */
    public void trackError(String stackTrace, String className, String message, String location) {
        if (!isInitialized) {
            return;
        }
        // Later putAll calls win on duplicate keys: base params override config params, which
        // override the error params. gaid and dt are then removed whatever their source.
        Map<String, Object> params = hydraDefaultParams.getErrorParams(stackTrace, className, location);
        params.putAll(hydraConfig.getHydraParams());
        params.putAll(buildBaseParams());
        params.remove("gaid");
        params.remove("dt");

        hydraClient.trackError(message, params);
    }

    public void trackSurvey(String location, Map<String, Object> params) {
        if (!isInitialized) {
            return;
        }
        // Writes into the caller's map, whose keys are overwritten by basic, config or base params
        // of the same name; gaid and dt are stripped as for errors.
        params.putAll(hydraDefaultParams.getBasicParams());
        params.putAll(hydraConfig.getHydraParams());
        params.putAll(buildBaseParams());
        params.remove("gaid");
        params.remove("dt");

        hydraClient.trackSurvey(location, params);
    }

    private Map<String, Object> buildBaseParams() {
        // A new map on each call, so callers can add to it without changing the default params.
        Map<String, Object> params = new HashMap<>();
        params.putAll(hydraDefaultParams.getParams());
        // mv carries the current matrix version from the ConfigurationManager singleton.
        params.put("mv", ConfigurationManager.getInstance().getMatrixVersion());
        return params;
    }

    /**
     * Immediately sends all the tracked events
     */
    @Override
    public void flush() {
        if (!isInitialized) {
            return;
        }
        hydraClient.flush();
    }

    /**
     * Returns the default Hydra params
     *
     * @return Hydra default params
     */
    public Map<String, Object> getEventDefaultParams() {
        // Default params override base params with the same key; start(ClientConfig) must have
        // run, since hydraDefaultParams is not checked here.
        Map<String, Object> params = buildBaseParams();
        params.putAll(hydraDefaultParams.getDefaultParams());
        return params;
    }

    /**
     * Returns tracker key string
     *
     * @return String "H"
     */
    @Override
    public String getKey() {
        return KEY;
    }

    /**
     * Returns tracker identifier string
     *
     * @return tracker identifier
     */
    @Override
    public String getTrackerIdentifier() {
        if (!isInitialized) {
            return "";
        }
        return hydraClient.getSessionLong();
    }

    /**
     * Returns current country
     *
     * @return country code
     */
    @Override
    public String getCountry() {
        if (!isInitialized) {
            return "";
        }
        return hydraDefaultParams.getCountry();
    }

    public Map<String, String> getHydraParams() {
        return hydraConfig.getHydraParams();
    }

    @Override
    public String getTrackerName() {
        return TRACKER;
    }

    private String extractReferrer(Intent intent) {
        // Prefers the EXTRA_REFERRER Uri and falls back to parsing the EXTRA_REFERRER_NAME string;
        // it returns "" if neither is present or reading them throws.
        String referrer = "";
        try {
            Uri referrerUri = intent.getParcelableExtra(EXTRA_REFERRER);
            if (referrerUri != null) {
                referrer = referrerUri.toString();
            } else {
                String referrerString = intent.getStringExtra(EXTRA_REFERRER_NAME);
                if (referrerString != null) {
                    referrer = Uri.parse(referrerString).toString();
                }
            }
        } catch (Exception ignored) {}
        return referrer;
    }

    @Override
    public void onInstallReferrerReceived(Context context, Intent intent) {
        if (isDebug()) {
            Logger.d(TRACKER, "Calling onInstallReferrerReceived");
        }
        try {
            if (intent == null) {
                return;
            }
            String referrer = intent.getStringExtra("referrer");
            if (referrer != null) {
                // The referrer arrives URL-encoded, so "utm_source%3Dmail" decodes to
                // "utm_source=mail"; a malformed escape throws and is reported through trackError.
                referrer = URLDecoder.decode(referrer, ENCODING);

                if (isDebug()) {
                    Logger.d(TRACKER, "Found referrer: " + referrer);
                }

                // Only a non-empty decoded referrer is saved, so an empty extra never overwrites a
                // stored one.
                if (referrer != null && !referrer.equals("")) {
                    PreferencesManager.saveReferrer(referrer);
                }
            }
        } catch (Exception e) {
            trackError(StringUtils.getErrorString(e), TRACKER + ":onInstallReferrerReceived", "INSTALL_REFERRER", TRACKER);
        }
    }

    @Override
    public void sendDeepLinkData(Activity activity) {

        Intent intent = activity.getIntent();
        // Only launches whose intent carries a data URI count as deep links.
        if (intent == null || intent.getData() == null) {
            return;
        }

        try {
            final Map<String, Object> params = new HashMap<>();
            params.put("deeplinkAction", intent.getAction());
            params.put("deeplink_url", intent.getDataString());
            params.put("deeplinkActivity", activity.getClass().getSimpleName());
            params.put("deeplinkSrc", extractReferrer(intent));
            // Reported through Ninja.trackEvent rather than straight to hydraClient; failures are
            // only logged.
            Ninja.trackEvent("deeplink", params);
        } catch (Exception e) {
            Logger.e(TRACKER, e);
        }
    }

    /**
     * Both this method and replaceDefaultParams delegate to hydraDefaultParams and need
     * start(ClientConfig) to have run first.
     */
    public void updateDefaultParams(Map<String, Object> newParameters) {
        hydraDefaultParams.updateParams(newParameters);
    }

    public void replaceDefaultParams(Map<String, Object> params) {
        hydraDefaultParams.replaceParams(params);
    }

}
