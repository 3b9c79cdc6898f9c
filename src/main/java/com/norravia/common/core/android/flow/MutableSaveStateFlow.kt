package com.norravia.common.core.android.flow

import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A MutableStateFlow whose value is kept in the SavedStateHandle under key, so it survives process
 * death. A value already saved under key replaces the given initial one. Values for which
 * shouldBeSaved answers false (loading states, say) are not written; the last saved one stays.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableSaveStateFlow<T : Serializable>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    value: MutableStateFlow<T>,
    private val shouldBeSaved: (T) -> Boolean = MutableSaveStateFlowAlwaysTrue,
) : MutableStateFlow<T> by value {

    private val flow: MutableStateFlow<T> = value

    init {
        savedStateHandle.get<T>(key)?.let { flow.value = it }
        save(flow.value)
    }

    override var value: T
        get() = flow.value
        set(newValue) {
            flow.value = newValue
            save(newValue)
        }

    override suspend fun emit(value: T) {
        flow.emit(value)
        save(value)
    }

    override fun tryEmit(value: T): Boolean = flow.tryEmit(value).also { if (it) save(value) }

    override fun compareAndSet(expect: T, update: T): Boolean =
        flow.compareAndSet(expect, update).also { if (it) save(update) }

    private fun save(value: T) {
        if (shouldBeSaved(value)) {
            savedStateHandle[key] = value
        }
    }
}
