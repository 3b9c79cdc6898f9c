/*
 * Draws one return entry as a card: the ad photo with its title and price on top, then an optional
 * coloured status banner with a deadline sentence, an optional report widget, up to two action
 * buttons, and a bottom info link. ReturnItem reads everything from a ReturnItemUiState and hands
 * the top row to AdDetails and the banner to Status. The whole card sends taps to onClickDetails,
 * while its buttons call their own callbacks. Which optional parts appear depends only on nullable
 * fields and boolean flags in the state.
 */
package com.norravia.delivery.returns.ui.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.datetime.getDateFormatters
import com.norravia.delivery.report.pub.ReportWidget
import com.norravia.delivery.returns.R
import com.norravia.delivery.returns.ui.components.placeholder
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.Tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.extensions.toAnnotatedString
import com.norravia.ui.R as UiR

import java.time.ZonedDateTime

/**
 * Test tag set on the confirm-details button. It is only in the tree while
 * isConfirmDetailsButtonVisible is true.
 */
const val CONFIRM_DETAILS_BUTTON = "CONFIRM_DETAILS_BUTTON"

/**
 * Shows four states: a Visible report with no status, a red banner with a date and the confirm
 * button, a blue banner for a seller, and a yellow text-only banner with the pay button. No
 * reportWidget is passed here, so the Visible report states draw nothing in these previews.
 */
@PreviewLightDark
@Composable
private fun ReturnItemPreview() {
    OlxTheme {
        ReturnItem(
            uiState = ReturnItemUiState(
                title = "PlayStation 5 Slim 4K",
                formattedPrice = "€100",
                imageUrl = "https://images.example/ps5.jpg",
                reportState = ReportWidgetUiState.Visible(
                    orderId = "56",
                    isSeller = false,
                    message = "Report message",
                    attachmentFileNames = emptyList()
                ),
                statusUiState = null,
                orderId = "56",
                isSeller = false,
                isConfirmDetailsButtonVisible = false,
                isPayForReturnButtonVisible = false,
                isReport = false
            ),
            onClickDetails = {},
            onClickInfo = {},
            onClickConfirmDetails = {},
            onClickReadReport = {}
        )

        ReturnItem(
            uiState = ReturnItemUiState(
                title = "PlayStation 5 Slim 4K",
                formattedPrice = "€100",
                imageUrl = "https://images.example/ps5.jpg",
                reportState = ReportWidgetUiState.Hidden,
                statusUiState = StatusUiState(
                    title = UiR.string.sd_returns_status_awaiting_confirmation,
                    description = UiR.string.sd_returns_status_awaiting_for_confirmation,
                    descriptionState = DescriptionState.WithDate(
                        resId = UiR.string.sd_returns_status_awaiting_for_confirmation,
                        actionDeadline = ZonedDateTime.now()
                    ),
                    color = StatusColor.RED
                ),
                orderId = "56",
                isSeller = false,
                isConfirmDetailsButtonVisible = true,
                isPayForReturnButtonVisible = false,
                isReport = false
            ),
            onClickDetails = {},
            onClickInfo = {},
            onClickConfirmDetails = {}
        )

        ReturnItem(
            uiState = ReturnItemUiState(
                title = "PlayStation 5 Slim 4K",
                formattedPrice = "€100",
                imageUrl = "https://images.example/ps5.jpg",
                reportState = ReportWidgetUiState.Visible(
                    orderId = "56",
                    isSeller = true,
                    message = "Report message",
                    attachmentFileNames = emptyList()
                ),
                statusUiState = StatusUiState(
                    title = UiR.string.sd_returns_status_awaiting_confirmation,
                    description = UiR.string.sd_returns_status_awaiting_for_confirmation,
                    descriptionState = DescriptionState.WithDate(
                        resId = UiR.string.sd_returns_status_awaiting_for_confirmation,
                        actionDeadline = ZonedDateTime.now().plusDays(1)
                    ),
                    color = StatusColor.BLUE
                ),
                orderId = "56",
                isSeller = true,
                isConfirmDetailsButtonVisible = false,
                isPayForReturnButtonVisible = false,
                isReport = false
            ),
            onClickDetails = {},
            onClickInfo = {},
            onClickConfirmDetails = {},
            onClickReadReport = {}
        )

        ReturnItem(
            uiState = ReturnItemUiState(
                title = "PlayStation 5 Slim 4K",
                formattedPrice = "€100",
                imageUrl = "https://images.example/ps5.jpg",
                reportState = ReportWidgetUiState.Hidden,
                statusUiState = StatusUiState(
                    title = UiR.string.sd_returns_status_confirmed,
                    description = UiR.string.sd_returns_status_order_sf_min_max_dates_indeterminate,
                    descriptionState = DescriptionState.Text(
                        UiText.ResourceText(UiR.string.sd_returns_status_order_sf_min_max_dates_indeterminate)
                    ),
                    color = StatusColor.YELLOW
                ),
                orderId = "56",
                isSeller = false,
                isConfirmDetailsButtonVisible = false,
                isPayForReturnButtonVisible = true,
                isReport = false
            ),
            onClickDetails = {},
            onClickInfo = {},
            onClickConfirmDetails = {},
            onClickPayForReturn = {}
        )
    }
}

