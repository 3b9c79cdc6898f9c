/*
 * Serializable holder of two image URLs, of which only the first can be read from outside.
 */
package com.norravia.common.model

import java.io.Serializable

class Icon(
    val url: String,
    private val bigUrl: String
) : Serializable
