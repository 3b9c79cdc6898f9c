package com.norravia.myads.impl.list

import com.norravia.myads.impl.MyAdListType

internal val MyAdListType.isBulkAdActionsEligible: Boolean
    get() = this == MyAdListType.Active

/**
 * Bulk activation applies only to the Unpaid and Archive lists, never to Active.
 */
internal val MyAdListType.isBulkAdActivate: Boolean
    get() = this == MyAdListType.Unpaid || this == MyAdListType.Archive

internal val MyAdListType.isBulkDeliveryEligible: Boolean
    get() = this == MyAdListType.Active || this == MyAdListType.Unpaid
