package com.norravia.common.captcha

import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads the reCAPTCHA script into the page once it has finished loading and
 * reports load errors to a [CaptchaErrorListener] host context.
 */
class RecaptchaWebViewClient(
    private val captchaKey: String
) : WebViewClient() {

    /**
     * The site key is spliced unescaped into both the JavaScript string and the script URL, so it
     * must not contain quotes or URL-reserved characters.
     */
    private val captchaScript = "javascript:var apiKey='$captchaKey';" +
            "(function() { " +
            "var script=document.createElement('script');" +
            " script.setAttribute('type','text/javascript');" +
            " script.setAttribute('src', 'https://www.google.com/recaptcha/api.js?" +
            "onload=onloadCallback&render=${captchaKey}');" +
            " document.head.appendChild(script);})()"

    private val defaultErrorMessage = "General captcha error"

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs only after the page has loaded, so the injected script finds a document head to
        // append to.
        view?.evaluateJavascript(captchaScript, null)
    }

    // Only pages of the captcha host are loaded inside the web view.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return !(url?.contains("https://captcha-host.example") ?: false)
    }

    /**
     * Returning true keeps the web view from loading the URL; only URLs containing the captcha
     * host stay inside the view.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return !request?.url.toString().contains("https://captcha-host.example")
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // The message passed on is the error description where available, else the default text.
        var errorMessage = defaultErrorMessage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            errorMessage = error?.description?.toString() ?: defaultErrorMessage
        }
        (view?.context as? CaptchaErrorListener)?.let {
            it.errorCallback?.invoke(errorMessage)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        // From API M on, the request-based overload reports errors, so this older callback stays
        // silent there to avoid a second report.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            (view?.context as? CaptchaErrorListener)?.let {
                it.errorCallback?.invoke(description ?: defaultErrorMessage)
            }
        }
    }
}
