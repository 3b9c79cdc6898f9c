/*
 * Singleton that sets the error type for a missing label option in a mutable attribute map,
 * replacing any earlier error_type entry.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

internal object LabelOptionNotSelectedTracker : (MutableMap<String, Any>) -> Unit {
    override fun invoke(attrs: MutableMap<String, Any>) {
        attrs["error_type"] = "label_option_not_selected"
    }
}
