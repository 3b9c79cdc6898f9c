/*
 * Checks the purchase form model's rules without Android. form builds a FormModel whose defaults
 * are valid: a post carrier, a city, an office and five filled fields, with the form's phone equal
 * to the saved one. Each case changes one or two arguments to show which rule flips isFormValid,
 * the phone-verification flags or the recipient built by toRecipient.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvolin.features.safedeal.domain.model.Transaction.ShippingMethod
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.model.safedeal.City
import pl.velvolin.features.safedeal.domain.model.safedeal.CourierDetails
import pl.velvolin.features.safedeal.domain.model.safedeal.PostOffice
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.FormModel
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputField
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputFieldModel
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.ShippingDataModel

/** The purchase form's rules: when it may be sent, when the phone needs its verification, and what the recipient carries. */
class PurchaseDetailsFormRulesTest {

    private val lviv = City("c1", "Lviv")
    private val office = PostOffice("o7", "Office 7")
    private val address = CourierDetails("Shevchenka", "5", "", "")

    /**
     * The defaults make a sendable form; savedPhone goes into the user and phone into the form
     * field, and the phone rules compare the two.
     */
    private fun form(
        method: ShippingMethod? = ShippingMethod.NOVAPOSHTA,
        office: PostOffice? = this.office,
        courier: CourierDetails? = null,
        email: String = "anna@example.com",
        phone: String = "380671112233",
        savedPhone: String = "380671112233",
    ) = FormModel(
        user = UserModel(phone = savedPhone),
        shippingDataModel = ShippingDataModel(selectedShippingMethod = method, city = lviv, postOffice = office, courierDetails = courier),
        formFields = listOf(
            InputFieldModel(InputField.FIRSTNAME, "Anna"), InputFieldModel(InputField.LASTNAME, "Kovalenko"),
            InputFieldModel(InputField.PATRONYMIC, "Ivanivna"), InputFieldModel(InputField.EMAIL, email),
            InputFieldModel(InputField.PHONE_NUMBER, phone),
        ),
    )

    @Test
    fun `the form is sent only with a carrier, its destination and valid fields`() {
        assertTrue(form().isFormValid)
        // No carrier chosen, or a post carrier with no office, blocks sending.
        assertFalse(form(method = null).isFormValid)
        assertFalse(form(office = null).isFormValid)
        // a courier goes to a street address, not to an office
        assertFalse(form(method = ShippingMethod.NPCOURIER).isFormValid)
        assertTrue(form(method = ShippingMethod.NPCOURIER, office = null, courier = address).isFormValid)
        // An email without the at sign makes the form invalid, and so does a phone shorter than
        // the full number.
        assertFalse(form(email = "anna.example.com").isFormValid)
        assertFalse(form(phone = "38067111").isFormValid)
    }

    @Test
    fun `an unverified or changed phone goes to its verification`() {
        // An empty saved phone counts as not verified.
        assertTrue(form(savedPhone = "").isPhoneNumberNotVerified)
        assertTrue(form(phone = "380509998877").isPhoneNumberChanged)
        // The changed phone comes back with its leading 380 removed, which leaves nine digits.
        assertEquals("509998877", form(phone = "380509998877").formPhoneWithoutPrefix)
        // With the defaults neither flag is set, so the form may go straight on.
        assertFalse(form().isPhoneNumberChanged || form().isPhoneNumberNotVerified)
    }

    @Test
    fun `the recipient carries the office of a post carrier and the address of a courier`() {
        val post = form().toRecipient()
        // The recipient carries the shipping method as the enum's name, with the office's id.
        assertEquals("NOVAPOSHTA" to "o7", post.shippingMethod to post.officeId)
        assertNull(post.street)
        // For a courier, the city id comes from the shared city, while street and house come from
        // the courier details.
        val courier = form(method = ShippingMethod.NPCOURIER, office = null, courier = address).toRecipient()
        assertEquals(Triple("c1", "Shevchenka", "5"), Triple(courier.cityId, courier.street, courier.house))
        assertNull(courier.officeId)
    }
}
