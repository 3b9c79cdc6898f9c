/*
 * Renders the loyalty hub's scrollable "how it works" screen: a close tap area, a title, four
 * icon-and-text info points, a start-shopping button and a terms line with tappable links. The
 * variant and metadata arrive as Compose State, so reading their values inside
 * HowItWorksComposable makes the screen recompose when either changes. The variant's id chooses
 * the header and description strings and format arguments for points one and three. Its pointsCap
 * and the metadata's monthly cap decide which limit sentence is appended. InfoPoint draws each
 * point, and InfoTermsAndConditionsText builds the terms text and passes tapped links to openUrl.
 */
package com.norravia.loyaltyhub.impl.howitworks

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.customtabshelper.openUrl
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.bold as boldText
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.ui.R
import java.util.Locale

/**
 * Previews the screen in light and dark mode at 768dp height; the lint suppression covers the two
 * derivedStateOf calls below, which create state without remember and only have to supply fixed
 * values here.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true, heightDp = 768, group = "Light Mode")
@Preview(
    showBackground = true,
    heightDp = 768,
    group = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
fun HowItWorksComposablePreview() {
    // Variant D exercises the D branches of every when block, and because pointsCap is set, a
    // limit sentence is appended to the third point's description.
    val previewVariant = derivedStateOf {
        OptInStatus.Variant(
            id = VariantIdValue.D,
            pointsPerCurrency = 1,
            pointsCap = 300,
        )
    }

    val previewMetadata = derivedStateOf {
        OptInStatus.Metadata(
            0,
            listOf(),
            0,
            5000,
        )
    }

    HowItWorksComposable(
        variant = previewVariant,
        metadata = previewMetadata,
        onStartShopping = {},
        onCloseClick = {},
        locale = Locale.getDefault(),
    )
}

@Composable
fun HowItWorksComposable(
    variant: State<OptInStatus.Variant?>,
    metadata: State<OptInStatus.Metadata?>,
    onStartShopping: () -> Unit,
    onCloseClick: () -> Unit,
    locale: Locale,
) {
    // The plural descriptions below are resolved through the resources returned for the passed
    // locale, while every stringResource call uses the composition's own resources.
    val localisedResources = getLocalizedResources(locale)

    OlxTheme {
        // The whole page scrolls as one unit; rememberScrollState keeps the scroll offset across
        // recompositions.
        Surface(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // Surface places its children in a Box, so this column overlaps the main column below
            // and only supplies the close tap target in the top-left corner.
            Column(
                Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The box has no content. Clipping to CircleShape before clickable keeps the tap
                // indication inside the 40dp circle, and a tap calls onCloseClick. With 8dp
                // padding, the circle spans 8dp to 48dp from the top and left.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable { onCloseClick() },
                ) {
                }
            }
            // The main content. With 16dp start and 15dp top padding, plus the image's own 4dp and
            // 5dp padding, the close image starts 20dp from both edges, inside the overlay circle
            // from the first column.
            Column(
                Modifier.padding(start = 16.dp, end = 16.dp, top = 15.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    // The image has no click handler or contentDescription; the tap target for
                    // closing is the circle in the first column.
                    Image(
                        painter = painterResource(id = R.drawable.olx_ic_close_thick),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 4.dp, top = 5.dp, end = 4.dp, bottom = 4.dp),
                    )
                    Spacer(Modifier.width(20.dp))
                    Text(
                        stringResource(id = R.string.loyalty_hub_info_page_title),
                        style = h4.copy(
                            color = tokens.text.textGlobalPrimary,
                        ),
                    )
                }
                Spacer(Modifier.height(24.dp))
                // Point one: variant D gets the _d header with 30 as its format argument. Any
                // other id, or a null variant, gets the plain header.
                InfoPoint(
                    header = if (variant.value?.id == VariantIdValue.D) {
                        stringResource(id = R.string.loyalty_hub_info_page_one_header_d, 30)
                    } else {
                        stringResource(id = R.string.loyalty_hub_info_page_one_header)
                    },
                    headerTextStyle = bold(p2).copy(color = tokens.text.textGlobalPrimary),
                    desc = stringResource(id = R.string.loyalty_hub_info_page_one_desc),
                    descTextStyle = p3.copy(color = tokens.text.textGlobalPrimary),
                    imageResource = com.norravia.loyaltyhub.impl.R.drawable.ic_delivery,
                    imageHeight = 32.dp,
                    imageWidth = 32.dp,
                )
                Spacer(Modifier.height(24.dp))
                // With no desc, InfoPoint centres this header vertically against the 48dp icon
                // circle.
                InfoPoint(
                    header = stringResource(id = R.string.loyalty_hub_info_page_two_header),
                    headerTextStyle = bold(p2).copy(color = tokens.text.textGlobalPrimary),
                    descTextStyle = p3.copy(color = tokens.text.textGlobalPrimary),
                    imageResource = com.norravia.loyaltyhub.impl.R.drawable.ic_item_package,
                    imageHeight = 32.dp,
                    imageWidth = 32.dp,
                )
                Spacer(Modifier.height(24.dp))
                // Point three appears only when a variant is present. run makes id,
                // pointsPerCurrency and pointsCap refer to that variant.
                variant.value?.run {
                    InfoPoint(
                        header = when (id) {
                            VariantIdValue.D -> stringResource(
                                id = R.string.loyalty_hub_info_page_three_header_d_e,
                                100,
                            )

                            VariantIdValue.E -> stringResource(
                                id = R.string.loyalty_hub_info_page_three_header_d_e,
                                50,
                            )

                            else -> stringResource(id = R.string.loyalty_hub_info_page_three_header)
                        },
                        headerTextStyle = bold(p2).copy(color = tokens.text.textGlobalPrimary),
                        desc = (
                            when (id) {
                                // Each variant-specific description takes fixed format arguments:
                                // three for D and two for E.
                                VariantIdValue.D -> stringResource(
                                    id = R.string.loyalty_hub_info_page_three_desc_d,
                                    1,
                                    30,
                                    50,
                                    )

                                VariantIdValue.E -> stringResource(
                                    id = R.string.loyalty_hub_info_page_three_desc_e,
                                    100,
                                    100,
                                    )

                                else -> {
                                    // For other ids, pointsPerCurrency is both the plural quantity
                                    // and the format argument. For example, 1 selects whichever
                                    // plural form the locale uses for one.
                                    localisedResources.getQuantityString(
                                        R.plurals.loyalty_hub_info_page_three_desc,
                                        pointsPerCurrency,
                                        pointsPerCurrency,
                                    )
                                }
                            }
                            ) + " " +
                            (
                                pointsCap?.let { transactionCap ->
                                    metadata.value?.pointsMonthlyCapAmount?.let { monthCap ->
                                        when (id) {
                                            // Reached only when both pointsCap and the metadata's
                                            // monthly cap are non-null. D and E use only monthCap.
                                            // Other ids use transactionCap as the quantity and
                                            // pass it with monthCap. For example, a cap of 300 and
                                            // a monthly cap of 5000 give quantity 300 and
                                            // arguments 300 and 5000.
                                            VariantIdValue.D, VariantIdValue.E -> localisedResources.getQuantityString(
                                                R.plurals.loyalty_hub_info_page_three_desc_tran_limit_cap_d_e,
                                                monthCap,
                                                monthCap,
                                            )

                                            else ->
                                                localisedResources.getQuantityString(
                                                    R.plurals.loyalty_hub_info_page_three_desc_tran_limit_cap,
                                                    transactionCap,
                                                    transactionCap,
                                                    monthCap,
                                                )
                                        }
                                    }
                                        ?: kotlin.run {
                                            // Used when pointsCap is set but the metadata or its
                                            // monthly cap is null, so only the per-transaction cap
                                            // is stated. If pointsCap itself is null, the appended
                                            // part is the empty string.
                                            localisedResources.getQuantityString(
                                                R.plurals.loyalty_hub_info_page_three_desc_tran_limit,
                                                transactionCap,
                                                transactionCap,
                                            )
                                        }
                                }
                                    ?: ""
                                ),
                        descTextStyle = p3.copy(color = tokens.text.textGlobalPrimary),
                        imageResource = com.norravia.loyaltyhub.impl.R.drawable.ic_token,
                        imageHeight = 32.dp,
                        imageWidth = 32.dp,
                    )
                }
                Spacer(Modifier.height(24.dp))
                InfoPoint(
                    header = stringResource(id = R.string.loyalty_hub_info_page_four_header),
                    headerTextStyle = bold(p2).copy(color = tokens.text.textGlobalPrimary),
                    desc = stringResource(id = R.string.loyalty_hub_info_page_four_desc),
                    descTextStyle = p3.copy(color = tokens.text.textGlobalPrimary),
                    imageResource = com.norravia.loyaltyhub.impl.R.drawable.ic_item_watch,
                    imageHeight = 32.dp,
                    imageWidth = 32.dp,
                )
                Spacer(modifier = Modifier.weight(1f))

                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    // weight 1f makes the button fill the row's width, at a fixed 48dp height.
                    OlxPrimaryButton(
                        onClick = onStartShopping,
                        text = stringResource(id = R.string.loyalty_hub_info_page_button),
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                    )
                }
                Spacer(Modifier.height(24.dp))
                // The terms line needs the variant for its cap check and its link map, so it is
                // left out when the variant is null.
                variant.value?.run {
                    InfoTermsAndConditionsText(
                        variant = this,
                        onTermsAndConditionsTextClick = {},
                    )
                }
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Draws one point: a 48dp circle on the secondary background holding the image at the given size,
 * beside a column with the header and an optional description. Padding comes before the size, clip
 * and background, so the 16dp gap lies outside the circle. The column's 48dp minimum height
 * matches the circle, so with no description the lone header is centred beside the icon. With a
 * description, both texts start at the top, 4dp apart. A null text align leaves the style's
 * alignment in effect.
 */
