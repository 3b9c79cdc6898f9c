package com.norravia.delivery.returns.domain.model

import com.norravia.delivery.returns.data.model.FulfillmentParty
import com.norravia.delivery.returns.data.model.OptionalAddress
import com.norravia.delivery.returns.data.model.State
import com.norravia.delivery.returns.data.model.previewAddress

/**
 * Sample completed product selection with the sender paying and no undelivered-parcel action, for
 * previews only.
 */
val previewDeliveryProductSelection: ReturnSpec.Fulfillment.DeliveryProductSelection =
    ReturnSpec.Fulfillment.DeliveryProductSelection(
        state = State.COMPLETED,
        id = "id",
        selectedProduct = previewDeliveryProduct,
        feePayer = FulfillmentParty.SENDER,
        undeliveredParcelAction = null
    )

/**
 * Sample private invoice still in the REQUIRED state. The all-zero seller ID and the names are
 * placeholders.
 */
val previewInvoicePrivate: ReturnSpec.Invoice.Private = ReturnSpec.Invoice.Private(
    state = State.REQUIRED,
    sellerId = "00000000-0000-0000-0000-000000000000",
    sellerName = "returns",
    countryCode = "Poland",
    address = OptionalAddress(
        state = true,
        value = previewAddress
    ),
    firstName = "Jane",
    lastName = "Doe"
)
