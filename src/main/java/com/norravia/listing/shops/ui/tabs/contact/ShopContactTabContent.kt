/*
 * Renders a shop's contact tab as a scrolling column with the address, phone numbers and website.
 * A map click is passed to the view model as the shop model; the view model's uiEvents then
 * deliver a ShowMap event, which CollectUiEvents turns into a call to the routing delegate with
 * the hosting Activity. The previews call the stateless content directly, with no view model or
 * event collection.
 */
package com.norravia.listing.shops.ui.tabs.contact

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.design.utils.findActivityOrNull
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.ui.common.PreviewLightDarkSystemUI

@Composable
private fun CollectUiEvents(
    model: ShopContactViewModel,
) {
    // May be null, for example when the composable is not hosted inside an Activity.
    val activity = findActivityOrNull()
    LifecycleFlowCollector(model.uiEvents) { event ->
        when (event) {
            is ShopContactViewModel.UiEvent.ShowMap -> {
                // With no Activity, the ShowMap event is consumed without opening anything.
                activity?.let { model.mapRoutingDelegate.get().startRouteMapActivity(it, event.mapObject) }
            }
        }
    }
}

@Composable
fun ShopContactContent(
    model: ShopProfileModel,
    onShowMapClick: () -> Unit = {},
) {
    // Scrolling is applied after padding, so the 16dp inset scrolls together with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The address is passed as is, and the preview below shows it may be null.
        ShopAddress(
            modifier = Modifier.padding(bottom = 16.dp),
            address = model.address,
            onShowMapClick = onShowMapClick
        )
        ShopPhones(phoneNumbers = model.phones)
        ShopWebsite(websiteUrl = model.url)
    }
}

@PreviewLightDarkSystemUI
@Composable
@ExcludeGeneratedCoverage
fun ShopContactContentPreview() {
    OlxTheme {
        ShopContactContent(ShopProfileModel.preview)
    }
}

/**
 * Covers the case where the address is null.
 */
@PreviewLightDarkSystemUI
@Composable
@ExcludeGeneratedCoverage
fun ShopContactContentPreview_NoAddress() {
    OlxTheme {
        ShopContactContent(ShopProfileModel.preview.copy(address = null))
    }
}

@Composable
fun ShopContactTabContent(
    viewModel: ShopContactViewModel = hiltViewModel(),
    model: ShopProfileModel
) {
    // The click sends the same model this composable received, so the map follows whatever shop is
    // currently shown.
    ShopContactContent(
        model = model,
        onShowMapClick = {
            viewModel.onShowMapClick(model)
        }
    )
    // Collects the events that the click above leads to; without it, ShowMap events would never
    // open the map.
    CollectUiEvents(model = viewModel)
}
