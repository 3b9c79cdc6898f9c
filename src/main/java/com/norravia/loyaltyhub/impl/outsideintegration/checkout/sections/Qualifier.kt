/*
 * Holds one annotation for a case: a string resource id, optional integer format arguments, and
 * whether that resource is a plural.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections

import androidx.annotation.StringRes

data class Qualifier (
    @StringRes
    val qualifierRes: Int,

    val qualifierResArgs: IntArray?,

    val qualifierResIsPlural: Boolean
)
