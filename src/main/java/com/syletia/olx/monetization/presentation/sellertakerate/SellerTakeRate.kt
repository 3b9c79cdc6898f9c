/*
 * Renders a Compose screen where a seller chooses how to activate an ad: a header with an info
 * box, up to three option cards, an optional error line and a call-to-action button.
 * SellerTakeRate holds no selection state of its own. The caller passes the selected and
 * recommended ActivationType and the error resource, and receives taps through onTypeClick and
 * onCtaClick, so a card only appears selected after the caller recomposes with a new selectedType.
 * Each card is drawn by SellerTakeRateOption, which picks its border color from the error and
 * selection flags and can show a tag. LoadingScreen is a separate centered spinner, and the
 * previews render the card and the full screen in light, dark and error states.
 */
package com.syletia.olx.monetization.presentation.sellertakerate

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.backgroundColorWithNightMode

import java.util.Locale

/**
 * Fills whatever space the caller's modifier allows and centers the progress indicator. The
 * caller's modifier is extended rather than replaced, so its own constraints apply before
 * fillMaxSize.
 */
@Composable
internal fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        OlxProgressIndicator(modifier = Modifier.padding(vertical = 16.dp))
    }
}

/**
 * Each of the three has* flags independently gates one option card, so any combination can appear,
 * including none. With no flags set, only the header, the info box, the question, any error text
 * and the button are drawn.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun SellerTakeRate(
    locale: Locale,
    adTitle: String,
    categoryIconUrl: String?,
    @ColorInt categoryColor: Int,
    hasSellerTakeRateOption: Boolean,
    hasSingleVariant: Boolean,
    hasVariants: Boolean,
    selectedType: ActivationType?,
    recommendedType: ActivationType?,
    @StringRes errorMessage: Int?,
    onTypeClick: (ActivationType) -> Unit,
    onCtaClick: () -> Unit,
    isPaidActivationExperiment: Boolean = false
) {
    // Connects Compose nested scrolling to a View-system nested-scrolling parent that hosts this
    // composable, so the inner verticalScroll can pass scroll deltas up to it.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .nestedScroll(nestedScrollInterop),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // weight(1f) gives this column all the height left after the spacer and button, and
        // verticalScroll lets its content grow past that. Together they keep the button visible
        // below the cards however many options are shown.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uppercasing uses the caller's locale, so locale-specific case rules follow that
            // locale rather than the device default.
            Text(
                text = adTitle.uppercase(locale),
                modifier = Modifier
                    .align(Alignment.Start),
                textAlign = TextAlign.Start,
                style = label2.copy(color = tokens.text.textGlobalSecondary)
            )
            Spacer(modifier = Modifier.size(16.dp))
            ConstraintLayout(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .background(tokens.confirmation.backgroundBrandConfirmationScreenSuccess)
            ) {
                // These references tie the icon badge and the two texts together through
                // constrainAs below.
                val (
                    activateCategoryImage,
                    activateDescription,
                    activateDetails
                ) = createRefs()
                // A circular badge whose fill comes from categoryColor adjusted by
                // backgroundColorWithNightMode for the current context. It is linked to both the
                // parent's top and bottom with 16 dp margins, so it stays vertically centered when
                // the texts are taller than it.
                Box(
                    modifier = Modifier
                        .size(51.dp)
                        .clip(CircleShape)
                        .background(Color(backgroundColorWithNightMode(LocalContext.current, categoryColor)))
                        .constrainAs(activateCategoryImage) {
                            start.linkTo(parent.start, 16.dp)
                            top.linkTo(parent.top, 16.dp)
                            bottom.linkTo(parent.bottom, 16.dp)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Coil loads categoryIconUrl into the badge. When the URL is null, the
                    // fallback drawable is shown instead, as in every preview here. A null
                    // contentDescription marks the image as decorative for accessibility.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(data = categoryIconUrl)
                            .fallback(R.drawable.olx_ic_logo)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                Text(
                    text = stringResource(
                        R.string.multipay_activate_str_info_box_title
                    ),
                    modifier = Modifier
                        .constrainAs(activateDescription) {
                            top.linkTo(parent.top, margin = 16.dp)
                            start.linkTo(activateCategoryImage.end, margin = 16.dp)
                            end.linkTo(parent.end, margin = 16.dp)
                            // fillToConstraints stretches the width between the badge's end and
                            // the parent's end minus margins, so long text wraps instead of
                            // overflowing.
                            width = Dimension.fillToConstraints
                        },
                    textAlign = TextAlign.Start,
                    style = bold(p2).copy(
                        color = tokens.text.textGlobalPrimary
                    )
                )
                Text(
                    text = stringResource(
                        R.string.multipay_activate_str_info_box_description
                    ),
                    modifier = Modifier
                        .constrainAs(activateDetails) {
                            top.linkTo(activateDescription.bottom, margin = 4.dp)
                            start.linkTo(activateDescription.start)
                            end.linkTo(activateDescription.end)
                            // Anchoring this text to the parent's bottom lets the box's height
                            // follow whichever is taller, the text column or the badge.
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                            width = Dimension.fillToConstraints
                        },
                    textAlign = TextAlign.Start,
                    style = p4.copy(tokens.text.textGlobalSecondary)
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // isPaidActivationExperiment defaults to false, so callers that omit it get the
            // payment-method question.
            Text(
                text = stringResource(
                    if (isPaidActivationExperiment) {
                        R.string.monetization_paid_activation_choice_subtitle
                    } else {
                        R.string.multipay_activate_str_payment_method_question
                    }
                ),
                modifier = Modifier
                    .align(Alignment.Start),
                textAlign = TextAlign.Start,
                style = h4.copy(
                    color = tokens.text.textBrandPrimary
                )
            )
            if (hasSellerTakeRateOption) {
                Spacer(modifier = Modifier.size(16.dp))
                // Rule for the take-rate tag. A null recommendedType gives NEW, TAKE_RATE gives
                // RECOMMENDED, and SINGLE or PACKAGE gives no tag. For example, with
                // recommendedType = SINGLE this card is untagged and the single card is tagged
                // RECOMMENDED.
                val takeRateTagType = when (recommendedType) {
                    null -> TagType.NEW
                    ActivationType.TAKE_RATE -> TagType.RECOMMENDED
                    else -> null
                }
                // Every card receives the same isError, so a non-null errorMessage gives all
                // visible cards the error border at once.
                SellerTakeRateOption(
                    type = ActivationType.TAKE_RATE,
                    title = R.string.multipay_activate_str_payment_take_rate_title,
                    description = R.string.multipay_activate_str_payment_take_rate_description,
                    tagType = takeRateTagType,
                    isSelected = selectedType == ActivationType.TAKE_RATE,
                    isError = errorMessage != null,
                    onSelection = onTypeClick
                )
            }
            if (hasSingleVariant) {
                // This gap is 8 dp whether or not the take-rate card precedes it. When that card
                // is hidden, the question text is followed by 8 dp here rather than 16 dp.
                Spacer(modifier = Modifier.size(8.dp))
                SellerTakeRateOption(
                    type = ActivationType.SINGLE,
                    title = R.string.multipay_activate_str_payment_single_title,
                    description = R.string.multipay_activate_str_payment_single_description,
                    tagType = if (recommendedType == ActivationType.SINGLE) TagType.RECOMMENDED else null,
                    isSelected = selectedType == ActivationType.SINGLE,
                    isError = errorMessage != null,
                    onSelection = onTypeClick
                )
            }
            if (hasVariants) {
                Spacer(modifier = Modifier.size(8.dp))
                SellerTakeRateOption(
                    type = ActivationType.PACKAGE,
                    title = R.string.multipay_activate_str_payment_packages_title,
                    description = R.string.multipay_activate_str_payment_packages_description,
                    tagType = if (recommendedType == ActivationType.PACKAGE) TagType.RECOMMENDED else null,
                    isSelected = selectedType == ActivationType.PACKAGE,
                    isError = errorMessage != null,
                    onSelection = onTypeClick
                )
            }
            // errorMessage is a string resource id. Its text is placed inside the scrollable area,
            // so it scrolls with the cards.
            if (errorMessage != null) {
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = stringResource(errorMessage),
                    modifier = Modifier
                        .align(Alignment.Start),
                    textAlign = TextAlign.Start,
                    style = p4.copy(color = tokens.text.textGlobalError)
                )
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        // The button sits outside the scroll and is always clickable, even when selectedType is
        // null. onCtaClick therefore has to handle the case where nothing is selected.
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp),
            text = stringResource(R.string.multipay_activate_str_choose_and_see_price),
            onClick = onCtaClick
        )
    }
}

/**
 * Draws one clickable option card with a title, an optional tag and a description. It does not
 * track selection: the parent decides isSelected and isError, and a tap reports only this card's
 * type.
 */
