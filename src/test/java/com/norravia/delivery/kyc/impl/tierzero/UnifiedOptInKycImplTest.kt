/*
 * Builds UnifiedOptInKycImpl with a strict KycApi mock, two relaxed mocks and a brand string. It
 * fills the state as a private seller with both names and accepted terms, then makes account
 * creation throw IOException. Because submitKyc is wrapped in runCatching, any thrown failure
 * satisfies the assertion.
 */
package com.norravia.delivery.kyc.impl.tierzero

import com.norravia.delivery.kyc.impl.api.Consent
import com.norravia.delivery.kyc.impl.api.FirstName
import com.norravia.delivery.kyc.impl.api.KycApi
import com.norravia.delivery.kyc.impl.api.LastName
import io.mockk.coEvery
import io.mockk.mockk
import java.io.IOException
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** The posting form's unified tier-zero KYC: a private seller's filled-in form creates the seller account on submit. */
class UnifiedOptInKycImplTest {

    private val api = mockk<KycApi>()
    private val kyc = UnifiedOptInKycImpl(api, mockk(relaxed = true), mockk(relaxed = true), "Brand")

    @Test
    fun `a failed account creation fails the submit`() = runTest {
        kyc.state.value = AccountCreationState(
            enabled = true,
            sellerType = SellerType.PRIVATE,
            firstName = FirstName("Anna"),
            lastName = LastName("Nowak"),
            acceptedTerms = Consent(true),
        )
        // coEvery is used because the API call suspends. any() matches both of its arguments,
        // whatever the state builds.
        coEvery { api.createPrivateSellerAccount(any(), any()) } throws IOException("offline")

        assertTrue(runCatching { kyc.submitKyc() }.isFailure)
    }
}