@Composable
fun InfoPoint(
    header: String,
    headerTextStyle: TextStyle,
    headerTextAlign: TextAlign? = null,
    desc: String? = null,
    descTextStyle: TextStyle,
    descTextAlign: TextAlign? = null,
    @DrawableRes imageResource: Int,
    imageWidth: Dp,
    imageHeight: Dp,
) {
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(end = 16.dp)
                .height(48.dp)
                .width(48.dp)
                .clip(CircleShape)
                .background(tokens.global.backgroundGlobalSecondary),
        ) {
            Image(
                painter = painterResource(id = imageResource),
                contentDescription = null,
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight),
            )
        }
        Column(
            modifier = Modifier.heightIn(min = 48.dp),
            verticalArrangement = if (desc == null) Arrangement.Center else Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = header,
                style = headerTextStyle,
                textAlign = headerTextAlign,
            )
            desc?.let {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = it,
                    style = descTextStyle,
                    textAlign = descTextAlign,
                )
            }
        }
    }
}

/**
 * Builds the terms line from the base terms string, appending the variant terms sentence only when
 * the variant has a pointsCap. Both clickable phrases are bolded and also passed, with the variant
 * id, to prepareTermsAndConditionsClickableItemsMap. Its map tells OlxClickableSpannedText which
 * substrings respond to taps. Those substrings get the underlined primary style, while the rest
 * uses the centred secondary style.
 */
