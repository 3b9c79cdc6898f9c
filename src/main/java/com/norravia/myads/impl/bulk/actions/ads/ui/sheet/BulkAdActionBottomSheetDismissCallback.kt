/*
 * A no-op lambda with no arguments, used where a dismiss handler is required.
 */
package com.norravia.myads.impl.bulk.actions.ads.ui.sheet

internal val bulkAdActionBottomSheetDismissCallback = { }
