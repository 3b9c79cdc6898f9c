/*
 * Turns A/B test and feature-flag outcomes into named analytics events and sends them, along with
 * surveys and errors, through the static Ninja API. Each assignment, ban and impression method
 * builds a parameter map and stamps it with the library version under laqVer. It then routes the
 * map through trackEvent, which logs a pretty-printed copy before sending, and logs what was sent.
 * Assignment methods accept a null list and still send an event, while ban and impression methods
 * send nothing for null input.
 */
package com.syletia.laquesis.data.eventTracking;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NinjaEventTracker implements EventTracker {

    public static final String TEST_DEFINITION = "test_definition";
    public static final String TEST_ASSIGNMENT = "test_assignment";
    public static final String TEST_IMPRESSION = "test_impression";
    public static final String TEST_NAME = "test_name";
    public static final String TEST_VARIATION = "test_variation";

    public static final String FLAG_DEFINITION = "flag_definition";
    public static final String FLAG_ASSIGNMENT = "flag_assignment";
    public static final String FLAG_BANNED = "flag_banned";
    public static final String FLAG_NAME = "flag_name";

    public static final String LAQUESIS_VERSION = "laqVer";

    /**
     * Sent as the laqVer value on every flag and test event built here.
     */
    private String version = "2.13.0";

    /**
     * Adds thirty days in milliseconds to createdAt and converts to whole seconds, truncating; for
     * createdAt 0 that is 2592000000 ms, returned as "2592000". The input must be in milliseconds
     * for the result to be seconds.
     */
    public static String getExpirationDate(final long createdAt) {
        long expiryDate = createdAt + TimeUnit.MILLISECONDS.convert(30, TimeUnit.DAYS);
        expiryDate = expiryDate / 1000;
        return String.format("%s", expiryDate);
    }

    @Override
    public void trackError(final String code, final String errorMessage, final String action) {
        // Every error reported here carries the same fixed last argument.
        Ninja.trackError(code, errorMessage, action, "Hydra");
    }

    @Override
    public void trackEvent(final String name, final Map<String, Object> params) {
        Logger.d("DEBUG_NINJA_LOGS_LAQUESIS", StringUtils.getEventPrettyPrint(name, params));
        Ninja.trackEvent(name, params);
    }

    @Override
    public void trackFlagAssignment(final List<Flag> discoveredFlags) {
        // A null list is treated as empty, so a flag_assignment event with an empty
        // flag_definition list is still sent.
        final List<Flag> flags = discoveredFlags == null ? Collections.emptyList() : discoveredFlags;
        final Map<String, Object> eventParams = new HashMap<>();

        final List<String> flag_definition = new ArrayList<>();
        for (Flag flag : flags) {
            flag_definition.add(flag.getName());
        }
        eventParams.put(FLAG_DEFINITION, flag_definition);
        // trackEvent runs before the console logs, so the logs describe an event already handed to
        // Ninja.
        eventParams.put(LAQUESIS_VERSION, version);
        trackEvent(FLAG_ASSIGNMENT, eventParams);

        Logger.i("Laquesis", FLAG_ASSIGNMENT + " TRACKED");
        Logger.d("Laquesis", FLAG_DEFINITION + ": ");
        for (String flag : flag_definition) {
            Logger.d("Laquesis", flag);
        }
        Logger.d("Laquesis", LAQUESIS_VERSION + ": " + eventParams.get(LAQUESIS_VERSION));
    }

    @Override
    public void trackFlagBanned(final Flag flag) {
        // A null flag is ignored without sending or logging anything.
        if (flag != null) {
            final Map<String, Object> eventParams = new HashMap<>();

            eventParams.put(FLAG_NAME, flag.getName());
            eventParams.put(LAQUESIS_VERSION, version);
            trackEvent(FLAG_BANNED, eventParams);

            Logger.i("Laquesis", FLAG_BANNED + " TRACKED:");
            Logger.d("Laquesis", FLAG_NAME + ": " + eventParams.get(FLAG_NAME));
            Logger.d("Laquesis", LAQUESIS_VERSION + ": " + eventParams.get(LAQUESIS_VERSION));
        }
    }

    @Override
    public void trackSurvey(final String name, final Map<String, Object> params) {
        Logger.d("DEBUG_NINJA_LOGS_LAQUESIS", StringUtils.getEventPrettyPrint(name, params));
        // Surveys bypass trackEvent and go to Ninja's own survey call, but are logged the same
        // way.
        Ninja.trackSurvey(name, params);
    }

    @Override
    public void trackTestAssignment(final List<AbTest> discoveredTests) {
        final List<AbTest> tests = discoveredTests == null ? Collections.emptyList() : discoveredTests;
        final Map<String, Object> eventParams = new HashMap<>();

        final List<String> test_definition = new ArrayList<>();
        for (AbTest disTest : tests) {
            // Each entry joins name and variation with a comma, so test "home" in variation "b" is
            // sent as "home,b".
            test_definition.add(disTest.getName() + "," + disTest.getVariation());
        }
        eventParams.put(TEST_DEFINITION, test_definition);
        eventParams.put(LAQUESIS_VERSION, version);
        trackEvent(TEST_ASSIGNMENT, eventParams);

        Logger.i("Laquesis", TEST_ASSIGNMENT + " TRACKED");
        Logger.d("Laquesis", TEST_DEFINITION + ": ");
        for (String test : test_definition) {
            Logger.d("Laquesis", test);
        }
        Logger.d("Laquesis", LAQUESIS_VERSION + ": " + eventParams.get(LAQUESIS_VERSION));
    }

    @Override
    public void trackTestImpression(final AbTest test) {
        // A null test sends nothing, unlike the assignment methods.
        if (test != null) {
            final Map<String, Object> eventParams = new HashMap<>();

            eventParams.put(TEST_NAME, test.getName());
            eventParams.put(TEST_VARIATION, test.getVariation());
            eventParams.put(LAQUESIS_VERSION, version);
            trackEvent(TEST_IMPRESSION, eventParams);

            Logger.i("Laquesis", TEST_IMPRESSION + " TRACKED:");
            Logger.d("Laquesis", TEST_NAME + ": " + eventParams.get(TEST_NAME));
            Logger.d("Laquesis", TEST_VARIATION + ": " + eventParams.get(TEST_VARIATION));
            Logger.d("Laquesis", LAQUESIS_VERSION + ": " + eventParams.get(LAQUESIS_VERSION));
        }
    }
}
