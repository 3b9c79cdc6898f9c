/*
 * Defines a string semantics property, fieldKey, for tagging composable nodes with a parameter
 * key.
 */
package com.norravia.listing.filters.compose

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val SemanticPropertyFieldKey = SemanticsPropertyKey<String>("FieldKey")

var SemanticsPropertyReceiver.fieldKey by SemanticPropertyFieldKey
