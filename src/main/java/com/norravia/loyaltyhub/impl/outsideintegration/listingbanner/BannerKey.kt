/*
 * Marks a binding function with the Banner subclass that serves as its key in a Dagger map of
 * banners.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner

import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.Banner
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
internal annotation class BannerKey(val value: KClass<out Banner>)
