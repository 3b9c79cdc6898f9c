/*
 * Extension functions on the tax step's State that map its two flags, emptyTaxIdAllowed and
 * hasVat, to string resource IDs for the screen's texts. The header and description functions pick
 * one of four strings from both flags together. The remaining functions choose between VAT and TIN
 * wording from hasVat alone. None of them change the state.
 */
package com.norravia.useraccounts.ui.steps.tax

import androidx.annotation.StringRes
import com.norravia.ui.R

@StringRes
fun BusinessDeclarationTaxViewModel.State.getHeaderTextResource(): Int =
    if (emptyTaxIdAllowed && hasVat) {
        R.string.uacc_data_vat_selection_header
    } else if (emptyTaxIdAllowed && !hasVat) {
        R.string.uacc_data_tin_selection_header
    } else if (!emptyTaxIdAllowed && hasVat) {
        R.string.uacc_data_vat_input_header
    } else {
        R.string.uacc_data_tin_input_header
    }

@StringRes
fun BusinessDeclarationTaxViewModel.State.getDescriptionTextResource(): Int =
    if (emptyTaxIdAllowed && hasVat) {
        R.string.uacc_data_vat_selection_description
    } else if (emptyTaxIdAllowed && !hasVat) {
        R.string.uacc_data_tin_selection_description
    } else if (!emptyTaxIdAllowed && hasVat) {
        R.string.uacc_data_vat_input_description
    } else {
        R.string.uacc_data_tin_input_description
    }

@StringRes
fun BusinessDeclarationTaxViewModel.State.getEmptyTaxAllowedTaxOptionTitleTextResource(): Int =
    if (hasVat) {
        R.string.uacc_data_vat_available_title
    } else {
        R.string.uacc_data_tin_available_title
    }

@StringRes
fun BusinessDeclarationTaxViewModel.State.getEmptyTaxAllowedTaxOptionDescriptionTextResource(): Int =
    if (hasVat) {
        R.string.uacc_data_vat_available_description
    } else {
        R.string.uacc_data_tin_available_description
    }

@StringRes
fun BusinessDeclarationTaxViewModel.State.getEmptyTaxAllowedNoTaxOptionTitleTextResource(): Int =
    if (hasVat) {
        R.string.uacc_data_vat_not_available_title
    } else {
        R.string.uacc_data_tin_not_available_title
    }

@StringRes
fun BusinessDeclarationTaxViewModel.State.getEmptyTaxAllowedNoTaxOptionDescriptionTextResource(): Int =
    if (hasVat) {
        R.string.uacc_data_vat_not_available_description
    } else {
        R.string.uacc_data_tin_not_available_description
    }

@StringRes
fun BusinessDeclarationTaxViewModel.State.getEmptyTaxAllowedTaxOptionPlaceholderTextResource(): Int =
    if (hasVat) {
        R.string.uacc_data_vat_hint
    } else {
        R.string.uacc_data_tin_hint
    }

@StringRes
fun BusinessDeclarationTaxViewModel.State.getEmptyTaxNotAllowedLabelTextResource(): Int =
    if (hasVat) {
        R.string.uacc_data_vat_number_label
    } else {
        R.string.uacc_data_tin_number_label
    }
