/*
 * Renders a full-height modal bottom sheet that explains the safety package to a buyer or a
 * seller, and ends with a tappable line that leads to terms and conditions. The public sheet reads
 * a feature flag and the injected view model, then passes only plain booleans and a click callback
 * down to SafetyPackageContent. SafetyPackageContent and the private pieces choose icons and
 * string resources from at most two inputs, the role (isSeller) and the flag, so each screen has
 * four possible states. The four previews stack the header, description, disclaimer and content
 * for every one of those combinations. The view model hears about the view once per entry into
 * composition, and about a close before the caller's onFinish runs.
 */
package com.norravia.delivery.safeDeal.ui.safetyPackage

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.delivery.safeDeal.ui.safetyPackage.components.InfoRow
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.bold
import com.norravia.design.components.bulletedAnnotatedList
import com.norravia.design.components.bulletedList
import com.norravia.design.components.underline
import com.norravia.design.core.compose.LocalExperimentHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Entry point for the sheet. The caller owns removal of the sheet: dismissal only reports to the
 * view model and invokes onFinish, so the caller must stop composing this function in onFinish or
 * the sheet stays shown. adId and sellerId may be null and are passed unchanged to every
 * view-model call.
 */
@Composable
fun SafetyPackageModalBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: SafetyPackageModalBottomSheetViewModel = hiltViewModel(),
    isSeller: Boolean,
    adId: String?,
    sellerId: String?,
    onFinish: () -> Unit
) {
    // Keyed on Unit, so the view is tracked once when the sheet enters composition and not again
    // on recomposition. It runs again only if the sheet leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.trackView(adId, sellerId)
    }

    // CompositionLocal values can only be read during composition, so the context is captured here
    // for the non-composable terms click lambda below.
    val activityContext = LocalContext.current
    // The close is reported to the view model before onFinish, so it is recorded even if onFinish
    // removes this composable at once.
    val onDismiss = {
        viewModel.onClickClose(adId, sellerId)
        onFinish()
    }

    // skipPartiallyExpanded makes the sheet open straight to full height with no half-height stop,
    // and a downward swipe dismisses it.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val experimentService = LocalExperimentHelper.current
    // The result is read on each composition and sent down only as a Boolean. Nothing below reads
    // the experiment helper itself.
    val isSafeDealExtensionEnabled =
        experimentService.isFeatureFlagEnabled("SD-2240")

    // onDismissRequest fires on scrim tap, back press or swipe-down, and all of these route
    // through onDismiss. A zero corner radius gives the sheet square top corners.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(0.dp),
        containerColor = tokens.global.backgroundGlobalPrimary
    ) {
        // The caller's modifier is applied to the content column, not to the sheet container.
        SafetyPackageContent(
            modifier = modifier,
            isSeller = isSeller,
            isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
            onClickTermsAndConditions = {
                openTermsAndConditions(viewModel, adId, sellerId, activityContext)
            }
        )
    }
}

/**
 * Stateless body of the sheet, so it can be previewed and tested without a view model. Order from
 * top to bottom: centered title, four role-specific info rows, then one centered clickable line.
 * With isSafeDealExtensionEnabled true, the seller and buyer get the same final line.
 */
