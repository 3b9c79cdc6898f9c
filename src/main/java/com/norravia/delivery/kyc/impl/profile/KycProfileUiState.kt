/*
 * Models each state of a KYC profile screen as an immutable data class under one sealed interface.
 * Private and business profiles each have an existing variant and a new variant. The existing
 * variant carries account and verification status plus optional details. The new variant holds
 * only a few fields.
 */
package com.norravia.delivery.kyc.impl.profile

import com.norravia.delivery.kyc.impl.api.AccountStatus
import com.norravia.delivery.kyc.impl.api.Associate
import com.norravia.delivery.kyc.impl.api.Document
import com.norravia.delivery.kyc.impl.api.KycErrorType
import com.norravia.delivery.kyc.impl.api.LegalForm
import com.norravia.delivery.kyc.impl.api.VerificationStatus

/**
 * Being sealed, a when over these states can cover every variant without an else branch.
 */
internal sealed interface KycProfileUiState {

    /**
     * Every variant must supply this flag, so callers can read it without checking the variant.
     */
    val enabled: Boolean

    data class KycNotSupportedState(
        override val enabled: Boolean,
    ) : KycProfileUiState

    /**
     * Details default to null, so a state can be built from the status and flags alone.
     */
    data class KycPrivateProfileState(
        override val enabled: Boolean,
        val accountStatus: AccountStatus,
        val verificationStatus: VerificationStatus,
        val isEditEnabled: Boolean,
        val isRestartRequired: Boolean,
        val iban: String? = null,
        val dateOfBirth: String? = null,
        val bankAddress: String? = null,
        val documents: List<Document>? = null,
        val errors: List<KycErrorType>? = null,
    ) : KycProfileUiState

    data class KycNewPrivateProfileState(
        override val enabled: Boolean,
        val firstName: String?,
        val lastName: String?,
    ) : KycProfileUiState

    data class KycBusinessProfileState(
        override val enabled: Boolean,
        val accountStatus: AccountStatus,
        val verificationStatus: VerificationStatus,
        val isEditEnabled: Boolean,
        val isRestartRequired: Boolean,
        val iban: String? = null,
        val legalForm: LegalForm? = null,
        val documents: List<Document>? = null,
        val associates: List<Associate>? = null,
        val errors: List<KycErrorType>? = null,
    ) : KycProfileUiState

    data class KycNewBusinessProfileState(
        override val enabled: Boolean,
        val isTaxIdMismatch: Boolean,
    ) : KycProfileUiState
}
