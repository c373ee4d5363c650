package ru.ok.tracer.upload;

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

    public static final class bool {

        public static final int enable_system_alarm_service_default = 2130968578;
        public static final int enable_system_foreground_service_default = 2130968579;
        public static final int enable_system_job_service_default = 2130968580;
        public static final int workmanager_test_configuration = 2130968582;

        private bool() {
            // empty
        }
    }

    public static final class string {

        public static final int androidx_startup = 2131886111;

        private string() {
            // empty
        }
    }
}