@Composable
private fun Status(state: StatusUiState) {
    // This when is used as an expression, so it must cover every StatusColor value. Adding a
    // colour means adding a branch here.
    val backgroundColor = when (state.color) {
        StatusColor.YELLOW -> Tokens.notifications.backgroundBrandNotificationWarning
        StatusColor.RED -> Tokens.notifications.backgroundBrandNotificationError
        StatusColor.BLUE -> Tokens.notifications.backgroundBrandNotificationNeutral
    }
    val context = LocalContext.current
    // Gives the full weekday date format and the short time format used below, both localised
    // through the current context.
    val dateFormatters = context.getDateFormatters()
    // descriptionState decides the text. Text resolves itself through the context. WithDate fills
    // one format argument with the deadline date, and WithDateTime fills two, the date and then
    // the time. A null actionDeadline becomes an empty string, so the resource still formats but
    // without the date.
    val description = when (val descriptionState = state.descriptionState) {
        is DescriptionState.Text -> descriptionState.asString(context)
        is DescriptionState.WithDate -> stringResource(
            id = descriptionState.resId,
            descriptionState.actionDeadline?.format(dateFormatters.localizedFullWeekdayDate) ?: ""
        )
        is DescriptionState.WithDateTime -> stringResource(
            id = descriptionState.resId,
            descriptionState.actionDeadline?.format(dateFormatters.localizedFullWeekdayDate) ?: "",
            descriptionState.actionDeadline?.format(dateFormatters.shortTime) ?: ""
        )
    }

    // clip comes before background so the fill keeps the 4dp rounded corners. The padding comes
    // after, so it is inside the coloured area. For example, the title sits 16dp from the left
    // edge of the colour.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = backgroundColor,
            )
            .padding(horizontal = 16.dp, vertical = 7.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = state.title),
            style = bold(p3),
            color = Tokens.text.textGlobalPrimary
        )
    }
    // Info row under the banner. Status places it as a sibling of the banner, so both go straight
    // into the caller's Column.
    Row(
        Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painterResource(id = R.drawable.ic_info_shape),
            contentDescription = null,
            Modifier.size(16.dp)
        )
        // The resolved description may hold HTML markup, which is converted into an annotated
        // string. The remember is keyed on the final text, so the conversion only reruns when the
        // sentence changes, such as a new deadline.
        Text(
            text = remember(description) { description.htmlToSpanned().toAnnotatedString() },
            modifier = Modifier.padding(start = 8.dp, end = 16.dp),
            style = p4
        )
    }
}

/**
 * Renders the full card for one return. The report widget is only drawn when reportWidget is
 * non-null and the state is Visible. The pay and read-report callbacks may be null; their controls
 * still appear, but a tap then does nothing.
 */
