package pl.norravia.validators.exceptions.pattern.disallow

import pl.norravia.validators.exceptions.pattern.PatternValidatorException

/**
 * Disallow Mail Pattern Validation Exception
 *
 * Thrown when a mail address is found where it is not allowed
 *
 */
class DisallowMailPatternValidationException : PatternValidatorException()
