/*
 * Checks which activity OpenUserProfileActivityContract targets. The contract gets an
 * ExperimentHelper proxy and a country that defaults to Portugal. The proxy reports enabled only
 * the flag names passed in, and any other call to the proxy answers false. The tests also check
 * that parseResult maps RESULT_OK to true and RESULT_CANCELED to false.
 */
package com.norravia.useraccounts.profile.user

import android.app.Activity
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.useraccounts.profile.edit.EditProfileActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OpenUserProfileActivityContractTest {

    /**
     * Each call builds a new contract with its own proxy, so flags passed to one call never affect
     * another.
     */
    private fun contract(vararg flags: String, country: Country = Country.Portugal) = OpenUserProfileActivityContract(
        Proxy.newProxyInstance(ExperimentHelper::class.java.classLoader, arrayOf(ExperimentHelper::class.java)) { _, m, args ->
            if (m.name == "isFeatureFlagEnabled") (args[0] as String) in flags else false
        } as ExperimentHelper,
        country
    )

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `settings open the new user profile only with its flag, else the older profile editor`() {
        assertEquals(UserProfileActivity::class.java.name, contract("UP-991").createIntent(context, Unit).component?.className)
        assertEquals(EditProfileActivity::class.java.name, contract().createIntent(context, Unit).component?.className)
        // The result intent is null here, so parseResult decides by the result code alone in these
        // cases.
        assertEquals(true, contract().parseResult(Activity.RESULT_OK, null))
        assertEquals(false, contract().parseResult(Activity.RESULT_CANCELED, null))
    }

    @Test
    fun `in Poland the new user profile opens without its flag, as settings hide the older editor there`() {
        // No flags are passed, yet the new profile opens, so for Poland the country alone selects
        // it.
        assertEquals(UserProfileActivity::class.java.name, contract(country = Country.Poland).createIntent(context, Unit).component?.className)
    }
}
