/*
 * Parcelable pair of field configurations, one for name, one for email.
 */
package com.norravia.adreport.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Config(val name: FieldConfig, val email: FieldConfig) : Parcelable
