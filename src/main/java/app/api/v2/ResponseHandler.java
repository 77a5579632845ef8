/*
 * Callback pair for one asynchronous call's result or error message.
 */
package app.api.v2;

public abstract class ResponseHandler<T> {
	public abstract void onSuccess(T data);
	public abstract void onError(String message);
}
