package com.dg.libs.rest.requests;

import android.content.Context;
import android.os.AsyncTask;

import com.dg.libs.rest.callbacks.HttpCallback;
import com.dg.libs.rest.client.BaseRestClient;
import com.dg.libs.rest.parsers.HttpResponseParser;
import com.gzone.http.RequestMethod;
import com.gzone.http.RestClient;

/**
 * Stand-in for the android-rest client library's request with form parameters, whose served
 * releases have another API (no prepareParams, an abstract getUrl). runRequest sends the
 * parameters that prepareParams adds, form-encoded, off the main thread through the app's own
 * RestClient, parses the answer and hands it to the callback.
 */
public abstract class ParameterHttpRequestImpl<T> {
	private BaseRestClient.RequestMethod requestMethod;
	private HttpResponseParser<T> parser;
	private HttpCallback<T> callback;
	private RestClient client;

	public ParameterHttpRequestImpl(Context context, BaseRestClient.RequestMethod requestMethod,
			HttpResponseParser<T> parser, HttpCallback<T> callback) {
		this.requestMethod = requestMethod;
		this.parser = parser;
		this.callback = callback;
	}

	public abstract void execute();

	protected abstract void prepareParams();

	public void addParam(String name, String value) {
		client.AddParam(name, value);
	}

	protected void runRequest(String url) {
		client = new RestClient(url);
		prepareParams();
		new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				try {
					client.Execute(RequestMethod.valueOf(requestMethod.name()));
					return parser.parse(client.getResponse());
				} catch (Exception e) {
					return e;
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void onPostExecute(Object result) {
				if (result instanceof Exception) {
					callback.onHttpError((Exception) result);
				} else {
					callback.onSuccess((T) result);
				}
			}
		}.execute();
	}
}
