/*
 * ConfigurationPreference is exercised on the real SharedPreferences file "start_preference" under
 * Robolectric. A ConfigurationData goes in through saveConfigurationData and is read back through
 * the preference's getters and SafeDealHelper. The configuration helper builds each case's data
 * from empty versions, the given features, optional authorization types and a user whose
 * "dfp_segment" is seg-1. Saving a second configuration replaces the first one's features rather
 * than merging with them. A plain property such as nextUpdateVersion is written to the file, so a
 * second instance on the same file reads it.
 */
package pl.velvolin.app.startup.helper

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvolin.app.startup.data.ConfigurationData
import pl.velvolin.app.startup.data.FeaturesData
import pl.velvolin.app.startup.data.UserData
import pl.velvolin.app.startup.data.VersionsData
import pl.velvolin.features.safedeal.utils.SafeDealHelper

@RunWith(RobolectricTestRunner::class)
class ConfigurationPreferenceTest {

    /**
     * This instance and the one built in the last case open the same named file, so what one
     * writes the other reads.
     */
    private val preference = ConfigurationPreference(
        RuntimeEnvironment.getApplication().getSharedPreferences("start_preference", Context.MODE_PRIVATE)
    )

    private fun configuration(vararg features: FeaturesData, authorizationTypes: List<String>? = null) = ConfigurationData(
        versionsData = VersionsData(),
        features = features.toList(),
        authorizationTypesData = authorizationTypes,
        user = UserData(hashMapOf("dfp_segment" to "seg-1"))
    )

    @Test
    fun `saved features switch their flags on and carry their options`() {
        preference.saveConfigurationData(
            configuration(
                FeaturesData("olx_delivery"),
                FeaturesData("accurate_location"),
                FeaturesData("location_tool", mapOf("version" to "7.5")),
                authorizationTypes = listOf("email", "phone")
            )
        )

        assertTrue(SafeDealHelper.isAvailable(preference))
        assertTrue(preference.accurateLocation)
        assertFalse(preference.isAnonymousUserDisabled)
        // The "version" option, stored as the string 7.5, reads back as the float 7.5f.
        assertEquals(7.5f, preference.locationTool)
        assertTrue(preference.isPhoneLoginAvailable)
        assertEquals("seg-1", preference.getDfpSegment())
        assertEquals("", preference.getDfpTestSegment())
    }

    @Test
    fun `a new configuration replaces the features of the last one`() {
        preference.saveConfigurationData(configuration(FeaturesData("olx_free_delivery"), FeaturesData("laquesis")))
        preference.saveConfigurationData(configuration(FeaturesData("location_tool")))

        assertFalse(SafeDealHelper.isAvailable(preference))
        assertFalse(preference.isLaquesisEnabled())
        // A feature saved without options reads back as the empty JSON object, so locationTool,
        // which reads a "version" option, is null.
        assertEquals("{}", preference.getConfigurationFeatureByName("location_tool"))
        assertNull(preference.locationTool)
        assertFalse(preference.isPhoneLoginAvailable)
    }

    @Test
    fun `the skipped update version is kept between instances`() {
        assertEquals(0, preference.nextUpdateVersion)
        preference.nextUpdateVersion = 6400
        val again = ConfigurationPreference(
            RuntimeEnvironment.getApplication().getSharedPreferences("start_preference", Context.MODE_PRIVATE)
        )
        assertEquals(6400, again.nextUpdateVersion)
    }
}
