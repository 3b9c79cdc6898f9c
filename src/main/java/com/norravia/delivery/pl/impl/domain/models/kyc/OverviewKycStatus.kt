/*
 * Holds whether KYC is needed, read from and written to the field "kycAction" as a status string
 * by OverviewKycStatusSerializer.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverviewKycStatus(
    @SerialName("kycAction")
    @Serializable(with = OverviewKycStatusSerializer::class)
    val isKycNeeded: Boolean
)
