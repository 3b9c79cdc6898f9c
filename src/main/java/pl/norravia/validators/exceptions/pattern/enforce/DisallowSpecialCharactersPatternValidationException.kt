package pl.norravia.validators.exceptions.pattern.enforce

import pl.norravia.validators.exceptions.pattern.PatternValidatorException

/**
 * Disallow Special Characters Pattern Validation Exception
 *
 * Thrown when person does contain illegal characters
 *
 */
class DisallowSpecialCharactersPatternValidationException : PatternValidatorException()
