/*
 * Holds the immutable UI state of the payment section and renders it through PaymentSection, which
 * receives the flow's updateState callback.
 */
package com.norravia.delivery.sectionflow.input.sections.payment

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.data.RadioGroupData
import com.norravia.delivery.sectionflow.data.SectionData

/**
 * The defaults give an enabled section with an empty radio group, no selection and no error text.
 */
@Immutable
data class PaymentSectionData(
    val data: RadioGroupData<PaymentMethod> = RadioGroupData(emptyList(), null),
    val disabled: Boolean = false,
    @StringRes val errorTextId: Int? = null
) : SectionData {

    /**
     * Passes this state and the updateState callback to PaymentSection, where changes are reported
     * as SectionInput.
     */
    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        PaymentSection(
            this@PaymentSectionData,
            updateState
        )
    }
}
