/*
 * Renders the checkout rewards section: a header, a subtitle giving the tokens earned from the
 * transaction, and a bordered row that sums up the applied rewards and the discounted amount.
 * RewardsContextLayout is the public entry point. It draws nothing when its section data has no
 * inner data; otherwise it passes the data, variant and updateState to RewardsContext.
 * RewardsContext places Subtitle, a 16dp spacer and Rewards inside SummarySectionLayout. Taps on
 * the subtitle flow back through updateState as RewardsContextInput.OnWhyIsThat. RowWithBorder and
 * SectionIcon are public building blocks, and the row is clickable only when it is given a
 * handler.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.components.addClickableStyle
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.loyaltyhub.impl.isRebranded
import com.norravia.ui.R

/**
 * Shows general info: transactionTokens and applied coupons ( rewards )
 */

@Composable
private fun RewardsContext(
    data: RewardsContextData,
    variant: WhyIsThatVariant?,
    updateState: (SectionInput) -> Unit
) {
    val resources = LocalContext.current.resources

    SummarySectionLayout(
        title = stringResource(id = R.string.loyalty_hub_checkout_rewards_header),
    ) {

        // Subtitle receives updateState so that a tap on its text is reported back to the section
        // flow.
        Subtitle(data.pointsFromTransaction, variant, updateState)

        Spacer(modifier = Modifier.height(16.dp))

        // Passing a null onClick leaves the rewards row non-clickable and without a chevron.
        Rewards(
            list = data.appliedRewards,
            discountedAmount = data.discountedAmount,
            onClick = null
        )
    }
}

@Composable
fun RewardsContextLayout(
    data: RewardsContextSectionData,
    updateState: (SectionInput) -> Unit
) {
    // A null inner data emits no composable at all, so the section takes up no space.
    data.data?.let {
        RewardsContext(it, data.whyIsThatVariant, updateState)
    }
}

@Preview(
    group = "Light Mode",
    showBackground = true
)
@Preview(
    group = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
fun RewardsContextPreview(
    @PreviewParameter(RewardsContextDataPreviewParameter::class) data: RewardsContextData
) {
    OlxTheme {
        // The Insufficient variant makes the preview show the notice after the token count, and
        // the empty trailing lambda ignores taps.
        RewardsContext(
            data = data,
            variant = WhyIsThatVariant.Insufficient
        ) { }
    }
}

@Composable
private fun Rewards(
    list: List<AppliedReward>?,
    discountedAmount: String?,
    onClick: (() -> Unit)?,
) {
    // Duplicate equal entries collapse here, so the title depends on distinct rewards. For
    // example, [A, A] has size 1 and shows A's own title, while [A, B] shows the combo title, as
    // do a null list and an empty list.
    val distinct = list?.distinct()
    RowWithBorder(onClick) {
        SectionIcon(
            icon = com.norravia.loyaltyhub.impl.R.drawable.olx_ic_discount_coupon,
            iconTint = LocalOlxColors.current.teal._06_tealDark,
            iconBackgroundColor = LocalOlxColors.current.teal._01_tealBgLight
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(
                    id = if (distinct != null && distinct.size == 1) {
                        // takeIf yields null when the app is not rebranded, so the elvis falls
                        // back to the reward's description. The chosen value is used as a string
                        // resource id.
                        distinct.first().rebrandValue.takeIf { isRebranded() }
                            ?: distinct.first().appliedRewardDescription
                    } else {
                        R.string.loyalty_checkout_rewards_title_combo_rebrand.takeIf { isRebranded() }
                            ?: R.string.loyalty_checkout_rewards_title_combo
                    }
                ),
                style = p2.bold()
            )
            // A null discountedAmount is formatted as an empty string, so the subtitle still
            // renders.
            Text(
                text = stringResource(
                    R.string.loyalty_checkout_rewards_subtitle,
                    discountedAmount.orEmpty()
                ),
                style = p4,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The chevron appears only when the row is clickable, which keeps the visual cue in step
        // with the click behaviour.
        onClick?.let {
            Icon(
                painter = painterResource(id = R.drawable.olx_ic_chevron_right_thick),
                contentDescription = null
            )
        }
    }
}

@Composable
fun RowWithBorder(
    onClick: (() -> Unit)?,
    content: @Composable RowScope.() -> Unit
) {
    // Because clickable comes before border and padding, the tappable area covers the whole
    // bordered box, padding included. With a null handler, enabled is false and the row ignores
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = onClick != null,
                onClick = { onClick?.invoke() }
            )
            .border(
                width = 1.dp,
                color = tokens.border.bordersGlobalTertiary,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
fun SectionIcon(
    @DrawableRes icon: Int,
    iconTint: Color,
    iconBackgroundColor: Color,
) {
    // A 40dp box with 4dp inner padding leaves 32dp for the drawable. The rounded background is
    // drawn behind that padding.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .background(
                color = iconBackgroundColor,
                shape = RoundedCornerShape(4.dp),
            )
            .padding(4.dp),
        tint = iconTint
    )
    // This spacer is emitted into the caller's layout, so inside a Row it adds a 16dp gap after
    // the icon without any extra code at the call site.
    Spacer(modifier = Modifier.width(16.dp))

}

@Composable
private fun Subtitle(
    earn: Int,
    whyIsThatVariant: WhyIsThatVariant?,
    input: (SectionInput) -> Unit,
) {
    // The brand text colour applies to the whole subtitle, including the notice.
    val style = p4.copy(color = tokens.text.textBrandPrimary)
    val text: AnnotatedString = buildAnnotatedString {
        append(stringResource(R.string.loyalty_checkout_rewards_subheader_prefix))
        // Medium weight covers only the token segment between pushStyle and pop, and the prefix
        // and notice keep the base weight.
        pushStyle(SpanStyle(fontWeight = FontWeight.Medium))
        append(
            stringResource(
                R.string.loyalty_checkout_rewards_subheader_tokens,
                earn.toString()
            )
        )
        pop()
        // the clickable notice is only shown when a variant is given
        if (whyIsThatVariant != null) {
            append(". ")
            val noticeText =
                stringResource(R.string.loyalty_checkout_rewards_subheader_notice)
            append(noticeText)
            // The call receives all text appended so far, with the notice text as its only
            // clickable item and an underline style.
            addClickableStyle(
                text = this.toAnnotatedString().text,
                clickableItems = mapOf(noticeText to ""),
                clickableTextStyle = TextStyle(
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }
    // The click callback ignores the character offset. A tap anywhere on the text sends
    // OnWhyIsThat, even when no notice was appended.
    ClickableText(
        text = text,
        style = style,
        onClick = {
            input(RewardsContextInput.OnWhyIsThat)
        }
    )
}
