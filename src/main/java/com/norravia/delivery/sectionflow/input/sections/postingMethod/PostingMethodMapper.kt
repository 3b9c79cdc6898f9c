/*
 * Maps each PostingMethod value to its display option.
 */
package com.norravia.delivery.sectionflow.input.sections.postingMethod

import com.norravia.delivery.sectionflow.api.models.response.PostingMethod

fun PostingMethod.toLabel(): PostingMethodLabel {
    // With no else branch, any new PostingMethod value needs its own branch here, or this won't
    // compile.
    return when(this) {
        PostingMethod.SHIPPING_LABEL -> PostingMethodLabel.PrintedLabel
        PostingMethod.EXTERNAL_APP -> PostingMethodLabel.LabellessInpost
    }
}
