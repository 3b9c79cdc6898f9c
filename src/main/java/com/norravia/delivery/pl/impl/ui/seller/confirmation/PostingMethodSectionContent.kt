/*
 * Renders the posting-method picker from the configurations, keeps the activity's flow data in
 * step with the user's choice, and reports choices and info toggles as analytics events.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.confirmation.postingmethod.models.PostingMethodConfiguration
import com.norravia.delivery.confirmation.postingmethod.models.map
import com.norravia.delivery.confirmation.postingmethod.ui.SelectPostingMethod
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The fragment provides event tracking and the two ViewModels that a selection updates.
 */
internal class PostingMethodSectionContent(
    private val configurations: List<PostingMethodConfiguration>,
    private val selected: MutableStateFlow<ConfirmOrderFlowData>,
    private val isError: State<Boolean>,
    private val fragment: ConfirmOrderSummaryFragment,
) {
    @Composable
    operator fun invoke() {
        // The highlighted type follows the flow while the lifecycle is at least started. On
        // select, "EXTERNAL_APP" is tracked as no-label and any other type as print-label, the
        // error flag is cleared, and the activity data becomes a copy with the new type.
        SelectPostingMethod(map = configurations.map(),
            selectedType = selected.collectAsStateWithLifecycle().value.postingMethod,
            isError = isError.value,
            onSelect = { postingMethod ->
                fragment.trackEvent(
                    when (postingMethod.type) {
                        "EXTERNAL_APP" -> "delivery_seller_conf_no_label"
                        else -> "delivery_seller_conf_print_label"
                    },
                )
                fragment.viewModel.isPostingMethodError.value = false
                fragment.activityViewModel.data.value = fragment.activityViewModel.data.value.copy(
                    postingMethod = postingMethod.type,
                )
            },
            onMoreInfoTap = {
                fragment.trackEvent(
                    when (it) {
                        // The tap's flag picks the event: true tracks more info, false tracks less
                        // info.
                        true -> "delivery_seller_conf_label_more_info"
                        false -> "delivery_seller_conf_label_less_info"
                    },
                )
            }
        )
    }
}