@Composable
fun SafetyPackageContent(
    modifier: Modifier = Modifier,
    isSeller: Boolean,
    isSafeDealExtensionEnabled: Boolean,
    onClickTermsAndConditions: () -> Unit
) {
    // navigationBarsPadding comes before the fixed paddings, so the bottom gap is the system
    // navigation bar inset plus 32dp. For example, a 48dp inset gives 80dp. The children are
    // spaced 24dp apart.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title and the final line are centered. The info rows follow the column's Start
        // alignment.
        Text(
            text = stringResource(id = R.string.sd_safety_package_info_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = tokens.text.textGlobalPrimary,
            style = h4.bold()
        )

        // Step info rows
        if (isSeller) {
            // The flag only switches which SellerInfoVariant supplies the row texts. The icons
            // stay fixed in SellerInfo.
            SellerInfo(
                variant = if (isSafeDealExtensionEnabled) SellerInfoVariant.SAFE_DEAL_EXTENSION
                else SellerInfoVariant.REGULAR
            )
        } else {
            // Same rule for buyers: the flag picks BuyerVariant.SAFE_DEAL_EXTENSION or REGULAR,
            // and BuyerInfo keeps its own icons.
            BuyerInfo(
                variant = if (isSafeDealExtensionEnabled) BuyerVariant.SAFE_DEAL_EXTENSION
                else BuyerVariant.REGULAR
            )
        }

        // Two resources are resolved: the full sentence and the phrase inside it that underline
        // marks. Both come from the same flag check, so the phrase is meant to be found inside the
        // chosen sentence.
        val annotatedString =
            underline(
                text = stringResource(
                    id = when {
                        // The flag is checked before the role, so when it is on, the seller and
                        // buyer share the terms-and-conditions string. Only when it is off does
                        // isSeller decide between the two asterisk strings.
                        isSafeDealExtensionEnabled -> R.string.sd_safety_package_info_terms_and_cond
                        isSeller -> R.string.sd_safety_package_asterisk_seller
                        else -> R.string.sd_safety_package_asterisk
                    }
                ),
                underlinePhrase = listOf(
                    stringResource(
                        id = when {
                            // When the flag is on, the marked phrase is the same resource as the
                            // whole sentence. When it is off, both roles use the same clickable
                            // phrase, whichever asterisk sentence was picked.
                            isSafeDealExtensionEnabled -> R.string.sd_safety_package_info_terms_and_cond
                            else -> R.string.sd_safety_package_asterisk_clickable
                        }
                    )
                )
            )

        // The onClick lambda ignores the character offset it receives, so a tap anywhere on the
        // text fires the terms callback, not only a tap on the underlined phrase.
        ClickableText(
            text = annotatedString,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = p4.copy(color = tokens.text.textGlobalPrimary),
            onClick = { onClickTermsAndConditions() }
        )
    }
}

/**
 * Four seller info rows in a fixed order. Each row takes its text and its bold part from the
 * matching stepN / stepNBold pair of the variant.
 */
@Composable
private fun SellerInfo(variant: SellerInfoVariant) {
    // Only the first icon differs from BuyerInfo. Rows two to four use the same drawables in both
    // roles.
    InfoRow(
        imagePainter = painterResource(id = R.drawable.olx_ic_refund),
        text = variant.step1,
        bold = variant.step1Bold
    )
    InfoRow(
        imagePainter = painterResource(id = R.drawable.olx_ic_no_package),
        text = variant.step2,
        bold = variant.step2Bold
    )
    InfoRow(
        imagePainter = painterResource(id = R.drawable.olx_ic_delivery_post),
        text = variant.step3,
        bold = variant.step3Bold
    )
    InfoRow(
        imagePainter = painterResource(id = R.drawable.ic_help_lifeline),
        text = variant.step4,
        bold = variant.step4Bold
    )
}

/**
 * The buyer version of the four rows. It reads the same step1..step4 and bold fields from
 * BuyerVariant.
 */
@Composable
private fun BuyerInfo(variant: BuyerVariant) {
    // The buyer's first row uses a search icon where the seller's uses a refund icon.
    InfoRow(
        imagePainter = painterResource(id = R.drawable.olx_ic_search_yellow),
        text = variant.step1,
        bold = variant.step1Bold
    )
    InfoRow(
        imagePainter = painterResource(id = R.drawable.olx_ic_no_package),
        text = variant.step2,
        bold = variant.step2Bold
    )
    InfoRow(
        imagePainter = painterResource(id = R.drawable.olx_ic_delivery_post),
        text = variant.step3,
        bold = variant.step3Bold
    )
    InfoRow(
        imagePainter = painterResource(id = R.drawable.ic_help_lifeline),
        text = variant.step4,
        bold = variant.step4Bold
    )
}

/**
 * Two ticked action rows whose texts depend on the role and the flag. Under the second row, the
 * buyer report outcome appears in every case except flag-on seller.
 */
