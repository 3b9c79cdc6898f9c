package com.norravia.common.network;

/**
 * The User-Agent the app sends: to its own API, to web pages it opens in a WebView, and to the
 * development server. Bound to UserAgentProviderImpl.
 */
public interface UserAgentProvider {

    /** The app's own User-Agent, without the system's WebView part. */
    String getUserAgent();

    /** The User-Agent with the app's name and version appended, for pages shown in a WebView. */
    String getUserAgentWithVersion();

    /** As {@link #getUserAgentWithVersion()}, in the form the development server expects. */
    String getDevServerUserAgentWithVersion();
}
