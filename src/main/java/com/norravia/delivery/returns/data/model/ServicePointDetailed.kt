package com.norravia.delivery.returns.data.model

/**
 * Arguments are positional, so they must follow the constructor order; the three false flags are
 * easily swapped.
 */
internal val previewServicePointDetailed = ServicePointDetailed(
    "id",
    ServicePointDetailed.DetailedAttributes(
        "deliveryProductId",
        false,
        false,
        Coordinates(56.5400, 52.4500),
        ServicePointDetailed.ServicePointAddress(
            "City",
            "60-123",
            "Street",
        ),
        "description",
        false,
    )
)
