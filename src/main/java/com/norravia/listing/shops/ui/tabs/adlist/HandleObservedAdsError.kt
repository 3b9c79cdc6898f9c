/*
 * Turns an observed-ads failure into a generic error event and shows it through
 * showObservedMessage.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import com.norravia.listing.observed.ObservedAdsException
import com.norravia.listing.shops.ui.ObservedEvent

internal fun ShopAdListViewModel.handleObservedAdsError(e: ObservedAdsException) {
        showObservedMessage(ObservedEvent.Error.Generic(e))
    }
