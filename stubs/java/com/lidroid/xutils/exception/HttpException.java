// Stand-in for the outside Android utility library (com.lidroid.xutils), which no registry serves:
// the error a failed request reports.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(String message) {
		super(message);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
