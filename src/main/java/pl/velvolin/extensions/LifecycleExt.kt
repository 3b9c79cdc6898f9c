package pl.velvolin.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> mutableLiveData(): MutableLiveData<T> = MutableLiveData<T>()

/** Runs [block] with each value of [data] while [owner] is at least started. */
fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, block: (T) -> Unit) = data.observe(owner) { block(it) }

@JvmName("observeIn")
fun <T> LifecycleOwner.observe(data: LiveData<T>, block: (T) -> Unit) = observe(this, data, block)

/** Shows [fragment] in [containerId] on top of what it held; back returns to that. */
fun FragmentActivity.pushTo(fragment: Fragment, @IdRes containerId: Int) = supportFragmentManager.commit {
    replace(containerId, fragment)
    addToBackStack(null)
}
