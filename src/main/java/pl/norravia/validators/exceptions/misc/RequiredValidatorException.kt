/*
 * Argument-free failure that is mapped to the fixed field-required message string.
 */
package pl.norravia.validators.exceptions.misc

import pl.norravia.validators.exceptions.ValidationException

class RequiredValidatorException : ValidationException()
