/*
 * Holds one compile-time string constant so every user refers to the same key spelling.
 */
package pl.velvolin.di

object Time {
    const val CurrentSystemMillis = "CurrentSystemMillis"
}
