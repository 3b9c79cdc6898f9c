/*
 * Holds a mutable list of Parcelable items and hands each one to a ViewHolderFactory chosen by the
 * item's exact runtime class. addHandledRowType gives each registered class a sequential integer,
 * which serves as the RecyclerView view type. getItemType maps an item's class to that integer,
 * and getViewHolder maps it back to the factory. Every item class must be registered before the
 * adapter asks for types or binds, otherwise these lookups throw IllegalStateException.
 */
package com.norravia.listing.recycler

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import java.util.ArrayList
import java.util.HashMap

/**
 * Mediator implementation that uses [Parcelable] as data type
 *
 * @param data Initial data
 */
open class UniversalMediator<T : Parcelable>(data: List<T>?) :
    IRecyclerViewMediator<T, RecyclerView.ViewHolder> {

    /**
     * Next view type index to hand out; starts at 0 and grows by one per registration.
     */
    private var currentIndex = 0
    var factories: HashMap<Class<*>, ViewHolderFactory<*, *>> = hashMapOf()
    private val factoriesIndexed: HashMap<Class<*>, Int> = hashMapOf()
    private val factoriesIndexedReversed: SparseArray<Class<*>> = SparseArray()
    /**
     * Copies the initial data; a null list starts empty.
     */
    private val items: ArrayList<T> = if (data != null) ArrayList(data) else
        arrayListOf()

    fun <T, U : ViewHolder> addHandledRowType(
        type: Class<T>,
        factory: ViewHolderFactory<U, T>
    ) {
        // Registering the same class twice overwrites its factory and index, but the old index
        // stays in factoriesIndexedReversed.
        factories[type] = factory
        factoriesIndexed[type] = currentIndex
        factoriesIndexedReversed.put(currentIndex, type)
        currentIndex += 1
    }

    override fun addItems(items: Collection<T>, initial: Boolean) {
        if (initial) {
            clearAllItems()
        }
        getItems().addAll(items)
    }

    override fun clearAllItems() {
        getItems().clear()
    }

    override fun getItemCount(): Int {
        return getItems().size
    }

    override fun getItemType(position: Int): Int {
        // The lookup uses the exact class, so a subclass of a registered type is not matched.
        val clazz = getItems()[position].javaClass
        return factoriesIndexed[clazz]
            ?: throw IllegalStateException("Used unindexed type of data $clazz")
    }

    override fun getViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // An unknown type yields a null class and no factory, which leads to the exception below.
        val clazz: Class<*>? = factoriesIndexedReversed[type]
        val factory: ViewHolderFactory<*, *>? = factories[clazz]
        factory?.getViewHolder(viewGroup)?.let { return it }
        throw IllegalStateException("Binding to not registered type of data")
    }

    override fun populateViewHolder(viewHolder: ViewHolder, position: Int) {
        val data: Parcelable = getItems()[position]
        val factory = factories[data::class.java]
            ?: throw IllegalStateException("Binding to not registered type of data")
        @Suppress("UNCHECKED_CAST")
        (factory as ViewHolderFactory<RecyclerView.ViewHolder, T>).populateViewHolder(
            viewHolder,
            position,
            data as T
        )
    }

    override fun getItem(position: Int): T {
        return getItems()[position]
    }

    override fun removeItem(position: Int) {
        getItems().removeAt(position)
    }

    override fun getItems(): ArrayList<T> {
        return items
    }

    override fun updateItem(position: Int, item: T) {
        getItems()[position] = item
    }

    override fun addItem(item: T) {
        getItems().add(item)
    }

    override fun addItem(position: Int, item: T) {
        getItems().add(position, item)
    }

    /**
     * Mediator positions equal adapter positions, so the adapter notifies at the same index.
     */
    override fun unmapPosition(position: Int): Int {
        return position
    }

}
