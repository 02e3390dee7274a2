/*
 * Holds one static helper that reports an HTTP endpoint's status as text, without making a SOAP
 * call.
 */
package com.weltatec.okra.phaseI.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebServiceUtil {

	private WebServiceUtil() {
		// Class is not allowed to be extended or instantiated Outside
	}

	/**
	 * Sends a plain HTTP request to the endpoint and returns its status code and message. An
	 * endpoint that cannot be reached gives a status saying so, never an exception.
	 */
	public static String getStatus(String endpoint) {
		try {
			// Opening the connection does not contact the server; getResponseCode sends the
			// request.
			HttpURLConnection connection = (HttpURLConnection) new URL(endpoint)
					.openConnection();
			try {
				return connection.getResponseCode() + " "
						+ connection.getResponseMessage();
			} finally {
				// Runs even when getResponseCode throws, before the catch below turns the error
				// into text.
				connection.disconnect();
			}
		} catch (IOException e) {
			// A malformed address raises MalformedURLException, which is an IOException, so it
			// also ends up here.
			return "NOT REACHABLE, ERROR MESSAGE IS: " + e.getMessage();
		}
	}

}
