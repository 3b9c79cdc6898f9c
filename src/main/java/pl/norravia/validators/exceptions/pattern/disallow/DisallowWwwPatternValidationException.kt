package pl.norravia.validators.exceptions.pattern.disallow

import pl.norravia.validators.exceptions.pattern.PatternValidatorException

/**
 * Disallow Www Pattern Validation Exception
 *
 * Thrown when a www address is found where it is not allowed
 *
 */
class DisallowWwwPatternValidationException : PatternValidatorException()
