/*
 * Renders AdsFilteringScreen once with fixed sample state: the preview fields, gallery layout and
 * a single delivery filter provider whose helper overrides nothing.
 */
package com.norravia.listing.filters.compose

import androidx.compose.runtime.Composable
import com.norravia.listing.ListItemType
import com.norravia.listing.filters.AdsFilteringUiState
import com.norravia.listing.filters.FilterProviders
import com.norravia.listing.filters.interfaces.DeliveryFilterHelper
import com.norravia.listing.filters.providers.DeliveryFilterProvider

@Composable
fun AdsFilteringScreenSample() {
    // All nine callbacks ignore their input, so any interaction leaves the sample state unchanged;
    // the fifth takes two arguments.
    AdsFilteringScreen(
        AdsFilteringUiState(
            fields = previewParameterFields,
            listItemType = ListItemType.Gallery,
            filterProviders = FilterProviders(
                providers = mapOf(
                    "DeliveryFilterProvider" to DeliveryFilterProvider(
                        deliveryFilterHelper =
                            object : DeliveryFilterHelper {
                            })

                )
            )
        ),
        {},
        {},
        {},
        { _, _ -> },
        {},
        {},
        {},
        {},
        {}
    )
}
