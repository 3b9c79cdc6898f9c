/*
 * Argument-free failure that is mapped to the fixed future-date message string.
 */
package pl.norravia.validators.exceptions.misc

import pl.norravia.validators.exceptions.ValidationException

class FutureDateValidatorException : ValidationException()
