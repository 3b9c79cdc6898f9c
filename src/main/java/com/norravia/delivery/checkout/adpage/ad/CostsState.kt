/*
 * Four cost-loading states; only Success carries data, a list of Cost, and Failure holds no error
 * detail.
 */
package com.norravia.delivery.checkout.adpage.ad

import com.norravia.delivery.checkout.adpage.ad.data.Cost

internal sealed interface CostsState {

    object Uninitialized : CostsState

    object Loading : CostsState

    data class Success(val costs: List<Cost>) : CostsState

    object Failure : CostsState
}
