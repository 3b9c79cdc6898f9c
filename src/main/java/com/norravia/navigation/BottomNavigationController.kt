package com.norravia.navigation

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps one navigation host per bottom bar tab in [containerId], each with its own graph and back
 * stack; only the selected tab's host is attached. A tab is known by its graph's id, which is the id
 * of its NavigationItem.
 */
class BottomNavigationController(
    private val activity: FragmentActivity,
    @NavigationRes private val navGraphIds: List<Int>,
    @IdRes private val containerId: Int,
) {
    private val fragmentManager get() = activity.supportFragmentManager

    private val hostsByGraphId = linkedMapOf<Int, NavHostFragment>()

    private var selectedGraphId: Int? = null

    private var onNavControllerChanged: ((NavController) -> Unit)? = null

    fun setOnNavControllerChanged(listener: (NavController) -> Unit) {
        onNavControllerChanged = listener
    }

    /**
     * Creates the hosts (or finds those the fragment manager kept over a recreation) and shows the
     * selected tab; the listener hears of its controller unless [currentNavController] holds it.
     */
    fun setupNavController(@IdRes selectedItemId: Int, currentNavController: StateFlow<NavController?>) {
        navGraphIds.forEachIndexed { index, navGraphId ->
            val tag = "bottomNavigation#$index"
            val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
                ?: NavHostFragment.create(navGraphId).also {
                    fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
                }
            hostsByGraphId[host.navController.graph.id] = host
        }
        show(selectedItemId, notify = hostsByGraphId[selectedItemId]?.navController != currentNavController.value)
    }

    fun selectItemId(@IdRes itemId: Int) {
        if (itemId != selectedGraphId) show(itemId, notify = true)
    }

    /**
     * A tap on the selected tab brings it back to its graph's start.
     */
    fun setOnItemReselectedListener(@IdRes itemId: Int) {
        hostsByGraphId[itemId]?.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
    }

    /**
     * Offers the activity's intent to every tab; returns the id of the tab whose graph took the deep
     * link, or null when none did.
     */
    fun handleDeepLinks(): Int? {
        val intent = activity.intent ?: return null
        return hostsByGraphId.entries.firstOrNull { (_, host) -> host.navController.handleDeepLink(intent) }?.key
    }

    private fun show(graphId: Int, notify: Boolean) {
        val selected = hostsByGraphId[graphId] ?: return
        fragmentManager.beginTransaction().apply {
            hostsByGraphId.values.filter { it != selected }.forEach { detach(it) }
            attach(selected)
            setPrimaryNavigationFragment(selected)
            setReorderingAllowed(true)
        }.commitNow()
        selectedGraphId = graphId
        if (notify) onNavControllerChanged?.invoke(selected.navController)
    }
}
