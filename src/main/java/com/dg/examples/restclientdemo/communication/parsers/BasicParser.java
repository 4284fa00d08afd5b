/*
 * Turns the body of an HTTP answer into a Status with Gson, which fills each Status field from the
 * JSON key of the same name; a new Gson is made on every call.
 */
package com.dg.examples.restclientdemo.communication.parsers;

import com.dg.examples.restclientdemo.domain.Status;
import com.dg.libs.rest.parsers.HttpResponseParser;
import com.google.gson.Gson;

/**
 * Reads the server's JSON answer into a Status.
 */
public class BasicParser implements HttpResponseParser<Status> {

    @Override
    public Status parse(String response) {
        return new Gson().fromJson(response, Status.class);
    }
}
