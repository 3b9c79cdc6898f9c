/*
 * Lists the inputs the delivery section handles. Init loads the operators, the current selection,
 * the fulfillment id, the state and the id. TermsAndConditions carries a url, and OperatorSelected
 * carries the chosen operator. Because the class is sealed, a when over these inputs needs no else
 * branch.
 */
package com.norravia.delivery.checkout.inputpage.section.delivery

import com.norravia.delivery.sectionflow.api.base.State
import com.norravia.delivery.sectionflow.data.DeliveryOperator
import com.norravia.delivery.sectionflow.input.InputSectionInput

sealed class DeliveryInput : InputSectionInput {

    data class Init(
        val selected: DeliveryOperator?,
        val data: List<DeliveryOperator>,
        val fulfillmentId: String,
        val state: State,
        val id: String
    ) : DeliveryInput()

    data class TermsAndConditions(val url: String) : DeliveryInput()

    data class OperatorSelected(
        val operator: DeliveryOperator,
    ) : DeliveryInput()

}
