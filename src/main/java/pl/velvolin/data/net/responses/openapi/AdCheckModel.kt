/*
 * Response model whose data payload is typed as a BuyerOrderId.
 */
package pl.velvolin.data.net.responses.openapi

import pl.norravia.base.data.BaseDataModel
import pl.velvolin.data.openapi.safedeal.uapay.BuyerOrderId

class AdCheckModel : BaseDataModel<BuyerOrderId>()
