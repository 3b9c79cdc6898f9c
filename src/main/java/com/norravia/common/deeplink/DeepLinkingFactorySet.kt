package com.norravia.common.deeplink

/**
 * One feature's link types, each with the factory of its redirection.
 */
interface DeepLinkingFactorySet {
    val factoryMap: Map<String, RedirectionFactory>
}
