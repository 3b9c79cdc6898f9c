/*
 * Renders the loyalty hub "how it works" page in Compose: a close target, a title row, four
 * icon-and-text info points, a start-shopping button and a terms line. The chosen variant and the
 * metadata arrive as Compose State, so the screen recomposes whenever the view model emits new
 * values. The variant id selects header and description strings, and the variant's points cap
 * together with the metadata's monthly cap selects the limit sentence. The navigation extension at
 * the end collects both view model flows with lifecycle awareness, hands them to the screen, and
 * pops the back stack on close.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norravia.customtabshelper.openUrl
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.loyaltyhub.impl.R
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.VariantIdValue

/**
 * Builds the states with bare derivedStateOf calls instead of remember, so each preview
 * recomposition makes new State objects; the lint suppression covers this. The preview shows
 * variant D with 1 point per currency unit and a cap of 300 in both dark and light mode.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(group = "Dark Mode", showBackground = true, heightDp = 768, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(group = "Light Mode", showBackground = true, heightDp = 768)
@Composable
fun HowItWorksComposablePreview() {
    HowItWorksScreen(
        derivedStateOf { OptInStatus.Variant(id = VariantIdValue.D, pointsPerCurrency = 1, pointsCap = 300) },
        derivedStateOf { OptInStatus.Metadata(0, emptyList(), 0, 5000) },
        onStartShopping = { },
        onCloseClick = { },
    )
}

/**
 * Reads variant.value and metadata.value during composition, so a new emission from either State
 * recomposes the parts that read it. A null variant still draws the page, but with the generic
 * header one, no section three and no terms text.
 */
