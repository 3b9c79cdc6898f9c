package com.norravia.common.auth;

/**
 * Hands out the session's credentials to network code: the latest stored ones, or fresh ones
 * fetched when the server refused the stored ones. Both block, so call them off the main thread.
 */
public interface CredentialsExchange {

    Credentials getLatestCredentials();

    Credentials updateCredentials();
}