@Suppress("LongParameterList")
@Composable
fun SellerTakeRateOption(
    type: ActivationType,
    @StringRes title: Int,
    @StringRes description: Int,
    tagType: TagType?,
    isSelected: Boolean,
    isError: Boolean,
    onSelection: (ActivationType) -> Unit
) {
    // Error takes priority over selection. A card with isSelected = true and isError = true shows
    // the error border, not the highlight.
    val borderColor = when {
        isError -> tokens.border.bordersGlobalError
        isSelected -> tokens.border.bordersGlobalHighlight
        else -> tokens.border.bordersGlobalTertiary
    }
    Card(
        modifier = Modifier.clickable {
            // The card reports its own type on each tap, including when it is already selected.
            // Any toggling or deduplication is left to the callback.
            onSelection(type)
        },
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, borderColor),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(title),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = bold(h4).copy(
                        color = tokens.text.textBrandPrimary
                    )
                )
                if (tagType != null) {
                    Spacer(modifier = Modifier.size(8.dp))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(tokens.global.backgroundBrandSecondary),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The tag label is uppercased with Locale.ROOT, unlike the ad title, which
                        // uses the passed locale. The tag's casing therefore does not vary with
                        // the locale.
                        Text(
                            text = stringResource(tagType.label)
                                .uppercase(Locale.ROOT),
                            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                            textAlign = TextAlign.Start,
                            style = label2.copy(
                                color = tokens.misc.backgroundBrandInverse
                            )
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(description),
                textAlign = TextAlign.Start,
                style = p3.copy(color = tokens.text.textGlobalSecondary)
            )
        }
    }
}

