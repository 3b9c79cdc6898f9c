/*
 * Throwable holding chunk validation failures in a Set, so equal errors collapse.
 */
package com.norravia.delivery.returns.domain.exception

data class DataValidationException(
    val chunkErrors: Set<ChunkValidationError>,
) : Throwable(message = "Error validating the data")
