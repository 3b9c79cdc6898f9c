/*
 * Checks that a CompanyName whose metadata lists no prefixes formats to its bare value, Acme,
 * despite a "{prefix} {value}" template.
 */
package com.syletia.olx.monetization.invoice.ro.model

import com.syletia.olx.monetization.invoice.ro.model.value as formattedValue
import org.junit.Assert.assertEquals
import org.junit.Test

class InvoiceValueTest {

    @Test
    fun `a company name with no prefixes to choose from shows its value alone`() {
        val name = CompanyName(prefix = null, value = "Acme", metadata = CompanyName.CompanyNameMetadata(emptyList(), "{prefix} {value}"))
        assertEquals("Acme", name.formattedValue)
    }
}
