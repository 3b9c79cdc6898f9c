package pl.norravia.validators.exceptions.value

import pl.norravia.validators.exceptions.NumberValidationException

/**
 * Min Photos Number Validation Exception
 *
 *
 * Thrown when photo count is less than the Min number allowed
 *
 */
class MinPhotosNumberValidationException(number: Int) :
    NumberValidationException(number)
