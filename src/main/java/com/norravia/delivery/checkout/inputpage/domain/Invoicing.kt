/*
 * Wraps an invoice address as a section with an id and state, so invoicing results can join the
 * checkout section list.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.checkout.inputpage.api.models.response.InvoiceAddress
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.State

data class Invoicing(
    val `data`: InvoiceAddress,
    override val id: String, override val state: State) : SectionAvailable
