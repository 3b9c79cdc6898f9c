/*
 * Subtype of FormatOpenHours that adds no members, so it keeps the same invoke signature.
 */
package com.norravia.delivery.rebuild.publicApi

interface FormatOpenHoursShort : FormatOpenHours {
}
