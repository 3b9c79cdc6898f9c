package com.norravia.delivery.sellerconfirmation.domain

import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.delivery.sectionflow.SectionScreenInitialData
import com.norravia.delivery.sectionflow.domain.SellerConfirmation

/**
 * The transaction counts as completed once any section is a SellerConfirmation, and a missing
 * order image becomes an empty string.
 */
fun SectionScreenState.toScreenInitialData(priceFormatter: PriceFormatter): SectionScreenInitialData {
    return SectionScreenInitialData(
        orderId = order.id,
        orderAdId = order.adId.toString(),
        orderTitle = order.title,
        orderPrice = priceFormatter.invoke(order.price),
        orderImage = order.image.orEmpty(),
        sections = sections,
        isTransactionCompleted = sections.any { it is SellerConfirmation }
    )
}
