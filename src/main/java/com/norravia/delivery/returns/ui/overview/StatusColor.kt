/*
 * The three colors a return status can be shown in.
 */
package com.norravia.delivery.returns.ui.overview

enum class StatusColor {
    YELLOW,
    RED,
    BLUE
}
