/*
 * Renders a delivery method and address section from a StateFlow of nullable UI state. The state
 * is collected with lifecycle awareness and dispatched by subtype to a door or a point widget, and
 * each widget wraps its content in the theme and a Surface. Point content chooses between a newer
 * and an older layout by a flag in the state. The door layout and the newer point layout share the
 * PackageSize and TrackingNumber helpers. The optional click callbacks are passed down unchanged,
 * and a tap whose callback is null does nothing.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

@Composable
fun DeliveryMethodAndAddressWidget(
    deliveryAddressUiState: StateFlow<DeliveryAddressUiState?>,
    onOpeningHourClick: (() -> Unit)? = null,
    onOpenTrackingUrl: (() -> Unit)? = null,
    onDownloadPostLabel: (() -> Unit)? = null
) {
    // Collection is tied to the lifecycle, so updates recompose this widget only while it is at
    // least started; a null state returns early and renders nothing at all.
    val deliveryAddressUi = deliveryAddressUiState.collectAsStateWithLifecycle().value ?: return
    // Only the door and point subtypes draw anything; any other subtype falls into the empty else
    // branch and leaves the slot blank.
    when (deliveryAddressUi) {
        is DeliveryAddressUiState.DoorAddressUiState -> {
            DoorAddressWidget(
                doorAddressUiState = deliveryAddressUi,
                onOpenTrackingUrl = onOpenTrackingUrl,
                onDownloadPostLabel = onDownloadPostLabel
            )
        }

        is DeliveryAddressUiState.PointAddressUiState -> {
            PointAddressWidget(
                pointAddressUiState = deliveryAddressUi,
                onOpeningHourClick = onOpeningHourClick,
                onOpenTrackingUrl = onOpenTrackingUrl,
                onDownloadPostLabel = onDownloadPostLabel
            )
        }

        else -> {}
    }
}

/**
 * Public entry for the door case, so callers and previews can render it without going through the
 * StateFlow.
 */
@Composable
fun DoorAddressWidget(
    doorAddressUiState: DeliveryAddressUiState.DoorAddressUiState,
    onOpenTrackingUrl: (() -> Unit)?,
    onDownloadPostLabel: (() -> Unit)?
) = OlxTheme {
    Surface {
        DoorAddressContent(doorAddressUiState, onOpenTrackingUrl, onDownloadPostLabel)
    }
}

/**
 * The callbacks default to null here, so a caller that omits them gets a layout whose buttons and
 * links ignore taps.
 */
@Composable
fun PointAddressWidget(
    pointAddressUiState: DeliveryAddressUiState.PointAddressUiState,
    onOpeningHourClick: (() -> Unit)? = null,
    onOpenTrackingUrl: (() -> Unit)? = null,
    onDownloadPostLabel: (() -> Unit)? = null
) = OlxTheme {
    Surface {
        PointAddressContent(
            pointAddressUiState = pointAddressUiState,
            onOpeningHourClick = onOpeningHourClick,
            onOpenTrackingUrl = onOpenTrackingUrl,
            onDownloadPostLabel = onDownloadPostLabel
        )
    }
}

/**
 * The point's content: the full layout when the overview page improvements are on, else the
 * older one without package size and tracking.
 */
@Composable
private fun PointAddressContent(
    pointAddressUiState: DeliveryAddressUiState.PointAddressUiState,
    onOpeningHourClick: (() -> Unit)?,
    onOpenTrackingUrl: (() -> Unit)?,
    onDownloadPostLabel: (() -> Unit)?
) = Column(modifier = Modifier.padding(16.dp)) {
    if (pointAddressUiState.isDeliveryOverviewPageImprovementsEnabled) {
        NewPointAddressWidget(pointAddressUiState, onOpeningHourClick, onOpenTrackingUrl, onDownloadPostLabel)
    } else {
        OldPointAddressWidget(pointAddressUiState, onOpeningHourClick)
    }
}

/**
 * A door delivery: provider, operator, address, pickup window, package size and tracking.
 */