@Composable
fun HowItWorksScreen(
    variant: State<OptInStatus.Variant?>,
    metadata: State<OptInStatus.Metadata?>,
    onStartShopping: () -> Unit,
    onCloseClick: () -> Unit
) {
    OlxTheme {
        // The whole page scrolls vertically, so tall text or large font scales never get cut off.
        Surface(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {

            // Holds only the 40dp circular tap target that closes the page; it sits above the
            // content column and has no child.
            Column(
                modifier = Modifier
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Clipping to CircleShape before clickable gives the ripple a round shape; the
                // close icon drawn lower in the title row has no click handler of its own.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onCloseClick),
                    contentAlignment = Alignment.Center,
                ) {

                }
            }

            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // The icon is decorative (null content description); the tap area is the 40dp
                    // box above.
                    Image(painter = painterResource(id = com.norravia.ui.R.drawable.olx_ic_close_thick),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp, top = 5.dp, end = 4.dp, bottom = 4.dp)
                    )

                    Spacer(modifier = Modifier.width(20.dp))

                    Text(
                        text = stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_title),
                        style = h4.copy(color = tokens.text.textGlobalPrimary)
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                //Header One
                InfoPoint(
                    header = variant.value?.let { variant ->
                        when (variant.id) {
                            // Variant D formats its header with the number 30. Any other id, and a
                            // null variant through the elvis fallback, use the plain header-one
                            // string.
                            VariantIdValue.D -> stringResource(
                                id = com.norravia.ui.R.string.loyalty_hub_info_page_one_header_d,
                                30
                            )

                            else -> stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_one_header)
                        }
                    } ?: stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_one_header),
                    headerTextStyle = p2.bold().copy(color = tokens.text.textGlobalPrimary),
                    desc = stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_one_desc),
                    descTextStyle = p3.copy(color = tokens.text.textGlobalPrimary),
                    imageResource = com.norravia.ui.R.drawable.olx_ic_delivery,
                    imageWidth = 32.dp,
                    imageHeight = 32.dp
                )

                Spacer(modifier = Modifier.height(24.dp))

                //Header Two
                InfoPoint(
                    header = stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_two_header),
                    headerTextStyle = p2.bold().copy(color = tokens.text.textGlobalPrimary),
                    desc = null,
                    descTextStyle = p3.copy(color = tokens.text.textGlobalPrimary),
                    imageResource = R.drawable.ic_item_package,
                    imageWidth = 32.dp,
                    imageHeight = 32.dp
                )

                Spacer(modifier = Modifier.height(24.dp))

                //Header Three
                variant.value?.let { variantData ->

                    InfoPoint(
                        header = when (variantData.id) {
                            // D and E share one format string and differ only in the number
                            // passed, 100 for D and 50 for E.
                            VariantIdValue.D -> stringResource(
                                id = com.norravia.ui.R.string.loyalty_hub_info_page_three_header_d_e,
                                100,
                            )

                            VariantIdValue.E -> stringResource(
                                id = com.norravia.ui.R.string.loyalty_hub_info_page_three_header_d_e,
                                50,
                            )

                            else -> stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_three_header)
                        },
                        headerTextStyle = p2.bold().copy(color = tokens.text.textGlobalPrimary),
                        desc = run {
                            val firstDescFirtPart =
                                when (variantData.id) {
                                    // Variant D fills its description with three fixed arguments
                                    // (1, 30, 50), and E fills its own string with (100, 100).
                                    // Every other id uses a plural keyed on pointsPerCurrency, so
                                    // a value of 1 picks the singular form and 5 the plural.
                                    VariantIdValue.D -> stringResource(
                                        id = com.norravia.ui.R.string.loyalty_hub_info_page_three_desc_d,
                                        1,
                                        30,
                                        50
                                    )

                                    VariantIdValue.E -> stringResource(
                                        id = com.norravia.ui.R.string.loyalty_hub_info_page_three_desc_e,
                                        100,
                                        100
                                    )

                                    else -> pluralStringResource(
                                        id = com.norravia.ui.R.plurals.loyalty_hub_info_page_three_desc,
                                        variantData.pointsPerCurrency,
                                        variantData.pointsPerCurrency
                                    )
                                }

                            // Yields an empty string when the variant has no points cap, so the
                            // joined text then ends with a single trailing space. With a cap but
                            // no metadata monthly cap, the plain limit plural uses pointsCap. With
                            // both present, D and E use a plural keyed on the monthly cap, and
                            // other ids key on pointsCap and pass the monthly cap as a second
                            // argument.
                            val secondDesc =
                                variantData.pointsCap?.let { pointsCap ->
                                    val variantPointsMonthlyCap = metadata.value?.pointsMonthlyCapAmount
                                    if (variantPointsMonthlyCap == null) {
                                        pluralStringResource(
                                            id = com.norravia.ui.R.plurals.loyalty_hub_info_page_three_desc_tran_limit,
                                            pointsCap,
                                            pointsCap
                                        )
                                    } else {
                                        // Example: variant D with pointsCap 300 and a monthly cap
                                        // of 5000 takes the D/E branch, so the plural is chosen
                                        // and formatted with 5000 rather than 300.
                                        when(variantData.id){
                                            VariantIdValue.D, VariantIdValue.E -> pluralStringResource(id = com.norravia.ui.R.plurals.loyalty_hub_info_page_three_desc_tran_limit_cap_d_e,
                                                variantPointsMonthlyCap,
                                                variantPointsMonthlyCap)
                                            else -> pluralStringResource(id = com.norravia.ui.R.plurals.loyalty_hub_info_page_three_desc_tran_limit_cap,
                                                pointsCap,
                                                pointsCap,
                                                variantPointsMonthlyCap)
                                        }
                                    }
                                } ?: ""

                            "$firstDescFirtPart $secondDesc"
                        },
                        descTextStyle = p3.copy(color = tokens.text.textGlobalPrimary),
                        imageResource = R.drawable.ic_token,
                        imageWidth = 32.dp,
                        imageHeight = 32.dp
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                //Header Four
                InfoPoint(
                    header = stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_four_header),
                    headerTextStyle = p2.bold().copy(color = tokens.text.textGlobalPrimary),
                    desc = stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_four_desc),
                    descTextStyle = p3.copy(color = tokens.text.textGlobalPrimary),
                    imageResource = R.drawable.ic_item_watch,
                    imageWidth = 32.dp,
                    imageHeight = 32.dp
                )

                // The weighted spacer takes whatever vertical space the column has left, pushing
                // the button and the terms text down.
                Spacer(modifier = Modifier.weight(1f))

                Row(horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // Weight 1 inside the row stretches the button across the full content width
                    // at a fixed 48dp height.
                    OlxPrimaryButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        text = stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_button),
                        onClick = onStartShopping
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))

                // Term & condition text
                variant.value?.let { variantData ->
                    InfoTermsAndConditionsText(onTermsAndConditionsTextClick = {

                    }, variantData)
                }

                Spacer(modifier = Modifier.height(8.dp))

            }
        }
    }
}

