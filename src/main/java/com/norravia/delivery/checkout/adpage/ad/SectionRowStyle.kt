/*
 * Lists the two display styles a section row can take.
 */
package com.norravia.delivery.checkout.adpage.ad

enum class SectionRowStyle {
    Inline,

    Headline,
}
