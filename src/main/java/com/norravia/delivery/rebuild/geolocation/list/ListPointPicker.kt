/*
 * Renders a list-based picker for delivery points, choosing one of five screens from a ListState:
 * initial prompt, loading spinner, empty result, a list of nearby points, or an error.
 * ListPointPicker looks up its three flow-dependent string labels first and then picks a branch.
 * The informational screens (initial, empty, error) all go through InformationalContent with a
 * different icon and title, while the list branch builds one clickable NearbyPoint row per item. A
 * tapped row hands its NearbyPoint back through onSelectNearbyPoint, and the previews at the end
 * each drive one branch.
 */
package com.norravia.delivery.rebuild.geolocation.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.regular
import com.norravia.ui.R

@Composable
fun ListPointPicker(
    flow: Flow,
    listState: ListState,
    onSelectNearbyPoint: (NearbyPoint) -> Unit,
    modifier: Modifier = Modifier
) {
    // All three labels are looked up on every composition, before branching, so the remembered
    // slots stay in the same order whichever branch is shown.
    val initialStateLabel = rememberInitialStateLabel(flow)
    val emptyStateLabel = rememberEmptyStateLabel(flow)
    val nearestOfficesLabel = rememberNearestOfficesLabel(flow)

    // Branches are tested top to bottom and the first match wins. A state that is loading and also
    // holds a list or an error shows only the spinner, and a non-null list beats an error. If
    // nothing matches (for example a null list with no error that still differs from Initial()),
    // nothing is drawn.
    when {
        // This compares against a freshly built Initial(), so it matches only a state equal to the
        // default in every field. ListState.Initial().copy(nearbyPoints = emptyList()) fails this
        // test and falls through to the empty branch.
        listState == ListState.Initial() -> Initial(initialTitleId = initialStateLabel.intValue)
        // The caller's modifier is applied here and, inside NearbyPoints, to the LazyColumn; the
        // informational screens use their own default modifier.
        listState.loading -> Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            OlxProgressIndicator()
        }

        // A null list fails both this check and the next one, so null is treated as "no result
        // yet" rather than "empty".
        listState.nearbyPoints?.isEmpty() == true ->
            EmptyNearbyPoints(emptyTitleId = emptyStateLabel.intValue)

        listState.nearbyPoints?.isNotEmpty() == true -> NearbyPoints(
            nearestOfficesTitleId = nearestOfficesLabel.intValue,
            nearbyPoints = listState.nearbyPoints,
            onSelectNearbyPoint = onSelectNearbyPoint
        )

        listState.error != null -> Error()
    }
}

@Composable
private fun NearbyPoints(
    @StringRes nearestOfficesTitleId: Int,
    nearbyPoints: List<NearbyPoint>,
    onSelectNearbyPoint: (NearbyPoint) -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer column always starts from a fresh Modifier, so the header and list keep this
    // background and 16dp padding whatever modifier the caller passes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = getTokens().global.backgroundGlobalPrimary)
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = nearestOfficesTitleId).uppercase(),
            modifier = Modifier.padding(all = 16.dp),
            style = bold(p4).copy(
                color = getTokens().text.textGlobalSecondary.copy(alpha = 0.7f)
            )
        )
        LazyColumn(modifier = modifier.fillMaxSize()) {
            // The index is passed down only so the first row can drop its top padding.
            itemsIndexed(nearbyPoints) { index, nearbyPoint ->
                NearbyPoint(
                    nearbyPoint = nearbyPoint,
                    index = index,
                    onClick = { onSelectNearbyPoint(nearbyPoint) }
                )
            }
        }
    }
}

@Composable
private fun InformationalContent(
    @DrawableRes iconId: Int,
    @StringRes titleId: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The contentDescription is null, so accessibility services skip the icon and rely on the
        // title text.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = titleId),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = regular(p2).copy(
                color = getTokens().text.textGlobalSecondary
            ),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun Error() {
    InformationalContent(
        iconId = R.drawable.olx_ic_search_sad_1,
        titleId = R.string.dlv_citypicker_pickup_point_error
    )
}

