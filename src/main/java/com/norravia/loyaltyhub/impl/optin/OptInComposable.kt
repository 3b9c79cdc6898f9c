/*
 * Builds the loyalty opt-in screen in Jetpack Compose as a lazy scrolling list under a collapsing
 * toolbar, holding a join card followed by a numbered "how it works" card. OptInComposable reads
 * the variant and metadata states, decides once whether a joining reward applies, and passes that
 * flag with the raw values down to JoinOlxRewards and HowItWorks. Each card assembles its text
 * from string resources, with chosen phrases emphasized through the design library's bold
 * extension, and variant ids D and E switch to alternate copy. A tap on the terms text first calls
 * the caller's callback and then opens the tapped URL.
 */
package com.norravia.loyaltyhub.impl.optin

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.customtabshelper.openUrl
import com.norravia.design.components.bold
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.expandedToolbarHeight
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.loyaltyhub.impl.isRebranded
import com.norravia.loyaltyhub.impl.R
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.impl.hub.OlxCollapsingToolbar
import com.norravia.loyaltyhub.model.optin.OptInStatus.Metadata
import com.norravia.loyaltyhub.model.optin.OptInStatus.Variant
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.ui.R as UiR

/**
 * Renders a centered title, four numbered steps and two secondary disclaimer lines. Step one gains
 * a joining-reward sentence when userGetsTokensOnJoin is set, steps two and three are chosen by
 * variant.id, and step four depends on isRebranded.
 */
