/*
 * Request body pairing a session id as params with ad data as the payload.
 */
package pl.velvolin.data.openapi.parameters.safedeal.request

import pl.velvolin.data.openapi.parameters.safedeal.Ad
import pl.velvolin.data.openapi.parameters.safedeal.params.SessionId

class AdComplete(params: SessionId, data: Ad) : UAPayParamData<SessionId, Ad>(params, data)
