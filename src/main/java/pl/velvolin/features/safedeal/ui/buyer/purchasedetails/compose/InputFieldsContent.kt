/*
 * Renders the form's input fields by passing the model's formFields and the update callback to
 * InputFields; Content can only be called with a ColumnScope receiver.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.FormModel
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputFieldModel

internal class InputFieldsContent(
    private val state: FormModel,
    private val onInputUpdated: (inputField: InputFieldModel) -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        InputFields(state.formFields, onInputUpdated)
    }
}
