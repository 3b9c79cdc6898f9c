/*
 * Maps an observed-ad update to its event via getObservedEvent and shows that message.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import com.norravia.listing.observed.ObservedAdUpdateEvent

internal fun ShopAdListViewModel.handleObservedAdsEvent(event: ObservedAdUpdateEvent) {
        showObservedMessage(getObservedEvent(event))
    }
