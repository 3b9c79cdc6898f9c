/*
 * The two states a chunk can be in; the lowercase constant names are written as-is when serialized
 * by name.
 */
package com.norravia.delivery.kyc.impl.api

enum class ChunkState {
    required,
    completed
}
