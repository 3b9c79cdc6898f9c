package com.norravia.sellerreputation.data.source.response

/**
 * Whether a rating tag praises or criticises; read from the lower-case wire value by
 * RatingTagSerializer.
 */
enum class RatingTagType {
    POSITIVE,
    NEGATIVE,
}
