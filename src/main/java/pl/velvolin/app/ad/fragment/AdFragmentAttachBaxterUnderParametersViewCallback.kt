/*
 * Two-argument callback that passes a Baxter ad view and an under-parameters container to the
 * controller's setUpAdUnderParameters. It returns that call's StateFlow<Boolean> to the caller
 * unchanged, so observers read the controller's own flow.
 */
package pl.velvolin.app.ad.fragment

import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.syletia.olx.jobs.details.BaxterAdDetailsController
import kotlinx.coroutines.flow.StateFlow

private class AdFragmentAttachBaxterUnderParametersViewCallback(private val receiver: BaxterAdDetailsController): (BaxterAdView, BaxterAdDetailsController.AdUnderParametersContainer) -> StateFlow<Boolean> {
    override fun invoke(view: BaxterAdView, container: BaxterAdDetailsController.AdUnderParametersContainer) = receiver.setUpAdUnderParameters(view, container)
}
