/*
 * Holds a payment provider's details for one transaction; every field but the provider may be
 * null.
 */
package com.syletia.olx.monetization.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProviderData(
    val provider: Provider,
    val transactionId: String? = null,
    val code: String?,
    val amount: String?,
    val entity: String?,
    val reference: String?,
    val payLimit: String?,
    val status: ProviderStatus? = null,
    val title: String? = null,
    val body: String? = null
) : Parcelable
