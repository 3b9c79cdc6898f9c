package com.norravia.myads.impl.bulk.actions.ads.ui.sheet

/**
 * No-op toggle handler for previews; the new selection state is ignored.
 */
internal val bulkAdActionBottomSheetToggleCallback = { selected: Boolean -> }
