package com.syletia.jobs.ad.impl.jobad.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/**
 * Shows a fragment inside a composition: the container view goes into the layout and the fragment
 * is added to it under [tag] once (a fragment already added under the tag is kept); it is removed
 * when the composable leaves.
 */
@Composable
fun ComposableFragment(
    supportFragmentManager: FragmentManager,
    fragmentContainer: FragmentContainerView,
    fragment: Fragment,
    tag: String,
) {
    AndroidView(factory = { fragmentContainer })
    DisposableEffect(tag) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction().add(fragmentContainer.id, fragment, tag).commit()
        }
        onDispose {
            supportFragmentManager.findFragmentByTag(tag)?.let {
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }
}