@Composable
private fun EmptyNearbyPoints(@StringRes emptyTitleId: Int) {
    InformationalContent(
        iconId = R.drawable.olx_ic_search_neutral,
        titleId = emptyTitleId
    )
}

@Composable
private fun Initial(@StringRes initialTitleId: Int) {
    InformationalContent(
        iconId = R.drawable.olx_ic_search_happy_2,
        titleId = initialTitleId
    )
}

@Composable
private fun rememberNearestOfficesLabel(flow: Flow): MutableIntState = rememberSaveable {
    mutableIntStateOf(
        when (flow) {
            Flow.SellerConfirmation -> R.string.dlv_drop_off_point_list_label
            else -> R.string.dlv_citypicker_pickup_point_result_header
        }
    )
}

@Composable
private fun rememberInitialStateLabel(flow: Flow): MutableIntState = rememberSaveable {
    mutableIntStateOf(
        when (flow) {
            Flow.SellerConfirmation -> R.string.dlv_drop_off_point_initial
            else -> R.string.dlv_citypicker_pickup_point_initial
        }
    )
}

@Composable
private fun rememberEmptyStateLabel(flow: Flow): MutableIntState = rememberSaveable {
    mutableIntStateOf(
        when (flow) {
            Flow.SellerConfirmation -> R.string.dlv_drop_off_point_empty
            else -> R.string.dlv_pickup_point_empty
        }
    )
}

@Composable
internal fun NearbyPoint(
    nearbyPoint: NearbyPoint,
    index: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row is clickable, and the click area includes the padding added after it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .then(
                if (index == 0) {
                    Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                } else {
                    Modifier.padding(16.dp)
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = nearbyPoint.deliveryOperatorLabel,
            style = p2.copy(
                color = getTokens().text.textBrandPrimary
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = buildString {
                append(nearbyPoint.address)
                append(" | ")
                append(nearbyPoint.formattedDistance)
            },
            style = p4.copy(
                color = getTokens().text.textGlobalSecondary
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The opening-hours caption and the hours value are separate Text lines with no spacer
        // between them.
        Text(
            text = stringResource(R.string.dlv_point_opening_hours),
            style = p4.copy(
                color = getTokens().text.textGlobalSecondary
            )
        )
        Text(
            text = nearbyPoint.openHours,
            style = p4.copy(
                color = getTokens().text.textGlobalSecondary
            )
        )
    }
}

@Preview
@Composable
fun ListPointPickerInitialPreview() {
    OlxTheme {
        ListPointPicker(
            flow = Flow.SellerConfirmation,
            listState = ListState.Initial(),
            onSelectNearbyPoint = {}
        )
    }
}

@Preview
@Composable
fun ListPointPickerEmptyPreview() {
    // This shows the empty screen, because the copied state no longer equals Initial() and its
    // list is empty.
    OlxTheme {
        ListPointPicker(
            flow = Flow.SellerConfirmation,
            listState = ListState.Initial().copy(nearbyPoints = emptyList()),
            onSelectNearbyPoint = {}
        )
    }
}

@Preview
@Composable
fun ListPointPickerErrorPreview() {
    OlxTheme {
        // With nearbyPoints left null, the error branch is the first one to match.
        ListPointPicker(
            flow = Flow.SellerConfirmation,
            listState = ListState.Initial().copy(error = Throwable()),
            onSelectNearbyPoint = {}
        )
    }
}

@Preview
@Composable
fun ListPointPickerNearbyPointsPreview() {
    OlxTheme {
        // A single item means index 0, so this preview shows the reduced top padding of the first
        // row.
        ListPointPicker(
            flow = Flow.SellerConfirmation,
            listState = ListState.Initial().copy(
                nearbyPoints = listOf(
                    NearbyPoint(
                        deliveryOperatorLabel = "Operator",
                        address = "Sample street 1",
                        formattedDistance = "1 km",
                        openHours = "9:00 - 17:00"
                    )
                )
            ),
            onSelectNearbyPoint = {}
        )
    }
}
