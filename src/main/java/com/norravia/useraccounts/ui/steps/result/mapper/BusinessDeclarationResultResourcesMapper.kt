/*
 * Maps each BusinessDeclarationResult to the icon, background colour and string resources shown
 * for it, with one exhaustive when per visual element, so a screen can take everything it needs
 * from the result alone. All methods but getBackgroundColor are plain lookups. The two not-exist
 * errors share an icon and a background but get their own header, description and primary action
 * texts.
 */
package com.norravia.useraccounts.ui.steps.result.mapper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult

/**
 * There are no else branches, so adding a BusinessDeclarationResult constant stops compilation
 * until every method here maps it.
 */
internal object BusinessDeclarationResultResourcesMapper {

    @DrawableRes
    fun getIconResource(result: BusinessDeclarationResult): Int {
        // The SUCCESS icon comes from the imported com.norravia.ui.R, while the other icons come
        // from the useraccounts module's own R, written fully qualified so the two R classes don't
        // clash.
        return when (result) {
            BusinessDeclarationResult.SUCCESS -> R.drawable.olx_ic_success_light
            BusinessDeclarationResult.TIMEOUT -> com.norravia.useraccounts.R.drawable.olx_ic_result_timeout
            BusinessDeclarationResult.TIN_DOES_NOT_EXIST -> com.norravia.useraccounts.R.drawable.olx_ic_result_error
            BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> com.norravia.useraccounts.R.drawable.olx_ic_result_error
        }
    }

    /**
     * Reads tokens and LocalOlxColors.current, which are composition-scoped, so this method can
     * only be called during composition.
     */
    @Composable
    fun getBackgroundColor(result: BusinessDeclarationResult): Color {
        return when (result) {
            BusinessDeclarationResult.SUCCESS -> tokens.confirmation.backgroundBrandConfirmationScreenSuccess
            // TIMEOUT takes a fixed blue from LocalOlxColors rather than a confirmation token.
            BusinessDeclarationResult.TIMEOUT -> LocalOlxColors.current.blue._01_blueBgLight
            BusinessDeclarationResult.TIN_DOES_NOT_EXIST ->
                tokens.confirmation.backgroundBrandConfirmationScreenError
            BusinessDeclarationResult.VAT_DOES_NOT_EXIST ->
                tokens.confirmation.backgroundBrandConfirmationScreenError
        }
    }

    @StringRes
    fun getHeaderTextResource(result: BusinessDeclarationResult): Int {
        return when (result) {
            BusinessDeclarationResult.SUCCESS -> R.string.uacc_data_result_success_header
            BusinessDeclarationResult.TIMEOUT -> R.string.uacc_data_result_timeout_header
            BusinessDeclarationResult.TIN_DOES_NOT_EXIST -> R.string.uacc_data_result_tin_not_exist_header
            BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> R.string.uacc_data_result_vat_not_exist_header
        }
    }

    @StringRes
    fun getDescriptionTextResource(result: BusinessDeclarationResult): Int {
        return when (result) {
            BusinessDeclarationResult.SUCCESS -> R.string.uacc_data_result_success_description
            BusinessDeclarationResult.TIMEOUT -> R.string.uacc_data_result_timeout_description
            BusinessDeclarationResult.TIN_DOES_NOT_EXIST -> R.string.uacc_data_result_tin_not_exist_description
            BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> R.string.uacc_data_result_vat_not_exist_description
        }
    }

    @StringRes
    fun getDescriptionClickableTextResource(result: BusinessDeclarationResult): Int? {
        // Only SUCCESS has a clickable part in its description, and null means the description has
        // no link text.
        return when (result) {
            BusinessDeclarationResult.SUCCESS -> R.string.uacc_data_result_success_clickable_description
            BusinessDeclarationResult.TIMEOUT -> null
            BusinessDeclarationResult.TIN_DOES_NOT_EXIST -> null
            BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> null
        }
    }

    @StringRes
    fun getPrimaryActionTextResource(result: BusinessDeclarationResult): Int {
        // The primary label differs for each result: go-to-profile for SUCCESS, close for TIMEOUT,
        // and an edit action naming the matching number for each not-exist error.
        return when (result) {
            BusinessDeclarationResult.SUCCESS -> R.string.uacc_data_result_go_to_profile_action
            BusinessDeclarationResult.TIMEOUT -> R.string.uacc_data_result_close_action
            BusinessDeclarationResult.TIN_DOES_NOT_EXIST -> R.string.uacc_data_result_edit_tin_action
            BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> R.string.uacc_data_result_edit_vat_action
        }
    }

    @StringRes
    fun getSecondaryActionTextResource(result: BusinessDeclarationResult): Int? {
        // Only TIMEOUT returns null. Its primary label is already the close text, so close never
        // appears twice, and every other result offers close as the second action.
        return when (result) {
            BusinessDeclarationResult.SUCCESS -> R.string.uacc_data_result_close_action
            BusinessDeclarationResult.TIMEOUT -> null
            BusinessDeclarationResult.TIN_DOES_NOT_EXIST -> R.string.uacc_data_result_close_action
            BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> R.string.uacc_data_result_close_action
        }
    }
}
