/*
 * Base type for validators that check a string against one integer limit, kept in length.
 */
package pl.norravia.validators.number

import pl.norravia.validators.StringValidable

internal abstract class NumberStringValidator(val length: Int) : StringValidable
