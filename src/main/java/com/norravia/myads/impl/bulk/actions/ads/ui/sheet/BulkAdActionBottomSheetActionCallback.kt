/*
 * A no-op handler that receives the chosen BulkAdAction and discards it.
 */
package com.norravia.myads.impl.bulk.actions.ads.ui.sheet

import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdAction

internal val bulkAdActionBottomSheetActionCallback = { _: BulkAdAction -> }
