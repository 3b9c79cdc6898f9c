/*
 * Holds a zero value used as the empty-length marker for text input.
 */
package com.norravia.adreport.constants

object TextInputConstants {
    const val NO_LENGTH_VALUE = 0
}
