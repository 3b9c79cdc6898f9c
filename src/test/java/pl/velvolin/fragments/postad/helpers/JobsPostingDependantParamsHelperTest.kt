/*
 * Checks with mocks which form calls the jobs helper makes. Category "6" answers as a job and "3"
 * does not, and the experiment mock fixes both flags. The helper's calls on the relaxed form mock
 * can then be verified per category.
 */
package pl.velvolin.fragments.postad.helpers

import android.view.View
import com.norravia.category.Categories
import com.norravia.common.core.helpers.ExperimentHelper
import io.mockk.every
import io.mockk.mockk
import io.mockk.verify
import org.junit.Test
import pl.velvolin.fragments.postad.viewmodel.PostJobAdWithGdprViewModel
import pl.velvolin.logic.post.controller.PostAdFormController

/** A job category turns on the jobs description and the GDPR clause each by its own flag; other categories neither. */
class JobsPostingDependantParamsHelperTest {

    private val categories = mockk<Categories> {
        every { findCategory("6") } returns mockk { every { isJob() } returns true }
        every { findCategory("3") } returns mockk { every { isJob() } returns false }
    }

    @Test
    fun `a job category with the GDPR flag shows the clause, one without the description flag keeps the plain description`() {
        val experiments = mockk<ExperimentHelper> {
            every { isBVariantOfABExperiment("JOBS-7135") } returns true
            every { isFeatureFlagEnabled("JOBS-7515") } returns false
        }
        val helper = JobsPostingDependantParamsHelper(experiments, categories)
        val form = mockk<PostAdFormController>(relaxed = true)
        // Strict mocks: any call on them would throw, so the helper may only hand them through to
        // the form.
        val gdpr = mockk<PostJobAdWithGdprViewModel>()
        val root = mockk<View>()

        helper.setJobsDependentFields(form, "6", gdpr, root, isEditing = true)
        verify { form.setJobsDescription(false) }
        verify { form.setGdprView(gdpr, true, true, root) }

        // For the non-job category, both flags passed to setGdprView are false.
        helper.setJobsDependentFields(form, "3", gdpr, root, isEditing = false)
        verify { form.setGdprView(gdpr, false, false, root) }
    }
}
