package com.syletia.jobs.applyform.impl;

public final class R {
    private R() {}

    public static final class string {

        public static int number_question_string = 2132021775;

        public static int string_in_brackets_format = 2132023360;

        private string() {}
    }
}
