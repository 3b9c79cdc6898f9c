/*
 * Reason picker state: the reason choices, the current pick (null if none), plus optional hint and
 * error string resources.
 */
package com.norravia.delivery.report.ui.form.state

import com.norravia.delivery.report.domain.model.Reason

data class ReasonState(
    val selected: Reason? = null,
    val reasons: List<Reason> = emptyList(),
    val hintResId: Int? = null,
    val errorMessageResId: Int? = null
)
