package com.syletia.olx.monetization.invoice

import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import com.norravia.sellerreputation.badges.ui.BadgeAchievedActivity
import com.syletia.olx.monetization.databinding.InvoiceFragmentBinding
import com.syletia.olx.monetization.databinding.InvoicePlFragmentBinding
import com.syletia.olx.monetization.di.HiltMonetizationModule
import com.norravia.common.core.Country
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The Polish invoice form as the pay screen holds it: the fragment that the monetization module gives for Poland, in
 * a Hilt activity, with its view model from the graph; the stand-in server answers the invoicing countries and the
 * user's invoice data. The Polish data shows as a filled list; editing it checks the empty fields before anything is
 * sent, and a saved change comes back from the server. The Romanian form shows the company's fields for a business,
 * and the server's answer to a save that leaves them empty marks them.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class InvoiceFormGraphTest {

    /** Runs the main looper, its clock too, while the server's answers come, until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun `the Polish form shows the saved invoice data, refuses an empty field and saves a change`() {
        assertNull(HiltMonetizationModule.provideInvoicingFragment(Country.Ukraine))
        val form = HiltMonetizationModule.provideInvoicingFragment(Country.Poland)!!
        val host = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        val binding = InvoicePlFragmentBinding.bind(form.requireView())
        waitUntil { binding.invoiceContentContainer.isVisible }

        binding.invoiceCheckbox.performClick()
        assertEquals(View.VISIBLE, binding.infoFilledList.content.visibility)
        assertEquals("Anna Nowak", binding.infoFilledList.company.text.toString())
        assertEquals("Poland", binding.infoFilledList.country.text.toString())

        binding.infoFilledList.editButton.performClick()
        assertEquals("Prosta 1", binding.streetInput.text.toString())
        binding.streetInput.setText("")
        binding.saveButton.performClick()
        assertEquals("This field is required", binding.streetLayout.error.toString())

        binding.streetInput.setText("Nowa 2")
        binding.saveButton.performClick()
        waitUntil { binding.infoFilledList.content.isVisible && binding.infoFilledList.street.text.toString() == "Nowa 2" }
    }

    @Test
    fun `the Romanian form marks the company fields that the server refuses when a business leaves them empty`() {
        val form = HiltMonetizationModule.provideInvoicingFragment(Country.Romania)!!
        val host = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        val binding = InvoiceFragmentBinding.bind(form.requireView())
        waitUntil { binding.invoiceContentContainer.isVisible }
        assertEquals("Ana", binding.invoiceFirstName.text.toString())
        assertEquals(View.GONE, binding.invoiceBusinessGroup.visibility)

        binding.invoiceBusinessType.performClick()
        waitUntil { binding.invoiceBusinessGroup.isVisible }
        binding.invoiceSubmitButton.performClick()
        waitUntil { binding.invoiceCompanyNameLayout.error != null }
        assertEquals("This field is required", binding.invoiceCompanyNameLayout.error.toString())
        assertEquals("This field is required", binding.invoiceVatNoLayout.error.toString())
        assertNull(binding.invoiceFirstNameLayout.error)
    }
}
