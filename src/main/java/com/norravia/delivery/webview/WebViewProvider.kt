package com.norravia.delivery.webview

import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens delivery's web screen (e.g. payment or identity checks) without naming WebViewActivity;
 * the contract's result is true only when the flow reached its return URL.
 */
interface WebViewProvider {
    fun getWebViewContract(): ActivityResultContract<WebActivityParams, Boolean>
}

/**
 * dialogParams are the title, message and icon resource ids of the dialog shown on back; null
 * closes the screen on back without asking.
 */
data class WebActivityParams(
    val url: String,
    val returnUrl: String,
    val dialogParams: Triple<Int, Int, Int>? = null
)