@Composable
private fun DoorAddressContent(
    doorAddressUiState: DeliveryAddressUiState.DoorAddressUiState,
    onOpenTrackingUrl: (() -> Unit)?,
    onDownloadPostLabel: (() -> Unit)?
) = Column(modifier = Modifier.padding(16.dp)) {
    Text(text = stringResource(R.string.dlv_delivery_method), style = h4.bold())
    // deliveryProviderName is a string resource id and wins when present; otherwise productTitle
    // is shown raw. For example, a null id with productTitle "DPD" shows "DPD".
    val provider = doorAddressUiState.deliveryProviderName?.let { stringResource(it) } ?: doorAddressUiState.productTitle
    // When both the provider id and productTitle are null, the provider line is omitted and the
    // operator line moves up under the heading.
    provider?.let { Text(text = it, modifier = Modifier.padding(top = 24.dp), style = p2.bold()) }
    Text(text = doorAddressUiState.operator, modifier = Modifier.padding(top = 8.dp), style = p3)
    // Street and postal code with city are joined with a newline, so they show as two lines inside
    // one Text with one padding.
    Text(
        text = doorAddressUiState.street + "\n" + doorAddressUiState.postalAndCity,
        modifier = Modifier.padding(top = 8.dp),
        style = p3
    )
    Text(text = doorAddressUiState.pickupWindow, modifier = Modifier.padding(top = 8.dp), style = p3)
    PackageSize(packageInfo = doorAddressUiState.packageInfo, modifier = Modifier.padding(top = 24.dp))
    TrackingNumber(
        showTrackingContent = doorAddressUiState.showTrackingContent,
        trackingNumber = doorAddressUiState.trackingNumber,
        shouldShowDownloadLabel = doorAddressUiState.shouldShowDownloadLabel,
        onOpenTrackingUrl = onOpenTrackingUrl,
        onDownloadPostLabel = onDownloadPostLabel
    )
}

@Composable
fun NewPointAddressWidget(
    pointAddressUiState: DeliveryAddressUiState.PointAddressUiState,
    onOpeningHourClick: (() -> Unit)? = null,
    onOpenTrackingUrl: (() -> Unit)? = null,
    onDownloadPostLabel: (() -> Unit)? = null
) {
    Text(
        text = stringResource(R.string.dlv_delivery_method),
        style = h4.bold()
    )
    // The subtitle depends only on isSeller, so seller and buyer see different point-to-point
    // wording for the same address.
    Text(
        text = stringResource(
            if (pointAddressUiState.isSeller) R.string.dlv_point_to_point_seller else R.string.dlv_point_to_point_buyer
        ),
        modifier = Modifier.padding(top = 8.dp),
        style = p4
    )
    // Same provider preference as the door layout, written as an if/else-if: the resource name
    // first, then productTitle, and nothing when both are null.
    if (pointAddressUiState.deliveryProviderName != null) {
        Text(
            text = stringResource(pointAddressUiState.deliveryProviderName),
            modifier = Modifier.padding(top = 24.dp),
            style = p2.bold()
        )
    } else if (pointAddressUiState.productTitle != null) {
        Text(
            text = pointAddressUiState.productTitle,
            modifier = Modifier.padding(top = 24.dp),
            style = p2.bold()
        )
    }
    Text(
        text = pointAddressUiState.operator,
        modifier = Modifier.padding(top = 8.dp),
        style = p3
    )
    Text(
        text = pointAddressUiState.street + "\n" + pointAddressUiState.postalAndCity,
        modifier = Modifier.padding(top = 8.dp),
        style = p3
    )
    // Null or blank descriptions are skipped; otherwise the text is wrapped in parentheses, so
    // "Near the gate" becomes "(Near the gate)".
    if (!pointAddressUiState.description.isNullOrBlank()) {
        Text(
            text = "(" + pointAddressUiState.description + ")",
            modifier = Modifier.padding(top = 8.dp),
            style = p3
        )
    }
    // The button shows only when the state allows it. The safe call means a null
    // onOpeningHourClick leaves a visible button that does nothing when tapped.
    if (pointAddressUiState.shouldShowOpeningHours) {
        OlxTertiaryButton(
            text = stringResource(R.string.dlv_point_opening_hours),
            textStyle = p3.bold(),
            contentPadding = PaddingValues(top = 8.dp),
            onClick = { onOpeningHourClick?.invoke() }
        )
    }
    // With the opening-hours button above, which carries its own 8dp top content padding, the
    // package title uses 16dp instead of 24dp. The gap shrinks when the button is present and is
    // larger without it.
    PackageSize(
        packageInfo = pointAddressUiState.packageInfo,
        modifier = if (pointAddressUiState.shouldShowOpeningHours) {
            Modifier.padding(top = 16.dp)
        } else {
            Modifier.padding(top = 24.dp)
        }
    )
    TrackingNumber(
        showTrackingContent = pointAddressUiState.showTrackingContent,
        trackingNumber = pointAddressUiState.trackingNumber,
        shouldShowDownloadLabel = pointAddressUiState.shouldShowDownloadLabel,
        onOpenTrackingUrl = onOpenTrackingUrl,
        onDownloadPostLabel = onDownloadPostLabel
    )
}

