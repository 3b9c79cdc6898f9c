/*
 * A factory whose every call returns a new, separate Compose mutable boolean state that starts as
 * false.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PreferredOccupationCardIsExpandedInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
