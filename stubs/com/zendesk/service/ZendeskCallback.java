// Stand-in for ZendeskCallback of the Zendesk Support SDK (com.zendesk.service; the SDK is not
// available here). The stand-in providers answer through it at once, on the calling thread.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
