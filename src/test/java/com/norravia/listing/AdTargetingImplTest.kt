/*
 * Checks how AdTargetingImpl merges the application's and the listing's parameters into one
 * targeting map. Listing values override application values on the same key, list values are
 * joined with commas, and the view type and device kind are added last, overwriting a listViewType
 * passed in.
 */
package com.norravia.listing

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdTargetingImplTest {

    /**
     * A fixed view type manager that reports Gallery, which appears in the result as the lowercase
     * listViewType value.
     */
    private val viewTypeManager = object : ViewTypeManager {
        override val viewType: Flow<ListItemType> = flowOf(ListItemType.Gallery)
        @Deprecated("Use viewType flow instead")
        override val actualView: ListItemType = ListItemType.Gallery
    }

    private val targeting: AdTargeting = AdTargetingImpl(ApplicationProvider.getApplicationContext(), viewTypeManager)

    @Test
    fun `listing values win over the application's, lists are joined, view type and device are added`() {
        targeting.setApplicationParameters(mapOf("cat" to "app", "brand" to "olx", "listViewType" to "x"))
        targeting.setListingParameters(mapOf("cat" to "listing", "ids" to listOf(1, 2, 3)))

        assertEquals(
            mapOf("cat" to "listing", "brand" to "olx", "ids" to "1,2,3", "listViewType" to "gallery", "device" to "phone"),
            targeting.getTargetingParams()
        )

        // After the listing parameters are cleared and the application's are replaced, keys from
        // both earlier maps are gone, so each setter replaces its map instead of adding to it.
        targeting.clearListingParameters()
        targeting.setApplicationParameters(mapOf("cat" to "app"))
        val params = targeting.getTargetingParams()
        assertEquals("app", params["cat"])
        assertFalse(params.containsKey("brand") || params.containsKey("ids"))
    }
}
