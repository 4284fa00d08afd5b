/*
 * Runs a ContactRequest against a local HTTP server and checks both what was sent and what the
 * callback received. The server records the method, path and body; the proxy properties route the
 * request to it; and the inline executor plus an idle main looper make the background work and its
 * callback finish before the asserts run.
 */
package com.dg.examples.restclientdemo.communication.requests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dg.examples.restclientdemo.domain.Contact;
import com.dg.examples.restclientdemo.domain.Status;
import com.dg.libs.rest.callbacks.HttpCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/** ContactRequest posts the contact and hands the parsed answer to its callback. */
@RunWith(RobolectricTestRunner.class)
public class ContactRequestTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // The proxy properties are cleared so that later tests in the same JVM connect directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
        // Restores the normal AsyncTask executor for the tests that follow.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void postsTheContactAsJsonAndCallsBackWithTheStatus() throws Exception {
        final List<String> received = new ArrayList<String>();
        // Port 0 lets the system pick a free port, which getAddress reads back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            received.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            // Answers every request with status 200 and a fixed Status JSON, sent with its exact
            // length.
            byte[] answer = "{\"status\":\"ok\",\"message\":\"saved\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        // The code's own URL stays; the JVM's HTTP proxy setting brings it to this server
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // Background work now runs on the calling thread, inside execute().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        final List<Object> results = new ArrayList<Object>();
        new ContactRequest(RuntimeEnvironment.getApplication(), new Contact("Ann", "ann@mail.example", "0123"),
                new HttpCallback<Status>() {
                    @Override
                    public void onSuccess(Status status) {
                        results.add(status);
                    }

                    @Override
                    public void onHttpError(Exception error) {
                        results.add(error);
                    }
                }).execute();
        // Runs what the main looper has queued, which delivers the callback.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("POST /api/21/contact", received.get(0));
        // The body is one form parameter, "data=" followed by the URL-encoded contact JSON, so
        // substring(5) drops that prefix before decoding.
        assertTrue(received.get(1), received.get(1).startsWith("data="));
        assertEquals("{\"name\":\"Ann\",\"email\":\"ann@mail.example\",\"phone\":\"0123\"}",
                URLDecoder.decode(received.get(1).substring(5), "UTF-8"));
        // Had onHttpError been called, an Exception would sit here and this cast would fail.
        Status status = (Status) results.get(0);
        assertEquals("ok", status.status);
        assertEquals("saved", status.message);
    }
}
