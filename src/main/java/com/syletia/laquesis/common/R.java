package com.syletia.laquesis.common;

public final class R {

	private R(){}

	public static final class string {
		public static int app_name = 2132017430;

		private string(){}
	}
}
