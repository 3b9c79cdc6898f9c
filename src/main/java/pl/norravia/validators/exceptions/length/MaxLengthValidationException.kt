/*
 * Carries a length that fills the max-length message resource during error lookup.
 */
package pl.norravia.validators.exceptions.length

import pl.norravia.validators.exceptions.NumberValidationException

class MaxLengthValidationException(length: Int) : NumberValidationException(length)
