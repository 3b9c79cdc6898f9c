/*
 * Data binding adapter that lets layouts set a ReasonsRadioGroup's buttons through a reasons
 * attribute.
 */
@file:JvmName("ReasonsRadioGroupKt")

package com.norravia.delivery.pl.impl.ui.overview.rating

import androidx.databinding.BindingAdapter
import com.norravia.delivery.pl.impl.domain.models.FeedbackReasons

@BindingAdapter("reasons")
internal fun ReasonsRadioGroup.bindReasons(reasons: List<FeedbackReasons.Reason>?) {
    setReasons(reasons)
}