@Composable
private fun ActionPoints(
    isSafeDealExtensionEnabled: Boolean,
    isSeller: Boolean
) {
    // Only a flag-on seller gets the bold-styled seller text. The flag-on buyer branch and the
    // flag-off branch resolve the same resource, so for the first row the flag changes nothing
    // unless the user is a seller.
    val firstActionText = when {
        isSafeDealExtensionEnabled && isSeller -> stringResource(R.string.sd_safety_package_seller_action1)
            .bold(
                parts = listOf(stringResource(R.string.sd_safety_package_seller_action1_bold))
            )

        // Plain AnnotatedString wrapping gives the Text the same parameter type as the bolded
        // branch.
        isSafeDealExtensionEnabled -> AnnotatedString(stringResource(R.string.dlv_sd_confirmed_you_received))
        else -> AnnotatedString(stringResource(id = R.string.dlv_sd_confirmed_you_received))
    }
    // Unlike the first row, all three branches here give different resources: a seller action, an
    // extension report text for a flag-on buyer, or the regular report text.
    val secondActionText = when {
        isSafeDealExtensionEnabled && isSeller -> stringResource(R.string.sd_safety_package_seller_action2)
            .bold(
                parts = listOf(stringResource(R.string.sd_safety_package_seller_action2_bold))
            )

        isSafeDealExtensionEnabled -> AnnotatedString(stringResource(R.string.dlv_sd_file_report_safe_deal_extension))
        else -> AnnotatedString(stringResource(id = R.string.dlv_sd_file_report))
    }
    // Each row is a decorative tick (contentDescription null, so screen readers skip it) and then
    // the text, 12dp apart.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.olx_ic_tick_thick_teal),
            contentDescription = null
        )
        Text(
            text = firstActionText,
            color = tokens.text.textGlobalPrimary,
            style = p3
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.olx_ic_tick_thick_teal),
            contentDescription = null
        )
        // The second row wraps its text in a Column so the report outcome can stack beneath the
        // text, indented past the tick icon.
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = secondActionText,
                color = tokens.text.textGlobalPrimary,
                style = p3
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Equivalent to not (flag and seller). A flag-off seller still sees the buyer outcome,
            // and the 12dp spacer above is added even when nothing follows it.
            if (!isSafeDealExtensionEnabled || !isSeller) {
                BuyerReportOutcome(isSafeDealExtensionEnabled)
            }
        }
    }
}

/**
 * Two one-item bulleted entries, valid then invalid report, each with one phrase in bold. Only the
 * first entry depends on the flag.
 */
@Composable
private fun BuyerReportOutcome(isSafeDealExtensionEnabled: Boolean) {
    // The same bold phrase resource is used with both the regular and the extension valid-report
    // text.
    Text(
        text = bulletedAnnotatedList(
            listOf(
                stringResource(
                    id = if (isSafeDealExtensionEnabled) R.string.dlv_sd_report_is_valid_extension
                    else R.string.dlv_sd_report_is_valid
                ).bold(
                    parts = listOf(stringResource(R.string.sd_safety_package_dot_first_bold))
                )
            )
        ),
        color = tokens.text.textGlobalPrimary,
        style = p3
    )
    Spacer(modifier = Modifier.height(12.dp))
    // The invalid-report entry does not depend on the flag.
    Text(
        text = bulletedAnnotatedList(listOf(
            stringResource(id = R.string.dlv_sd_report_is_invalid).bold(
                parts = listOf(
                    stringResource(
                        id = R.string.sd_safety_package_dot_second_bold
                    )
                )
            )
        )),
        color = tokens.text.textGlobalPrimary,
        style = p3
    )
}

/**
 * The seller variant of the outcome text: a paragraph with one bold phrase, then two plain bullets
 * built with bulletedList, not the annotated version.
 */
@Composable
private fun SellerReportOutcome() {
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = stringResource(
            id = R.string.sd_safety_package_seller_p3
        ).bold(parts = listOf(stringResource(id = R.string.sd_safety_package_seller_p3_bold))),
        color = tokens.text.textGlobalPrimary,
        style = p3
    )
    Spacer(modifier = Modifier.height(12.dp))
    // The trailing comma after the last argument is valid Kotlin and has no effect.
    Text(
        text = bulletedList(
            listOf(
                stringResource(id = R.string.sd_safety_package_seller_bullet_point1),
                stringResource(id = R.string.sd_safety_package_seller_bullet_point2)
            )
        ),
        color = tokens.text.textGlobalPrimary,
        style = p3,
    )
}

/**
 * Shield icon at a fixed 64dp, then the description title. It takes no inputs, so it looks the
 * same for every role and flag state.
 */
