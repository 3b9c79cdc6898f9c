package com.syletia.chat.impl.network.newchat

/** A chat API call answered neither data nor an error. */
class EmptyResponseException : Exception("Empty response!")
