/*
 * Callable as a function of a string list; every call ignores the list and refreshes the
 * fragment's view model.
 */
package com.norravia.common.location.map.ui.fragment

import com.norravia.common.maps.CustomMapFragment

class CustomMapSelectionListener(
    private val fragment: CustomMapFragment
) : (List<String>) -> Unit {

    override fun invoke(it: List<String>) {
        fragment.getViewModel().refresh()
    }
}
