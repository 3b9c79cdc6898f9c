package com.norravia.common.captcha

/**
 * A screen hosting the captcha web view; [RecaptchaWebViewClient] passes it the message of a
 * page that failed to load.
 */
interface CaptchaErrorListener {
    val errorCallback: ((String) -> Unit)?
}
