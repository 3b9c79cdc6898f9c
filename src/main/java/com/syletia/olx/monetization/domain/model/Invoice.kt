/*
 * Holds one invoice's number, amount, dates and link as plain strings, so no parsing or arithmetic
 * happens here, plus optional payment details.
 */
package com.syletia.olx.monetization.domain.model

data class Invoice(
    val number: String,
    val grossAmount: String,
    val issueDate: String,
    val dueDate: String,
    val link: String,
    val details: Details?
) {
    /**
     * The invoice's details may be null as a whole; inside them only paymentId is required, while
     * label and the ad fields may be absent.
     */
    data class Details(
        val paymentId: String,
        val label: String?,
        val adId: String?,
        val adTitle: String?
    )

    companion object {
        /** A sample invoice with details, for the invoice card's previews. */
        val preview = Invoice(
            number = "FV/2026/12/0001",
            grossAmount = "24,60 zł",
            issueDate = "01.12.2026",
            dueDate = "15.12.2026",
            link = "",
            details = Details(paymentId = "123456", label = "Highlight for 7 days", adId = "501", adTitle = "Road bike")
        )
    }
}
