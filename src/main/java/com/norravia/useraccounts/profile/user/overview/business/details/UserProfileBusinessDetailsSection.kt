/*
 * Renders the business-details card of a user profile. The card has a header that shows either a
 * verification-status badge or an edit icon, then rows for tax id, name and address, and, when a
 * status is present, an optional action button and a disclaimer with a tappable contact link. The
 * public section composable passes status and hasVat to private helpers, and each helper maps the
 * status to string resources with when expressions. Throughout, hasVat picks VAT wording over TIN
 * wording. Whether taxId is null decides both whether the tax row appears and how the name and
 * address rows are labelled.
 */
package com.norravia.useraccounts.profile.user.overview.business.details

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxBigTertiaryButton
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.profile.data.model.BusinessVerificationStatus
import com.norravia.useraccounts.profile.user.ui.UserProfileDivider
import com.norravia.useraccounts.profile.user.ui.UserProfileLabelAndValue
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionBackground
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionEditIcon
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionHeader
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionVisibility
import com.norravia.useraccounts.profile.user.ui.UserProfileSmallSpacer

/**
 * Shared by the warning and check icons in the status badge, so both render at the same size.
 */
private val verificationStatusIconSize = 14.dp

/**
 * Draws the whole card inside the section background, which switches to error styling only when
 * status is non-null and its isError is true. A null status means no error styling, no action
 * button and no disclaimer.
 */
@ExperimentalMaterialApi
@Composable
fun UserProfileBusinessDetailsSection(
    modifier: Modifier = Modifier,
    name: String,
    taxId: String?,
    hasVat: Boolean,
    addressLines: List<String>,
    status: BusinessVerificationStatus?,
    onTooltipClick: () -> Unit,
    onEditClick: () -> Unit,
    onCTAClick: (status: BusinessVerificationStatus) -> Unit,
    onContactClick: () -> Unit
) = UserProfileSectionBackground(
    modifier = modifier,
    hasError = status?.isError == true
) {
    // The header's trailing content is either the status badge or the edit icon, never both; the
    // tooltip callback is only forwarded.
    UserProfileSectionHeader(
        text = stringResource(R.string.uacc_user_profile_business_details),
        modifier = Modifier.testTag("CompanyDetailsSection"),
        sectionVisibility = UserProfileSectionVisibility.VISIBLE,
        onTooltipClick = onTooltipClick
    ) {
        SectionHeaderContent(status, onEditClick)
    }

    // TaxInfo row
    taxId?.let {
        // Runs only when taxId is non-null, so a missing tax id removes the whole tax row, not
        // just its value.
        val title = stringResource(
            if (hasVat) {
                R.string.uacc_user_profile_business_details_vat
            } else {
                R.string.uacc_user_profile_business_details_tin
            }
        )
        // Resolved on every composition, but used only as the row's error text when status is
        // INVALID; for any other status takeIf yields null and no error is shown.
        val tooltip = stringResource(
            if (hasVat) {
                R.string.uacc_user_profile_business_details_vat_not_found
            } else {
                R.string.uacc_user_profile_business_details_tin_not_found
            }
        )
        UserProfileLabelAndValue(
            modifier = Modifier.testTag("CompanyDetailsTaxId"),
            label = title,
            value = taxId,
            errorText = tooltip.takeIf { status == BusinessVerificationStatus.INVALID }
        )
    }

    // Name row
    UserProfileLabelAndValue(
        modifier = Modifier.testTag("CompanyDetailsName"),
        label = stringResource(
            if (taxId == null) {
                // A null taxId switches the name label to the first-and-last-name text; with a tax
                // id it is the company-name text.
                R.string.uacc_user_profile_business_details_first_and_last_name
            } else {
                R.string.uacc_user_profile_business_details_company_name
            }
        ),
        value = name,
    )

    // Address row
    UserProfileLabelAndValue(
        modifier = Modifier.testTag("CompanyDetailsAddress"),
        label = stringResource(
            if (taxId == null) {
                // Same taxId rule as the name row: your-address label without a tax id,
                // company-address label with one.
                R.string.uacc_user_profile_business_details_your_address
            } else {
                R.string.uacc_user_profile_business_details_company_address
            }
        ),
        value = addressLines.joinToString("\n"),
        errorText = stringResource(
            if (hasVat) {
                // The mismatch text appears under the address only for DATA_MISMATCH. For example,
                // with DATA_MISMATCH and hasVat false, the TIN mismatch message is shown. hasVat
                // is read even when taxId is null.
                R.string.uacc_user_profile_business_details_data_mismatch_vat
            } else {
                R.string.uacc_user_profile_business_details_data_mismatch_tin
            }
        ).takeIf { status == BusinessVerificationStatus.DATA_MISMATCH },
        bottomSpacerHeight = 16.dp,
    )

    // The button comes before the disclaimer, and either helper may draw nothing for a given
    // status.
    if (status != null) {
        BusinessVerificationActionButton(status, hasVat, onCTAClick)
        Disclaimer(status, hasVat, onContactClick)
    }
}

