package com.norravia.delivery.sectionflow.input

/**
 * Input carrying no data; it matches no branch, so routing it updates no section.
 */
object NoInput : InputSectionInput
