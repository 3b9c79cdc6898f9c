package com.syletia.jobs.shared.wiring;

public final class R {

	private R(){}

}
