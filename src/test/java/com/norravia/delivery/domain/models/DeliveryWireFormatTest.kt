/*
 * Sends delivery models through one Json instance and checks the envelope each serializer expects.
 * Writes nest attributes under data together with a type. Reads flatten data and its attributes
 * into the model. Enums travel as lower-case names. Further tests cover defaults for missing
 * counter parts, the refusal of an unknown payment method and of an eligibility without
 * attributes, and service points that can be read but not written.
 */
package com.norravia.delivery.domain.models

import com.norravia.delivery.confirmation.ordercounters.OrderCounters
import com.norravia.delivery.domain.models.v2.AccountStatus
import com.norravia.delivery.domain.models.v2.KycRetry
import com.norravia.delivery.domain.models.v2.KycStatus
import com.norravia.delivery.domain.models.v2.MarketPayOrder
import com.norravia.delivery.domain.models.v2.VerificationStatus
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The JSON:API envelopes that the delivery backend speaks, as the models' serializers read and write them. */
class DeliveryWireFormatTest {

    /**
     * ignoreUnknownKeys lets decoding skip keys that a model has no property for, such as a
     * resource's id or type. Without it those inputs would fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `offer is sent as an offer resource and read back flat`() {
        val offer = Offer(adId = "42", shipmentOperators = listOf("inpost"))
        val text = json.encodeToString(offer)
        // The id, left at its default, does not appear in the written resource.
        assertEquals("""{"data":{"type":"offer","attributes":{"adId":"42","shipmentOperators":["inpost"]}}}""", text)
        // The id is spliced in just before "type", the way a response would carry it. Reading that
        // text gives the same offer with id "o1".
        assertEquals(offer.copy(id = "o1"), json.decodeFromString<Offer>(text.replace("{\"type\"", "{\"id\":\"o1\",\"type\"")))
    }

    @Test
    fun `responses are flattened from their data and attributes`() {
        // The missing reason attribute decodes as null.
        assertEquals(
            OfferEligibility(isEligible = false, reason = null),
            json.decodeFromString<OfferEligibility>("""{"data":{"id":"e","attributes":{"isEligible":false}}}"""),
        )
        val contact = json.decodeFromString<UserContact>(
            """{"data":{"id":"c","type":"contact","attributes":{"email":"a@b.pl","phoneNumber":null,"userId":"7"}}}"""
        )
        assertEquals("a@b.pl" to null, contact.email to contact.phoneNumber)
        // KycStatus is read straight from data, with no attributes level in between. Each enum is
        // written by the name of its first constant.
        assertEquals(
            KycStatus(AccountStatus.values().first(), VerificationStatus.values().first()),
            json.decodeFromString<KycStatus>(
                """{"data":{"accountStatus":"${AccountStatus.values().first()}","verificationStatus":"${VerificationStatus.values().first()}"}}"""
            ),
        )
        val methods = json.decodeFromString<BuyerShipmentMethodList>(
            """{"data":[{"id":"m1","type":"shipment-method","attributes":{"destination":"point","operator":"inpost","paymentMethod":"cod",
               "costBreakdown":{"service":{"amount":100,"currency":"PLN"},"shipment":{"amount":999,"currency":"PLN"},"subsidy":{"amount":0,"currency":"PLN"}}}}]}"""
        )
        // Only the shipment amount is checked. 999 is distinct from the service (100) and subsidy
        // (0) amounts, so the right nested cost was picked.
        assertEquals(listOf("m1" to 999), methods.data.map { it.id to it.costBreakdown.shipment.amount })
    }

    @Test
    fun `requests carry their resource type and only the value's fields`() {
        assertEquals(
            """{"data":{"type":"kyc-retry","attributes":{"returnUrl":"app://back"}}}""",
            json.encodeToString(KycRetry("app://back")),
        )
        // returnUrl set to null is left out of the attributes, not written as null.
        assertEquals(
            """{"data":{"type":"marketpay-order","attributes":{"offerId":"o","deliveryAddressId":"a","destinationStationId":"s"}}}""",
            json.encodeToString(MarketPayOrder("o", "a", "s", returnUrl = null)),
        )
    }

    @Test
    fun `payment method travels in lower case and an unknown one is refused`() {
        assertEquals("\"marketpay\"", json.encodeToString(PaymentMethod.MARKETPAY))
        assertEquals(PaymentMethod.COD, json.decodeFromString<PaymentMethod>("\"cod\""))
        // assertThrows also accepts subclasses, so any IllegalArgumentException raised for "card"
        // passes.
        assertThrows(IllegalArgumentException::class.java) { json.decodeFromString<PaymentMethod>("\"card\"") }
    }

    @Test
    fun `order counters fall back to zero and no KYC when parts are missing`() {
        // pending is read as 2, and the missing parts fall back to 0 and false. An empty object
        // gives the all-default counters.
        assertEquals(OrderCounters(2, 0, false), json.decodeFromString<OrderCounters>("""{"data":{"orders":{"pending":2}}}"""))
        assertEquals(OrderCounters(), json.decodeFromString<OrderCounters>("{}"))
        // Unlike the counters, an eligibility whose data has no attributes is an error, not a set
        // of defaults.
        assertThrows(SerializationException::class.java) { json.decodeFromString<OfferEligibility>("""{"data":{"id":"e"}}""") }
    }

    @Test
    fun `service points are read flat from their resources with day-keyed hours, and are never written`() {
        val list = json.decodeFromString<ServicePointList>(
            """{"data":[{"id":"inpost:KRA01","type":"service-point","attributes":{"operator":"inpost",
               "address":{"city":"Krakow","postalCode":"30-001","street":"Rynek 1"},"coordinates":{"latitude":50.06,"longitude":19.94},
               "openingHours":{"monday":{"openAllDay":false,"timePeriods":[{"from":"08:00","till":"16:00"}]}}}}]}"""
        )
        val point = list.data.single()
        assertEquals("inpost:KRA01" to "inpost", point.id to point.operator)
        assertEquals(ServicePoint.Address("Krakow", "30-001", "Rynek 1"), point.address)
        assertEquals(
            listOf(ServicePoint.TimePeriod("08:00", "16:00")),
            point.openingHours?.get(com.norravia.delivery.data.remote.DaysOfWeek.MONDAY)?.timePeriods,
        )
        // Encoding a service point throws SerializationException, so these models only travel
        // inward.
        assertThrows(SerializationException::class.java) { json.encodeToString(point) }
    }

    @Test
    fun `status reasons travel in lower case`() {
        // Underscores stay and only the case changes, in both directions.
        assertEquals("\"shipment_expired\"", json.encodeToString(StatusReason.SHIPMENT_EXPIRED))
        assertEquals(StatusReason.ORDER_REJECTED, json.decodeFromString<StatusReason>("\"order_rejected\""))
    }
}
