package com.norravia.delivery.safeDeal.ui.safetyPackage

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import com.norravia.delivery.safeDeal.ui.safetyPackage.components.InfoRow
import com.norravia.ui.R

/**
 * The seller's four steps of the safety package sheet: each step's text and the parts of it shown
 * bold, which go into the text as its format arguments. SAFE_DEAL_EXTENSION is the wording used
 * while the safe deal extension ("SD-2240") is on.
 */
enum class SellerInfoVariant(
    @StringRes val step1: Int,
    val step1Bold: List<Int>,
    @StringRes val step2: Int,
    val step2Bold: List<Int>,
    @StringRes val step3: Int,
    val step3Bold: List<Int>,
    @StringRes val step4: Int,
    val step4Bold: List<Int>,
) {
    REGULAR(
        R.string.sd_safety_package_info_seller_step1, listOf(R.string.sd_safety_package_info_seller_step1_bold),
        R.string.sd_safety_package_info_seller_step2, listOf(R.string.sd_safety_package_info_seller_step2_bold),
        R.string.sd_safety_package_info_seller_step3, listOf(R.string.sd_safety_package_info_seller_step3_bold),
        R.string.sd_safety_package_info_seller_step4, listOf(R.string.sd_safety_package_info_seller_step4_bold),
    ),
    SAFE_DEAL_EXTENSION(
        R.string.sd_safety_package_info_seller_step1, listOf(R.string.sd_safety_package_info_seller_step1_bold),
        R.string.sd_safety_package_info_seller_step2_extension, listOf(R.string.sd_safety_package_info_seller_step2_bold),
        R.string.sd_safety_package_info_seller_step3, listOf(R.string.sd_safety_package_info_seller_step3_bold),
        R.string.sd_safety_package_info_seller_step4, listOf(R.string.sd_safety_package_info_seller_step4_bold),
    ),
}

/**
 * The buyer's four steps of the safety package sheet, as [SellerInfoVariant] for the seller.
 */
enum class BuyerVariant(
    @StringRes val step1: Int,
    val step1Bold: List<Int>,
    @StringRes val step2: Int,
    val step2Bold: List<Int>,
    @StringRes val step3: Int,
    val step3Bold: List<Int>,
    @StringRes val step4: Int,
    val step4Bold: List<Int>,
) {
    REGULAR(
        R.string.sd_safety_package_info_buyer_step1, listOf(R.string.sd_safety_package_info_buyer_step1_bold),
        R.string.sd_safety_package_info_buyer_step2, listOf(R.string.sd_safety_package_info_buyer_step2_bold),
        R.string.sd_safety_package_info_buyer_step3, listOf(R.string.sd_safety_package_info_buyer_step3_bold),
        R.string.sd_safety_package_info_buyer_step4, listOf(R.string.sd_safety_package_info_buyer_step4_bold),
    ),
    SAFE_DEAL_EXTENSION(
        R.string.sd_safety_package_info_buyer_step1, listOf(R.string.sd_safety_package_info_buyer_step1_bold),
        R.string.sd_safety_package_info_buyer_step2_extension, listOf(R.string.sd_safety_package_info_buyer_step2_bold),
        R.string.sd_safety_package_info_buyer_step3, listOf(R.string.sd_safety_package_info_buyer_step3_bold),
        R.string.sd_safety_package_info_buyer_step4, listOf(R.string.sd_safety_package_info_buyer_step4_bold),
    ),
}

/**
 * One step row of a variant: its text with the bold parts put in as format arguments and shown bold.
 */
@Composable
internal fun InfoRow(imagePainter: Painter, @StringRes text: Int, bold: List<Int>) {
    val boldPhrase = bold.map { stringResource(it) }
    InfoRow(
        imagePainter = imagePainter,
        text = stringResource(text, *boldPhrase.toTypedArray()),
        boldPhrase = boldPhrase,
    )
}
