/*
 * Carries a length that fills the min-length message resource during error lookup.
 */
package pl.norravia.validators.exceptions.length

import pl.norravia.validators.exceptions.NumberValidationException

class MinLengthValidationException(length: Int) : NumberValidationException(length)
