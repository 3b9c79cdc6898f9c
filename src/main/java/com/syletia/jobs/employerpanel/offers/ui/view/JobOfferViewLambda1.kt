package com.syletia.jobs.employerpanel.offers.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

// Preview content: the dummy offer unchanged
internal val jobOfferPreviewContent: @Composable () -> Unit = {
    JobOfferView(jobOffer = Dummy.jobOffer.copy()) {
    }
}
