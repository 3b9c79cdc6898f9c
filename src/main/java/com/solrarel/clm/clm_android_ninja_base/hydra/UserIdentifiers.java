/*
 * Loads, advances and saves the session state that PreferencesManager keeps in one stored string.
 * The constructor parses that string and raises the session counter while the stored expiry is
 * still ahead. Otherwise it starts a new session under the same long id, or resets both ids when
 * nothing valid is stored. It then moves the expiry ten minutes past startTime and saves the
 * result, so each new instance is one step of the session lifecycle.
 */
package com.solrarel.clm.clm_android_ninja_base.hydra;

import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;

import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserIdentifiers {
    /**
     * Five dash-separated groups: long id, long counter, session id, session counter and expiry in
     * millis; anything after a further dash is accepted and ignored.
     */
    public static final Pattern sessionPattern = Pattern.compile("([a-z0-9]+)\\-([0-9]+)\\-([a-z0-9]+)\\-([0-9]+)\\-([0-9]+)\\-?(.*)?");
    public SecureRandom random = new SecureRandom();
    public String sessionLong;
    public Long sessionLongCounter;
    public String session;
    public Long sessionCounter;
    public final long startTime = System.currentTimeMillis();
    public Long sessionExpiry;

    public UserIdentifiers() {
        String sessionValue = PreferencesManager.getSessionValue();

        if (!TextUtils.isEmpty(sessionValue)) {

            Matcher matcher = sessionPattern.matcher(sessionValue);

            if (matcher.matches()) {
                sessionLong = matcher.group(1);
                // The pattern only guarantees digits, so a digit run too long for a long makes
                // Long.valueOf throw NumberFormatException.
                sessionLongCounter = Long.valueOf(matcher.group(2));
                session = matcher.group(3);
                sessionCounter = Long.valueOf(matcher.group(4));
                sessionExpiry =  Long.valueOf(matcher.group(5));

                // For stored "ab-2-cd-4-T", a T later than startTime gives session cd with counter
                // 5; a T already past gives long counter 3, a new session id and counter 1.
                if (sessionExpiry > startTime) {
                    sessionCounter += 1;
                } else {
                    sessionLongCounter += 1;
                    session = generateSessionId();
                    sessionCounter = 1L;
                }
            } else {
                resetSession();
            }
        } else {
            resetSession();
        }

        // Every construction moves the expiry to 600000 ms after startTime, so a session lasts
        // while instances are created less than ten minutes apart.
        sessionExpiry = startTime + (10 * 60 * 1000);

        // Written in the same field order the pattern reads, so the next instance can parse it.
        PreferencesManager.saveCookie(sessionLong + "-" + sessionLongCounter + "-" + session + "-" + sessionCounter + "-" + sessionExpiry);
    }

    public final void resetSession() {
        // With nothing valid stored, one new id serves as both the long id and the session, each
        // with counter 1.
        sessionLong = session = generateSessionId();
        sessionCounter = sessionLongCounter = 1L;
    }

    public final String generateSessionId() {
        // Hex time, an x, then the random int in hex; a negative int prints as eight hex digits
        // without a sign, so the id always matches the [a-z0-9]+ groups of the pattern.
        String sessionId = Long.toHexString(System.currentTimeMillis()) + "x";
        sessionId += Integer.toHexString(random.nextInt());
        return sessionId;
    }

    public long getCurrentTimeMillis() {
        // Returns the construction time, not the current time.
        return startTime;
    }

    public String getSession() {
        return session;
    }

    public Long getSessionCounter() {
        return sessionCounter;
    }

    public String getSessionLong() {
        return sessionLong;
    }

    public Long getSessionLongCounter() {
        return sessionLongCounter;
    }
}