@Composable
fun InfoTermsAndConditionsText(
    onTermsAndConditionsTextClick: () -> Unit,
    variant: OptInStatus.Variant,
) {
    // The context is captured during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    val termsAndConditionsItemsClickableMap =
        LoyaltyHubViewModel.prepareTermsAndConditionsClickableItemsMap(
            termsAndConditionsClickableText =
            stringResource(id = R.string.loyalty_hub_info_page_join_terms_clickable),
            termsAndConditionsVariantClickableText =
            stringResource(id = R.string.loyalty_hub_info_page_join_terms_variant_clickable),
            optInVariantValue = variant.id,
        )
    OlxClickableSpannedText(
        Modifier.fillMaxWidth(),
        text = (
            if (variant.pointsCap == null) {
                stringResource(id = R.string.loyalty_hub_info_page_join_terms)
            } else {
                stringResource(id = R.string.loyalty_hub_info_page_join_terms) + " " +
                    stringResource(id = R.string.loyalty_hub_info_page_join_terms_variant)
            }
            ).boldText(
            boldTexts = listOf(
                stringResource(id = R.string.loyalty_hub_info_page_join_terms_clickable),
                stringResource(id = R.string.loyalty_hub_info_page_join_terms_variant_clickable),
            ),
        ),
        partialTextStyle = p4.copy(
            color = tokens.text.textGlobalPrimary,
            textDecoration = TextDecoration.Underline,
        ),
        textStyle = p4.copy(
            color = tokens.text.textGlobalSecondary,
            textAlign = TextAlign.Center,
        ),
        textClickableItemsMap = termsAndConditionsItemsClickableMap,
    ) {
        // The caller's callback runs first; then the value passed back for the tapped item is
        // opened with openUrl.
        onTermsAndConditionsTextClick()
        context.openUrl(it)
    }
}
