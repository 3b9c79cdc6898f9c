/*
 * Shows job offers as a paged list. PagingList collects jobOffersFlow on the secondary background
 * and renders each loaded JobOffer with JobOfferView, which receives onItemClick to report taps.
 */
package com.syletia.jobs.employerpanel.offers.ui.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.paging.PagingData
import com.norravia.design.core.compose.tokens
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.views.PagingList
import kotlinx.coroutines.flow.Flow

/**
 * Test tag set on the list items so UI tests can find them.
 */
internal const val OFFERS_LIST = "OffersList"

@Composable
fun JobOffersView(
    jobOffersFlow: Flow<PagingData<JobOffer>>,
    onItemClick: (JobOffer) -> Unit
) {
    PagingList(
        modifier = Modifier.background(tokens.global.backgroundGlobalSecondary),
        itemsModifier = Modifier.testTag(OFFERS_LIST),
        itemsFlow = jobOffersFlow,
    ) {
        JobOfferView(it, onItemClick)
    }
}
