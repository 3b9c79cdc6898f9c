/*
 * Renders the loyalty points opt-in section of checkout in Compose: a header with two reward
 * bullets, a selectable card holding a checkbox, a label and a token image, and a terms text with
 * two clickable links. OptInDecisionLayout and the preview both unwrap the nullable decision and
 * render nothing when it is null. User actions leave only through the input callback as
 * OptInDecisionInput events: toggling the card sends the negated checked value, and tapping a link
 * sends a general or variant terms event carrying that link. The checked state is not held here,
 * so the caller must pass back the new checkboxChecked value for the card to change.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.components.OlxCheckbox
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxOptionCard
import com.norravia.design.components.OlxOptionCardColors
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsOptInDecision
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.ui.R

/**
 * Each sample from the parameter provider is rendered in both light and dark mode, and input is a
 * no-op, so tapping the card in a preview never changes its state.
 */
@Preview(group = "Light Mode", showBackground = true)
@Preview(group = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun LoyaltyPointsOptInDecisionPreview(
    @PreviewParameter(LoyaltyPointsOptInDecisionDataParameter::class) decisionData: OptInDecisionData
) {
    OlxTheme {
        // A sample whose decision is null renders an empty themed preview.
        decisionData.decision?.let {
            LoyaltyPointsOptInDecisionSummary(
                decision = it,
                checkboxChecked = decisionData.checkboxChecked,
                readOnly = decisionData.readOnly,
                variantDcheckboxLabel = decisionData.variantDcheckboxLabel,
                input = {},
            )
        }
    }
}

@Composable
private fun LoyaltyPointsOptInDecisionSummary(
    decision: LoyaltyPointsOptInDecision,
    checkboxChecked: Boolean,
    readOnly: Boolean,
    variantDcheckboxLabel: Boolean,
    input: (SectionInput) -> Unit,
) {
    val context = LocalContext.current
    val variant = decision.metadata.variant
    val points = decision.metadata.pointsFromTransaction

    // With the flag set, one fixed string is used. Otherwise points picks the plural form and is
    // also the format argument, so points = 1 yields the singular text with 1 filled in.
    val checkboxLabel = if (variantDcheckboxLabel) {
        stringResource(id = R.string.loyalty_hub_checkout_want_to_join_d_below_threshold)
    } else {
        context.resources.getQuantityString(
            R.plurals.loyalty_hub_checkout_want_to_join_experiment,
            points,
            points
        )
    }
    val checkboxLabelBoldOne = stringResource(R.string.loyalty_hub_checkout_want_to_join_bold_first)
    // Built from the same count as the label, so both plural strings agree on singular or plural
    // for a given points value.
    val checkboxLabelBoldTwo = context.resources.getQuantityString(
        R.plurals.loyalty_hub_checkout_want_to_join_bold_second,
        points,
        points
    )
    val generalTcClickableText = stringResource(R.string.loyalty_hub_join_terms_clickable)
    val variantTcClickableText = stringResource(R.string.loyalty_hub_join_terms_variant_clickable)
    // Keys are the visible link phrases and values are the links. TermsAndConditionsText reads the
    // same two resources for its text, so the phrases shown match these keys. If both phrases were
    // equal, the second entry would replace the first.
    val termsAndConditionsClickable = mapOf(
        generalTcClickableText to variant.generalTcLink,
        variantTcClickableText to variant.tcLink
    )
    // Keyed on checkboxChecked so the lambda is rebuilt after each state change; a lambda kept
    // from before would capture the old value and keep sending the same negation.
    val onChecked = remember(checkboxChecked, input) {
        { input(OptInDecisionInput.CheckboxCheckedChange(!checkboxChecked)) }
    }

    SummarySectionLayout(
        title = stringResource(id = R.string.loyalty_hub_checkout_rewards_header_experiment),
    ) {

        // Variant D gets its own string, formatted with the argument 30; every other variant id
        // gets the plain first bullet.
        RewardsBullet(
            if (variant.id == VariantIdValue.D)
                stringResource(
                    R.string.loyalty_hub_checkout_rewards_bullet_one_experiment_d,
                    30
                )
            else
                stringResource(
                    R.string.loyalty_hub_checkout_rewards_bullet_one_experiment
                )
        )

        Spacer(modifier = Modifier.height(8.dp))

        RewardsBullet(stringResource(R.string.loyalty_hub_checkout_rewards_bullet_two_experiment))

        Spacer(modifier = Modifier.height(16.dp))

        // When readOnly is true, selection is disabled and the card still shows the current
        // checkboxChecked value. Role.Checkbox is what accessibility services announce for this
        // card.
        val modifier = Modifier.selectable(
            enabled = !readOnly,
            role = Role.Checkbox,
            selected = checkboxChecked,
            onClick = onChecked,
        )
        // isDisabled follows readOnly, matching the disabled selectable above.
        OlxOptionCard(
            isSelected = checkboxChecked,
            modifier = modifier,
            isError = false,
            isDisabled = readOnly,
            onClick = onChecked,
            colors = OlxOptionCardColors.defaults(),
            horizontalPadding = 16.dp,
            verticalPadding = 16.dp
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only the checked state and the enabled flag come in here; toggling is driven by
                // the card's click handling, not the checkbox itself.
                OlxCheckbox(
                    checkboxChecked,
                    null,
                    Modifier.align(Alignment.CenterVertically),
                    enabled = !readOnly
                )

                Spacer(modifier = Modifier.width(16.dp))

                // weight(1f) gives the label all width left between the checkbox and the token
                // image, so long or bolded text wraps instead of pushing the image out.
                Text(
                    text = checkboxLabel.bold(
                        parts = listOf(checkboxLabelBoldOne, checkboxLabelBoldTwo)
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    style = P2
                )

                Spacer(modifier = Modifier.width(16.dp))

                Box(
                    modifier = Modifier.background(
                        color = tokens.notifications.backgroundBrandNotificationWarning,
                        shape = RoundedCornerShape(4.dp)
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // contentDescription is null, so accessibility services skip this image and
                    // read only the card's checkbox role and label.
                    Image(
                        modifier = Modifier
                            .padding(8.dp)
                            .size(32.dp),
                        painter = painterResource(R.drawable.olx_ic_loyalty_hub_token),
                        contentDescription = null
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        TermsAndConditionsText(termsAndConditionsClickable, variant, input)
    }
}

/**
 * Public entry point. It forwards the data fields and the real input callback, and composes
 * nothing when data.decision is null.
 */
@Composable
fun OptInDecisionLayout(
    data: OptInDecisionData,
    input: (SectionInput) -> Unit
) {
    data.decision?.let {
        LoyaltyPointsOptInDecisionSummary(
            decision = it,
            checkboxChecked = data.checkboxChecked,
            readOnly = data.readOnly,
            variantDcheckboxLabel = data.variantDcheckboxLabel,
            input = input,
        )
    }
}

/**
 * Lays out a tick icon, a 16 dp gap and the text in a row, with both aligned to the top.
 */
@Composable
fun RewardsBullet(text: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Tick()

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = text,
            style = P3
        )
    }
}

/**
 * The shown text is the general and variant terms strings joined by one space, with both clickable
 * phrases passed to bold. The actions lambda is remembered per variant and input, and it turns
 * each tapped hyperlink range into a terms input event.
 */
@Composable
fun TermsAndConditionsText(
    clickableItems: Map<String, String>,
    variant: LoyaltyPointsOptInDecision.Metadata.Variant,
    input: (SectionInput) -> Unit,
) {
    OlxClickableSpannedText(
        modifier = Modifier.fillMaxWidth(),
        text = "${stringResource(R.string.loyalty_hub_join_terms)} ${
            stringResource(
                R.string.loyalty_hub_join_terms_variant
            )
        }"
            .bold(
                parts = listOf(
                    stringResource(R.string.loyalty_hub_join_terms_clickable),
                    stringResource(R.string.loyalty_hub_join_terms_variant_clickable)
                )
            ),
        clickableItems = clickableItems,
        textStyle = P4.copy(
            color = tokens.text.textGlobalSecondary
        ),
        clickableTextStyle = P4.copy(
            color = tokens.text.textGlobalPrimary,
            textDecoration = TextDecoration.Underline
        ),
        actions = remember(variant, input) {
            { hyperlinks: List<AnnotatedString.Range<String>> ->
                hyperlinks.forEach { range ->
                    when (range.item) {
                        // The link in range.item is compared with the variant's links in order. If
                        // generalTcLink and tcLink were the same string, only the general event
                        // would be sent, and an item matching neither link sends nothing.
                        variant.generalTcLink -> {
                            input(OptInDecisionInput.TermsAndConditionsGeneral(range.item))
                        }

                        variant.tcLink -> {
                            input(OptInDecisionInput.TermsAndConditionsVariant(range.item))
                        }
                    }
                }
            }
        },
    )
}

/**
 * Fixed 16 by 16 dp tick tinted with the highlight icon token; unlike the token image, it has a
 * content description, so accessibility services announce it.
 */
@Composable
private fun Tick() {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.olx_ic_tick_thick),
        contentDescription = "Tick",
        modifier = Modifier
            .width(16.dp)
            .height(16.dp),
        tint = tokens.icon.iconGlobalHighlight,
    )
}
