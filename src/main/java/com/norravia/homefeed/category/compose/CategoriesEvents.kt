/*
 * Turns the category section's one-off UI events into navigation. Two activity-result launchers
 * are registered first, then events are collected with the lifecycle and each kind is dispatched
 * to the category picker, search, the candidate profile dashboard, a web link in a custom tab, or
 * the jobs homepage. The dashboard opens directly when logged in, otherwise only after the login
 * screen returns RESULT_OK.
 */
package com.norravia.homefeed.category.compose

import android.app.Activity.RESULT_OK
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.norravia.actions.Actions
import com.norravia.common.category.CategoryFilteringActivityContract
import com.norravia.common.category.model.SimpleCategory
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.homefeed.category.CategorySectionViewModel
import kotlinx.coroutines.flow.Flow

@Composable
fun CategoriesEvents(
    uiEvents: Flow<CategorySectionViewModel.UiEvents>,
    isLoggedIn: Boolean,
    onCategorySelected: (SimpleCategory) -> Unit,
    onNavigateToSearch: (String) -> Unit
) {
    // A null result is ignored; otherwise the chosen category is passed to the caller.
    val categoryLauncher =
        rememberLauncherForActivityResult(CategoryFilteringActivityContract) { results ->
            results?.let {
                onCategorySelected(it.selectedCategory)
            }
        }

    val context = LocalContext.current
    // Any result code other than RESULT_OK, such as a cancelled login, leaves the user on the
    // current screen.
    val candidateProfileLoginLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                context.startActivity(Actions.candidateProfileDashboardOpen(context))
            }
        }

    LifecycleFlowCollector(uiEvents) { uiEvent ->
        when (uiEvent) {
            // Opens the picker with default parameters.
            CategorySectionViewModel.UiEvents.SeeAllCategories -> categoryLauncher.launch(CategoryFilteringActivityContract.Params())
            is CategorySectionViewModel.UiEvents.NavigateSearchResult -> onNavigateToSearch(
                uiEvent.campaignSource.orEmpty()
            )
            is CategorySectionViewModel.UiEvents.CandidateProfileDashboard -> {
                if (isLoggedIn) {
                    context.startActivity(Actions.candidateProfileDashboardOpen(context))
                } else {
                    candidateProfileLoginLauncher.launch(Actions.openLogin(context))
                }
            }

            is CategorySectionViewModel.UiEvents.OpenWebLink -> {
                CustomTabsHelper.openCustomTab(context, uiEvent.url, true)
            }

            is CategorySectionViewModel.UiEvents.OpenJobsHomepage -> {
                context.startActivity(Actions.jobsHomepageOpen(context))
            }
        }
    }
}
