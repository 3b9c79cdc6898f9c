/*
 * Stores and reads one cookie string for a single domain through the Android WebView
 * CookieManager. Construction obtains or receives a manager, and configure records the domain and
 * turns on cookie acceptance. If no manager could be obtained the field stays null, and every
 * public operation logs an error and returns early, with getCrossSessionLong returning an empty
 * string. Writes are followed by flush, which uses CookieSyncManager before Lollipop and
 * CookieManager.flush from Lollipop on.
 */
package com.solrarel.clm.clm_android_ninja_base.cookies;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

public class WebViewCookies {

    public String domain;
    public CookieManager cookieManager;

    public WebViewCookies(Context context, String domain) {

        // getInstance can fail on devices without a usable WebView; both failures are reported
        // with separate codes and leave the manager null rather than aborting construction.
        CookieManager cookieManager = null;
        try {
            cookieManager = CookieManager.getInstance();
        } catch (NoClassDefFoundError e) {
            Ninja.trackError(StringUtils.getErrorString(e), "WebViewCookies::constructor", "WEBVIEW_NOT_AVAILABLE_NO_CLASS_DEF", "HydraTracker");
        } catch (Exception e) {
            Ninja.trackError(StringUtils.getErrorString(e), "WebViewCookies::constructor", "WEBVIEW_NOT_AVAILABLE", "HydraTracker");
        }

        configure(context, domain, cookieManager);
    }

    /**
     * Skips the getInstance lookup; passing null here gives the same unavailable state.
     */
    public WebViewCookies(Context context, String domain, CookieManager cookieManager) {
        configure(context, domain, cookieManager);
    }

    public final void configure(Context context, String domain, CookieManager cookieManager) {
        // Before Lollipop, the CookieSyncManager must exist before flush calls its getInstance, so
        // it is created even when the manager is null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }

        this.domain = domain;

        // Only a non-null manager is stored, so a later configure call with null keeps any earlier
        // manager.
        if(cookieManager != null) {
            this.cookieManager = cookieManager;
            this.cookieManager.setAcceptCookie(true);
        }
    }

    public void flush() {

        if(!isCookieManagerAvailable()) {
            Logger.e("CookieManager is not available on this device");

            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        }
        else {
            cookieManager.flush();
        }
    }

    public String getCrossSessionLong() {
        if(!isCookieManagerAvailable()) {
            Logger.e("CookieManager is not available on this device");

            return "";
        }

        // getCookie returns null when the domain has no cookie, so callers can receive either null
        // or an empty string.
        String cookie = cookieManager.getCookie(domain);
        Logger.d("WebViewCookies", "Get cookie: " + cookie + " for domain: " + domain);
        return cookie;
    }

    public boolean isCookieManagerAvailable() {
        return cookieManager != null;
    }

    public void setCrossSessionLong(String cookie) {
        if(!isCookieManagerAvailable()) {
            Logger.e("CookieManager is not available on this device");

            return;
        }

        Logger.d("WebViewCookies", "Setting cookie: " + cookie + " for domain: " + domain);
        cookieManager.setCookie(domain, cookie);
        // Flushing right after setCookie writes the value to storage instead of waiting for the
        // platform's own sync.
        flush();
    }
}
