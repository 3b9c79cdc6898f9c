/*
 * Groups the callbacks a section screen uses to report input and to submit.
 */
package com.norravia.delivery.sectionflow

class SectionScreenInputs(
    val sectionInput: (SectionInput) -> Unit,
    val submit: () -> Unit
)
