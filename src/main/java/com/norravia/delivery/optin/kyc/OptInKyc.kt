/*
 * Contract for the opt-in KYC step: tracking extras, setup, validation, an observable upgrade flag
 * and submission.
 */
package com.norravia.delivery.optin.kyc

import kotlinx.coroutines.flow.StateFlow

interface OptInKyc {

    fun setExtras(trackingParameters: Map<String, Any>)

    fun trackFormErrors()

    suspend fun initializeKyc()

    fun isKycValid(): Boolean

    fun isUpgradeRequired(): StateFlow<Boolean>

    suspend fun submitKyc()

}
