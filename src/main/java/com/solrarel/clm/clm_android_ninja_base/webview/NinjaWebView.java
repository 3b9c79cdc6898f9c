/*
 * WebView subclass whose four constructors each run the platform constructor and then tell the
 * process-wide CookieManager to accept third-party cookies for this view, so pages loaded in it
 * keep cookies set by other domains.
 */
package com.solrarel.clm.clm_android_ninja_base.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class NinjaWebView extends WebView {

    public NinjaWebView(Context context) {
        super(context);
        enableThirdPartyCookies();
    }

    private void enableThirdPartyCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(this, true);
    }

    public NinjaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        enableThirdPartyCookies();
    }

    public NinjaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        enableThirdPartyCookies();
    }

    /**
     * The four-argument WebView constructor exists only from API 21.
     */
    @TargetApi(21)
    public NinjaWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        enableThirdPartyCookies();
    }
}
