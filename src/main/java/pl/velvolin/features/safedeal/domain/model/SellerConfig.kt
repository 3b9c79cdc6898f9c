package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a seller may offer with delivery when posting: the categories where delivery is possible
 * (with their rules, default weight and commission), the delivery controls of the posting form and
 * whether the seller may use delivery at all.
 */
@Parcelize
@Serializable
data class SellerConfig(
    val categories: List<Category> = emptyList(),
    val parameters: List<Parameter> = emptyList(),
    @SerialName("is_user_blocked") val isUserBlocked: Boolean = false,
    @SerialName("is_optional") val isOptional: Boolean = false,
) : Parcelable {

    /** The rules of the category with this id; none for a category the config does not list. */
    fun getRulesWithinCategories(categoryId: String?): List<RuleType> =
        categories.firstOrNull { it.id.toString() == categoryId }?.rules.orEmpty()

    /**
     * A delivery category; sellerCommission is keyed by the private_business value ("private",
     * "business").
     */
    @Parcelize
    @Serializable
    data class Category(
        val id: Int,
        val weight: Int? = null,
        @SerialName("seller_commission") val sellerCommission: Map<String, Commission>? = null,
        val rules: List<RuleType> = emptyList(),
    ) : Parcelable

    /** A percentage of the price and/or a fixed fee in minor units. */
    @Parcelize
    @Serializable
    data class Commission(
        val percent: Float? = null,
        val fixed: Int? = null,
    ) : Parcelable

    /** A condition on one posting-form parameter that the ad must meet to be sent with delivery. */
    @Serializable
    sealed class RuleType : Parcelable {
        abstract val parameter: String

        /** The parameter's value must be one of values. */
        @Parcelize
        @Serializable
        @SerialName("parameter")
        data class ParameterRuleType(
            override val parameter: String,
            val values: List<String> = emptyList(),
        ) : RuleType() {
            fun isEligible(value: String?): Boolean = value != null && value in values
        }

        /** The price must lie within min..max (bounds optional) and be in the rule's currency, if it names one. */
        @Parcelize
        @Serializable
        @SerialName("price")
        data class PriceRuleType(
            override val parameter: String,
            val min: Double? = null,
            val max: Double? = null,
            val currency: String? = null,
        ) : RuleType() {
            fun isPriceAndCurrencyEligible(value: String?, currencyCode: String?): Boolean {
                val price = value?.toDoubleOrNull() ?: return false
                if (currency != null && currencyCode != null && currency != currencyCode) return false
                return (min == null || price >= min) && (max == null || price <= max)
            }
        }
    }

    /**
     * A delivery control of the posting form, shown for the categories in restrictToCategories
     * (all when empty) except those in excludeFromCategories.
     */
    @Serializable
    sealed class Parameter : Parcelable {
        abstract val code: String
        abstract val label: String
        abstract val excludeFromCategories: List<String>
        abstract val restrictToCategories: List<String>

        @Parcelize
        @Serializable
        @SerialName("checkboxes")
        data class Checkboxes(
            override val code: String,
            override val label: String,
            val required: Boolean = false,
            val values: List<Checkbox> = emptyList(),
            @SerialName("exclude_from_categories") override val excludeFromCategories: List<String> = emptyList(),
            @SerialName("restrict_to_categories") override val restrictToCategories: List<String> = emptyList(),
        ) : Parameter() {
            @Parcelize
            @Serializable
            data class Checkbox(
                val code: String,
                val label: String,
                val default: Boolean = false,
            ) : Parcelable
        }

        @Parcelize
        @Serializable
        @SerialName("weight_selector")
        data class WeightSelector(
            override val code: String,
            override val label: String,
            val values: List<Weight> = emptyList(),
            @SerialName("exclude_from_categories") override val excludeFromCategories: List<String> = emptyList(),
            @SerialName("restrict_to_categories") override val restrictToCategories: List<String> = emptyList(),
        ) : Parameter() {
            /** A weight class from minGrams up to maxGrams. */
            @Parcelize
            @Serializable
            data class Weight(
                val label: String,
                @SerialName("min_grams") val minGrams: Int = 0,
                @SerialName("max_grams") val maxGrams: Int,
            ) : Parcelable {
                val weightRangeInGrams: IntRange
                    get() = minGrams..maxGrams
            }
        }

        @Parcelize
        @Serializable
        @SerialName("radio")
        data class Radio(
            override val code: String,
            override val label: String,
            val values: List<Item> = emptyList(),
            @SerialName("exclude_from_categories") override val excludeFromCategories: List<String> = emptyList(),
            @SerialName("restrict_to_categories") override val restrictToCategories: List<String> = emptyList(),
        ) : Parameter() {
            @Parcelize
            @Serializable
            data class Item(
                val code: Int,
                val label: String,
                val default: Boolean = false,
            ) : Parcelable
        }
    }
}
