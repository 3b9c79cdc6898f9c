package com.norravia.common.auth;

import java.io.Serializable;

/**
 * The OAuth tokens of the current session. Empty credentials (no tokens) stand for "not signed
 * in, not even anonymously". A token in JWT form has three dot-separated parts; the legacy tokens
 * have none.
 */
public class Credentials implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String accessToken;
    private final String refreshToken;

    public Credentials() {
        this(null, null);
    }

    public Credentials(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /** The value of the Authorization header for the access token, or null without one. */
    public String getAuthorizationHeader() {
        return accessToken == null || accessToken.isEmpty() ? null : "Bearer " + accessToken;
    }

    /** True when there is an access token: the session is signed in, at least anonymously. */
    public boolean exists() {
        return accessToken != null && !accessToken.isEmpty();
    }

    public boolean isJwtAccessToken() {
        return isJwt(accessToken);
    }

    public boolean isJwtRefreshToken() {
        return isJwt(refreshToken);
    }

    private static boolean isJwt(String token) {
        return token != null && token.split("\\.", -1).length == 3;
    }
}
