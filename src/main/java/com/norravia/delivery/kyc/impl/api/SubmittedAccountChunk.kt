/*
 * A submitted chunk with no fields, identified only by its account-type serial name.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("account-type")
internal data object SubmittedAccountChunk : SubmittedChunk()
