package com.syletia.jobs.jobposting.impl.wiring;

public final class R {

	private R(){}

}
