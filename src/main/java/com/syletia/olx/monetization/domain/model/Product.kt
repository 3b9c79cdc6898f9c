/*
 * Immutable domain value for one product variant: its type, label, capacity, day durations,
 * optional take-rate pricing kept both as display text and as a raw BigDecimal, features, and
 * optional zone.
 */
package com.syletia.olx.monetization.domain.model

import android.os.Parcelable
import com.syletia.olx.monetization.data.model.VariantType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the Parcelable code, so every property type, including VariantType, Feature
 * and FeatureDescription, must be one Parcelize can write.
 */
@Parcelize
data class Product(
    val productId: String,
    val type: VariantType,
    val label: String,
    val capacity: Int,
    val durationInDays: Int,
    val adsDurationInDays: Int,
    val takeRatePrice: String?,
    val takeRatePriceRaw: BigDecimal?,
    val takeRatePercentage: String?,
    val takeRatePercentageFee: String?,
    val maxCommissionPrice: String?,
    val features: List<Feature>,
    val featureDescriptions: List<FeatureDescription>,
    val zoneId: String?,
    val zoneLabel: String?
): Parcelable
