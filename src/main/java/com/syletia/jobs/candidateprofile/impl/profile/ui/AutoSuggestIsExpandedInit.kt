/*
 * Factory object whose every call returns a new MutableState holding false.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AutoSuggestIsExpandedInit : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
