/*
 * Models loyalty rewards together with how many of each are still left, as a sealed hierarchy that
 * kotlinx.serialization decodes polymorphically by each subclass's serial name. Every subclass
 * carries a RewardData with a total and a used count, and rewardsAvailable subtracts the two.
 * getRewardName passes that count into an Android plural resource, using resources fetched for the
 * requested locale. Subclasses whose text needs extra arguments, such as a delivery product name
 * or a percentage, override getRewardName and pass one argument fewer when exactly one reward
 * remains.
 */
package com.norravia.loyaltyhub.impl.model.hub

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.localExperimentHelper
import com.norravia.design.utils.getLocalizedResources
import com.norravia.ui.R
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class RewardWithUsage {

    abstract val sourceId: String
    abstract val data: RewardData
    abstract val isUsedUp: Boolean
    abstract val isActive: Boolean
    abstract val isExpired: Boolean
    abstract val expiresAt: String?

    @get:PluralsRes
    abstract val rewardNameResId: Int

    /**
     * Each subclass supplies its own Data implementing this pair, and every remaining-count
     * calculation reads only these two fields.
     */
    interface RewardData {
        val number: Int
        val used: Int
    }

    /**
     * The count goes in twice: once as the quantity that selects the plural form for the locale,
     * and once as the format argument printed in the text. With 3 left, the form for 3 is chosen
     * and 3 is printed.
     */
    @Composable
    open fun getRewardName(locale: Locale): String = getLocalizedResources(locale).getQuantityString(
        rewardNameResId,
        rewardsAvailable(),
        rewardsAvailable()
    )

    /**
     * Total minus used, so number 5 and used 2 give 3. If used is greater than number the result
     * is negative, and that value goes to the plural lookup unchanged.
     */
    fun rewardsAvailable() = data.number - data.used

    /**
     * The class-level SerialName is the polymorphic type value, and the data property is read from
     * the key freeShipments. If the input has no rewardNameResId, the free-shipment plural default
     * is used.
     */
    @Suppress("PropertyName")
    @Serializable
    @SerialName("FreeShipment")
    data class FreeShipment(
        override val sourceId: String,
        override val isUsedUp: Boolean,
        override val isActive: Boolean,
        override val isExpired: Boolean,
        override val expiresAt: String?,
        @SerialName(value = "freeShipments") override val data: Data,
        @PluralsRes
        override val rewardNameResId: Int = R.plurals.loyalty_reward_free_shipment
    ) : RewardWithUsage() {

        @Serializable
        data class Data(
            override val number: Int,
            override val used: Int,
        ) : RewardData
    }

    @Suppress("PropertyName")
    @Serializable
    @SerialName("ProductSpecificFreeShipment")
    data class ProductSpecificFreeShipment(
        override val sourceId: String,
        override val isUsedUp: Boolean,
        override val isActive: Boolean,
        override val isExpired: Boolean,
        override val expiresAt: String?,
        @SerialName(value = "productSpecificFreeShipments") override val data: Data,
        @PluralsRes
        override val rewardNameResId: Int = R.plurals.loyalty_reward_provider_specific_free_shipment
    ) : RewardWithUsage() {

        /**
         * A quantity of 1 selects a string that takes only the product name. Any other count
         * passes both the count and the name, so number 4 and used 1 give arguments (3, name).
         */
        @Composable
        override fun getRewardName(locale: Locale): String {
            val rewardsAvailable = rewardsAvailable()
            val resources = getLocalizedResources(locale)
            return if (rewardsAvailable == 1) {
                resources.getQuantityString(
                    rewardNameResId,
                    rewardsAvailable(),
                    deliveryProductIdToString()
                )
            } else {
                resources.getQuantityString(
                    rewardNameResId,
                    rewardsAvailable(),
                    rewardsAvailable(),
                    deliveryProductIdToString()
                )
            }
        }

        /**
         * This is composable because stringResource needs a composition. One specific product id
         * is mapped to a localized string resource, and any other id is shown exactly as received.
         */
        @Composable
        private fun deliveryProductIdToString(): String {
            return when (data.deliveryProductId) {
                "INPOST" -> stringResource(id = R.string.inpost)
                else -> data.deliveryProductId
            }
        }

        /**
         * Adds the delivery product id to the shared counts; the product-specific name text is
         * built from this id.
         */
        @Serializable
        data class Data(
            val deliveryProductId: String,
            override val number: Int,
            override val used: Int,
        ) : RewardData
    }

    @Suppress("PropertyName")
    @Serializable
    @SerialName("DeliveryFeeFixedPrice")
    data class DeliveryFeeFixedPrice(
        override val sourceId: String,
        override val isUsedUp: Boolean,
        override val isActive: Boolean,
        override val isExpired: Boolean,
        override val expiresAt: String?,
        @SerialName(value = "deliveryFixedPrices") override val data: Data,
        @PluralsRes
        override val rewardNameResId: Int = R.plurals.loyalty_reward_delivery_fixed_price
    ) : RewardWithUsage() {

        /**
         * The amount is carried with the counts, but getRewardName does not use it, so the name
         * shows only the remaining count.
         */
        @Serializable
        data class Data(
            override val number: Int,
            override val used: Int,
            val amount: Int,
        ) : RewardData
    }

    @Suppress("PropertyName")
    @Serializable
    @SerialName("DeliveryFeePercentageDiscount")
    data class DeliveryFeePercentageDiscount(
        override val sourceId: String,
        override val isUsedUp: Boolean,
        override val isActive: Boolean,
        override val isExpired: Boolean,
        override val expiresAt: String?,
        @SerialName(value = "deliveryFeePercentageDiscounts") override val data: Data,
        @PluralsRes
        override val rewardNameResId: Int = R.plurals.loyalty_reward_percent_delivery_discount
    ) : RewardWithUsage() {

        @Composable
        override fun getRewardName(locale: Locale): String {
            // Computed inline, which gives the same value as rewardsAvailable().
            val rewardsAvailable = data.number - data.used
            //1 reward - different string without reward amount i.e. "X% delivery discount"
            return if (rewardsAvailable == 1) {
                getLocalizedResources(locale).getQuantityString(
                    rewardNameResId,
                    rewardsAvailable,
                    data.percentage
                )
            } else {  //Multiple rewards - string with reward amount i.e. "10 delivery X% discount"
                getLocalizedResources(locale).getQuantityString(
                    rewardNameResId,
                    rewardsAvailable,
                    rewardsAvailable,
                    data.percentage
                )
            }
        }

        @Serializable
        data class Data(
            override val number: Int,
            override val used: Int,
            val percentage: Int,
        ) : RewardData
    }

    @Suppress("PropertyName")
    @Serializable
    @SerialName("ServiceFeeFixedDiscount")
    data class ServiceFeeFixedDiscount(
        override val sourceId: String,
        override val isUsedUp: Boolean,
        override val isActive: Boolean,
        override val isExpired: Boolean,
        override val expiresAt: String?,
        @SerialName(value = "serviceFeeFixedDiscounts") override val data: Data,
        @PluralsRes
        override val rewardNameResId: Int = R.plurals.loyalty_reward_safety_package_fixed_discount
    ) : RewardWithUsage() {

        /**
         * The experiment flag read from the composition chooses between two plural resources. The
         * B variant uses this class's rewardNameResId, and every other case uses the service-fee
         * plural.
         */
        @Composable
        override fun getRewardName(locale: Locale): String {
            val rewardsAvailable = data.number - data.used
            //TODO: cleanup as soon as ABExperiment is ended
            val safetyPackageFixedDiscountString =
                if( localExperimentHelper.current.isBVariantOfABExperiment("DE-2170")) {
                    rewardNameResId
                } else {
                    R.plurals.loyalty_reward_service_fee_fixed_discount
                }
            // Only the count is formatted into the text; discountAmount, amount and currency are
            // not used here.
            return getLocalizedResources(locale).getQuantityString(
                safetyPackageFixedDiscountString, rewardsAvailable, rewardsAvailable
            )
        }

        @Serializable
        data class Data(
            val discountAmount: Int,
            val amount: Int,
            val currency: String,
            override val number: Int,
            override val used: Int,
        ) : RewardData
    }

    /**
     * A fallback object with an empty source id, all flags false and zero counts. Its name would
     * use the free-shipment plural with quantity 0.
     */
    @Suppress("PropertyName")
    @Serializable
    data object Unknown : RewardWithUsage() {
        override val sourceId: String = ""
        override val rewardNameResId: Int = R.plurals.loyalty_reward_free_shipment
        /**
         * Both getters return 0, so rewardsAvailable() on this object is always 0.
         */
        override val data: RewardData = object : RewardData {
            override val used: Int
                get() = 0
            override val number: Int
                get() = 0

        }
        override val isUsedUp: Boolean = false
        override val isActive: Boolean = false
        override val isExpired: Boolean = false
        /**
         * Overrides the nullable base type with a non-null empty string.
         */
        override val expiresAt: String = ""
    }
}
