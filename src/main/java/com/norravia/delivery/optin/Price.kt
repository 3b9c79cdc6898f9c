/*
 * Models a listing price as a closed set: three kinds with no amount, plus a Selling branch that
 * carries a currency and an amount and is either negotiable or not.
 */
package com.norravia.delivery.optin

import java.util.Currency

sealed class Price {
  data object Free : Price() {
    override fun toString() = "Free"
  }

  data object Exchange : Price() {
    override fun toString() = "Exchange"
  }

  data object Budget : Price() {
    override fun toString() = "Budget"
  }

  /**
   * Both variants pass their own fields up, so callers can read currency and amount without
   * checking which variant they have.
   */
  sealed class Selling(val currency: Currency, val amount: Float) : Price() {
    data class NonNegotiable(val nonNegotiableCurrency: Currency, val nonNegotiableAmount: Float) :
      Selling(nonNegotiableCurrency, nonNegotiableAmount)

    data class Negotiable(val negotiableCurrency: Currency, val negotiableAmount: Float) :
      Selling(negotiableCurrency, negotiableAmount)
  }

}
