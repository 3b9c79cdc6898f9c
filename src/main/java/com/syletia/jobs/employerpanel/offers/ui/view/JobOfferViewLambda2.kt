package com.syletia.jobs.employerpanel.offers.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

// Preview content: the dummy offer marked as active
internal val activeJobOfferPreviewContent: @Composable () -> Unit = {
    JobOfferView(jobOffer = Dummy.jobOffer.copy(isActive = true)) {
    }
}
