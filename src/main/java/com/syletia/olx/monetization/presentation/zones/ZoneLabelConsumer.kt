package com.syletia.olx.monetization.presentation.zones

/** A parent of the zones list that shows the chosen zone's label, given by the list once its zones are loaded. */
internal interface ZoneLabelConsumer {
    fun setZoneLabel(labelProvider: (String) -> String)
}
