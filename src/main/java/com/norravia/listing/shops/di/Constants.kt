/*
 * Holds the qualifier name under which the shop host string is bound.
 */
package com.norravia.listing.shops.di

object Constants {
    const val SHOP_HOST = "SHOP_HOST"
}
