/*
 * Renders one JobAdCardVertical in a 160dp-wide column from the mock presentation model,
 * overriding the title, ad parameters, highlight type and company flag, with no-op callbacks for
 * the card's actions.
 */
package com.norravia.listing.ui.jobs.ad

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravia.common.data.openapi.jobad.JobAdActions
import com.norravia.common.data.openapi.jobad.JobAdHighlightType
import com.norravia.common.data.openapi.jobad.mocks.JobAdPresentationMocks

internal val JobAdCardVerticalLambda3 : @Composable () -> Unit = {
        Column(modifier = Modifier.width(160.dp)) {
          JobAdCardVertical(
              model = JobAdPresentationMocks.adPresentationModel.copy(
                  title = "Praca test long ad tile - Praca test long ad tile - Praca test long ad tile - Praca test long ad tile",
                  adParams = JobAdPresentationMocks.adParams,
                  highlightType = JobAdHighlightType.RECOMMENDED,
                  isCompany = true
              ),
            actions = JobAdActions(
                reportCrossClicks = { },
                selectCrossActionMenu = { }
            )
          )
        }
}
