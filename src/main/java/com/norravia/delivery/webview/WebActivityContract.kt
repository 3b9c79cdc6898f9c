/*
 * Starts WebViewActivity with the page URL, the return URL and optional back-dialog parameters as
 * extras. It maps the activity's result to true only for RESULT_OK, so a cancel status, a back
 * press or any other code gives false.
 */
package com.norravia.delivery.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal class WebActivityContract : ActivityResultContract<WebActivityParams, Boolean>() {
    override fun createIntent(context: Context, input: WebActivityParams): Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        return intent.apply {
            putExtra(WebViewActivity.URL_KEY, input.url)
            putExtra(WebViewActivity.RETURN_URL_KEY, input.returnUrl)
            putExtra(WebViewActivity.BACK_DIALOG_PARAMS, input.dialogParams)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
