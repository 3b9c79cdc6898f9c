/*
 * Declares an empty singleton object with no members or behavior.
 */
package pl.velvolin.app.adslist

object Experiments
