/*
 * Pairs a tag string with an annotation string as one immutable value.
 */
package com.norravia.delivery.checkout.inputpage.section.safedeal

internal data class AnnotationData(
    val tag: String,
    val annotation: String
)
