/*
 * Checks the contract from DeliveryWebViewModule's binding of WebViewProviderImpl without
 * launching any screen. createIntent must target WebViewActivity and carry the start URL, the
 * return URL and the back-dialog triple as extras. parseResult must turn the result code into a
 * boolean.
 */
package com.norravia.delivery.webview

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.webview.di.DeliveryWebViewModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryWebViewTest {

    @Test
    fun `the provided contract opens the web screen with its urls and succeeds only on RESULT_OK`() {
        // The contract is taken through the module's bind method, so the binding is exercised as
        // well as the implementation.
        val contract = DeliveryWebViewModule().bindWebViewProvider(WebViewProviderImpl()).getWebViewContract()
        val intent = contract.createIntent(
            ApplicationProvider.getApplicationContext(),
            WebActivityParams("https://pay.example/start", "https://pay.example/done", Triple(1, 2, 3))
        )
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        assertEquals("https://pay.example/start", intent.getStringExtra(WebViewActivity.URL_KEY))
        assertEquals("https://pay.example/done", intent.getStringExtra(WebViewActivity.RETURN_URL_KEY))
        assertEquals(Triple(1, 2, 3), intent.getSerializableExtra(WebViewActivity.BACK_DIALOG_PARAMS))

        // Only RESULT_OK gives true. The null intents show that parseResult needs no result data
        // to decide.
        assertTrue(contract.parseResult(Activity.RESULT_OK, null))
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, null))
    }
}
