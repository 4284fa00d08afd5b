/*
 * Its name() is sent as the HTTP method, so POST is the only method on offer.
 */
package com.gzone.http;

/**
 * HTTP methods RestClient sends.
 */
public enum RequestMethod {
	POST
}
