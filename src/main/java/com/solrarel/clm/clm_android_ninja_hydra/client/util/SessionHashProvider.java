/*
 * Produces session identifiers from the current time and a SecureRandom int, both written in
 * lowercase hex.
 */
package com.solrarel.clm.clm_android_ninja_hydra.client.util;

import java.security.SecureRandom;

public class SessionHashProvider {

    private final SecureRandom random;
    private final TimeProvider timeProvider;

    public SessionHashProvider(SecureRandom secureRandom, TimeProvider timeProvider) {
        this.random = secureRandom;
        this.timeProvider = timeProvider;
    }

    public SessionHashProvider() {
        this(new SecureRandom(), new TimeProvider());
    }

    /**
     * Uses the same format as the long hash, newly generated on each call.
     */
    public String getSessionHash() {
        return getSessionLongHash();
    }

    public String getSessionLongHash() {
        // For example, time 255 and random 26 give ffx1a, and a negative int yields eight hex
        // digits.
        return Long.toHexString(timeProvider.getCurrentTimeInMillis()) + "x" + Integer.toHexString(this.random.nextInt());
    }
}
