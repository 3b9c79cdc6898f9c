package com.norravia.delivery.returns

import androidx.fragment.app.Fragment

interface ReturnsProvider {
    /**
     * Returns a new overview list fragment for the caller to host.
     */
    fun getReturnsOverViewListFragment(): Fragment
}
