package com.syletia.jobs.homepage.impl.homepage.ui.helpers.routing

import androidx.activity.result.ActivityResult
import com.norravia.common.category.CategoryFilteringActivityContract
import com.norravia.common.parameter.ApiParameterField

/** What the jobs homepage does with the results of the screens that it opens for one. */
class JobsHomepageActivityResultActions(
    val onJobCategorySelected: (CategoryFilteringActivityContract.Results?) -> Unit,
    val onUserLoggedInOrCreatedAccount: (ActivityResult?) -> Unit,
    val onLocationSelected: (ActivityResult?) -> Unit,
    val onFiltersSelected: (Map<String, ApiParameterField>?) -> Unit,
)
