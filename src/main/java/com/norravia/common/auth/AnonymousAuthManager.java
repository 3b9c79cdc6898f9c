package com.norravia.common.auth;

/**
 * The device's identity for anonymous sessions: the identifier the app generated for this device,
 * and the validation token that proves an anonymous login comes from it.
 */
public interface AnonymousAuthManager {

    /** The identifier generated once for this device and kept in its settings. */
    String getUniqueIdentifier();

    /** The token sent with an anonymous login for the device id, or null when it can't be made. */
    String generateOauthValidationToken(String deviceId);
}
