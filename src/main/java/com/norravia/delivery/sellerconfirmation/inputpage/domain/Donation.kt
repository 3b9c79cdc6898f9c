/*
 * Plain domain model of a donation section, carrying its purpose, offered price options and an
 * optional selection.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.domain

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.api.base.State
import com.norravia.delivery.sectionflow.api.models.response.PriceResponse
import com.norravia.delivery.sectionflow.api.models.response.Purpose

/**
 * Implements SectionAvailable through the overriding state and id; selected may be null.
 */
data class Donation(
    val purpose: Purpose,
    val options: List<PriceResponse>,
    val selected: PriceResponse?,
    override val state: State,
    override val id: String
) : SectionAvailable
