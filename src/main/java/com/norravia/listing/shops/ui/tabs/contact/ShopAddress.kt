/*
 * Renders a shop's contact section: a bold heading above a row that pairs the address and a "show
 * on map" button with a tappable location image. When the address is null, nothing is drawn. The
 * button and the image both call the same onShowMapClick lambda. That lambda defaults to doing
 * nothing, so the caller decides what showing the map means. A preview wraps the section in the
 * theme, using sample profile data.
 */
package com.norravia.listing.shops.ui.tabs.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.noRippleClickable
import com.norravia.design.core.compose.preview.PreviewTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R

@Composable
fun ShopAddress(
    modifier: Modifier = Modifier,
    address: ShopProfileModel.Address?,
    onShowMapClick: () -> Unit = {},
) {
    // A missing address skips the whole section, heading included, so callers can pass the
    // nullable value without checking it first.
    if (address != null) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.contact),
                modifier = Modifier.padding(bottom = 16.dp),
                style = bold(p2)
            )
            // IntrinsicSize.Max makes the row as tall as its tallest child. That gives the left
            // column a bounded height, so its weighted spacer can push the button down to the
            // bottom edge.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) hands this column all the width left after the map image takes its
                // natural size; the end padding keeps the text clear of the image.
                Column(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AddressRow(address)
                    // Fills whatever vertical space the address text leaves, so the button sits at
                    // the bottom of the row's height.
                    Spacer(modifier = Modifier.weight(1f))
                    OlxTertiaryButton(
                        modifier = Modifier
                            .testTag("shop_contact__map_button")
                            .padding(start = 16.dp),
                        text = stringResource(R.string.show_on_map),
                        onClick = onShowMapClick
                    )
                }
                Map(onShowMapClick)
            }
        }
    }
}

@Composable
private fun Map(showOnMapClick: () -> Unit) {
    // The image forwards taps to the same callback as the button, so either control triggers one
    // action.
    Image(
        modifier = Modifier
            .testTag("shop_contact_map")
            .noRippleClickable(showOnMapClick),
        painter = painterResource(id = R.drawable.olx_ic_location_basic),
        contentDescription = "",
    )
}

@Composable
private fun AddressRow(address: ShopProfileModel.Address) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painterResource(id = R.drawable.olx_ic_location_thick),
            modifier = Modifier.padding(end = 8.dp),
            contentDescription = "",
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Street goes in bold on the first line, with postal code and city in the smaller
            // style beneath it.
            Text(text = address.getFullStreet(), style = bold(p2))
            Text(text = address.getPostalCodeWithCity(), style = p3)
        }
    }
}

/**
 * Leaves onShowMapClick at its no-op default, so taps in the preview do nothing.
 */
@ExcludeGeneratedCoverage
@Composable
@PreviewLightDark
fun ShopAddressPreview() {
    PreviewTheme {
        ShopAddress(
            address = ShopProfileModel.preview.address,
        )
    }
}
