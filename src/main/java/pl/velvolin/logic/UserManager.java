package pl.velvolin.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.norravia.common.location.LocationSuggestion;
import com.solrarel.plush.fcm.TokenStore;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * What the app knows about the device's user apart from the account: the last raw and accurate
 * positions (kept in preferences, so they outlive the process), the places found for the last
 * position, the push token and whether the home feed has been opened in this process.
 */
@Singleton
public class UserManager {

    private static final String PREFERENCES_NAME = "user_manager";
    private static final String KEY_RAW_LATITUDE = "raw_latitude";
    private static final String KEY_RAW_LONGITUDE = "raw_longitude";
    private static final String KEY_ACCURATE_LATITUDE = "accurate_latitude";
    private static final String KEY_ACCURATE_LONGITUDE = "accurate_longitude";
    private static final String KEY_LOGGED = "logged";

    /**
     * Set from the app's version code when the manager is made, so cached parameter definitions
     * are read again after an update; empty before that.
     */
    private static volatile String cacheSuffix = "";

    private final Context context;
    private final SharedPreferences preferences;

    private boolean firstHomeOpen = true;

    @Nullable
    private List<LocationSuggestion> userLocation;

    @Nullable
    private List<LocationSuggestion> userPostLocation;

    @Inject
    public UserManager(@ApplicationContext Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        cacheSuffix = "_" + versionCode(context);
    }

    public static String getCacheSuffix() {
        return cacheSuffix;
    }

    public static String cacheSuffix() {
        return cacheSuffix;
    }

    /**
     * True until the home feed sets it false; not stored, so every process starts with true.
     */
    public boolean isFirstHomeOpen() {
        return firstHomeOpen;
    }

    public void setFirstHomeOpen(boolean firstHomeOpen) {
        this.firstHomeOpen = firstHomeOpen;
    }

    /**
     * The device's last known position, or null when none was stored.
     */
    @Nullable
    public LatLng getUserRawLocation() {
        return getLatLng(KEY_RAW_LATITUDE, KEY_RAW_LONGITUDE);
    }

    public void setUserRawLocation(@Nullable LatLng latLng) {
        putLatLng(KEY_RAW_LATITUDE, KEY_RAW_LONGITUDE, latLng);
    }

    /**
     * The last position for which a place was found; null when none was.
     */
    @Nullable
    public LatLng getUserAccurateLocation() {
        return getLatLng(KEY_ACCURATE_LATITUDE, KEY_ACCURATE_LONGITUDE);
    }

    public void setUserAccurateLocation(@Nullable LatLng latLng) {
        putLatLng(KEY_ACCURATE_LATITUDE, KEY_ACCURATE_LONGITUDE, latLng);
    }

    @Nullable
    public List<LocationSuggestion> getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(@Nullable List<LocationSuggestion> userLocation) {
        this.userLocation = userLocation;
    }

    /**
     * The places found for posting an ad at the last position.
     */
    @Nullable
    public List<LocationSuggestion> getUserPostLocation() {
        return userPostLocation;
    }

    public void setUserPostLocation(@Nullable List<LocationSuggestion> userPostLocation) {
        this.userPostLocation = userPostLocation;
    }

    /**
     * The push token the messaging service gave this device; empty when it gave none yet.
     */
    @Nullable
    public String getFcmRegId() {
        return new TokenStore(context).getFcmToken();
    }

    public void setLogged(boolean logged) {
        preferences.edit().putBoolean(KEY_LOGGED, logged).apply();
    }

    @Nullable
    private LatLng getLatLng(String latitudeKey, String longitudeKey) {
        String latitude = preferences.getString(latitudeKey, null);
        String longitude = preferences.getString(longitudeKey, null);
        if (latitude == null || longitude == null) {
            return null;
        }
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    /**
     * Kept as strings, so no precision is lost; null removes the position.
     */
    private void putLatLng(String latitudeKey, String longitudeKey, @Nullable LatLng latLng) {
        SharedPreferences.Editor editor = preferences.edit();
        if (latLng == null) {
            editor.remove(latitudeKey).remove(longitudeKey);
        } else {
            editor.putString(latitudeKey, String.valueOf(latLng.latitude))
                    .putString(longitudeKey, String.valueOf(latLng.longitude));
        }
        editor.apply();
    }

    private static long versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
