package com.syletia.posting.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One parameter that a catalogue suggestion fills: the form field's [key] and its [values] (a single value under
 * "", as a form field takes it); [label] and [displayValue] are the form field's, set once the form has them.
 */
@Parcelize
data class SuggestionParam(
    val key: String,
    val values: Map<String, String>,
    var label: String? = null,
    var displayValue: String? = null,
) : Parcelable
