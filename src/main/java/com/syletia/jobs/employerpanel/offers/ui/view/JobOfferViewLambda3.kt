package com.syletia.jobs.employerpanel.offers.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.dummy.Dummy
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus

// Preview content: the dummy offer with an inactive status
internal val inactiveJobOfferPreviewContent: @Composable () -> Unit = {
    JobOfferView(jobOffer = Dummy.jobOffer.copy(status = JobOfferStatus.INACTIVE)) {
    }
}
