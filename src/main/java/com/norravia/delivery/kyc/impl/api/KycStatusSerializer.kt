package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The wire shape is the nested AccountVerificationStatus response. Decoding flattens it into
 * SellerStatus, so the descriptor must stay the wrapper's.
 */
internal object KycStatusSerializer : KSerializer<SellerStatus> {

    override val descriptor: SerialDescriptor = SellerStatus.AccountVerificationStatus.serializer().descriptor

    override fun serialize(encoder: Encoder, value: SellerStatus) {
    }

    override fun deserialize(decoder: Decoder): SellerStatus {
        // Status, account type, level and errors come from two depths. The account status is read from
        // data, while the verification status, level and errors are read from data.kycState.
        val status = SellerStatus.AccountVerificationStatus.serializer().deserialize(decoder)
        return SellerStatus(
            accountStatus = status.data.status,
            verificationStatus = status.data.kycState.status,
            accountType = status.data.accountType,
            verificationLevel = status.data.kycState.verificationLevel,
            errors = status.data.kycState.errors
        )
    }
}
