/*
 * Supplies the web-view launch contract through injection, creating a new WebActivityContract on
 * each call.
 */
package com.norravia.delivery.webview

import androidx.activity.result.contract.ActivityResultContract
import javax.inject.Inject

class WebViewProviderImpl @Inject constructor() : WebViewProvider {
    override fun getWebViewContract(): ActivityResultContract<WebActivityParams, Boolean> = WebActivityContract()
}
