package com.norravia.delivery.confirmation

import androidx.test.core.app.ApplicationProvider
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.delivery.confirmation.postingmethod.models.PostingMethodConfiguration.Companion.EXTERNAL_APP
import com.norravia.delivery.confirmation.postingmethod.models.PostingMethodConfiguration.Companion.PRINT_LABEL
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(RobolectricTestRunner::class)
class ConfirmationTest {

    private fun retrofitAnswering(body: String) = Retrofit.Builder()
        .baseUrl("https://delivery.example/")
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    @Test
    fun `the seller's confirmation offers the product's posting methods and reads the order counters`() = runBlocking {
        val info = ConfirmationModule.provideDeliveryConfirmationService(ApplicationProvider.getApplicationContext())
        val inpost = info.getDeliveryProducts().data.products.first { it.productId == "inpost" }
        val configurations = info.getPostingMethodConfiguration()
        assertEquals(listOf(EXTERNAL_APP, PRINT_LABEL), inpost.postingMethods.map { type -> configurations.first { it.type == type }.type })
        assertEquals("No printer needed.", configurations.first { it.type == EXTERNAL_APP }.descriptionBold)

        val counters = ConfirmationModule.provideUnifiedCountersService(
            retrofitAnswering("""{"data":{"orders":{"pending":3,"expiring":1},"kyc":{"isNeeded":true}}}""")
        )
        assertEquals(OrderCounters(pendingOrders = 3, expiringOrders = 1, isKycNeeded = true), counters.getPendingOrdersCount())
        // A partial envelope falls back to zero counts and no identity check.
        val empty = ConfirmationModule.provideUnifiedCountersService(retrofitAnswering("""{"data":{"orders":{"pending":2}}}"""))
        assertEquals(OrderCounters(pendingOrders = 2), empty.getPendingOrdersCount())
    }
}