/**
 * Shows a selected take-rate card with the NEW tag in the light theme, so the highlight border
 * appears next to the tag.
 */
@Preview
@Composable
private fun SellerTakeRateOptionNewSelectedPreview() {
    OlxTheme(darkTheme = false) {
        SellerTakeRateOption(
            type = ActivationType.TAKE_RATE,
            title = R.string.multipay_activate_str_payment_take_rate_title,
            description = R.string.multipay_activate_str_payment_take_rate_description,
            tagType = TagType.NEW,
            isSelected = true,
            isError = false,
            onSelection = {}
        )
    }
}

/**
 * Shows an untagged, unselected single card in the dark theme, using the tertiary border and no
 * tag box.
 */
@Preview
@Composable
private fun SellerTakeRateOptionPreview() {
    OlxTheme(darkTheme = true) {
        SellerTakeRateOption(
            type = ActivationType.SINGLE,
            title = R.string.multipay_activate_str_payment_single_title,
            description = R.string.multipay_activate_str_payment_single_description,
            tagType = null,
            isSelected = false,
            isError = false,
            onSelection = {}
        )
    }
}

/**
 * Shows an unselected package card that is both RECOMMENDED and in error, so the error border
 * appears alongside the tag.
 */
@Preview
@Composable
private fun SellerTakeRateOptionRecommendedErrorPreview() {
    OlxTheme(darkTheme = false) {
        SellerTakeRateOption(
            type = ActivationType.PACKAGE,
            title = R.string.multipay_activate_str_payment_packages_title,
            description = R.string.multipay_activate_str_payment_packages_description,
            tagType = TagType.RECOMMENDED,
            isSelected = false,
            isError = true,
            onSelection = {}
        )
    }
}

/**
 * Shows the full screen in the dark theme with all three cards, take-rate both selected and
 * recommended. categoryIconUrl is null, so the badge shows the fallback logo.
 */
@Preview
@Composable
private fun SellerTakeRatePreviewDark() {
    OlxTheme(darkTheme = true) {
        SellerTakeRate(
            locale = Locale.getDefault(),
            adTitle = "City bike targa modiano elettronica perfetta",
            categoryIconUrl = null,
            categoryColor = 0xffff66ff.toInt(),
            hasSellerTakeRateOption = true,
            hasSingleVariant = true,
            hasVariants = true,
            selectedType = ActivationType.TAKE_RATE,
            recommendedType = ActivationType.TAKE_RATE,
            errorMessage = null,
            onTypeClick = {},
            onCtaClick = {}
        )
    }
}

/**
 * The light-theme counterpart of the dark full-screen preview, with identical inputs, for
 * comparing token colors across themes.
 */
@Preview
@Composable
private fun SellerTakeRatePreviewLight() {
    OlxTheme(darkTheme = false) {
        SellerTakeRate(
            locale = Locale.getDefault(),
            adTitle = "City bike targa modiano elettronica perfetta",
            categoryIconUrl = null,
            categoryColor = 0xffff66ff.toInt(),
            hasSellerTakeRateOption = true,
            hasSingleVariant = true,
            hasVariants = true,
            selectedType = ActivationType.TAKE_RATE,
            recommendedType = ActivationType.TAKE_RATE,
            errorMessage = null,
            onTypeClick = {},
            onCtaClick = {}
        )
    }
}

/**
 * recommendedType is null, so the take-rate card shows the NEW tag. The error resource gives every
 * card the error border, which hides the selected card's highlight, and puts the error text under
 * the cards.
 */
@Preview
@Composable
private fun SellerTakeRatePreviewLightError() {
    OlxTheme(darkTheme = false) {
        SellerTakeRate(
            locale = Locale.getDefault(),
            adTitle = "City bike targa modiano elettronica perfetta",
            categoryIconUrl = null,
            categoryColor = 0xffff66ff.toInt(),
            hasSellerTakeRateOption = true,
            hasSingleVariant = true,
            hasVariants = true,
            selectedType = ActivationType.TAKE_RATE,
            recommendedType = null,
            errorMessage = R.string.monetization_paid_activation_send_error,
            onTypeClick = {},
            onCtaClick = {}
        )
    }
}
