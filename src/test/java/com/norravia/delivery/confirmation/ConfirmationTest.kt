/*
 * Builds the seller's delivery confirmation service straight from ConfirmationModule with the
 * application context and checks the data it returns. The product looked up by id lists its
 * posting methods as external app then print label, and each method has a matching posting-method
 * configuration. The external-app configuration carries the bold description asserted at the end.
 */
package com.norravia.delivery.confirmation

import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.confirmation.postingmethod.models.PostingMethodConfiguration.Companion.EXTERNAL_APP
import com.norravia.delivery.confirmation.postingmethod.models.PostingMethodConfiguration.Companion.PRINT_LABEL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seller's confirmation info that ConfirmationModule provides (the order counters: OrderCountersGraphTest). */
@RunWith(RobolectricTestRunner::class)
class ConfirmationTest {

    @Test
    fun `the seller's confirmation offers the product's posting methods`() = runBlocking {
        // The provider is called directly, so the test gets the service without any
        // dependency-injection graph.
        val info = ConfirmationModule.provideDeliveryConfirmationService(ApplicationProvider.getApplicationContext())
        val inpost = info.getDeliveryProducts().data.products.first { it.productId == "inpost" }
        val configurations = info.getPostingMethodConfiguration()
        // Each method type is looked up with first, which throws when no configuration matches, so
        // this passes only when every listed method has a configuration.
        assertEquals(listOf(EXTERNAL_APP, PRINT_LABEL), inpost.postingMethods.map { type -> configurations.first { it.type == type }.type })
        assertEquals("No printer needed.", configurations.first { it.type == EXTERNAL_APP }.descriptionBold)
    }
}
