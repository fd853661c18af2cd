/*
 * Outcome of one request; a JSONException from onReqSuccess is reported through onReqFail.
 */
package com.zaldevia.summer.lalala.http;

import org.json.JSONException;

public interface ReqCallback<T> {

	void onReqSuccess(T result) throws JSONException;

	void onReqFail(String errormsg);
}
