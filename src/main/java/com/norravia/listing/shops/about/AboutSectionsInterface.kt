package com.norravia.listing.shops.about

/** The callback that an about section's row may hand its actions to. */
interface AboutSectionsInterface
