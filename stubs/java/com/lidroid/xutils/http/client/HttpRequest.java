// Stand-in for the outside Android utility library (com.lidroid.xutils), which no registry serves:
// holds the request methods.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	/**
	 * Holds only GET, unlike xUtils, whose HttpMethod also lists POST, PUT, DELETE and others.
	 */
	public enum HttpMethod {
		GET
	}
}
