package com.norravia.delivery.checkout.adpage.section

/**
 * Represents the styling to be applied to rows inside a section.
 */
public enum class SectionRowStyle {
    /**
     * Row content shown on a single line.
     */
    Inline,

    Headline,
}
