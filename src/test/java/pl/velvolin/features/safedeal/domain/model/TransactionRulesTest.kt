package pl.velvolin.features.safedeal.domain.model

import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvolin.features.safedeal.deliveryJson
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.validation.IsNotEmptyValidator
import pl.velvolin.features.safedeal.extension.isCvvFieldValid
import pl.velvolin.features.safedeal.extension.isNameFieldValid
import pl.velvolin.features.safedeal.extension.toDeliveryModelError
import pl.velvolin.features.safedeal.transaction
import pl.velvolin.features.safedeal.ui.transaction.details.getFullStatusMessage
import pl.velvolin.features.safedeal.ui.view.setSendWith
import pl.velvolin.features.safedeal.ui.view.setShippingProviderWaybillNumber

@RunWith(RobolectricTestRunner::class)
class TransactionRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `values the app does not know decode to their fallbacks and empty strings to null`() {
        val decoded = transaction(
            actions = """["reject","archive"]""",
            extra = """, "rejection": {"reason_code": "NewReason", "reason_text": "x"}, "paymentMethods": [
                {"id": "CREDIT_CARD", "price": 0, "name": "Card", "description": "", "disabled": false},
                {"id": "CRYPTO", "price": 0, "name": "?", "description": "", "disabled": false}]""",
        ).let { deliveryJson.encodeToString(Transaction.serializer(), it) }
            .replace("\"NOVAPOSHTA\"", "\"DHL\"")
            .let { deliveryJson.decodeFromString(Transaction.serializer(), it) }

        assertEquals(listOf(Transaction.Action.reject, Transaction.Action.unknown), decoded.actions)
        assertEquals(Transaction.ShippingMethod.UNKNOWN, decoded.sender.shippingMethod)
        assertEquals(Transaction.RejectionReason.UNKNOWN, decoded.rejection?.reason)
        assertEquals(listOf(Transaction.PaymentMethod.CREDIT_CARD), decoded.getPaymentMethods().map { it.id })
        assertNull(decoded.orderId)
        assertNull(decoded.ad.photo)
        assertEquals(3, decoded.expiresAt?.dayOfMonth)
    }

    @Test
    fun `reject and confirm are disabled only while the carrier is out and one of them is offered`() {
        assertTrue(transaction(extra = """, "logistOutOfService": true""").isRejectConfirmActionDisabled)
        assertFalse(transaction(actions = "[]", extra = """, "logistOutOfService": true""").isRejectConfirmActionDisabled)
        assertFalse(transaction().isRejectConfirmActionDisabled)
    }

    @Test
    fun `payment scheme, take rate and promo rules`() {
        val plain = transaction()
        assertTrue(plain.isV3PaymentScheme() && !plain.isV2PaymentScheme())
        assertEquals("", plain.clientId)
        assertTrue(plain.isTakeRate && !plain.isTakeRateFixedFee && plain.hasSellerCommission() && plain.hasQuantity())
        assertEquals(100000, plain.cost.getTotalConsideringPromo(CardType.VISA))
        assertEquals(105200, plain.cost.getTotalConsideringPromo(CardType.MASTER_CARD))
        assertEquals(5200, plain.cost.getDeliveryConsideringPromo(null).totalCostPrice)

        val v2 = transaction(extra = """, "paymentScheme": {"version": 2, "type": "ECOM", "clientId": "client"}""")
        assertTrue(v2.isV2PaymentScheme())
        assertEquals("client" to Transaction.PaymentType.ECOM, v2.clientId to v2.paymentScheme?.paymentType)
        assertEquals("Office 7, Lviv", plain.recipient.postOfficeAddressForBuyer)
    }

    @Test
    fun `status messages follow the side, the payment method and the rejection`() {
        val waiting = transaction(status = "NEW")
        assertTrue(waiting.getFullStatusMessage(context, UserType.SELLER).startsWith("Accept or reject the order until "))
        assertTrue(waiting.getFullStatusMessage(context, UserType.SELLER).contains("2026"))

        val payoutFailed = StatusDetails.SELLER_CARD_PAYMENT_ERROR
        assertEquals("We could not pay out to your card. Change the card",
            payoutFailed.getMessage(context, UserType.SELLER, Transaction.PaymentMethod.CREDIT_CARD, null))
        assertEquals("Send the parcel",
            payoutFailed.getMessage(context, UserType.SELLER, Transaction.PaymentMethod.CASH_ON_DELIVERY, null))
        assertNull(StatusDetails.UNKNOWN.getColorRes(UserType.BUYER, Transaction.PaymentMethod.CREDIT_CARD))

        val rejected = transaction(status = "REJECTED", extra = """, "rejection": {"reason_code": "RejectedByBuyer", "reason_text": ""}""")
        assertEquals("Rejected. Rejected by the buyer", rejected.getFullStatusMessage(context, UserType.SELLER))
    }

    @Test
    fun `name and cvv fields show the first rule they break`() {
        val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        fun field(text: String) = TextInputLayout(themed).apply { addView(EditText(themed).apply { setText(text) }) }

        assertTrue(field("Тарас").isNameFieldValid())
        val empty = field(" ")
        assertFalse(empty.isNameFieldValid())
        assertEquals("This field can not be empty", empty.error)
        val latin = field("Taras")
        assertFalse(latin.isNameFieldValid())
        assertEquals("Use Ukrainian letters only", latin.error)
        val repeated = field("Тааар")
        assertFalse(repeated.isNameFieldValid())
        assertEquals("The same character can not repeat three times in a row", repeated.error)

        assertTrue(field("1 23").isCvvFieldValid())
        assertFalse(field("12").isCvvFieldValid())
        assertFalse(IsNotEmptyValidator().isValid(null))
    }

    @Test
    fun `a failure without an API body keeps only its message`() {
        val error = IOException("offline").toDeliveryModelError()
        assertEquals("" to "offline", error.code to error.description)
    }

    @Test
    fun `the sending texts name the carrier, and the deadline only once the order is accepted`() {
        val text = TextView(context)
        text.setShippingProviderWaybillNumber(Transaction.ShippingMethod.MEEST_COURIER, "123")
        assertEquals("Meest waybill: 123", text.text.toString())
        assertTrue(text.compoundDrawablesRelative[0] != null)

        text.setSendWith(transaction(status = "MONEY_BLOCKED"))
        assertEquals("Send the parcel with Nova Poshta by ...", text.text.toString())
        text.setSendWith(transaction(status = "ACCEPTED"))
        assertTrue(text.text.startsWith("Send the parcel with Nova Poshta by ") && !text.text.endsWith("..."))
    }
}