@Composable
private fun SectionHeaderContent(
    status: BusinessVerificationStatus?,
    onEditClick: () -> Unit
) {
    // A plain local var rather than a remembered one is enough here, because it is set and read
    // within the same composition pass.
    var shown = false

    if (status != null) {
        // getVerificationStatusTextId returns null for NOT_NEEDED, so that status, like a null
        // status, falls through to the edit icon.
        getVerificationStatusTextId(status)?.let {
            UserProfileBusinessVerificationStatus(it, status)
            shown = true
        }
    }
    if (!shown) {
        UserProfileSectionEditIcon(
            onEditClick = onEditClick
        )
    }
}

@Composable
@ExperimentalMaterialApi
private fun BusinessVerificationActionButton(
    status: BusinessVerificationStatus,
    hasVat: Boolean,
    onClick: (status: BusinessVerificationStatus) -> Unit
) {
    // MANUALLY_CONFIRMED, UNVERIFIED and NOT_NEEDED get no button. The else branch covers the
    // remaining statuses, such as VERIFIED in the preview, with the verified label.
    val cta = when (status) {
        BusinessVerificationStatus.INVALID -> {
            if (hasVat) {
                R.string.uacc_user_profile_business_account_status_invalid_vat_cta
            } else {
                R.string.uacc_user_profile_business_account_status_invalid_tin_cta
            }
        }

        BusinessVerificationStatus.DATA_MISMATCH -> {
            R.string.uacc_user_profile_business_account_status_data_mismatch_cta
        }

        BusinessVerificationStatus.CONFIRMED -> {
            R.string.uacc_user_profile_business_account_status_confirmed_cta
        }

        BusinessVerificationStatus.MANUALLY_CONFIRMED,
        BusinessVerificationStatus.UNVERIFIED,
        BusinessVerificationStatus.NOT_NEEDED -> {
            null
        }

        else -> {
            R.string.uacc_user_profile_business_account_status_verified_cta
        }
    }
    cta?.let { ctaTextId ->
        UserProfileSmallSpacer()
        // Shifted 16dp left of the column start. The click hands back the same status that chose
        // the label.
        OlxBigTertiaryButton(
            modifier = Modifier.offset(x = (-16).dp),
            text = stringResource(ctaTextId),
            onClick = { onClick(status) }
        )
    }
}

