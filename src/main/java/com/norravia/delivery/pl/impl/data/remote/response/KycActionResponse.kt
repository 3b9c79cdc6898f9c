/*
 * Serializable response holding a single kycAction value of type Kyc.
 */
package com.norravia.delivery.pl.impl.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
internal class KycActionResponse(val kycAction: Kyc)
