/*
 * Pair of icon image URLs, serialized along with its Category.
 */
package com.norravia.common.category.model

import java.io.Serializable

class Icon(val url: String, val bigUrl: String) : Serializable
