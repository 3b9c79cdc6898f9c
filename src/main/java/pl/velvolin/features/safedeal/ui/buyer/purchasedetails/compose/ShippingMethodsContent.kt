/*
 * Renders the form model's shipping methods as a full-width column of ShippingMethodItem entries,
 * with an error message underneath when the model flags a missing selection. Every item receives
 * the same error flag and the same selected method, so what is shown as chosen or in error comes
 * entirely from FormModel. A user's choice travels back out through a remembered
 * ShippingMethodSelectionForwarder to onShippingMethodSelected, and the model must be updated
 * elsewhere for the new selection to appear.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.common.parameter.ParametersController
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P4
import com.norravia.ui.R

import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.FormModel

internal class ShippingMethodsContent(
    private val state: FormModel,
    private val parametersController: ParametersController,
    private val onShippingMethodSelected: (Transaction.ShippingMethod) -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        // Nested column fills the width and stacks its children from the top, aligned to the start
        // edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember runs once per item, so each position keeps its own forwarder, rebuilt only
            // when onShippingMethodSelected changes identity; an empty method list renders no
            // items and no spacers.
            state.shippingDataModel.shippingMethods.forEachIndexed { index, method ->
                ShippingMethodItem(
                    parametersController,
                    method,
                    state.shippingDataModel.showShippingMethodError,
                    state.shippingDataModel.selectedShippingMethod,
                    remember(onShippingMethodSelected) { ShippingMethodSelectionForwarder(onShippingMethodSelected) }
                )
                // Spacing goes only between items: with three methods, indices 0 and 1 get a 16dp
                // spacer and the last one, index 2, gets none.
                if (index < state.shippingDataModel.shippingMethods.lastIndex) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            // The message depends on the same flag passed to every item and sits 8dp below the
            // list in P4 with the global error text colour.
            if (state.shippingDataModel.showShippingMethodError) {
                Text(
                    text = stringResource(R.string.delivery_ua_purchase_details_delivery_method_not_selected_error),
                    modifier = Modifier.padding(top = 8.dp),
                    style = P4.copy(
                        color = tokens.text.textGlobalError
                    )
                )
            }
        }
    }
}
