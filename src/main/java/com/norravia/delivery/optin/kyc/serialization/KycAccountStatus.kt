/*
 * Account states the KYC backend can report; UNKNOWN is what the custom serializer yields for
 * unrecognized names.
 */
package com.norravia.delivery.optin.kyc.serialization

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(KycAccountStatusSerializer::class)
@Keep
internal enum class KycAccountStatus {
    ACCOUNT_NON_EXISTENT,
    ACCOUNT_CREATION_PENDING,
    PAY_IN_ONLY,
    FULLY_TRANSACTIONAL,
    PERMANENTLY_BLOCKED,
    UNKNOWN,
}
