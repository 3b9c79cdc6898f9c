/*
 * Renders one JobAdCardVertical from the shared mock presentation model, with the highlight type
 * set to RECOMMENDED and the company flag set to true, inside a column fixed at 160dp wide.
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

internal val JobAdCardVerticalLambda2 : @Composable () -> Unit = {
        Column(modifier = Modifier.width(160.dp)) {
          JobAdCardVertical(
              model = JobAdPresentationMocks.adPresentationModel.copy(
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
