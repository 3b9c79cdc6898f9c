/*
 * Defines a function object that takes Unit and whose delegated body does nothing.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

private object HomepageResultHandler : (Unit) -> Unit by {}
