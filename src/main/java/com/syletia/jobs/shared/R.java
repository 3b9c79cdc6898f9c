package com.syletia.jobs.shared;

public final class R {

	private R(){}

}
