/*
 * Inflates the generated bindings of three delivery layouts without an activity, sets their
 * binding variables and then calls executePendingBindings before reading any view, since data
 * binding otherwise defers the update to a later frame. Each test reads one text or error that the
 * layout's binding expressions derive from those variables.
 */
package com.norravia.delivery.pl.impl.databinding

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.pl.impl.ui.models.AddressUI
import com.norravia.delivery.pl.validation.Validator
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The delivery layouts' data bindings, inflated through the app's mappers and bound once. */
@RunWith(RobolectricTestRunner::class)
class DeliveryBindingsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A plain application inflater serves the first two layouts; the invoice form alone is
     * inflated through a themed context.
     */
    private val inflater = LayoutInflater.from(context)

    @Test
    fun `a rewards join bound with a variant other than D shows the default bullet-one description`() {
        val binding = LoyaltyHubRewardsJoinBinding.inflate(inflater)
        // Variant A stands for any variant other than D.
        binding.setVariantIdValue(VariantIdValue.A)
        binding.executePendingBindings()
        assertEquals(
            context.getString(R.string.loyalty_hub_checkout_rewards_bullet_one_desc),
            binding.loyaltyHubBulletOneDesc.text.toString()
        )
    }

    @Test
    fun `the safety package asterisk shows its own footnote with the terms clickable`() {
        val binding = SafetyPackageExtrasBinding.inflate(inflater)
        // The map's key is the phrase to make clickable and its value the click handler; the later
        // span count of 1 checks that exactly one clickable span was set.
        binding.setClickableItem(mapOf(context.getString(R.string.sd_safety_package_asterisk_clickable) to {}))
        binding.executePendingBindings()
        val text = binding.sdSafetyPackageAsterisk.text
        assertEquals(context.getString(R.string.sd_safety_package_asterisk), text.toString())
        assertEquals(1, (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).size)
    }

    @Test
    fun `a seller's invoice flat number typed too long shows its length error`() {
        val binding = ServiceFeeInvoiceSellerFormBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Olx)))
        val address = AddressUI {}
        binding.setAddress(address)
        // The Validator gets the address's own list of invoice fields, and shouldValidate is on
        // before any text is typed.
        binding.setValidator(Validator(address.invoiceFieldsToValidate))
        binding.setShouldValidate(true)
        binding.executePendingBindings()

        // Eleven characters, one more than the maximum of 10 that the expected message names; the
        // second executePendingBindings lets the binding react to the new text before the error is
        // read.
        binding.flatNumberInput.setText("12345678901")
        binding.executePendingBindings()

        assertEquals(
            context.getString(R.string.dlv_user_error_max_length, 10, context.getString(R.string.dlv_user_error_characters)),
            binding.flatNumberInputLayout.error?.toString()
        )
    }
}
