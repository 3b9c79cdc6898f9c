package com.solrarel.advertising.baxterandroid.data.providers.google.adformats.customTemplate

import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.solrarel.advertising.baxterandroid.data.entities.CustomTemplateConfiguration
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.GoogleCustomAdView

/** Picks the layout for a loaded custom template ad from its configured type. */
internal object CustomTemplateFactory {
    const val TYPE_ONLY_IMAGE = "onlyImage"
    const val TYPE_ONLY_VIDEO = "onlyVideo"

    /** An unknown type gets the full layout (icon, texts, media and call to action). */
    fun createTemplate(config: CustomTemplateConfiguration, ad: NativeCustomTemplateAd): GoogleCustomAdView =
        when (config.type) {
            TYPE_ONLY_IMAGE -> OnlyImageCustomTemplate(ad)
            TYPE_ONLY_VIDEO -> OnlyVideoCustomTemplate(ad)
            else -> NativeVideoCustomTemplate(ad)
        }
}
