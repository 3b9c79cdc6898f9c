/*
 * Outcome picker state: the outcome choices, the current pick (null if none) and an optional error
 * string resource.
 */
package com.norravia.delivery.report.ui.form.state

import com.norravia.delivery.report.domain.model.Outcome

data class OutcomeState(
    val selected: Outcome? = null,
    val outcomes: List<Outcome> = emptyList(),
    val errorMessageResId: Int? = null
)
