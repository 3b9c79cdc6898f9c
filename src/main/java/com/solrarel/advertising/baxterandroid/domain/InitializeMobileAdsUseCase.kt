/*
 * Turns the callback-based Google Mobile Ads initialization into a cold flow that emits one Unit
 * and then completes, after each adapter's state has been logged. An optional hashed device ID is
 * registered as a test device first.
 */
package com.solrarel.advertising.baxterandroid.domain

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.domain.interactors.base.BaseUseCase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class InitializeMobileAdsUseCase() :
    BaseUseCase<Unit, InitializeMobileAdsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Flow<Unit> {
        return callbackFlow {
            Logger.d("MobileAds initialized: params: ${params.context}")

            // If you have a device’s Hashed ID, you can mark it as a Test Device to not receive real ads
            params.deviceId?.let {
                val testDevices: List<String> = listOf(it)
                val requestConfiguration = RequestConfiguration.Builder()
                    .setTestDeviceIds(testDevices)
                    .build()
                MobileAds.setRequestConfiguration(requestConfiguration)
            }

            // initialize returns at once, and the lambda runs later when the SDK reports
            // completion.
            MobileAds.initialize(params.context) { initializationStatus ->

                val statusMap: MutableMap<Any, String> =
                    mutableMapOf()

                // Each state's toString gives its enum name, such as READY or NOT_READY.
                for (adapter in initializationStatus.adapterStatusMap!!) {
                    val key = adapter.key
                    Logger.d("Adapter KEY: $key - VALUE" + adapter.value)
                    statusMap[key] = adapter.value
                        .initializationState
                        .toString()
                }

                Logger.d("MobileAds initialized: $statusMap")
                // trySend doesn't suspend inside the callback, and close() completes the flow
                // after this single emission, which ends awaitClose.
                trySend(Unit)
                close()
            }

            // Nothing to release when the flow is closed
            awaitClose {
            }
        }
    }

    class Params(
        val context: Context,
        val deviceId: String? = null
    )
}
