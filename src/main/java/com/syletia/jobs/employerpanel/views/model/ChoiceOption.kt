/*
 * An immutable name and display text pair with data-class equality.
 */
package com.syletia.jobs.employerpanel.views.model

data class ChoiceOption(
    val name: String,
    val text: String
)