/**
 * Draws one info row: the icon centered in a 48dp circle on the secondary background, and a text
 * column beside it. A null desc leaves out both the description text and its 4dp spacer. A null
 * align value leaves the text style's own alignment in effect.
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
    imageHeight: Dp
) {

    Row(verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start) {
        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .height(48.dp)
                .width(48.dp)
                .clip(CircleShape)
                .background(color = tokens.global.backgroundGlobalSecondary),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = imageResource),
                contentDescription = null,
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight)
            )
        }
        // The 48dp minimum height matches the icon circle. With no description, Center arrangement
        // lines a single header up with the middle of the icon; with a description, the text
        // starts at the top.
        Column(
            modifier = Modifier.heightIn(min = 48.dp),
            verticalArrangement = if (desc == null) Arrangement.Center else Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = header,
                style = headerTextStyle,
                textAlign = headerTextAlign
            )

            if (desc != null) {
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = desc,
                    style = descTextStyle,
                    textAlign = descTextAlign
                )
            }
        }
    }
}

/**
 * Builds a centered, partly bold terms sentence whose clickable spans come from the view model's
 * companion helper, keyed by the two clickable label strings and the variant id. The sentence gets
 * the variant terms part appended only when the variant has a points cap. A tap first runs the
 * callback and then opens, through the custom tabs helper, the value the tapped span supplies.
 */
@Composable
fun InfoTermsAndConditionsText(
    onTermsAndConditionsTextClick: () -> Unit,
    variant: OptInStatus.Variant
) {

    // The Context is read during composition because the click action runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    val termsAndConditionsClickableItems = LoyaltyHubViewModel.prepareTermsAndConditionsClickableItemsMap(
        stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_join_terms_clickable),
        stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_join_terms_variant_clickable),
        variant.id
    )

    // The same two clickable labels are bolded and listed in the click map, so the bold parts
    // match the spans that react to taps.
    OlxClickableSpannedText(
        modifier = Modifier.fillMaxWidth(),
        text = (variant.pointsCap?.let {
            "${stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_join_terms)} ${stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_join_terms_variant)}"
        } ?: stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_join_terms)).bold(
            parts = listOf(
                stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_join_terms_clickable),
                stringResource(id = com.norravia.ui.R.string.loyalty_hub_info_page_join_terms_variant_clickable)
            )
        ),
        clickableItems = termsAndConditionsClickableItems,
        textStyle = p4.copy(color = tokens.text.textGlobalSecondary, textAlign = TextAlign.Center),
        clickableTextStyle = p4.copy(
            color = tokens.text.textGlobalPrimary,
            textDecoration = TextDecoration.Underline
        ),
        action = {
            onTermsAndConditionsTextClick()
            context.openUrl(it)
        }
    )
}

/**
 * Registers this page under the "HOW_IT_WORKS" route. The start-shopping action is handed straight
 * to the screen, and close pops the back stack of the given controller.
 */
fun NavGraphBuilder.howItWorks(loyaltyHubViewModel: LoyaltyHubViewModel, navController: NavController, onStartShopping: () -> Unit) {
    composable("HOW_IT_WORKS") {
        // Keyed on Unit, the effect starts once each time this destination enters composition and
        // does not restart on recomposition.
        LaunchedEffect(key1 = Unit, block = {

        })

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the screen shows the last value held by each flow once it comes back to the foreground.
        val variant = loyaltyHubViewModel.variant.collectAsStateWithLifecycle()
        val metadata = loyaltyHubViewModel.metadata.collectAsStateWithLifecycle()
        HowItWorksScreen(
            variant = variant,
            metadata = metadata,
            onStartShopping = onStartShopping,
            onCloseClick = {
                navController.popBackStack()
            }
        )
    }
}
