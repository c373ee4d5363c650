package ru.ok.android.sdk;

public final class R {

    private R() {
        // empty
    }

    public static final class layout {

        public static final int oksdk_webview_activity = 2131427540;

        private layout() {
            // empty
        }
    }

    public static final class id {

        public static final int web_view = 2131232141;

        private id() {
            // empty
        }
    }

    public static final class string {

        public static final int api_method_cant_be_empty = 2131886112;
        public static final int authorization_canceled = 2131886134;
        public static final int cancel = 2131886160;
        public static final int error_connect = 2131887155;
        public static final int error_failed_ssl_handshake = 2131887161;
        public static final int error_host_lookup = 2131887165;
        public static final int error_ssl_date_invalid = 2131887199;
        public static final int error_ssl_expired = 2131887200;
        public static final int error_ssl_id_mismatch = 2131887201;
        public static final int error_ssl_not_yet_valid = 2131887202;
        public static final int error_ssl_untrusted = 2131887203;
        public static final int error_timeout = 2131887206;
        public static final int error_unknown = 2131887208;
        public static final int invite_canceled = 2131888737;
        public static final int no_application_data = 2131888867;
        public static final int no_ok_application_installed = 2131888868;
        public static final int no_valid_token = 2131888870;
        public static final int posting_canceled = 2131888884;
        public static final int retry = 2131888886;
        public static final int suggest_canceled = 2131888899;

        private string() {
            // empty
        }
    }
}
