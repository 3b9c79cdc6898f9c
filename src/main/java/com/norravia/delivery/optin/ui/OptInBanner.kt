/*
 * Renders a delivery opt-in banner: a yellow card whose title row is always visible and whose
 * numbered list of benefits expands and collapses when the bottom toggle row is tapped.
 * OptInBanner holds the collapsed state and, when a legal-doc provider is given, builds a map from
 * link text to URL. That map goes to the third benefit and to a closing note, and tapping a link
 * in either one opens the URL and then calls the matching callback. DeliveryBenefit draws one
 * numbered row, either as plain text or as spanned text with clickable and optionally bold parts.
 * A preview function renders the expanded banner in light and dark mode.
 */
package com.norravia.delivery.optin.ui

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.SafeDealLegalDocProvider
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.bold
import com.norravia.design.components.noRippleClickable
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold as boldStyle
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Shows the banner, starting collapsed or expanded according to collapsed. The flags choose which
 * benefits and texts appear, and the optional callbacks report a toggle or a link tap to the
 * caller. With no provider there are no links, so the card still renders but the note is left out.
 */
@Composable
@Suppress("LongParameterList")
fun OptInBanner(
    modifier: Modifier = Modifier,
    collapsed: Boolean = true,
    isBandBased: Boolean = false,
    featureFlagForBoxIsOn: Boolean = false,
    safeDealLegalDocProvider: SafeDealLegalDocProvider? = null,
    onExpand: ((Boolean) -> Unit)? = null,
    onClickTermsAndConditions: (() -> Unit)? = null,
    onClickPricesList: (() -> Unit)? = null
) {
    // The parameter only sets the first value. Later recompositions with a different collapsed do
    // not reset it, and rememberSaveable keeps the state across configuration changes.
    var isCollapsed by rememberSaveable { mutableStateOf(collapsed) }
    val context = LocalContext.current
    // Keys are link phrases taken from string resources, and values are the provider's URLs. When
    // the provider is null this stays null, which makes the third benefit plain text and drops the
    // note entirely.
    val clickableText = safeDealLegalDocProvider?.let {
        mapOf(
            stringResource(id = R.string.dlv_optin_benefit_3_link) to it.safetyPackageTermsAndConditionsUrl,
            stringResource(id = R.string.dlv_optin_note_link) to it.deliveryCostsUrl
        )
    }

    Surface {
        Card(
            modifier = modifier,
            elevation = 0.dp,
            backgroundColor = LocalOlxColors.current.yellow._02_yellowLight,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // The header splits its width 3:1 between the title and the illustration, so the
                // title gets three quarters of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(3f),
                        text = stringResource(id = R.string.dlv_optin_desc_title),
                        color = MaterialTheme.colors.onSurface,
                        style = p2.boldStyle(),
                    )

                    Image(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                        painter = painterResource(R.drawable.olx_ic_delivery_post),
                        contentDescription = null
                    )
                }

                // The benefit list animates in and out, while the header and the toggle row stay
                // on screen in both states.
                AnimatedVisibility(visible = !isCollapsed) {
                    Column(modifier = Modifier.padding(bottom = 16.dp)) {
                        DeliveryBenefit(
                            modifier = Modifier.padding(top = 16.dp),
                            number = 1,
                            description = stringResource(id = R.string.dlv_optin_benefit_1),
                        )
                        DeliveryBenefit(
                            modifier = Modifier.padding(top = 16.dp),
                            number = 2,
                            description = stringResource(id = R.string.dlv_optin_benefit_2),
                        )
                        // With the box flag on, the third benefit uses the alternate text plus a
                        // bold phrase. With it off, it uses the default text with nothing bolded.
                        // Tapping a link opens its URL first and only then notifies the terms
                        // callback.
                        DeliveryBenefit(
                            modifier = Modifier.padding(top = 16.dp),
                            number = 3,
                            description = when (featureFlagForBoxIsOn) {
                                true -> stringResource(id = R.string.dlv_optin_benefit_3_b)
                                else -> stringResource(id = R.string.dlv_optin_benefit_3)
                            },
                            boldPhase = when (featureFlagForBoxIsOn) {
                                true -> stringResource(id = R.string.dlv_optin_benefit_3_bold)
                                else -> null
                            },
                            clickableText = clickableText,
                            clickAction = {
                                context.openUrl(it)
                                onClickTermsAndConditions?.invoke()
                            }
                        )
                        // A fourth benefit is added only for band-based delivery, so the list
                        // holds either three or four items.
                        if (isBandBased) {
                            DeliveryBenefit(
                                modifier = Modifier.padding(top = 16.dp),
                                number = 4,
                                description = stringResource(id = R.string.dlv_optin_benefit_4)
                            )
                        }
                        // The note appears only when links exist, because all of its purpose is
                        // the clickable prices link. The flag picks its text, and a tap opens the
                        // URL and then calls the prices callback.
                        if (clickableText != null) {
                            OlxClickableSpannedText(
                                modifier = Modifier.padding(16.dp),
                                text = when (featureFlagForBoxIsOn) {
                                    true -> stringResource(id = R.string.dlv_optin_note_b)
                                    else -> stringResource(id = R.string.dlv_optin_note)
                                },
                                clickableItems = clickableText,
                                textStyle = p3.copy(color = LocalOlxColors.current.grey._07_charcoal),
                                clickableTextStyle = p3.copy(
                                    color = LocalOlxColors.current.grey._07_charcoal,
                                    textDecoration = TextDecoration.Underline,
                                ),
                                action = {
                                    context.openUrl(it)
                                    onClickPricesList?.invoke()
                                }
                            )
                        }
                    }
                }

                // The whole row is the tap target, without a ripple, so the label and the arrow
                // toggle together.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable {
                            // The state is flipped before the callback, so !isCollapsed now means
                            // expanded. For example, if isCollapsed is true, a tap sets it to
                            // false and onExpand receives true. Swapping the two lines would
                            // report the opposite.
                            isCollapsed = !isCollapsed
                            onExpand?.invoke(!isCollapsed)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The label and the arrow both follow the current state. When collapsed, they
                    // invite the user to expand with a down arrow, and when expanded they show the
                    // collapse text with an up arrow.
                    Text(
                        text = if (isCollapsed) {
                            stringResource(R.string.dlv_optin_desc_how)
                        } else {
                            stringResource(R.string.dlv_optin_collapse)
                        },
                        textAlign = TextAlign.Right,
                        color = MaterialTheme.colors.onSurface,
                        style = p3,
                    )
                    Icon(
                        modifier = Modifier.padding(4.dp),
                        painter = painterResource(if (isCollapsed) R.drawable.olx_ic_arrow_down else R.drawable.olx_ic_arrow_up),
                        tint = LocalOlxColors.current.grey._07_charcoal,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Draws one benefit as a yellow circular badge with its number, followed by the description. A
 * link map switches to spanned text, where links call clickAction with their URL. The number is
 * shown exactly as given and is not checked.
 */
@Composable
private fun DeliveryBenefit(
    modifier: Modifier = Modifier,
    number: Int,
    description: String,
    boldPhase: String? = null,
    clickableText: Map<String, String>? = null,
    clickAction: ((String) -> Unit)? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The circle is drawn as the Box background, so its size follows the padded number text
        // inside it.
        Box(
            modifier = Modifier.background(LocalOlxColors.current.yellow._05_yellowPrimary, shape = CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The 24dp minimum width keeps a one-digit badge from shrinking to a narrow oval.
            Text(
                modifier = Modifier
                    .defaultMinSize(minWidth = 24.dp)
                    .padding(4.dp),
                text = "$number",
                textAlign = TextAlign.Center,
                style = p4.copy(color = LocalOlxColors.current.grey._07_charcoal),
            )
        }
        // A spacer with only end padding takes up that padding as its width, which gives a 16dp
        // gap between the badge and the text.
        Spacer(modifier = Modifier.padding(end = 16.dp))
        // boldPhase only takes effect in the spanned branch. Without a link map, the description
        // is always drawn plain.
        if (clickableText == null) {
            Text(
                text = description,
                color = MaterialTheme.colors.onSurface,
                style = p3
            )
        } else {
            // A null or empty boldPhase becomes an empty list, so nothing is bolded. Otherwise
            // only that one phrase is emphasised.
            OlxClickableSpannedText(
                text = description.bold(if (!boldPhase.isNullOrEmpty()) listOf(boldPhase) else emptyList()),
                clickableItems = clickableText,
                textStyle = p3.copy(color = LocalOlxColors.current.grey._07_charcoal),
                clickableTextStyle = p3.copy(
                    color = LocalOlxColors.current.grey._07_charcoal,
                    textDecoration = TextDecoration.Underline,
                ),
                action = { url: String -> clickAction?.invoke(url) }
            )
        }
    }
}

@Preview(name = "Light mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewCollapsedOptInBanner() {
    // A provider is supplied so that the link map is built, which lets the preview show clickable
    // spans and the note.
    val fakeSafeDealLegalDocProvider = object : SafeDealLegalDocProvider {
        override val safetyPackageTermsAndConditionsUrl: String = "Url"
        override val deliveryCostsUrl: String = "Url"
    }

    OlxTheme {
        // This renders the expanded, band-based banner with the flag off, so it shows all four
        // benefits, the default third-benefit text and the default note.
        OptInBanner(
            collapsed = false,
            isBandBased = true,
            featureFlagForBoxIsOn = false,
            safeDealLegalDocProvider = fakeSafeDealLegalDocProvider
        )
    }
}
