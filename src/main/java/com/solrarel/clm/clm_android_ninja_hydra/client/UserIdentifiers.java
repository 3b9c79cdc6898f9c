/*
 * Keeps one process-wide session record, made of a long session ID and counter plus a short
 * session ID, counter and expiry, and persists it through PreferencesManager as a dash-separated
 * string. The record is loaded or created once when the singleton is built. After that,
 * onEventOccurred counts each event, rolls over to a new short session when the expiry has passed,
 * pushes the expiry ten minutes ahead, saves the record, and notifies the listener on rollover.
 */
package com.solrarel.clm.clm_android_ninja_hydra.client;

import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;
import com.solrarel.clm.clm_android_ninja_hydra.client.util.Providers;
import com.solrarel.clm.clm_android_ninja_hydra.client.util.SessionHashProvider;
import com.solrarel.clm.clm_android_ninja_hydra.client.util.SessionValues;
import com.solrarel.clm.clm_android_ninja_hydra.client.util.TimeProvider;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UserIdentifiers {
    /**
     * Matches the saved form sessionLong-longCounter-session-counter-expiration with lowercase hex
     * IDs. For example, abcx12-3-defx34-5-9000 gives the groups abcx12, 3, defx34, 5 and 9000, and
     * any extra dash suffix is ignored.
     */
    private static final Pattern sessionPattern = Pattern.compile("([a-z0-9]+)-([0-9]+)-([a-z0-9]+)-([0-9]+)-([0-9]+)(-.*)?");
    private static UserIdentifiers instance;
    private SessionRefreshedListener sessionChangeListener;
    private final TimeProvider timeProvider = Providers.getTimeProvider();
    private final SessionHashProvider sessionHashProvider = Providers.getSessionHashProvider();
    /**
     * This field initializer calls a method that relies on timeProvider and sessionHashProvider
     * above being assigned first, in declaration order.
     */
    private final SessionValues sessionValues = this.initSessionValues();

    private SessionValues createSessionValues(long currentTimeInMillis) {
        String sessionLong = this.sessionHashProvider.getSessionLongHash();
        // A fresh record reuses the long ID as the first session ID, starts the long counter at 1
        // and the session counter at 0, and expires 600000 ms (ten minutes) from now.
        return new SessionValues(sessionLong, 1L, sessionLong, 0L, currentTimeInMillis + 600000L);
    }

    private SessionValues initSessionValues() {
        long currentTimeInMillis = this.timeProvider.getCurrentTimeInMillis();
        SessionValues sessionValues = this.loadSavedSessionValues();
        if (sessionValues == null) {
            sessionValues = this.createSessionValues(currentTimeInMillis);
            this.saveSessionValues(sessionValues);
        }

        return sessionValues;
    }

    public static UserIdentifiers getInstance() {
        if (instance == null) {
            instance = new UserIdentifiers();
        }

        return instance;
    }

    public String getSession() {
        return this.sessionValues.getSession();
    }

    public Long getSessionCounter() {
        return this.sessionValues.getSessionCounter();
    }

    public String getSessionLong() {
        return this.sessionValues.getSessionLong();
    }

    public Long getSessionLongCounter() {
        return this.sessionValues.getSessionLongCounter();
    }

    public void onEventOccurred() {
        long currentTimeInMillis = this.timeProvider.getCurrentTimeInMillis();
        boolean sessionChanged = false;
        // With expiry 1600000 and now 1000000, only the session counter is bumped. At now 1700000,
        // the long counter rises, a new session hash replaces the session, and its counter
        // restarts at 1. In either case the expiry becomes now plus 600000.
        if (this.sessionValues.getSessionExpiration() > currentTimeInMillis) {
            this.sessionValues.setSessionCounter(this.sessionValues.getSessionCounter() + 1L);
        } else {
            this.sessionValues.setSessionLongCounter(this.sessionValues.getSessionLongCounter() + 1L);
            this.sessionValues.setSession(this.sessionHashProvider.getSessionHash());
            this.sessionValues.setSessionCounter(1L);
            sessionChanged = true;
        }

        this.sessionValues.setSessionExpiration(currentTimeInMillis + 600000L);
        this.saveSessionValues(this.sessionValues);
        // The listener runs after the new values are saved, so the persisted session is already
        // updated when it is called.
        if (sessionChanged && this.sessionChangeListener != null) {
            this.sessionChangeListener.ninjaSessionRefreshed();
        }

    }

    public void setSessionChangeListener(SessionRefreshedListener sessionChangeListener) {
        this.sessionChangeListener = sessionChangeListener;
    }

    private SessionValues loadSavedSessionValues() {
        String cookieContent = PreferencesManager.getSessionValue();
        // A missing, empty or non-matching value returns null, so initSessionValues creates and
        // saves a new record.
        if (cookieContent != null && !TextUtils.isEmpty(cookieContent)) {
            Matcher sessionMatcher = sessionPattern.matcher(cookieContent);
            if (sessionMatcher.matches()) {
                String sessionLong = sessionMatcher.group(1);
                long sessionLongCounter = Long.parseLong(Objects.requireNonNull(sessionMatcher.group(2)));
                String session = sessionMatcher.group(3);
                long sessionCounter = Long.parseLong(Objects.requireNonNull(sessionMatcher.group(4)));
                long expiration = Long.parseLong(Objects.requireNonNull(sessionMatcher.group(5)));
                return new SessionValues(sessionLong, sessionLongCounter, session, sessionCounter, expiration);
            }
        }

        return null;
    }

    private void saveSessionValues(SessionValues sessionValues) {
        PreferencesManager.saveCookie(sessionValues.getSessionLong() + "-" + sessionValues.getSessionLongCounter() + "-" + sessionValues.getSession() + "-" + sessionValues.getSessionCounter() + "-" + sessionValues.getSessionExpiration());
    }

    private UserIdentifiers() {
    }
}
