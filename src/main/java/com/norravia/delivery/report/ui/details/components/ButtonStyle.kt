/*
 * Three button emphasis levels, usable only inside this module.
 */
package com.norravia.delivery.report.ui.details.components

internal enum class ButtonStyle {
    PRIMARY, SECONDARY, TERTIARY
}
