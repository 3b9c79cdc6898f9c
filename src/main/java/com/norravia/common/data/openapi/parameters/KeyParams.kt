package com.norravia.common.data.openapi.parameters

import android.content.Context
import com.norravia.common.data.openapi.Ad

/**
 * One of an ad's key parameters as an ad card shows it: the parameter's key, its name and its
 * formatted value.
 */
data class KeyParams(
    val key: String,
    val label: String,
    val value: String,
)

/**
 * The ad's parameters named by [keys], in that order, keyed by parameter key; a key the ad has no
 * parameter for, or whose value formats as empty, is left out.
 */
fun Ad.getKeyParams(context: Context, keys: List<String>): Map<String, KeyParams> =
    keys.distinct().mapNotNull { key ->
        val param = params.firstOrNull { it.key == key } ?: return@mapNotNull null
        val formatter = param.getValueParamFormatter(context)
        formatter.value.takeIf { it.isNotEmpty() }?.let { value ->
            key to KeyParams(key = key, label = param.name ?: formatter.label, value = value)
        }
    }.toMap()
