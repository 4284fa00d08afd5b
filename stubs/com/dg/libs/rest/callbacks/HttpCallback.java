package com.dg.libs.rest.callbacks;

/**
 * Stand-in for the callback of the android-rest client library, whose served releases have
 * another API. One of the two methods is called on the main thread when a request ends.
 */
public interface HttpCallback<T> {

	void onSuccess(T responseData);

	void onHttpError(Exception error);
}
