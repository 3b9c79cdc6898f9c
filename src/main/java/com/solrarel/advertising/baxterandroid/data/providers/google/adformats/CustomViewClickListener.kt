package com.solrarel.advertising.baxterandroid.data.providers.google.adformats

/** Told when the ad label is tapped. */
interface CustomViewClickListener {
    fun onClick()
}
