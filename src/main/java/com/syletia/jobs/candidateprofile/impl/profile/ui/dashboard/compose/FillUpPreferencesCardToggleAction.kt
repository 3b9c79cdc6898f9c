/*
 * Flips two Compose boolean states together on each invoke, so two calls restore both. Each is
 * negated on its own, so any starting mismatch between them stays.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import androidx.compose.runtime.MutableState

internal class FillUpPreferencesCardToggleAction(
    private val initialConditionVisibility: MutableState<Boolean>,
    private val shouldShow: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        initialConditionVisibility.value = !initialConditionVisibility.value
        shouldShow.value = !shouldShow.value
    }
}
