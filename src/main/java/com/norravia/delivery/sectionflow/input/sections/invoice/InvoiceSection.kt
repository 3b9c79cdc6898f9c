/*
 * Renders the invoice part of a delivery input flow: state comes down as InvoiceSectionData and
 * every user action goes back up through the input callback as an InvoiceSectionInput event, so
 * this code holds no state of its own. The section header carries an optional required switch. The
 * body expands only when an invoice is required, and then shows type chips, a seller-confirmation
 * banner and the input fields, in that order.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.Flow
import com.norravia.delivery.sectionflow.input.InputSectionLayout
import com.norravia.delivery.sectionflow.input.sections.inputfields.FieldsInput
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFields
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.OlxBanner
import com.norravia.design.components.OlxSwitch
import com.norravia.design.components.chip.OlxActionDarkChip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * The whole section is skipped when sectionInfo is null. The switch, chips and fields never change
 * the state directly; each one only calls input, and the caller must supply new state for the UI
 * to change.
 */
@Composable
internal fun InvoiceSection(
    state: InvoiceSectionData,
    input: (InvoiceSectionInput) -> Unit
) {
    val sectionInfo = state.sectionInfo
    if (sectionInfo != null) {
        InputSectionLayout(
            title = sectionInfo.title(),
            subtitle = sectionInfo.subtitle(),
            titleContent = {
                if (state.toggleIsVisible) {
                    // Toggling sends Required with the new checked value. Once that value reaches
                    // invoiceRequired, it expands or collapses the content below through the
                    // AnimatedVisibility condition.
                    OlxSwitch(
                        checked = state.invoiceRequired,
                        onCheckedChange = {
                            input(InvoiceSectionInput.Required(it))
                        }
                    )
                }
            },
            content = {
                // Keep the fields hidden while they are still loading and nothing has been received yet
                AnimatedVisibility(
                    visible = state.invoiceRequired && (!state.loading || state.fields.isNotEmpty()),
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    Column {
                        // The chips appear only when there is a real choice. With a single type,
                        // no chip row or spacer is drawn.
                        if (state.invoiceType.values.size > 1) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // "business" and "private" get localized labels. Any other value
                                // is shown with its first character uppercased, so "company"
                                // becomes "Company".
                                state.invoiceType.values.forEach { type ->
                                    val label = when (type) {
                                        "business" -> stringResource(id = R.string.dlv_checkout_invoice_business)
                                        "private" -> stringResource(id = R.string.dlv_checkout_invoice_private)
                                        else -> type.replaceFirstChar { it.uppercase() }
                                    }
                                    // Each chip gets weight 1f, so the row's width is split evenly
                                    // among the types, with 16dp between them.
                                    OlxActionDarkChip(
                                        text = label,
                                        selected = state.invoiceType.selected == type,
                                        onClick = {
                                            input(InvoiceSectionInput.ChangeType(type))
                                        },
                                        modifier = Modifier.weight(1f)
                                    )
                                }
                            }
                            // The gap sits inside the size check, so it appears only when the chip
                            // row is shown.
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        // The prefilled-data banner is limited to the SellerConfirmation flow. It
                        // is keyed on the currently selected type.
                        if (state.flow == Flow.SellerConfirmation) {
                            PrefilledFieldsBanner(state.invoiceType.selected as String)
                        }

                        // Field events are translated one by one into section events. Input keeps
                        // both the field type and its value, and FieldFocused passes the focused
                        // field through.
                        InputFields(
                            fields = state.fields,
                            false,
                            updateState = { fieldInput ->
                                when (fieldInput) {
                                    is FieldsInput.Input ->
                                        input(InvoiceSectionInput.Input(fieldInput.type, fieldInput.value))

                                    is FieldsInput.FieldFocused ->
                                        input(InvoiceSectionInput.FieldFocused(fieldInput.field))

                                    FieldsInput.OpenCityPicker -> Unit
                                }
                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Wraps OlxBanner with the neutral variant, a fixed icon and a 24dp icon size. Callers only pass a
 * string resource.
 */
@Composable
private fun NeutralInfoBanner(
    @StringRes messageId: Int
) {
    OlxBanner(
        text = stringResource(id = messageId),
        variant = BannerVariant.NEUTRAL,
        icon = R.drawable.olx_ic_basic_more,
        iconSize = 24.dp
    )
}

/**
 * Only "business" and "private" produce output. Any other selected value draws nothing, including
 * no trailing spacer.
 */
@Composable
private fun PrefilledFieldsBanner(selected: String) {
    when (selected) {
        "business" -> {
            NeutralInfoBanner(R.string.dlv_confirmation_invoice_business_seller_banner)
            Spacer(modifier = Modifier.height(24.dp))
        }

        "private" -> {
            NeutralInfoBanner(R.string.dlv_confirmation_invoice_private_seller_banner)
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Renders the section inside OlxTheme for each sample from InvoiceParameters. The input callback
 * is a no-op here, so taps have no effect.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(InvoiceParameters::class) data: InvoiceSectionData
) {
    OlxTheme {
        InvoiceSection(
            state = data,
            input = {}
        )
    }
}
