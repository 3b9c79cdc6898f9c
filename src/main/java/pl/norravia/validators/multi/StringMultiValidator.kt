package pl.norravia.validators.multi

/**
 *
 * [StringMultiValidator] is a [MultiValidator] subclass, used for string multivalidation.
 *
 */
open class StringMultiValidator : MultiValidator<String>()
