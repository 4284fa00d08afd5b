package com.dg.libs.rest.parsers;

/**
 * Stand-in for the android-rest client library's response parser: turns a response body into T.
 */
public interface HttpResponseParser<T> {

	T parse(String response) throws Exception;
}
