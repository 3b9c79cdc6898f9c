package com.norravia.common.data

import android.os.Parcelable

/**
 * One row of an ad list: an ad or any tile shown between ads.
 */
abstract class AdListItem : Parcelable
