package com.norravia.delivery.checkout

import android.content.Context
import android.content.Intent
import com.norravia.common.data.openapi.Ad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Prepares checkout for one ad: what it needs loads at once; the intent can be built once
 * [isReady] completes without failure.
 */
interface CheckoutLauncher {
    fun buildIntent(context: Context): Intent

    fun isReady(): Job

    interface Factory {
        fun build(ad: Ad, scope: CoroutineScope): CheckoutLauncher
    }
}
