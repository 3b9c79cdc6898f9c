/*
 * Lists the four colors a menu badge can take; MyOlxBadge defaults to YELLOW.
 */
package com.norravia.myolx.impl.domain.model

enum class MyOlxBadgeColorType {
    BLUE, YELLOW, TEAL, GREY
}
