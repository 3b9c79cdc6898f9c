package com.norravia.sellerreputation.badges

/**
 * The badge types the app knows: the name the service uses, the countries where the badge is
 * shown, the name a click on it is tracked under and its levels (lowest amount first).
 */
enum class BadgeType(
    val apiName: String,
    val availableCountries: List<String>,
    val clickTrackingName: String,
    val levels: List<BadgeLevel>,
) {
    // Delivery badges count completed deliveries, so they show where the app has delivery (DeliveryType).
    Delivery(
        apiName = "delivery",
        availableCountries = listOf("pl", "ro", "pt", "ua", "bg"),
        clickTrackingName = "badge_delivery_click",
        levels = listOf(
            BadgeLevel(1, "delivery_1"),
            BadgeLevel(5, "delivery_5"),
            BadgeLevel(10, "delivery_10"),
            BadgeLevel(25, "delivery_25"),
            BadgeLevel(50, "delivery_50"),
            BadgeLevel(100, "delivery_100"),
            BadgeLevel(250, "delivery_250"),
        ),
    );

    /**
     * The highest level the amount reaches; null below the first level.
     */
    fun levelFor(amount: Int): BadgeLevel? = levels.lastOrNull { amount >= it.minAmount }

    companion object {
        fun fromApiName(name: String?): BadgeType? = entries.firstOrNull { it.apiName == name }
    }
}

/**
 * A level of a badge: reached from minAmount on; achievementName is what the service records once
 * the user has been shown the level.
 */
data class BadgeLevel(val minAmount: Int, val achievementName: String)
