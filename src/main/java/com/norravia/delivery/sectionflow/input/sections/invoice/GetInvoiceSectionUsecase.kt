/*
 * Fetches the invoicing entries for an id and turns each one into the matching InvoiceData case.
 * Service-fee and seller entries are copied across as their state and invoice types. For each
 * InvoiceSpec entry, a second request fetches prefill values for that entry's type. The entry's
 * own prefilled fields are laid over those values, and the spec's fields are mapped to field
 * states using the checker from inputFieldTypeEnableHandler.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import com.norravia.delivery.sectionflow.api.InvoiceApi
import com.norravia.delivery.sectionflow.api.models.response.InvoiceDataDTO
import com.norravia.delivery.sectionflow.api.models.response.prefill.InputFieldsData
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.inputfields.mapValuesToInputFieldsState
import javax.inject.Inject

/**
 * Open, so a subclass can override inputFieldTypeEnableHandler to change which fields are editable
 * and still reuse the mapping below.
 */
open class GetInvoiceSectionUsecase @Inject constructor(
    private val invoiceApi: InvoiceApi,
) {

    // by default all fields editable in checkout
    @Suppress("MemberVisibilityCanBePrivate")
    open fun inputFieldTypeEnableHandler(): InputFieldTypeEditableChecker = CheckoutInputFieldTypeEditableChecker()

    /**
     * getOrThrow rethrows a failed Result from either request, so one failed prefill call fails
     * the whole list instead of dropping one entry. Prefill calls run one after another in list
     * order.
     */
    suspend operator fun invoke(id: String): List<InvoiceData> =
        invoiceApi.getInvoicingNext(id).getOrThrow().map { value ->
            when (value) {
                is InvoiceDataDTO.ServiceFeeInvoice -> InvoiceData.ServiceFeeInvoice(
                    state = value.state,
                    invoiceTypes = value.invoiceTypes,
                )

                is InvoiceDataDTO.InvoiceSpec -> {
                    val prefillData: MutableMap<InputFieldType, String> =
                        invoiceApi.getPrefillData(id, value.type).getOrThrow().values.toMutableMap()
                    // putAll runs after the fetch, so a field type present in both maps keeps the
                    // value from prefilledFields, not the fetched one.
                    prefillData.putAll(value.prefilledFields)
                    InvoiceData.InvoiceSpec(
                        state = value.state,
                        type = value.type,
                        fields = value.fields.mapValuesToInputFieldsState(
                            InputFieldsData(values = prefillData),
                            null,
                            inputFieldTypeEnableHandler(),
                        )
                    )
                }

                is InvoiceDataDTO.SellerInvoice -> InvoiceData.SellerInvoice(
                    state = value.state,
                    invoiceTypes = value.invoiceTypes,
                )
            }
        }
}
