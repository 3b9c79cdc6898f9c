/*
 * Supplies the body of a padded screen for the returns overview. When invoked with padding values,
 * it passes the paging flow, every click callback and the currency map straight to ReturnList.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import com.norravia.delivery.returns.model.Return
import kotlinx.coroutines.flow.Flow

internal class ReturnOverviewContentBlock(
    private val returns: Flow<PagingData<Return>>,
    private val confirmReturnDetailsOnClick: () -> Unit,
    private val confirmDetailsOnClick: (Return) -> Unit,
    private val onShowReturnsInfoBoxClicked: (returnId: String) -> Unit,
    private val openEmptyReturnsLink: () -> Unit,
    private val openReturnsOverviewDetails: (Return) -> Unit,
    private val redirectButtonAction: () -> Unit,
    private val currencyMap: Map<String, String>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The padding values are not applied here. redirectButtonAction is forwarded as
        // ReturnList's reloadButtonAction.
        ReturnList(
            returns = returns,
            confirmReturnDetailsOnClick = confirmReturnDetailsOnClick,
            confirmDetailsOnClick = confirmDetailsOnClick,
            onShowReturnsInfoBoxClicked = onShowReturnsInfoBoxClicked,
            openEmptyReturnsLink = openEmptyReturnsLink,
            openReturnsOverviewDetails = openReturnsOverviewDetails,
            reloadButtonAction = redirectButtonAction,
            currencyMap = currencyMap
        )
    }
}