@Composable
private fun Disclaimer(
    status: BusinessVerificationStatus,
    hasVat: Boolean,
    onContactClick: () -> Unit
) {
    // Only NOT_NEEDED has no disclaimer. INVALID and DATA_MISMATCH get their own VAT or TIN texts,
    // and every other status gets the general tax disclaimer.
    val disclaimerTextId = when (status) {
        BusinessVerificationStatus.INVALID -> {
            if (hasVat) {
                R.string.uacc_user_profile_business_account_status_invalid_vat_disclaimer
            } else {
                R.string.uacc_user_profile_business_account_status_invalid_tin_disclaimer
            }
        }

        BusinessVerificationStatus.DATA_MISMATCH -> {
            if (hasVat) {
                R.string.uacc_user_profile_business_account_status_mismatch_vat_disclaimer
            } else {
                R.string.uacc_user_profile_business_account_status_mismatch_tin_disclaimer
            }
        }

        BusinessVerificationStatus.NOT_NEEDED -> {
            null
        }

        else -> {
            if (hasVat) {
                R.string.uacc_user_profile_business_details_vat_disclaimer
            } else {
                R.string.uacc_user_profile_business_details_tin_disclaimer
            }
        }
    }
    // Adds spacer, divider, spacer before the text, so the divider exists only when there is a
    // disclaimer.
    disclaimerTextId?.let { id ->
        UserProfileSmallSpacer()
        UserProfileDivider()
        UserProfileSmallSpacer()
        val disclaimer = AnnotatedString(stringResource(id))
        val textStyle = p4.copy(color = tokens.text.textGlobalSecondary)
        val linkTextStyle = link(p4).copy(
            color = tokens.text.textGlobalSecondary,
            textAlign = TextAlign.Center
        )
        // Chosen with the same status and hasVat branches as disclaimerTextId, so each disclaimer
        // is paired with its own underline string.
        val underlineStringId = when (status) {
            BusinessVerificationStatus.INVALID -> {
                if (hasVat) {
                    R.string.uacc_user_profile_business_account_status_invalid_vat_disclaimer_underline
                } else {
                    R.string.uacc_user_profile_business_account_status_invalid_tin_disclaimer_underline
                }
            }

            BusinessVerificationStatus.DATA_MISMATCH -> {
                if (hasVat) {
                    R.string.uacc_user_profile_business_account_status_mismatch_vat_disclaimer_underline
                } else {
                    R.string.uacc_user_profile_business_account_status_mismatch_tin_disclaimer_underline
                }
            }

            else -> {
                if (hasVat) {
                    R.string.uacc_user_profile_business_details_vat_disclaimer_underline
                } else {
                    R.string.uacc_user_profile_business_details_tin_disclaimer_underline
                }
            }
        }

        // The clickable part is the underline string, mapped to an empty value. The action ignores
        // any argument and always calls onContactClick.
        OlxClickableSpannedText(
            text = disclaimer,
            clickableItems = mapOf(stringResource(underlineStringId) to ""),
            textStyle = textStyle,
            clickableTextStyle = linkTextStyle,
            action = { onContactClick() }
        )
        // Adds an 8dp gap after the disclaimer.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * The when picks a badge text for every status, then takeIf discards it for NOT_NEEDED. Example:
 * UNVERIFIED returns the unverified text, while NOT_NEEDED returns null.
 */
@Composable
private fun getVerificationStatusTextId(status: BusinessVerificationStatus) = when (status) {
    BusinessVerificationStatus.INVALID -> R.string.uacc_user_profile_business_account_status_invalid
    BusinessVerificationStatus.DATA_MISMATCH -> R.string.uacc_user_profile_business_account_status_data_mismatch
    BusinessVerificationStatus.CONFIRMED -> R.string.uacc_user_profile_business_account_status_confirmed
    BusinessVerificationStatus.MANUALLY_CONFIRMED -> R.string.uacc_user_profile_business_account_status_manually_confirmed
    BusinessVerificationStatus.UNVERIFIED -> R.string.uacc_user_profile_business_account_status_unverified
    else -> R.string.uacc_user_profile_business_account_status_verified
}.takeIf { status != BusinessVerificationStatus.NOT_NEEDED }

/**
 * Draws an optional icon, then the status text, in one row tagged for tests.
 */
@Composable
fun UserProfileBusinessVerificationStatus(@StringRes statusTextId: Int, status: BusinessVerificationStatus) {
    Row(
        modifier = Modifier.testTag("CompanyDetailsVerificationState"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // INVALID and DATA_MISMATCH get the error-tinted warning icon, and CONFIRMED and
        // MANUALLY_CONFIRMED get the charcoal check icon. Other statuses get no icon, but the 4dp
        // spacer below still precedes the text.
        when (status) {
            BusinessVerificationStatus.INVALID,
            BusinessVerificationStatus.DATA_MISMATCH -> {
                Icon(
                    painterResource(id = R.drawable.olx_ic_warning_thick),
                    null,
                    Modifier.size(verificationStatusIconSize),
                    tokens.icon.iconGlobalError
                )
            }

            BusinessVerificationStatus.CONFIRMED,
            BusinessVerificationStatus.MANUALLY_CONFIRMED -> {
                Icon(
                    painterResource(id = R.drawable.olx_ic_check_filled),
                    null,
                    Modifier.size(verificationStatusIconSize),
                    LocalOlxColors.current.grey._07_charcoal
                )
            }

            else -> {
                // No icon to be shown
            }
        }
        Spacer(modifier = Modifier.width(4.dp))
        // The text takes the error colour for the same two statuses that get the warning icon, and
        // the brand colour otherwise.
        Text(
            text = stringResource(statusTextId),
            color = when (status) {
                BusinessVerificationStatus.INVALID,
                BusinessVerificationStatus.DATA_MISMATCH -> tokens.text.textGlobalError

                else -> tokens.text.textBrandPrimary
            },
            style = bold(p5)
        )
    }
}

@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun UserProfileBusinessDetailsSectionPreview() = OlxTheme {
    // With VERIFIED and hasVat true, this shows the verified badge, the VAT row and label, the
    // verified action button and the general VAT disclaimer.
    UserProfileBusinessDetailsSection(
        modifier = Modifier,
        name = "Business name",
        taxId = "EL123456789",
        addressLines = listOf("Address line 1", "Address line 2"),
        status = BusinessVerificationStatus.VERIFIED,
        hasVat = true,
        onTooltipClick = {},
        onEditClick = {},
        onCTAClick = {},
        onContactClick = {}
    )
}
