package pl.norravia.validators.exceptions.value

import pl.norravia.validators.exceptions.NumberValidationException

/**
 * Max Value Validation Exception
 *
 *
 * Thrown when value is bigger than the Max number allowed for string
 *
 */
class MaxValueValidationException(length: Int) : NumberValidationException(length)
