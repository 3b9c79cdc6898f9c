/*
 * Decides, for a known category id, whether the post-ad form shows a jobs-specific description and
 * a GDPR consent view. Each decision needs the category to be a job category and one experiment
 * check to be on. setJobsDependentFields passes both results to the form controller. A null
 * category id leaves the form unchanged.
 */
package pl.velvolin.fragments.postad.helpers

import android.view.View
import com.norravia.category.Categories
import com.norravia.common.core.helpers.ExperimentHelper
import javax.inject.Inject
import pl.velvolin.fragments.postad.viewmodel.PostJobAdWithGdprViewModel
import pl.velvolin.logic.post.controller.PostAdFormController

class JobsPostingDependantParamsHelper @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val categories: Categories,
) {

    /**
     * True only for the B variant of an A/B experiment. Lazy, so it is read at first use and then
     * kept for this instance's lifetime.
     */
    private val isGdprForJobsPostingEnabled by lazy {
        experimentHelper.isBVariantOfABExperiment("JOBS-7135")
    }

    /**
     * Feature-flag check, read once at first use and cached like the GDPR check.
     */
    private val isJobsSpecificDescriptionEnabled by lazy {
        experimentHelper.isFeatureFlagEnabled("JOBS-7515")
    }

    /**
     * An id that matches no category gives false, so neither jobs-only field is turned on.
     */
    private fun isJobCategory(categoryId: String): Boolean {
        val categoryObject = categories.findCategory(categoryId)
        return categoryObject?.isJob() ?: false
    }

    fun setJobsDependentFields(
        formController: PostAdFormController,
        categoryId: String?,
        jobAdWithGdprViewModel: PostJobAdWithGdprViewModel,
        rootLayout: View,
        isEditing: Boolean
    ) {
        categoryId?.let {
            val isJobGdprFlagEnabled =
                isJobCategory(categoryId) && isGdprForJobsPostingEnabled
            // Both the job description and the GDPR view require a job category, but each is gated
            // by its own experiment.
            formController.setJobsDescription(isJobCategory(categoryId) && isJobsSpecificDescriptionEnabled)
            formController.setGdprView(
                jobAdWithGdprViewModel,
                isJobGdprFlagEnabled,
                isEditing,
                rootLayout
            )
        }
    }
}
