/*
 * Available section that carries a payment link and a return link.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.State

data class PaymentDetails(
    override val id: String,
    override val state: State,
    val paymentLink: String,
    val returnLink: String,
) : SectionAvailable
