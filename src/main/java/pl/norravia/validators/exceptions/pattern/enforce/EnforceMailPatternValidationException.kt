package pl.norravia.validators.exceptions.pattern.enforce

import pl.norravia.validators.exceptions.pattern.PatternValidatorException

/**
 * Enforce Mail Pattern Validation Exception
 *
 * Thrown when mail is not equal to valid pattern
 *
 */
class EnforceMailPatternValidationException : PatternValidatorException()
