package com.norravia.delivery.checkout

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

// Multiple dark-mode preview configurations of devices with fixed dimensions.
@Preview(name = "phone", device = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=480", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "landscape", device = "spec:shape=Normal,width=640,height=360,unit=dp,dpi=480", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "foldable", device = "spec:shape=Normal,width=673,height=841,unit=dp,dpi=480", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "tablet", device = "spec:shape=Normal,width=1280,height=800,unit=dp,dpi=480", uiMode = Configuration.UI_MODE_NIGHT_YES)
/**
 * Applying this renders four dark-mode previews at fixed dp sizes and 480 dpi: phone 360x640, its
 * landscape swap 640x360, foldable 673x841 and tablet 1280x800.
 */
annotation class DarkDevicePreviews
