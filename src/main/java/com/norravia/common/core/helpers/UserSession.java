package com.norravia.common.core.helpers;

/**
 * The signed-in user as the rest of the app sees it. The ids are null while nobody is logged in.
 */
public interface UserSession {

    String getUserId();

    boolean isUserLoggedIn();

    String getUserPhone();

    String getUserUuid();
}
