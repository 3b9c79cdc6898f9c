/*
 * Wraps an email so its JSON form nests it under data.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable
internal class PrivateSellerAccountEmail(val data: Data) {
    @Serializable
    class Data(val email: Email)
}
