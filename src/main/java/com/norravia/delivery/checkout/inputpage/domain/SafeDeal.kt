/*
 * A checkout section that carries the id and state SectionAvailable requires, plus a
 * SafeDealInfo.Meta payload.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.checkout.inputpage.api.models.response.SafeDealInfo
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.State

data class SafeDeal(
    override val id: String,
    override val state: State,
    val meta: SafeDealInfo.Meta,
) : SectionAvailable
