/*
 * Parcelable base type for ad list entries; subclasses must implement all parceling themselves.
 */
package pl.velvolin.data

import android.os.Parcelable

abstract class AdListItem : Parcelable
