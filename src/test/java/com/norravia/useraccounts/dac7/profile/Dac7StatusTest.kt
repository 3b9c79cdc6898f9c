/*
 * Checks how GetDac7StatusUseCase turns the raw status string and deep link from a Dac7Repository,
 * together with feature flags, into the model that decides whether the DAC7 section shows and
 * where its form link points. Each case builds the use case from an object repository that always
 * answers the given status and the same www link, and a java.lang.reflect.Proxy implementing
 * ExperimentHelper whose flags are on only for the names passed to useCase.
 */
package com.norravia.useraccounts.dac7.profile

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.useraccounts.dac7.profile.domain.model.Dac7Status
import com.norravia.useraccounts.dac7.profile.domain.model.Dac7StatusDataModel
import com.norravia.useraccounts.dac7.profile.domain.repository.Dac7Repository
import com.norravia.useraccounts.dac7.profile.domain.usecase.GetDac7StatusUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class Dac7StatusTest {

    /**
     * The proxy answers isFeatureFlagEnabled by reading its first argument as the flag name, so
     * useCase("X", "A") turns on only flag A; every other ExperimentHelper method returns false.
     */
    private fun useCase(status: String, vararg flags: String) = GetDac7StatusUseCase(
        object : Dac7Repository {
            override suspend fun getDac7Status() = Dac7StatusDataModel(status, deepLink = "https://www.example.com/dac7")
        },
        Proxy.newProxyInstance(ExperimentHelper::class.java.classLoader, arrayOf(ExperimentHelper::class.java)) { _, m, args ->
            if (m.name == "isFeatureFlagEnabled") (args[0] as String) in flags else false
        } as ExperimentHelper,
    )

    @Test
    fun `the DAC7 section shows only for statuses that ask something of the seller, and only with its flag`() = runTest {
        // Without EDU2R-6049 even a required status yields a disabled section with status UNKNOWN,
        // not the status that was read.
        assertEquals(false to Dac7Status.UNKNOWN, useCase("TAX_OBLIGATION_IS_REQUIRED")().let { it.enabled to it.status })
        assertEquals(true to Dac7Status.TAX_OBLIGATION_IS_REQUIRED, useCase("TAX_OBLIGATION_IS_REQUIRED", "EDU2R-6049")().let { it.enabled to it.status })
        // NOT_NEEDED asks nothing of the seller, so the section stays off even with its flag on.
        assertEquals(false, useCase("TAX_OBLIGATION_IS_NOT_NEEDED", "EDU2R-6049")().enabled)
        // A status string the use case does not know maps to UNKNOWN and a disabled section rather
        // than failing.
        assertEquals(false to Dac7Status.UNKNOWN, useCase("SOMETHING_NEW", "EDU2R-6049")().let { it.enabled to it.status })
    }

    @Test
    fun `the form link points at the mobile host only with its flag`() = runTest {
        assertEquals("https://www.example.com/dac7", useCase("TAX_OBLIGATION_IS_OPTIONAL", "EDU2R-6049")().deepLink)
        // TXBB-171 swaps only the host of the repository's link, www for m., and keeps the path
        // /dac7.
        assertEquals("https://m.example.com/dac7", useCase("TAX_OBLIGATION_IS_OPTIONAL", "EDU2R-6049", "TXBB-171")().deepLink)
    }
}
