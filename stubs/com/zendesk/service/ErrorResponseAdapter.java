// Stand-in for ErrorResponseAdapter of the Zendesk Support SDK (com.zendesk.service; not available
// here): an error with its reason.
package com.zendesk.service;

public class ErrorResponseAdapter implements ErrorResponse {
    private final String reason;

    public ErrorResponseAdapter(String reason) {
        this.reason = reason;
    }

    @Override
    public String getReason() {
        return reason;
    }
}
