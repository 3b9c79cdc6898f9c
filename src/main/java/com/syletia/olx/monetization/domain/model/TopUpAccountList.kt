/*
 * Wraps the list of top-up options in one type.
 */
package com.syletia.olx.monetization.domain.model

import com.syletia.olx.monetization.data.entity.TopUpAccountListSerializer
import kotlinx.serialization.Serializable

/**
 * TopUpAccountListSerializer, not a generated serializer, sets the JSON form.
 */
@Serializable(with = TopUpAccountListSerializer::class)
data class TopUpAccountList(val items: List<TopUpAccount>)
