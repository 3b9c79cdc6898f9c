package com.syletia.jobs.shared.deps;

public final class R {

	private R(){}

}
