/*
 * Maps an error item to its code as display text.
 */
package com.norravia.delivery.sectionflow

private object ErrorCodeText : (ErrorItem) -> CharSequence {
    override fun invoke(errorItem: ErrorItem): CharSequence {
        return errorItem.code
    }
}
