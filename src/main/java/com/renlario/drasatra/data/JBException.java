/*
 * Builds an exception that keeps a numeric error code next to its message. When the caller passes
 * a null message, the constructor asks resolveMessage for a localized string chosen by the code,
 * and codes without a case fall back to ApiClient.defaultErrorMessage. The text for code 1010 is
 * read once in a static initializer and kept in updateAppMessage, so it is ready before any
 * constructor runs.
 */
package com.renlario.drasatra.data;

import app.api.v2.ApiClient;
import app.core.BaseApplication;

import com.renlario.juicenetenterprise.R;

/**
 * Error raised by DrasaTra requests, carrying an error code.
 */
public class JBException extends Exception{

    /*
    Resolves a message from the error code when no message is given
     */
    private static String resolveMessage(final int errorCode, String message) {
        // A non-null message is returned as given, even if it is empty, and only null triggers the
        // lookup by code. For example, code 1500 with a null message yields the incorrect-pin
        // string, while code 1300 has no case and yields the default message.
        String errorMessage = message;
        if (errorMessage == null) {
            switch (errorCode) {
                case 1002: errorMessage = BaseApplication.instance.getString(R.string.error_invalid_json_message); break;
                case 1003: errorMessage = BaseApplication.instance.getString(R.string.error_invalid_command_message); break;
                case 1004: errorMessage = BaseApplication.instance.getString(R.string.error_invalid_bax_id); break;
                case 1005: errorMessage = BaseApplication.instance.getString(R.string.error_invalid_device); break;

                case 1006: errorMessage = BaseApplication.instance.getString(R.string.error_invalid_password_message); break;
                case 1007: errorMessage = BaseApplication.instance.getString(R.string.error_invalid_token_message); break;
                case 1008: errorMessage = BaseApplication.instance.getString(R.string.error_notconnected_box_message); break;
                case 1009: errorMessage = BaseApplication.instance.getString(R.string.error_nopin_box_message); break;
                // Uses the value cached at class initialization, which stays null if the string
                // could not be read then, so the exception message can be null for this code.
                case 1010: errorMessage = updateAppMessage; break;

                case 1100: errorMessage = BaseApplication.instance.getString(R.string.error_invalid_reset_session_message); break;
                case 1101: errorMessage = BaseApplication.instance.getString(R.string.error_expired_reset_session_message); break;
                case 1102: errorMessage = BaseApplication.instance.getString(R.string.error_reset_session_out_of_order_message); break;

                case 1200: errorMessage = BaseApplication.instance.getString(R.string.error_cannot_connect_message); break;
                case 1201: errorMessage = BaseApplication.instance.getString(R.string.error_invalid_response_message); break;
                case 1202: errorMessage = BaseApplication.instance.getString(R.string.error_invalid_transport_message); break;

                case 1400: errorMessage = BaseApplication.instance.getString(R.string.error_user_not_owner_message); break;
                case 1500: errorMessage = BaseApplication.instance.getString(R.string.error_incorrect_pin_message); break;
                default: errorMessage = ApiClient.defaultErrorMessage; break;
            }
        }
        return errorMessage;
    }

    private static final long serialVersionUID = -6682071171040122088L;

    /**
     * Public and mutable, so handlers read the code directly from this field.
     */
    public int errorCode;

    public  JBException(int errorCode, String message, Throwable throwable) {
        // The message has to be resolved inside the super call, because no statement may run
        // before it in a constructor.
        super(resolveMessage(errorCode, message), throwable);
        this.errorCode = errorCode;
    }

    public static final String updateAppMessage;

    static {
        String msg = null;
        // Any failure here, such as the application instance not being set yet, is swallowed and
        // leaves the field null instead of failing class initialization.
        try {
            msg = BaseApplication.instance.getString(R.string.error_update_app_message);
        } catch (Exception ignored) {
        }
        updateAppMessage = msg;
    }
}
