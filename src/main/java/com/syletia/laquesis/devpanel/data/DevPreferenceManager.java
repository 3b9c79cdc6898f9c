/*
 * Persists dev-panel overrides in a private SharedPreferences file: a debug on/off switch, a list
 * of A/B test variations and a list of flags, with both lists stored as compact JSON strings. All
 * state is static and stays unset until init receives a non-null Context. Before that, the getters
 * return false or null and the savers do nothing. The save methods copy domain AbTest and Flag
 * objects into the nested DebugAbTest and DebugFlag holders, whose one-letter JSON keys shorten
 * the stored text, and the load methods map them back.
 */
package com.syletia.laquesis.devpanel.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Flag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DevPreferenceManager {
    private static SharedPreferences preferences;
    private static Gson gson;
    /**
     * Guards every public method; only init sets it, and nothing here sets it back to false.
     */
    private static boolean initialized = false;

    public static boolean getDebugEnabled() {
        if (!initialized) return false;
        return preferences.getBoolean("debug_enabled", false);
    }

    public static void init(Context context) {
        // Repeated calls are ignored, so the first Context wins; a null Context leaves the manager
        // uninitialized.
        if (initialized || context == null) return;
        preferences = context.getSharedPreferences("ab_test_data_preferences", Context.MODE_PRIVATE);
        gson = new Gson();
        initialized = true;
    }

    /**
     * Returns null before init. It returns an empty list when nothing is stored or the JSON cannot
     * be parsed, and otherwise one AbTest per stored entry in stored order.
     */
    public static List<AbTest> loadDebugAbTests() {
        if (!initialized) return null;
        String abTestsJson = preferences.getString("debug_ab_tests", null);
        List<DebugAbTest> debugAbTests = null;
        if (abTestsJson != null) {
            // A TypeToken keeps the ArrayList<DebugAbTest> element type that erasure would drop,
            // so Gson builds DebugAbTest objects rather than generic maps.
            Type collectionType = new TypeToken<ArrayList<DebugAbTest>>(){}.getType();
            try {
                debugAbTests = gson.fromJson(abTestsJson, collectionType);
            } catch (Exception ignored) {}
        }
        List<AbTest> abTests = new ArrayList<>();
        if(debugAbTests != null) {
            for (DebugAbTest debugAbTest : debugAbTests) {
                abTests.add(new AbTest(debugAbTest.name, debugAbTest.variation));
            }
        }
        return abTests;
    }

    public static List<Flag> loadDebugFlags() {
        if (!initialized) return null;
        List<Flag> flags = new ArrayList<>();
        // Any exception while reading, parsing or converting is swallowed, so bad stored data
        // yields an empty or partly filled list instead of a crash.
        try {
            String debugFlagsJson = preferences.getString("debug_flags", null);
            if (debugFlagsJson != null) {
                Type collectionType = new TypeToken<ArrayList<DebugFlag>>(){}.getType();
                List<DebugFlag> debugFlags = gson.fromJson(debugFlagsJson, collectionType);
                for (DebugFlag flag : debugFlags) {
                    flags.add(new Flag(flag.name, flag.enabled));
                }
            }
        } catch (Exception ignored) {}
        return flags;
    }

    public static void saveDebugAbTests(List<AbTest> abTests) {
        if (!initialized) return;
        // A null list deletes the key, while an empty list is stored as "[]". For example, one
        // test named exp with variation b is written as [{"n":"exp","v":"b"}].
        if (abTests != null) {
            // custom values <-> final json values to make json shorter
            List<DebugAbTest> debugAbTests = new ArrayList<>();
            for (AbTest abTest : abTests) {
                debugAbTests.add(new DebugAbTest(abTest.getName(), abTest.getVariation()));
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            preferences.edit().putString("debug_ab_tests", gson.toJson(debugAbTests)).apply();
        } else {
            preferences.edit().remove("debug_ab_tests").apply();
        }
    }

    public static void saveDebugFlags(List<Flag> flags) {
        if (!initialized) return;
        if (flags != null) {
            // custom values <-> final json values to make json shorter
            List<DebugFlag> debugFlags = new ArrayList<>();
            for (Flag flag : flags) {
                debugFlags.add(new DebugFlag(flag.getName(), flag.isEnabled()));
            }
            preferences.edit().putString("debug_flags", gson.toJson(debugFlags)).apply();
        } else {
            preferences.edit().remove("debug_flags").apply();
        }
    }

    public static void setDebugEnabled(boolean enable) {
        if (!initialized) return;
        preferences.edit().putBoolean("debug_enabled", enable).apply();
    }

    public static class DebugAbTest {
        @SerializedName("n")
        public String name;
        @SerializedName("v")
        public String variation;
        public DebugAbTest(String name, String variation) {
            this.name = name;
            this.variation = variation;
        }
    }

    /**
     * Same compact shape for flags: a flag named x that is on is stored as {"n":"x","e":true}.
     */
    public static class DebugFlag {
        @SerializedName("n")
        public String name;
        @SerializedName("e")
        public boolean enabled;
        public DebugFlag(String name, boolean enabled) {
            this.name = name;
            this.enabled = enabled;
        }
    }
}
