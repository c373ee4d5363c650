package ru.ok.tracer.crash.report;

public final class R {

    private R() {
        // empty
    }

    public static final class raw {

        public static final int rootca_ssl_rsa2022 = 2131820563;
        public static final int ru_ok_tracer_keep = 2131820564;

        private raw() {
            // empty
        }
    }
}
