package pl.norravia.validators.exceptions.value

import pl.norravia.validators.exceptions.NumberValidationException

/**
 * Min Value Validation Exception
 *
 *
 * Thrown when value is less than the Min number allowed for string
 *
 */
class MinValueValidationException(length: Int) : NumberValidationException(length)
