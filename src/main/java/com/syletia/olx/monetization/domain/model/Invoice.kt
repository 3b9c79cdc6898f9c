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
     * Optional per-invoice payment data; paymentId is required while ad fields may be null.
     */
    data class Details(
        val paymentId: String,
        val label: String?,
        val adId: String?,
        val adTitle: String?
    )
}
