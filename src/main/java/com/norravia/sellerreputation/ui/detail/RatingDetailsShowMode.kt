/*
 * The mode passed to RatingDetailsActivity.createIntent and stored under EXTRA_MODE.
 */
package com.norravia.sellerreputation.ui.detail

enum class RatingDetailsShowMode {
    RECEIVED, GIVEN
}
