/*
 * Styles a GoogleMap by the UI's night mode: the extension reads the mode on each call and applies
 * the JSON style below, or none.
 */
package com.norravia.common.maps

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.norravia.ui.common.NightModeUtil

/**
 * Dark map colours while the UI is in night mode; the default style otherwise.
 */
fun GoogleMap.withNightMode(context: Context) {
    // A null style drops any custom one, so calling again after a mode change restores the
    // default.
    setMapStyle(if (NightModeUtil.isUiModeNightConfigEnabled(context)) MapStyleOptions(NIGHT_MAP_STYLE) else null)
}

private const val NIGHT_MAP_STYLE = """[
  {"elementType": "geometry", "stylers": [{"color": "#242f3e"}]},
  {"elementType": "labels.text.fill", "stylers": [{"color": "#d0d0d0"}]},
  {"elementType": "labels.text.stroke", "stylers": [{"color": "#242f3e"}]},
  {"featureType": "road", "elementType": "geometry", "stylers": [{"color": "#38414e"}]},
  {"featureType": "water", "elementType": "geometry", "stylers": [{"color": "#17263c"}]}
]"""
