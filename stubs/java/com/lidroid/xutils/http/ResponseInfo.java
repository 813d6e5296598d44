// Stand-in for the outside Android utility library (com.lidroid.xutils), which no registry serves:
// the result handed to RequestCallBack.onSuccess.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
