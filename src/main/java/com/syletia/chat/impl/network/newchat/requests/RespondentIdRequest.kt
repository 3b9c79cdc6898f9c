package com.syletia.chat.impl.network.newchat.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RespondentIdRequest(@SerialName("respondent_id") val respondentId: String)
