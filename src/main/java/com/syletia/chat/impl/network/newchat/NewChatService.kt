package com.syletia.chat.impl.network.newchat

import com.syletia.chat.impl.network.newchat.model.ChatCounters
import com.syletia.chat.impl.network.newchat.model.ChatEnvelope
import retrofit2.http.GET

/** The chat REST API, relative to ChatNetworkConfig.chatApiUrl. */
interface NewChatService {

    @GET("api/counters")
    suspend fun getCounters(): ChatEnvelope<ChatCounters>
}
