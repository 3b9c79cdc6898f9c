package com.syletia.jobs.homepage.impl.wiring;

public final class R {

	private R(){}

}