@Composable
fun ReturnItem(
    uiState: ReturnItemUiState,
    reportWidget: ReportWidget? = null,
    onClickConfirmDetails: () -> Unit,
    onClickInfo: () -> Unit,
    onClickDetails: () -> Unit,
    onClickPayForReturn: (() -> Unit)? = null,
    onClickReadReport: (() -> Unit)? = null,
) {
    // No keys, so placeholder() runs once while this item stays in the composition.
    val placeholderResourceId = remember { placeholder() }
    // Recomputed on every recomposition from the current context at the small scale. AdDetails
    // uses it to pick the photo URL.
    val photoSize = PhotoSize.of(LocalContext.current, PhotoSize.Scale.SMALL)
    // A missing imageUrl is passed on as an empty string. AdDetails then relies on its error,
    // fallback and placeholder drawables.
    val photo = AdPhoto(0, 0, uiState.imageUrl ?: "")

    // isReport only changes the label of the bottom info button; tapping it always calls
    // onClickInfo.
    val infoTextResId = if (uiState.isReport)
        UiR.string.olx_checkout_ad_safety_package_description_link
    else
        UiR.string.sd_how_return_works

    // clickable comes first, so the 16dp side padding is clickable too. padding comes before
    // background, so only the inner area is filled and the side margins stay unpainted.
    Column(
        Modifier
            .clickable(onClick = onClickDetails)
            .padding(horizontal = 16.dp)
            .background(color = Tokens.global.backgroundGlobalPrimary)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdDetails(
            photo = photo,
            size = photoSize,
            placeholderResourceId = placeholderResourceId,
            state = uiState
        )

        // Inner column with 16dp padding on all sides. It holds the status, report, buttons,
        // divider and info link in that order.
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Without a status, the report widget or buttons move straight up under the ad
            // details.
            uiState.statusUiState?.let {
                Status(state = it)
            }

            // isSeller and orderId come from the top-level uiState, while message and attachments
            // come from the Visible state. Hidden and any other state fall into the empty else
            // branch.
            when (val reportState = uiState.reportState) {
                is ReportWidgetUiState.Visible -> reportWidget?.let {
                    it.Widget(
                        modifier = Modifier,
                        isSeller = uiState.isSeller,
                        orderId = uiState.orderId,
                        message = reportState.message,
                        attachmentFileNames = reportState.attachmentFileNames,
                        onReadReportClick = {
                            onClickReadReport?.invoke()
                        }
                    )
                    // This spacer is inside the let block, so no gap is left when the widget is
                    // missing.
                    Spacer(Modifier.height(16.dp))
                }
                else -> {}
            }

            // Both buttons can show at once; confirm always comes above pay. Each is followed by
            // its own 16dp spacer.
            if (uiState.isConfirmDetailsButtonVisible) {
                OlxPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .testTag(CONFIRM_DETAILS_BUTTON),
                    text = stringResource(id = UiR.string.sd_returns_confirm_details),
                    onClick = onClickConfirmDetails
                )
                Spacer(Modifier.height(16.dp))
            }
            // The click is forwarded through ?.invoke. A null onClickPayForReturn leaves a visible
            // button that does nothing.
            if (uiState.isPayForReturnButtonVisible) {
                OlxPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    text = stringResource(id = UiR.string.sd_retry_payment),
                    onClick = {
                        onClickPayForReturn?.invoke()
                    }
                )
                Spacer(Modifier.height(16.dp))
            }
            // The divider and info button are drawn in every state, even when no status, report or
            // button appears.
            Divider()
            Spacer(Modifier.height(16.dp))
            // A negative x offset moves the button 16dp to the left when drawn. Offset does not
            // change its measured size or the space it takes.
            OlxTertiaryButton(
                text = stringResource(id = infoTextResId),
                modifier = Modifier.offset(x = (-16).dp),
                icon = R.drawable.ic_question_mark,
                onClick = onClickInfo
            )
        }
    }
}

/**
 * Top row of the card: a 150dp photo on the left, with the title, a trailing icon and the price
 * stacked on the right.
 */
@Composable
private fun AdDetails(
    photo: AdPhoto,
    size: PhotoSize,
    placeholderResourceId: Int,
    state: ReturnItemUiState
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // One drawable is used for loading, for errors and for null data, so the slot is never
        // empty. FillBounds stretches the image to 150 by 150 without keeping its aspect ratio.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(photo.getUrlFor(size))
                .error(placeholderResourceId)
                .fallback(placeholderResourceId)
                .placeholder(placeholderResourceId)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(150.dp),
            contentScale = ContentScale.FillBounds
        )

        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The title has no line limit, so a long title wraps and pushes the price down.
                Text(
                    text = state.title,
                    Modifier.padding(top = 16.dp, start = 16.dp),
                    style = p3
                )
                // The weighted spacer takes all leftover width and pushes the icon to the end of
                // the row.
                Spacer(Modifier.weight(1f))
                // align CenterVertically overrides the row's Top alignment for this icon only. Its
                // top padding also shifts where it is centred.
                Image(
                    painterResource(id = R.drawable.ic_shape),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .align(Alignment.CenterVertically)
                )
            }
            // The price sits 4dp under the title and is indented 16dp to match it.
            Text(
                text = state.formattedPrice,
                modifier = Modifier.padding(top = 4.dp, start = 16.dp),
                style = bold(p2)
            )
        }
    }
}