@Composable
fun OldPointAddressWidget(
    pointAddressUiState: DeliveryAddressUiState.PointAddressUiState,
    onOpeningHourClick: (() -> Unit)? = null
) {
    // Uppercasing with Locale.ROOT gives the same result on every device locale, avoiding
    // locale-specific case rules such as the Turkish dotted i.
    Text(
        text = stringResource(R.string.dlv_delivery_method).uppercase(Locale.ROOT),
        style = label2.bold().copy(color = getTokens().text.textBrandPrimary)
    )
    Text(
        text = stringResource(
            if (pointAddressUiState.isSeller) R.string.dlv_point_to_point_seller else R.string.dlv_point_to_point_buyer
        ),
        modifier = Modifier.padding(top = 4.dp),
        style = p4
    )
    // This older layout shows the operator in bold p4 and uses tighter 4dp gaps, unlike the p3
    // text with 8dp gaps in the newer layout.
    Text(
        text = pointAddressUiState.operator,
        modifier = Modifier.padding(top = 16.dp),
        style = p4.bold()
    )
    Text(
        text = pointAddressUiState.street + "\n" + pointAddressUiState.postalAndCity,
        modifier = Modifier.padding(top = 4.dp),
        style = p4
    )
    if (!pointAddressUiState.description.isNullOrBlank()) {
        Text(
            text = "(" + pointAddressUiState.description + ")",
            modifier = Modifier.padding(top = 4.dp),
            style = p4
        )
    }
    if (pointAddressUiState.shouldShowOpeningHours) {
        // Horizontal content padding is zeroed so the button text lines up with the texts above
        // it, and the vertical 12dp spaces it from them.
        OlxTertiaryButton(
            text = stringResource(R.string.dlv_point_opening_hours),
            textStyle = p4.bold(),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp),
            onClick = { onOpeningHourClick?.invoke() }
        )
    }
}

@Composable
fun PackageSize(
    packageInfo: DeliveryAddressUiState.PackageInfo?,
    modifier: Modifier = Modifier
) {
    // A null packageInfo renders no title and no lines. A non-null one always shows the title,
    // even when every field inside it is null.
    if (packageInfo != null) {
        Text(
            text = stringResource(R.string.dlv_details_package_size_title),
            modifier = modifier,
            style = p2.bold()
        )
        // Read once and used as a prefix for both the dimensions and the weight lines.
        val max = stringResource(R.string.max)
        // The dimensions line needs all three values. With length "30", width "40" and height "50"
        // the resource formats them, and the line reads the max string, a dot, then that result;
        // if any value is null the whole line is dropped.
        if (packageInfo.length != null && packageInfo.width != null && packageInfo.height != null) {
            val dimensions = stringResource(
                R.string.dlv_details_package_dimensions,
                packageInfo.length,
                packageInfo.width,
                packageInfo.height
            )
            Text(
                text = "$max. $dimensions",
                modifier = Modifier.padding(top = 8.dp),
                style = p3
            )
        }
        // Weight is checked separately, so it can show without dimensions and the other way round;
        // "3.5" is formatted through its own resource with the same max prefix.
        if (packageInfo.weight != null) {
            val weight = stringResource(R.string.dlv_details_package_weight, packageInfo.weight)
            Text(
                text = "$max. $weight",
                modifier = Modifier.padding(top = 8.dp),
                style = p3
            )
        }
    }
}

