/*
 * Names the profile's navigation destinations and gives each one the fixed route string the
 * NavHost uses.
 */
package com.norravia.useraccounts.profile.user

sealed interface UserProfileDestination {
    fun getRoute(): String

    data object Overview : UserProfileDestination {
        override fun getRoute() = "Overview"
    }

    data object EditBasicData : UserProfileDestination {
        override fun getRoute() = "EditBasicData"
    }

    data object EditBusinessDetailsData : UserProfileDestination {
        override fun getRoute() = "EditBusinessDetailsData"
    }

    data object EditBusinessContactData : UserProfileDestination {
        override fun getRoute() = "EditBusinessContactData"
    }

    companion object {
        /**
         * Does the reverse of getRoute with an exact, case-sensitive match. For example,
         * "EditBasicData" gives EditBasicData, while any unlisted route throws
         * IllegalArgumentException.
         */
        fun from(route: String): UserProfileDestination =
            when (route) {
                Overview.getRoute() -> Overview
                EditBasicData.getRoute() -> EditBasicData
                EditBusinessDetailsData.getRoute() -> EditBusinessDetailsData
                EditBusinessContactData.getRoute() -> EditBusinessContactData
                else -> throw IllegalArgumentException("$route not supported")
            }
    }
}