@Composable
fun HowItWorks(
    variant: Variant,
    metadata: Metadata?,
    userGetsTokensOnJoin: Boolean
) {
    Column(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = UiR.string.loyalty_hub_how_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = h4.bold().copy(
                color = tokens.text.textGlobalPrimary
            )
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Declared var because the joining-reward sentence may be appended to it below.
        var firstStep = stringResource(id = UiR.string.loyalty_hub_how_first)
        val firstStepBold = stringResource(UiR.string.loyalty_hub_how_first_bold)

        // Mutable so the joining-reward phrase can be added; every entry is handed to bold as a
        // phrase to emphasize within firstStep.
        val firstStepBoldAll =
            mutableListOf(firstStepBold)

        // The 0 fallback is not reached from OptInComposable, which only sets this flag when
        // metadata is non-null with positive pointsForJoining.
        if (userGetsTokensOnJoin) {
            firstStepBoldAll.add(
                stringResource(
                    UiR.string.loyalty_hub_how_first_tokens_on_join_bold,
                    metadata?.pointsForJoining ?: 0
                )
            )
            // Appended with a leading space so the two sentences read as one paragraph.
            firstStep += " ${
                stringResource(
                    UiR.string.loyalty_hub_how_first_tokens_on_join,
                    metadata?.pointsForJoining ?: 0
                )
            }"
        }

        HowItWorksPoint(
            pointNumber = 1,
            text = firstStep,
            boldPhrases = firstStepBoldAll,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // These vals have no initializer, so Kotlin's definite-assignment rule forces every branch
        // of the when below to assign all five; a new branch must do the same or it will not
        // compile.
        val secondStep: String
        val secondStepBold: List<String>
        val thirdStep: String
        val thirdSubtitle: String?
        val thirdStepBold: List<String>


        when (variant.id) {
            // Variant D formats literal numbers into its resources instead of reading
            // variant.pointsPerCurrency or variant.pointsCap.
            VariantIdValue.D -> {
                secondStep = stringResource(
                    id = UiR.string.loyalty_hub_info_page_one_header_d,
                    30
                )
                secondStepBold = listOf(
                    stringResource(UiR.string.loyalty_hub_how_second_d_bold, 30)
                )
                thirdSubtitle = stringResource(
                    UiR.string.loyalty_hub_how_third_d_disclaimer,
                    1,
                    30,
                    50
                )
                // The asterisk becomes part of thirdStep and so also of the bold phrase built from
                // it below.
                thirdStep = stringResource(
                    id = UiR.string.loyalty_hub_info_page_three_header_d_e,
                    100
                ) + "*"
                // The whole third step is one bold phrase, so the entire line is emphasized.
                thirdStepBold = listOf(thirdStep)
            }

            // Variant E also uses literal format arguments, and like D it shows a disclaimer
            // subtitle under step three.
            VariantIdValue.E -> {
                secondStep = stringResource(id = UiR.string.loyalty_hub_how_second)
                secondStepBold =
                    listOf(stringResource(UiR.string.loyalty_hub_how_second_bold_first))
                thirdSubtitle = stringResource(
                    UiR.string.loyalty_hub_how_third_e_disclaimer,
                    100,
                    100
                )
                thirdStep = stringResource(UiR.string.loyalty_hub_how_third_e, 50)
                thirdStepBold = listOf(thirdStep)
            }

            else -> {
                // Covers every id other than D and E, including the A used by the preview.
                secondStep = stringResource(id = UiR.string.loyalty_hub_how_second)
                secondStepBold =
                    listOf(stringResource(UiR.string.loyalty_hub_how_second_bold_first))

                // pointsPerCurrency is passed twice: first as the quantity that selects the plural
                // form, then as the format argument shown in the text.
                var text = pluralStringResource(
                    UiR.plurals.loyalty_hub_how_third,
                    variant.pointsPerCurrency,
                    variant.pointsPerCurrency
                )

                // Copied to a local so the null check smart-casts it to a non-null value for
                // pluralStringResource.
                val pointsCap = variant.pointsCap
                if (pointsCap != null) {
                    text += " ${
                        pluralStringResource(
                            UiR.plurals.loyalty_hub_how_third_cap,
                            pointsCap,
                            pointsCap
                        )
                    }"
                }
                thirdStep = text

                thirdStepBold = listOf(
                    pluralStringResource(
                        UiR.plurals.loyalty_hub_how_third_bold,
                        variant.pointsPerCurrency,
                        variant.pointsPerCurrency
                    )
                )
                // No subtitle here, so HowItWorksPoint skips its second Text.
                thirdSubtitle = null
            }
        }

        HowItWorksPoint(
            pointNumber = 2,
            text = secondStep,
            boldPhrases = secondStepBold,
        )
        Spacer(modifier = Modifier.height(16.dp))

        HowItWorksPoint(
            pointNumber = 3,
            text = thirdStep,
            subText = thirdSubtitle,
            boldPhrases = thirdStepBold
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Only the sentence changes with isRebranded; both versions share the same bold phrase.
        HowItWorksPoint(
            pointNumber = 4,
            text = if (isRebranded()) {
                stringResource(id = UiR.string.loyalty_hub_how_fourth_rebrand)
            } else {
                stringResource(id = UiR.string.loyalty_hub_how_fourth)
            },
            boldPhrases = listOf(stringResource(UiR.string.loyalty_hub_how_fourth_bold)),
        )
        // A larger gap separates the steps from the two disclaimer lines.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = UiR.string.loyalty_hub_how_disc_first),
            modifier = Modifier.fillMaxWidth(),
            style = p4.copy(
                color = tokens.text.textGlobalSecondary
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = UiR.string.loyalty_hub_how_disc_second),
            modifier = Modifier.fillMaxWidth(),
            style = p4.copy(
                color = tokens.text.textGlobalSecondary
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Draws one step as a row: a 24dp circular number badge, then a column holding the main text and
 * an optional subtitle. Both children use alignByBaseline, so the badge digit lines up with the
 * first line of the main text, not the top of the row. Only the main text receives the bold
 * phrases; subText is shown plain in the smaller p3 style.
 */
@Composable
fun HowItWorksPoint(
    pointNumber: Int,
    text: String,
    subText: String? = null,
    boldPhrases: List<String>
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Numbered circle badge aligned to the first text line
        Text(
            text = "$pointNumber",
            modifier = Modifier
                .alignByBaseline()
                .size(24.dp)
                .clip(CircleShape)
                .background(color = tokens.notifications.backgroundBrandNotificationNeutral)
                .wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = p4.copy(
                color = tokens.text.textGlobalPrimary
            )
        )
        // Fixed gap between the badge and the text column.
        Spacer(modifier = Modifier.width(8.dp))
        // For a Column, alignByBaseline uses the first baseline of its content, which is the first
        // line of the main text.
        Column(
            modifier = Modifier.alignByBaseline(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text.bold(boldPhrases),
                style = p2.copy(
                    color = tokens.text.textBrandPrimary
                )
            )
            // A null subText adds nothing, so steps without a disclaimer take no extra height.
            if (subText != null) {
                Text(
                    text = subText,
                    style = p3.copy(
                        color = tokens.text.textBrandPrimary
                    )
                )
            }
        }
    }
}

/**
 * Renders the join card: image, title, description, terms text and the join button that calls
 * onOptIn. When userGetsTokensOnJoin is set, both title and description switch to the
 * joining-reward copy built from metadata; otherwise the description is chosen by variant D versus
 * any other id and by isRebranded.
 */
@Composable
fun JoinOlxRewards(
    onOptIn: () -> Unit,
    onTermsAndConditionsTextClick: () -> Unit,
    variant: Variant,
    metadata: Metadata?,
    userGetsTokensOnJoin: Boolean,
) {
    Column(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Image(
            painter = painterResource(R.drawable.ic_loyalty_package),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Same flag as in HowItWorks, so both cards agree on whether the joining reward is
        // mentioned.
        if (userGetsTokensOnJoin) {
            Text(
                text = stringResource(
                    id = UiR.string.loyalty_hub_rewards_tokens_for_joining_opt_in_title,
                    metadata?.pointsForJoining ?: 0
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = h4.bold().copy(
                    color = tokens.text.textGlobalPrimary
                )
            )
        } else {
            Text(
                text = stringResource(id = UiR.string.loyalty_hub_join_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = h4.bold().copy(
                    color = tokens.text.textGlobalPrimary
                )
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        if (userGetsTokensOnJoin) {
            Text(
                text = stringResource(
                    id = UiR.string.loyalty_hub_rewards_tokens_for_joining_opt_in_desc_first,
                    metadata?.affordableItemPrice ?: 0
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = p2.copy(
                    color = tokens.text.textBrandPrimary
                )
            )
            // Extra hint only when the item price is twice the joining reward
            if ((metadata?.affordableItemPrice ?: 1) / (metadata?.pointsForJoining ?: 1) == 2) {

                // The hint check uses integer division, so a price of 100 with 50 joining points
                // gives 2 and shows it, 110 with 50 also truncates to 2, while 150 with 50 gives 3
                // and hides it. Within this branch the upstream flag guarantees pointsForJoining
                // is positive.
                Spacer(modifier = Modifier.height(8.dp))

                // The sentence and its bold phrase are formatted with the same pointsForJoining
                // value.
                Text(
                    text = stringResource(
                        id = UiR.string.loyalty_hub_rewards_tokens_for_joining_opt_in_desc_second,
                        metadata?.pointsForJoining ?: 0
                    ).bold(
                        listOf(
                            stringResource(
                                UiR.string.loyalty_hub_rewards_tokens_for_joining_opt_in_desc_second_bold,
                                metadata?.pointsForJoining ?: 0
                            )
                        )
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = p2.copy(
                        color = tokens.text.textBrandPrimary
                    )
                )

            }

        } else {
            // Without a joining reward the description depends on the variant: D has its own text
            // and bold phrase, every other id shares the default pair.
            Text(
                text = if (variant.id == VariantIdValue.D) {
                    stringResource(
                        if (isRebranded()) UiR.string.loyalty_hub_join_desc_d_rebrand else UiR.string.loyalty_hub_join_desc_d
                    ).bold(listOf(stringResource(UiR.string.loyalty_hub_join_desc_bold_d)))
                } else {
                    stringResource(
                        if (isRebranded()) UiR.string.loyalty_hub_join_desc_rebrand else UiR.string.loyalty_hub_join_desc
                    ).bold(listOf(stringResource(UiR.string.loyalty_hub_join_desc_bold)))
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = p2.copy(
                    color = tokens.text.textBrandPrimary
                )
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Placed above the button so the terms are shown before the user opts in.
        LoyaltyHubTermsAndConditionsText(onTermsAndConditionsTextClick, variant)

        Spacer(modifier = Modifier.height(16.dp))

        // onOptIn is passed straight through; this composable keeps no state of its own about
        // joining.
        OlxPrimaryButton(
            text = stringResource(id = UiR.string.loyalty_hub_join_button),
            onClick = onOptIn,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Builds the terms sentence with clickable spans. The clickable phrases and variant.id go to
 * LoyaltyHubViewModel.prepareTermsAndConditionsClickableItemsMap, whose result is handed to
 * OlxClickableSpannedText. A second variant-terms sentence is appended only when the variant has a
 * pointsCap. Both clickable phrases are always passed as bold phrases, whichever form of the
 * sentence is used.
 */
@Composable
fun LoyaltyHubTermsAndConditionsText(
    onTermsAndConditionsTextClick: () -> Unit,
    variant: Variant
) {
    // Read during composition because the action lambda runs later, outside composition, where
    // LocalContext.current cannot be read.
    val context = LocalContext.current

    val clickableItems =
        LoyaltyHubViewModel.prepareTermsAndConditionsClickableItemsMap(
            stringResource(id = UiR.string.loyalty_hub_join_terms_clickable),
            stringResource(id = UiR.string.loyalty_hub_join_terms_variant_clickable),
            variant.id
        )

    // On a tap, the analytics-style callback runs first and then the value passed to the action is
    // opened with openUrl; reversing them would fire the callback only after the browser launch
    // call.
    OlxClickableSpannedText(
        modifier = Modifier.fillMaxWidth(),
        text = if (variant.pointsCap == null) {
            stringResource(id = UiR.string.loyalty_hub_join_terms)
        } else {
            stringResource(id = UiR.string.loyalty_hub_join_terms) + " " + stringResource(id = UiR.string.loyalty_hub_join_terms_variant)
        }.bold(
            listOf(
                stringResource(id = UiR.string.loyalty_hub_join_terms_clickable),
                stringResource(id = UiR.string.loyalty_hub_join_terms_variant_clickable)
            )
        ),
        clickableItems = clickableItems,
        textStyle = p4.copy(
            color = tokens.text.textGlobalSecondary,
            textAlign = TextAlign.Center
        ),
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
 * Hosts the whole screen in a Box: a LazyColumn with the two cards and, drawn after it and
 * therefore on top, the collapsing toolbar. The list and toolbar share one LazyListState. Both
 * inputs are State objects read inside the list builder, so a change to either recomposes the list
 * content.
 */
@Composable
fun OptInComposable(
    onOptIn: () -> Unit,
    onTermsAndConditionsTextClick: () -> Unit,
    variant: State<Variant?>,
    metadata: State<Metadata?>
) {
    // Remembered so the scroll position survives recomposition; the same instance goes to the list
    // and to OlxCollapsingToolbar.
    val scrollState: LazyListState = rememberLazyListState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(tokens.fields.backgroundBrandFieldsActive),
        contentAlignment = Alignment.TopStart
    ) {
        // The top content padding of expandedToolbarHeight plus 24dp keeps the first card from
        // starting underneath the expanded toolbar.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
            state = scrollState,
            contentPadding = PaddingValues(
                top = expandedToolbarHeight + 24.dp,
                bottom = 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // While the variant is null no items are emitted, so only the background and toolbar
            // are shown.
            variant.value?.let { variant ->
                // Joining reward is shown only when both amounts are positive
                val userGetsTokensOnJoin =
                    metadata.value != null && metadata.value!!.pointsForJoining > 0 && metadata.value!!.affordableItemPrice > 0
                // JoinOlxRewards is the first item and HowItWorks the second, both reading the
                // same metadata value and flag.
                item {
                    JoinOlxRewards(
                        onOptIn,
                        onTermsAndConditionsTextClick,
                        variant,
                        metadata.value,
                        userGetsTokensOnJoin
                    )
                }
                item {
                    HowItWorks(variant, metadata.value, userGetsTokensOnJoin)
                }
            }
        }
        // Declared after the list so the Box draws it above the scrolling content.
        OlxCollapsingToolbar(scrollState, stringResource(UiR.string.loyalty_hub_actionbar_title))
    }
}

/**
 * The suppression is needed because the preview builds its states with mutableStateOf outside
 * remember. With metadata null, userGetsTokensOnJoin is false, so the preview shows the default
 * join copy and no joining-reward lines.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(group = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(group = "Light Mode", showBackground = true, heightDp = 1024)
fun OptInPreview() {
    OlxTheme {
        OptInComposable(
            {},
            {},
            mutableStateOf(Variant(VariantIdValue.A, 100, null)),
            mutableStateOf(null)
        )
    }
}
