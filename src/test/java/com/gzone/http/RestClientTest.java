/*
 * Runs RestClient against a local HttpServer that records the method, Content-Type and body of
 * each request and answers with a chosen status and text. It checks the form encoding of the
 * parameters and that the answer body is kept. It also checks that an error status throws.
 */
package com.gzone.http;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    private HttpServer server;
    private List<String> received = new ArrayList<String>();

    private String serve(final int status, final String answer) throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/receive.asp", exchange -> {
            received.add(exchange.getRequestMethod());
            received.add(exchange.getRequestHeaders().getFirst("Content-Type"));
            received.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(status, answer.length());
            OutputStream out = exchange.getResponseBody();
            out.write(answer.getBytes("UTF-8"));
            out.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/receive.asp";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void postSendsTheParamsFormEncodedAndKeepsTheAnswer() throws Exception {
        RestClient client = new RestClient(serve(200, "thanks"));
        client.AddParam("Gender: ", "Female");
        client.AddParam("Answer 1", " 5,   Option 1: 0");
        client.Execute(RequestMethod.POST);

        assertEquals("POST", received.get(0));
        assertEquals("application/x-www-form-urlencoded", received.get(1));
        // Pairs are sent in the order they were added, with spaces as + and with ':' and ','
        // percent-encoded in names and values. For example, "Gender: " becomes Gender%3A+.
        assertEquals("Gender%3A+=Female&Answer+1=+5%2C+++Option+1%3A+0", received.get(2));
        assertEquals("thanks", client.getResponse());
    }

    @Test(expected = java.io.IOException.class)
    public void aServerErrorIsThrown() throws Exception {
        new RestClient(serve(500, "broken")).Execute(RequestMethod.POST);
    }
}
