/*
 * Gives an Ad its category id as text, or null when there is no category.
 */
@file:JvmName("AdKt")

package com.norravia.common.tracker

val Ad.categoryId get() = category?.id?.toString()
