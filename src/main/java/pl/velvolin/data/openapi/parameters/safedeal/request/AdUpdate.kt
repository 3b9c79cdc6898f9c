/*
 * Request body pairing an IdClientSessionId as params with ad data, the same shape as AdComplete.
 */
package pl.velvolin.data.openapi.parameters.safedeal.request

import pl.velvolin.data.openapi.parameters.safedeal.Ad
import pl.velvolin.data.openapi.parameters.safedeal.params.IdClientSessionId

class AdUpdate(params: IdClientSessionId, data: Ad) : UAPayParamData<IdClientSessionId, Ad>(params, data)
