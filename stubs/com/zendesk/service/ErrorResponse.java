// Stand-in for ErrorResponse of the Zendesk Support SDK (com.zendesk.service; not available here).
package com.zendesk.service;

public interface ErrorResponse {

    String getReason();
}
