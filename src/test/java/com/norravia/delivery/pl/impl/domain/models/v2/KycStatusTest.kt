package com.norravia.delivery.pl.impl.domain.models.v2

import com.norravia.delivery.pl.impl.deliveryJson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The KYC status that the delivery backend answers a retry with, as deliveryJson reads it. */
class KycStatusTest {

    @Test
    fun `an account status outside the listed names reads as UNKNOWN`() {
        assertEquals(
            KycStatus(AccountStatus.UNKNOWN, VerificationStatus.PENDING),
            deliveryJson.decodeFromString(
                KycStatus.serializer(),
                """{"data":{"accountStatus":"SUSPENDED","verificationStatus":"PENDING"}}"""
            )
        )
    }
}
