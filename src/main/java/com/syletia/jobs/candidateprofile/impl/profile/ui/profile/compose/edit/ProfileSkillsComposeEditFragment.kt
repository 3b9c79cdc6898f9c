/*
 * Provides the skills edit screen: the inherited dialog base gets skills-specific strings and
 * tracking names, and onCreateView builds a ComposeView for AutoSuggestView. Suggestions come from
 * autoSuggestVm and the current skills from vm's basic info. Typing fetches skill suggestions,
 * while selecting or clearing a skill copies the current list into a new mutable list and hands it
 * to the inherited addItem or removeItem. sendChangedItemList sends a changed list to vm's skills
 * update, and a SavedData event from vm.uiFragmentEvents shows a snackbar.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.profile.compose.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.ui.R
import com.norravia.ui.view.hideKeyboard
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.AutoSuggestViewModel
import com.syletia.jobs.candidateprofile.impl.type.suggestionType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileSkillsComposeEditFragment :
    Hilt_ProfileSkillsComposeEditFragment() {

    /**
     * These overrides fill in the inherited screen's title, search hint, limit and duplicate-error
     * texts for skills.
     */
    override var titleRes = R.string.cp_skills_title_label
    override var searchHintRes = R.string.cp_skills_searchbar_hint
    override var searchLimitRes = R.string.cp_skills_limit
    override var errorRes = R.string.cp_skills_already_added
    /**
     * Selecting and deleting use the shared "other" tracking names, not skill-specific ones.
     */
    override var selectTrackingEventName = "jobs_select_other"
    override var deleteTrackingEventName = "jobs_delete_other"

    override fun observeUiEvents(snackbarHostState: SnackbarHostState) {
        // Calling super first keeps the base class's own event handling alongside the snackbar
        // added here.
        super.observeUiEvents(snackbarHostState)
        collectLatestLifecycleFlow(vm.uiFragmentEvents) {
            // Only SavedData is acted on here, so any other event type from this flow is ignored.
            when (it) {
                is CandidateProfileViewModel.UiEvent.SavedData -> {
                    snackbarHostState.showSnackbar(getString(R.string.changes_saved))
                }
            }
        }
    }

    override fun sendChangedItemList(items: List<String>) {
        vm.sendSkillsUpdateCandidateProfile(items)
    }

    companion object {
        fun newInstance(): ProfileSkillsComposeEditFragment {
            return ProfileSkillsComposeEditFragment()
        }
    }

    /**
     * Renders AutoSuggestView from fixed sample data with no-op callbacks, so the preview needs no
     * view model.
     */
    @Preview
    @Composable
    fun PreviewProfileSkillsView() {
        AutoSuggestView(
            state = AutoSuggestViewModel.SearchUiState(emptyList(), "office"),
            activeItems = arrayListOf(
                "office excel", "word office"
            ),
            textChange = {},
            selectSearchItem = { _, _ -> },
            onClearSearch = {},
            onBackPressed = {},
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // This ComposeView is passed to the inherited setDialogFragmentContainer before
                // the UI is built.
                setDialogFragmentContainer(this@apply)
                val autoSuggestState = autoSuggestVm.searchUiState.collectAsStateWithLifecycle()
                val basicInfoState = vm.candidateProfileBasicInfo.observeAsState()
                // A missing basic-info value or a null skills list shows as an empty list, never
                // null.
                val activeItems = basicInfoState.value?.skills ?: arrayListOf()

                // Each callback reads basicInfoState again when it runs. Select and clear copy the
                // skills with toMutableList, so the observed list is never changed in place. Back
                // logs a cancel event, then dismisses.
                AutoSuggestView(
                    state = autoSuggestState.value,
                    activeItems = activeItems,
                    textChange = {
                        autoSuggestVm.fetchSuggestions(
                            it,
                            experimentHelper.isFeatureFlagEnabled("JOBS-3908"),
                            suggestionType.skill
                        )
                    },
                    selectSearchItem = { query, skills ->
                        view?.hideKeyboard()
                        val list = basicInfoState.value?.skills?.toMutableList() ?: arrayListOf()
                        addItem(list, query, skills)
                    },
                    onClearSearch = { query ->
                        view?.hideKeyboard()
                        val list = basicInfoState.value?.skills?.toMutableList() ?: arrayListOf()
                        removeItem(list, query)
                    },
                    onBackPressed = {
                        tracker.trackEvent("jobs_cancel_other")
                        dismiss()
                    },
                )
            }
        }
    }
}
