/*
 * Gson fills the two public fields from the JSON keys of the same names.
 */
package com.dg.examples.restclientdemo.domain;

/**
 * The server's answer to a request, read from JSON by Gson.
 */
public class Status {
    public String status;
    public String message;
}
