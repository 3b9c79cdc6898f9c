/*
 * Shows a listing's extra attributes as small icon-and-text labels in a grid capped at two
 * vertical items. Each map key is matched to a drawable by substring and regex checks. Values that
 * map to the same drawable are merged into one label. The labels are then ordered by text length
 * before they are laid out.
 */
package com.norravia.listing.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.FlowVerticalGrid
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

import kotlin.text.Regex

/**
 * These regexes are built once, on first use, and are only applied through contains, so they match
 * anywhere in a key. For example, mil(e)?age matches both "milage" and "mileage_edited".
 */
private val CARS_MILEAGE_REGEX by lazy { Regex("mil(e)?age") }
private val CARS_FUEL_REGEX by lazy { Regex("petrol|fuel") }
private val CARS_GENERIC_REGEX by lazy { Regex("model|car|body") }
private val REAL_ESTATE_REGEX by lazy { Regex("floor|furniture|room|rent") }

@Composable
fun AdditionalInfoLabel(
    modifier: Modifier = Modifier,
    additionalInfo: Map<String, String> = mapOf(),
) {

    // Keyed on the map, so grouping and sorting rerun only when it changes. sortedBy is stable,
    // and the preview yields "2", "2011", "130000", "gasolina".
    val infoList = remember(additionalInfo) {
        additionalInfo.groupByParameterIcons().sortedBy { infoProperty ->
            infoProperty.second.length
        }
    }

    FlowVerticalGrid(modifier = modifier, maxVerticalItemsCount = 2) {
        infoList.forEach { (iconResource, labelText) ->
            InfoLabel(
                modifier = Modifier.padding(4.dp),
                iconResource = iconResource,
                labelText = labelText
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AdditionalInfoLabelPreview() {
    OlxTheme {
        // Each preview key hits a different branch, so four separate labels are shown.
        AdditionalInfoLabel(
            additionalInfo = mapOf(
                "model" to "2",
                "year" to "2011",
                "mileage_edited" to "130000",
                "petrol" to "gasolina"
            )
        )
    }
}

@Composable
private fun InfoLabel(
    modifier: Modifier = Modifier,
    @DrawableRes iconResource: Int,
    labelText: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every key without a match shares id 0, so all of their values end up in one label with
        // no icon.
        if (iconResource != 0) {
            Icon(
                painter = painterResource(iconResource),
                contentDescription = null,
                modifier = Modifier
                    .padding(0.dp, 0.dp, 8.dp, 0.dp)
                    .size(14.dp),
                tint = tokens.icon.iconGlobalPrimary
            )
        }

        Text(
            text = labelText,
            style = p4.copy(
                color = tokens.text.textGlobalPrimary
            )
        )
    }
}

// Returns 0 when the key has no matching icon.
private fun getParameterIcon(key: String): Int {
    // The first matching branch wins, so the order matters: "car_year" gets the year icon rather
    // than the generic car icon.
    var iconRes = 0
    if (key.contains("year")) {
        iconRes = R.drawable.olx_ic_cars_year
    } else if (key.contains("engine")) {
        iconRes = R.drawable.olx_ic_cars_enginesize
    } else if (key.contains("transmission")) {
        iconRes = R.drawable.olx_ic_cars_transmission
    } else if (key.contains(CARS_MILEAGE_REGEX)) {
        iconRes = R.drawable.olx_ic_cars_mileage
    } else if (key.contains(CARS_FUEL_REGEX)) {
        iconRes = R.drawable.olx_ic_cars_petrol
    } else if (key.contains(CARS_GENERIC_REGEX)) {
        iconRes = R.drawable.olx_ic_cars_thin
    } else if (key.contains(REAL_ESTATE_REGEX)) {
        iconRes = R.drawable.olx_ic_realestate_thin
    } else if (key == "m") {
        iconRes = R.drawable.olx_ic_realestate_thin
    } else if (key == "price_per_m") {
        iconRes = R.drawable.olx_ic_realestate_thin
    }
    return iconRes
}

// Values sharing the same icon are joined into a single label.
private fun Map<String, String>.groupByParameterIcons(): List<Pair<Int, String>> =
    map { (key, value) ->
        getParameterIcon(key) to value
    }.groupBy { (icon, _) ->
        icon
    }.mapValues { (_, values) ->
        values.joinToString(" - ") { (_, label) ->
            label
        }
    }.toList()
