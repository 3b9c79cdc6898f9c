/*
 * Checks ConfirmOrderFlowData's completeness checks by copying one fixture and changing a single
 * field per assertion, so each change in the result comes from that field. The address, invoice
 * and whole-confirmation checks are tested separately, the last only for the drop-off point it
 * adds.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.BillingAddress
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** When the seller's confirmation data counts as complete: what the flow's steps and its summary rest on. */
class ConfirmOrderFlowDataTest {

    /**
     * Every field the address check needs is filled, so the fixture passes; Address.id stays null
     * because the data's own addressId is what the check needs, as the null-addressId case shows.
     */
    private val address = Address(
        id = null, city = "Warszawa", email = "jan@example.com", firstName = "Jan", lastName = "Kowalski",
        phoneNumber = "500100200", postCode = "00-001", companyName = null, streetName = "Prosta", streetNumber = "1",
        apartmentNumber = null,
    )
    /**
     * These tests only switch the point between set and null.
     */
    private val point = ServicePoint("RUCH:1", "RUCH", null, null, null, null, null, ServicePoint.Coordinates(52.0, 21.0), null, null, null)
    /**
     * No company name or tax number, so it passes as a private seller's invoice but fails as a
     * business one.
     */
    private val privateInvoice = BillingAddress("b-1", "Jan", "Kowalski", null, null, "00-001", "Warszawa", "Prosta", "1", null)
    /**
     * Baseline with no IBAN and no invoice.
     */
    private val data = ConfirmOrderFlowData(address = address, addressId = "a-1", dropoffPoint = point)

    @Test
    fun `the address needs its saved id, and an account number only for cash on delivery`() {
        assertTrue(data.isCompleteAddress(isCashOnDelivery = false))
        // Cash on delivery needs an account number, which the baseline lacks.
        assertFalse(data.isCompleteAddress(isCashOnDelivery = true))
        assertTrue(data.copy(iban = "12345678901234567890123456").isCompleteAddress(isCashOnDelivery = true))
        assertFalse(data.copy(addressId = null).isCompleteAddress())
        // A street number of only whitespace counts as missing, like an empty one.
        assertFalse(data.copy(address = address.copy(streetNumber = " ")).isCompleteAddress())
    }

    @Test
    fun `a private seller's invoice counts only once chosen, a business invoice needs its company and tax number`() {
        val halfInvoice = data.copy(invoice = privateInvoice.copy(lastName = ""))
        // While a private seller has not chosen an invoice, even one with a blank last name
        // passes, so its fields are not checked.
        assertTrue(halfInvoice.isCompleteInvoice(sellerTypeIsPrivate = true, sellerPrivateInvoiceSelected = false))
        assertFalse(halfInvoice.isCompleteInvoice(sellerTypeIsPrivate = true, sellerPrivateInvoiceSelected = true))
        assertTrue(data.copy(invoice = privateInvoice).isCompleteInvoice(sellerTypeIsPrivate = true, sellerPrivateInvoiceSelected = true))
        assertFalse(data.copy(invoice = privateInvoice).isCompleteInvoice(sellerTypeIsPrivate = false, sellerPrivateInvoiceSelected = false))
        val business = privateInvoice.copy(companyName = "Meble", vatNumber = "1234563218")
        assertTrue(data.copy(invoice = business).isCompleteInvoice(sellerTypeIsPrivate = false, sellerPrivateInvoiceSelected = false))
        // A business invoice without an id fails even with its company and tax number filled.
        assertFalse(data.copy(invoice = business.copy(id = null)).isCompleteInvoice(sellerTypeIsPrivate = false, sellerPrivateInvoiceSelected = false))
    }

    @Test
    fun `the whole confirmation also needs a drop-off point`() {
        // Complete without an IBAN or invoice once the address, address id and point are set.
        assertTrue(data.isComplete(sellerTypeIsPrivate = true, sellerPrivateInvoiceSelected = false))
        assertFalse(data.copy(dropoffPoint = null).isComplete(sellerTypeIsPrivate = true, sellerPrivateInvoiceSelected = false))
    }
}
