/*
 * Collect parameters with AddParam, send them with Execute, then read the answer with getResponse,
 * which stays null until a call succeeds. Parameters accumulate on the instance and are sent again
 * on every Execute.
 */
package com.gzone.http;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Sends the added parameters form-encoded to one URL and keeps the body of the answer.
 */
public class RestClient {
	private String url;
	private List<String[]> params = new ArrayList<String[]>();
	private String response;

	public RestClient(String url) {
		this.url = url;
	}

	public void AddParam(String name, String value) {
		params.add(new String[] { name, value });
	}

	public void Execute(RequestMethod method) throws Exception {
		StringBuilder body = new StringBuilder();
		for (String[] param : params) {
			// Parameters keep their order and any repeats; for example ("data", "{\"a\":1}")
			// becomes data=%7B%22a%22%3A1%7D.
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(param[0], "UTF-8")).append('=')
					.append(URLEncoder.encode(param[1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod(method.name());
			// The method and the output flag must be set before getOutputStream, which starts the
			// request.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// For an error status HttpURLConnection throws here, so response keeps its earlier
			// value.
			InputStream in = connection.getInputStream();
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			// An empty body gives "" because the scanner then has no token.
			response = scanner.hasNext() ? scanner.next() : "";
			in.close();
		} finally {
			connection.disconnect();
		}
	}

	public String getResponse() {
		return response;
	}
}
