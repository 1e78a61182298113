/*
 * Maps any thrown error to an ApiException carrying a numeric code and the original message. Parse
 * errors from Gson, org.json or android.net give 1001; connect, unknown-host and timeout errors
 * give 1002; anything else gives 1000.
 */
package com.calbevik.driver.core.http.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * 功能：封装自定义异常处理
 */

public class CustomException {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;


    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(PARSE_ERROR, e.getMessage());
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
            return ex;
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
            return ex;
        } else {
            ex = new ApiException(UNKNOWN, e.getMessage());
            return ex;
        }
    }
}
