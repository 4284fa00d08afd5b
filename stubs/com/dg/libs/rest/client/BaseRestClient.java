package com.dg.libs.rest.client;

/**
 * Stand-in for the android-rest client library's BaseRestClient, whose served releases have another
 * API. Only its request methods are used.
 */
public class BaseRestClient {

	public enum RequestMethod {
		POST
	}
}
