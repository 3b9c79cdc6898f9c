package pl.velvolin.features.safedeal.domain.model

/**
 * One installment plan the buyer can pick: [value] is the number of monthly installments.
 */
data class InstallmentsAmountModel(val value: Int)
