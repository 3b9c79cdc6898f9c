/*
 * A toggle callback that flips two shared Compose boolean states on every invocation.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

import androidx.compose.runtime.MutableState

internal class FillUpPreferencesCardToggleAction(
    private val initialConditionVisibility: MutableState<Boolean>,
    private val shouldShow: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val conditionVisible = !initialConditionVisibility.value
        initialConditionVisibility.value = conditionVisible
        // Each state is negated on its own, so values true and false become false and true.
        shouldShow.value = !shouldShow.value
    }
}
