/*
 * Keeps the current specializations as a map held in a private MutableStateFlow that is exposed
 * read-only. updateSpecializationsState replaces the whole map instead of merging it, and the
 * state is an empty map until the first call. The class takes no injected dependencies.
 */
package com.norravia.services.posting.impl.specializations.ui

import androidx.lifecycle.ViewModel
import com.norravia.services.specializations.impl.domain.model.Specialization
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PostingSpecializationsViewModel @Inject constructor(

) : ViewModel() {

    private val _specializationsState = MutableStateFlow<Map<String, Specialization>>(emptyMap())
    val specializationsState: StateFlow<Map<String, Specialization>>
        get() = _specializationsState.asStateFlow()

    fun updateSpecializationsState(specializations: Map<String, Specialization>) {
        _specializationsState.value = specializations
    }
}
