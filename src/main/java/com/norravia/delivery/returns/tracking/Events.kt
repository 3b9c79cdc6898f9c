/*
 * Holds event-name strings as compile-time constants, visible only within this module.
 */
package com.norravia.delivery.returns.tracking

internal object Events {
    const val TERMS_AND_CONDITIONS_CLICK = "sd_terms_and_conditions_click"
    const val HOW_RETURNS_WORK_CLOSE = "delivery_return_how_it_works_cancel"
}
