/*
 * Defines a function object that takes Unit and does nothing when called.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

private object AdPageLauncherResultHandler : (Unit) -> Unit by {}
