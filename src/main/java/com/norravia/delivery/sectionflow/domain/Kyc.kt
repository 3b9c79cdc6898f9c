/*
 * Kyc section model that carries only its id, state and KYC metadata, with no UI of its own.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.SectionAvailableNoUI
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.KycInfo

data class Kyc(
        override val id: String,
        override val state: State,
        val meta: KycInfo.Metadata
) : SectionAvailableNoUI()
