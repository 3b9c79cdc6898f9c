/*
 * Carries a bank account number submitted for a penny transfer, as a SubmittedChunk with
 * "penny-transfer" as its serial name.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("penny-transfer")
internal class SubmittedPennyTransfer(val bankTransferDetails: BankTransferDetails) : SubmittedChunk() {
  /**
   * Nesting means the account number is serialized inside a bankTransferDetails object, not at the
   * chunk's top level.
   */
  @Serializable
  data class BankTransferDetails(val accountNumber: String)
}
