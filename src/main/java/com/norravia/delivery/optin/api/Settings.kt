/*
 * Describes delivery opt-in settings as kotlinx.serialization data classes. Settings holds
 * categories, price limits and shipping services, and each shipping service may list parcel
 * options and a weight constraint. SettingsResponse wraps a Data payload that uses the same Price
 * and Shipping types, but each category there keeps its opt-in flag and weight inside a nested
 * Default rather than as flat fields.
 */
package com.norravia.delivery.optin.api

import com.norravia.delivery.optin.models.Weight
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding of Settings go through SettingsSerializer instead of a generated
 * serializer.
 */
@kotlinx.serialization.Serializable(with = SettingsSerializer::class)
data class Settings(
    val categories: List<Category>,
    val price: Price,
    val shipping: List<Shipping>
) {


    @Serializable
    data class WeightConstraint(
        val greaterThanOrEqual: Int,
        val lessThanOrEqual: Int,
    )

    @kotlinx.serialization.Serializable
    data class Dimension(
        val x: Int,
        val y: Int,
        val z: Int
    )

    /**
     * When the input omits group or dimension, decoding falls back to POINT_TO_POINT and null,
     * while id, label and weight must be present.
     */
    @kotlinx.serialization.Serializable
    data class ParcelOption(
        val id: String,
        val group: Group = Group.POINT_TO_POINT,
        val label: String,
        val weight: Weight ,
        val dimension: Dimension? = null
    )

    @kotlinx.serialization.Serializable
    data class ProductConstraint(
        @SerialName("weight")
        val weightConstraint: WeightConstraint
    )


    /**
     * When parcelOptions or productConstraint is missing from the input, it decodes as null.
     */
    @kotlinx.serialization.Serializable
    data class Shipping(
        val id: String,
        val logos: Logos,
        val parcelOptions: List<ParcelOption>? = null,
        val productConstraint: ProductConstraint? = null,
        val title: String
    )

    @kotlinx.serialization.Serializable
    data class Logos(
        val mainSvg: String,
    )

    @kotlinx.serialization.Serializable
    data class CurrencyConstraint(
        val currency: String,
        val max: Int,
        val min: Int
    )

    @kotlinx.serialization.Serializable
    data class Price(
        val currencyConstraint: List<CurrencyConstraint>,
        val typeConstraint: List<PriceType>,
    )

    @kotlinx.serialization.Serializable
    data class Category(
        val id: Int,
        val weight: Weight,
        val optIn: Boolean
    )


    @Serializable
    data class SettingsResponse(
        val data: Data
    )

    @Serializable
    data class Data(
        val category: List<CategoryResponse>,
        val price: Price,
        val shipping: List<Shipping>
    )

    /**
     * Unlike Category, the opt-in flag and weight are read from the nested default object.
     */
    @kotlinx.serialization.Serializable
    data class CategoryResponse(
        val default: Default,
        val id: Int
    )

    @kotlinx.serialization.Serializable
    data class Default(
        val optIn: Boolean,
        val weight: Weight
    )
}
