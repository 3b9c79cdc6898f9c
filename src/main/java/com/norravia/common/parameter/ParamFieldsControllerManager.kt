/*
 * Keeps one controller per navigation item id, made lazily from the provider, and a current id
 * that starts at home. getCurrentParamFieldsController reads that id, so a tab change must reach
 * updateCurrentNavigationItem first.
 */
package com.norravia.common.parameter

import com.norravia.navigation.R
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ParamFieldsControllerManager @Inject constructor(
    private val paramFieldsControllerProvider: Provider<ParamFieldsController>,
) : ParamFieldsControllerHelper {

    private val controllers = mutableMapOf<Int, ParamFieldsController>()

    private var currentNavigationItemId: Int = R.id.home

    override fun getCurrentParamFieldsController(): ParamFieldsController =
        getParamFieldsController(currentNavigationItemId)

    /**
     * The provider is called only for an unseen id; later calls return the stored controller, even
     * for ids that are not tabs.
     */
    override fun getParamFieldsController(type: Int): ParamFieldsController =
        controllers.getOrPut(type) { paramFieldsControllerProvider.get() }

    override fun updateCurrentNavigationItem(navigationItemId: Int) {
        currentNavigationItemId = navigationItemId
    }

    override fun resumeHomeController() {
        currentNavigationItemId = R.id.home
    }
}