@Composable
private fun Header() {
    Image(
        painter = painterResource(id = R.drawable.olx_ic_shield),
        modifier = Modifier.size(64.dp),
        contentDescription = null
    )
    // Height-only spacers are used because the parent preview column has no spacedBy arrangement.
    Spacer(modifier = Modifier.height(48.dp))
    Text(
        text = stringResource(R.string.sd_safety_package_desc_title),
        color = tokens.text.textGlobalPrimary,
        style = h4.bold()
    )
}

/**
 * Two centered paragraphs. The first picks a (text, bold phrase) pair of resources, and the second
 * picks one text.
 */
@Composable
private fun Description(isSafeDealExtensionEnabled: Boolean, isSeller: Boolean) {
    // Destructuring a Pair keeps the text and its bold phrase picked together. Order matters: the
    // flag-on buyer case must be tested first, because the bare flag check below would also match
    // a buyer.
    val (firstParagraphRes, firstParagraphBoldRes) = when {
        isSafeDealExtensionEnabled && !isSeller -> Pair(
            R.string.sd_safety_package_first_paragraph,
            R.string.sd_safety_package_first_paragraph_bold
        )

        isSafeDealExtensionEnabled -> Pair(
            R.string.sd_safety_package_seller_p1,
            R.string.sd_safety_package_seller_p1_bold
        )

        else -> Pair(
            R.string.sd_safety_returns_package_desc_first,
            R.string.sd_safety_returns_package_desc_first_bold
        )
    }
    Text(
        text = stringResource(id = firstParagraphRes).bold(
            parts = listOf(stringResource(id = firstParagraphBoldRes))
        ),
        color = tokens.text.textGlobalPrimary,
        style = p3,
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(16.dp))
    // For a flag-on buyer and for the flag-off case, the second paragraph is the same bolded
    // returns text. Only a flag-on seller differs.
    Text(
        text = when {
            isSafeDealExtensionEnabled && !isSeller -> stringResource(
                id = R.string.sd_safety_returns_package_desc_second
            )
                .bold(
                    parts = listOf(stringResource(id = R.string.sd_safety_returns_package_desc_second_bold))
                )

            // The seller's second paragraph is plain text with nothing in bold.
            isSafeDealExtensionEnabled -> AnnotatedString(stringResource(R.string.sd_safety_package_seller_p2))
            else -> stringResource(
                id = R.string.sd_safety_returns_package_desc_second
            )
                .bold(
                    parts = listOf(stringResource(id = R.string.sd_safety_returns_package_desc_second_bold))
                )
        },
        color = tokens.text.textGlobalPrimary,
        style = p3,
        textAlign = TextAlign.Center
    )
}

/**
 * The footnote under the description. termsAndConditionsUrl is read only in the flag-off branch.
 */
@Composable
private fun Disclaimer(
    isSeller: Boolean,
    termsAndConditionsUrl: String,
    isSafeDealExtensionEnabled: Boolean,
    onClickTermsAndConditions: () -> Unit
) {
    // With the flag on, the whole terms string is underlined through the text style rather than by
    // marking a phrase, so no resource pair is needed.
    if (isSafeDealExtensionEnabled) {
        val annotatedString = stringResource(id = R.string.sd_safety_package_read_t_and_c)
        // As in SafetyPackageContent, a tap at any offset calls the callback.
        ClickableText(
            text = AnnotatedString(annotatedString),
            style = p4.copy(
                color = tokens.text.textGlobalSecondary,
                textDecoration = TextDecoration.Underline
            ),
            onClick = {
                onClickTermsAndConditions()
            }
        )
    } else {
        // The sentence and its clickable group are picked by the same isSeller check. A seller
        // gets the insurance-fee note and its terms link, and a buyer gets the asterisk sentence
        // and phrase that SafetyPackageContent uses when the flag is off.
        val res = if (isSeller) R.string.dlv_orders_insurance_fee_asterisk_note_seller
        else
            R.string.sd_safety_package_asterisk
        val groupRes = if (isSeller)
            R.string.dlv_insurance_fee_read_terms_exclusions_link
        else R.string.sd_safety_package_asterisk_clickable

        // The clickable phrase is mapped to the URL, and action forwards to
        // onClickTermsAndConditions. This branch is the only one that passes the URL on and the
        // only one that centers its text.
        OlxClickableSpannedText(
            text = AnnotatedString(stringResource(id = res)),
            clickableItems = mapOf(stringResource(id = groupRes) to termsAndConditionsUrl),
            textStyle = p4.copy(
                color = tokens.text.textGlobalSecondary,
                textAlign = TextAlign.Center
            ),
            action = {
                onClickTermsAndConditions()
            }
        )
    }
}

