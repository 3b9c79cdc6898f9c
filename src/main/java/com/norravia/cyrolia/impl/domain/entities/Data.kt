/*
 * Serializable wrapper for a Part list that defaults to empty.
 */
package com.norravia.cyrolia.impl.domain.entities

import kotlinx.serialization.Serializable

@Serializable
class Data(val parts: List<Part> = listOf())
