package com.norravia.services.posting.impl.wiring;

public final class R {

	private R() {
		
	}
}
