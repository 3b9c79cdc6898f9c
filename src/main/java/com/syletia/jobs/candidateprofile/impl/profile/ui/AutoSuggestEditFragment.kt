package com.syletia.jobs.candidateprofile.impl.profile.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.design.components.OlxSnackbarHost
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.AutoSuggestViewModel
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A full-height sheet that edits a list of the profile's items with suggestions as the candidate types: a subclass
 * gives its texts, tracking names and the save of the changed list.
 */
@AndroidEntryPoint
abstract class AutoSuggestEditFragment : Hilt_AutoSuggestEditFragment() {

    @Inject
    lateinit var tracker: CandidateProfileTracker

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    val vm: CandidateProfileViewModel by activityViewModels()

    val autoSuggestVm: AutoSuggestViewModel by viewModels()

    abstract var titleRes: Int
    abstract var searchHintRes: Int
    abstract var searchLimitRes: Int
    abstract var errorRes: Int
    abstract var selectTrackingEventName: String
    abstract var deleteTrackingEventName: String

    private var dialogFragmentContainer: View? = null

    abstract fun sendChangedItemList(items: List<String>)

    /** The view that fills the sheet's height. */
    fun setDialogFragmentContainer(view: View) {
        dialogFragmentContainer = view
    }

    override fun onStart() {
        super.onStart()
        dialogFragmentContainer?.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The suggestions' errors as a snackbar. */
    open fun observeUiEvents(snackbarHostState: SnackbarHostState) {
        collectLatestLifecycleFlow(autoSuggestVm.uiEvent) {
            if (it is AutoSuggestViewModel.UiEvent.Error) snackbarHostState.showSnackbar(it.errorMessage)
        }
    }

    /** Adds the chosen [query] (an item there already: says so); the suggestions are cleared. */
    fun addItem(list: MutableList<String>, query: String, suggestions: List<String>) {
        autoSuggestVm.clearSuggestions()
        if (list.any { it.equals(query, ignoreCase = true) }) {
            autoSuggestVm.setError(getString(errorRes))
            return
        }
        tracker.trackEvent(selectTrackingEventName)
        list.add(query)
        sendChangedItemList(list)
    }

    fun removeItem(list: MutableList<String>, query: String) {
        if (list.remove(query)) {
            tracker.trackEvent(deleteTrackingEventName)
            sendChangedItemList(list)
        }
    }

    @Composable
    fun AutoSuggestView(
        state: AutoSuggestViewModel.SearchUiState,
        activeItems: List<String>,
        textChange: (String) -> Unit,
        selectSearchItem: (String, List<String>) -> Unit,
        onClearSearch: (String) -> Unit,
        onBackPressed: () -> Unit,
    ) {
        val snackbarHostState = remember { SnackbarHostState() }
        androidx.compose.runtime.LaunchedEffect(Unit) { observeUiEvents(snackbarHostState) }
        Column(Modifier.padding(16.dp)) {
            TextButton(onClick = onBackPressed) { Text(stringResource(R.string.cancel)) }
            Text(stringResource(titleRes))
            activeItems.reversed().forEach { item ->
                TextButton(onClick = { onClearSearch(item) }) { Text("$item ✕") }
            }
            if (activeItems.size >= ITEMS_LIMIT) {
                Text(stringResource(searchLimitRes))
            } else {
                OutlinedTextField(
                    value = state.searchInput,
                    onValueChange = textChange,
                    placeholder = { Text(stringResource(searchHintRes)) },
                )
                // The typed text is offered last, so exactly what was typed can be chosen too.
                if (state.searchInput.isNotEmpty() && !state.suggestionsLoading) {
                    (state.suggestions + state.searchInput).forEach { item ->
                        TextButton(onClick = { selectSearchItem(item, state.suggestions) }) { Text(item) }
                    }
                }
            }
        }
        OlxSnackbarHost(snackbarHostState)
    }

    private companion object {
        /** The most items a list takes; then the search gives way to the limit's text. */
        const val ITEMS_LIMIT = 15
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        autoSuggestVm.clearSuggestions()
    }
}
