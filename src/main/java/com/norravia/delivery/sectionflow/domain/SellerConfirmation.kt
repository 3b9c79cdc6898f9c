/*
 * Represents a section carrying only an id and state, built on SectionAvailableNoUI.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.SectionAvailableNoUI
import com.norravia.delivery.sectionflow.State

data class SellerConfirmation(override val id: String, override val state: State) : SectionAvailableNoUI()
