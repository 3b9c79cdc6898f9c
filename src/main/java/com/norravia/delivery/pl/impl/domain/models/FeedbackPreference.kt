/*
 * Two-valued feedback rating, thumbs up or thumbs down, carrying no extra data.
 */
package com.norravia.delivery.pl.impl.domain.models

enum class FeedbackPreference {
    THUMBS_UP,
    THUMBS_DOWN
}
