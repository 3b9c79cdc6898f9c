package pl.norravia.validators.exceptions.pattern.enforce

import pl.norravia.validators.exceptions.pattern.PatternValidatorException

/**
 * Enforce Phone Pattern Validation Exception
 *
 * Thrown when phone is not equal to valid pattern
 *
 */
class EnforcePhonePatternValidationException : PatternValidatorException()
