/*
 * Builds a click handler that ignores its string argument and always sends OpenWhatsServiceFee to
 * input.
 */
package com.norravia.loyaltyhub.impl.model.hub

import com.norravia.loyaltyhub.impl.redeem.RedeemItemViewModel

@Suppress("FunctionName")
internal fun ServiceFeeFixedDiscountsBodyClickHandler(
    input: (RedeemItemViewModel.Input) -> Unit,
): (String) -> Unit = {
    input(RedeemItemViewModel.Input.OpenWhatsServiceFee)
}