@Composable
fun TrackingNumber(
    showTrackingContent: Boolean,
    trackingNumber: String?,
    shouldShowDownloadLabel: Boolean,
    onOpenTrackingUrl: (() -> Unit)? = null,
    onDownloadPostLabel: (() -> Unit)? = null
) {
    // When showTrackingContent is false, nothing below shows, including the download-label button,
    // whatever shouldShowDownloadLabel says.
    if (showTrackingContent) {
        Text(
            text = stringResource(R.string.delivery_details_tracking_label),
            modifier = Modifier.padding(top = 24.dp),
            style = p2.bold()
        )
        // Only a non-blank number is shown as a clickable link. Blank or null falls back to a
        // fixed message that is not clickable and has a smaller 4dp top gap.
        if (!trackingNumber.isNullOrBlank()) {
            Text(
                text = trackingNumber,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable { onOpenTrackingUrl?.invoke() },
                style = p3.link()
            )
        } else {
            Text(
                text = stringResource(R.string.dlv_details_no_tracking_number),
                modifier = Modifier.padding(top = 4.dp),
                style = p3
            )
        }
        // The download button depends only on its own flag, so it can appear even when no tracking
        // number is known.
        if (shouldShowDownloadLabel) {
            OlxTertiaryButton(
                text = stringResource(R.string.dlv_details_download_label),
                textStyle = p3.bold(),
                contentPadding = PaddingValues(top = 8.dp),
                onClick = { onDownloadPostLabel?.invoke() }
            )
        }
    }
}

/**
 * Preview of the door layout with package info and tracking filled in. The arguments are
 * positional, so their order must follow the state's constructor.
 */
@PreviewLightDark
@Composable
fun PreviewDoorAddressWidget() =
    DoorAddressWidget(
        DeliveryAddressUiState.DoorAddressUiState(
            true,
            "DPD",
            "Trakt Św. Wojciecha 149",
            "80-017 Gdańsk",
            "01.05.2024, 10:00 - 14:00",
            null,
            "DPD",
            "123456789",
            true,
            true,
            DeliveryAddressUiState.PackageInfo(
                "30",
                "40",
                "50",
                "3.5"
            )
        ),
        null,
        null
    )

/**
 * Preview through PointAddressWidget with its default null callbacks, so the opening-hours button
 * and tracking link are inert here.
 */
@PreviewLightDark
@Composable
fun PreviewNewPointAddressWidget() =
    PointAddressWidget(
        DeliveryAddressUiState.PointAddressUiState(
            true,
            "InPost parcel locker GDA120",
            "Trakt Św. Wojciecha 149",
            "80-017 Gdańsk",
            "Gdzie: Przy skupie złomu",
            true,
            "123456789",
            true,
            true,
            DeliveryAddressUiState.PackageInfo(
                "30",
                "40",
                "50",
                "3.5"
            ),
            null,
            "Paczkomaty InPost",
            true
        )
    )

/**
 * Differs from the newer preview only in a null package info and a final false argument. Through
 * the flag check in PointAddressContent, that yields the older layout without package size or
 * tracking.
 */
@PreviewLightDark
@Composable
fun PreviewOldPointAddressWidget() =
    PointAddressWidget(
        DeliveryAddressUiState.PointAddressUiState(
            true,
            "InPost parcel locker GDA120",
            "Trakt Św. Wojciecha 149",
            "80-017 Gdańsk",
            "Gdzie: Przy skupie złomu",
            true,
            "123456789",
            true,
            true,
            null,
            null,
            "Paczkomaty InPost",
            false
        )
    )
