package com.norravia.common.auth;

/**
 * Keeps the session's credentials on the device.
 */
public interface CredentialsManager {

    /** The stored credentials; empty ones when none are stored. */
    Credentials getCredentials();

    void saveCredentials(Credentials credentials);

    default void save(Credentials credentials) {
        saveCredentials(credentials);
    }

    /** Replaces only the stored access token. */
    void saveAccessToken(String accessToken);

    /** Replaces only the stored refresh token. */
    void saveRefreshToken(String refreshToken);

    void clearCredentials();

    /** Drops credentials kept only for the time of a sign-in. */
    void clearTemporaryCredentials();
}