/**
 * Buyer preview with the flag off, in the default light mode. It stacks every section in the same
 * order and with the same spacers as the other three previews.
 */
@Preview
@Composable
private fun PreviewBuyer() {
    OlxTheme {
        val isSeller = false
        val isSafeDealExtensionEnabled = false
        // Background is applied before padding, so the padded area is painted. Here
        // navigationBarsPadding comes after the fixed padding, the reverse of
        // SafetyPackageContent.
        Column(
            modifier = Modifier
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(horizontal = 24.dp, vertical = 32.dp)
                .navigationBarsPadding()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Header()
            Spacer(modifier = Modifier.height(56.dp))
            Description(
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                isSeller = isSeller
            )
            Spacer(modifier = Modifier.height(56.dp))

            Disclaimer(
                isSeller = isSeller,
                termsAndConditionsUrl = "https://terms.example",
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                onClickTermsAndConditions = {}
            )

            Spacer(modifier = Modifier.height(24.dp))

            SafetyPackageContent(
                modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
                isSeller = isSeller,
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                onClickTermsAndConditions = {}
            )
        }
    }
}

/**
 * Seller preview with the flag off, rendered in night mode to check the token colors on a dark
 * theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewSeller() {
    OlxTheme {
        val isSeller = true
        val isSafeDealExtensionEnabled = false

        Column(
            modifier = Modifier
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(horizontal = 24.dp, vertical = 32.dp)
                .navigationBarsPadding()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Header()
            Spacer(modifier = Modifier.height(56.dp))
            Description(
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                isSeller = isSeller
            )
            Spacer(modifier = Modifier.height(56.dp))

            Disclaimer(
                isSeller = isSeller,
                termsAndConditionsUrl = "https://terms.example",
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                onClickTermsAndConditions = {}
            )

            Spacer(modifier = Modifier.height(24.dp))

            SafetyPackageContent(
                modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
                isSeller = isSeller,
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                onClickTermsAndConditions = {}
            )
        }
    }
}

/**
 * Buyer preview with the flag on, covering the flag-first branches in Description, Disclaimer and
 * the final content line.
 */
@Preview
@Composable
private fun PreviewExtensionBuyer() {
    OlxTheme {
        val isSeller = false
        val isSafeDealExtensionEnabled = true

        Column(
            modifier = Modifier
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(horizontal = 24.dp, vertical = 32.dp)
                .navigationBarsPadding()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Header()
            Spacer(modifier = Modifier.height(56.dp))
            Description(
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                isSeller = isSeller
            )
            Spacer(modifier = Modifier.height(56.dp))

            Disclaimer(
                isSeller = isSeller,
                termsAndConditionsUrl = "https://terms.example",
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                onClickTermsAndConditions = {}
            )

            Spacer(modifier = Modifier.height(24.dp))

            SafetyPackageContent(
                modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
                isSeller = isSeller,
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                onClickTermsAndConditions = {}
            )
        }
    }
}

/**
 * Seller preview with the flag on, the only state where Description's second paragraph is plain
 * and the seller variant of the info rows is used.
 */
@Preview
@Composable
private fun PreviewExtensionSeller() {
    OlxTheme {
        val isSeller = true
        val isSafeDealExtensionEnabled = true

        Column(
            modifier = Modifier
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(horizontal = 24.dp, vertical = 32.dp)
                .navigationBarsPadding()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Header()
            Spacer(modifier = Modifier.height(56.dp))
            Description(
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                isSeller = isSeller
            )
            Spacer(modifier = Modifier.height(56.dp))

            Disclaimer(
                isSeller = isSeller,
                termsAndConditionsUrl = "https://terms.example",
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                onClickTermsAndConditions = {}
            )

            Spacer(modifier = Modifier.height(24.dp))

            SafetyPackageContent(
                modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
                isSeller = isSeller,
                isSafeDealExtensionEnabled = isSafeDealExtensionEnabled,
                onClickTermsAndConditions = {}
            )
        }
    }
}
