package com.norravia.listing.shops.about

/** The kinds of the about tab's sections; [typeNumber] is a section's view type in [AboutAdapter]. */
enum class AboutTypes(val typeNumber: Int) {
    DETAILS(0),
    CONTACT(1),
    LOCATION(2),
}
