package com.solrarel.clm.clm_android_ninja_base;

/** Tells Ninja the country the events are tracked for. */
public interface CountryProvider {
    String getCountry();
}
