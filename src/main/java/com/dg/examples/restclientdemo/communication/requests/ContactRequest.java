/*
 * Posts one contact to a fixed endpoint and passes the reply, parsed by BasicParser into a Status,
 * to the given callback. The constructor stores the contact, execute starts the request on the
 * hard-coded URL, and the library's prepareParams hook serializes the stored contact with Gson
 * into a single form parameter.
 */
package com.dg.examples.restclientdemo.communication.requests;

import android.content.Context;

import com.dg.examples.restclientdemo.communication.parsers.BasicParser;
import com.dg.examples.restclientdemo.domain.Contact;
import com.dg.examples.restclientdemo.domain.Status;
import com.dg.libs.rest.callbacks.HttpCallback;
import com.dg.libs.rest.client.BaseRestClient;
import com.dg.libs.rest.requests.ParameterHttpRequestImpl;
import com.google.gson.Gson;

public class ContactRequest extends ParameterHttpRequestImpl<Status> {
    public static final String TAG = ContactRequest.class.getSimpleName();
    private final Contact contact;
    public ContactRequest(
            Context pContext,
            Contact pContact,
            HttpCallback<Status> httpCallback
    ) {
        // POST request whose response body is turned into a Status by BasicParser before reaching
        // httpCallback.
        super(pContext, BaseRestClient.RequestMethod.POST, new BasicParser(), httpCallback);

        contact = pContact;
    }

    @Override
    public void execute() {
    	String url = "http://demo.example/api/21/contact";
        runRequest(url);
    }

    @Override
    protected void prepareParams() {
        Gson gson = new Gson();
        // The whole contact becomes one JSON string, sent under the single key "data" rather than
        // as one parameter per field.
        String data = gson.toJson(contact);
        System.out.println("SUBMIT: " + data);
        addParam("data", data);
    }


}
