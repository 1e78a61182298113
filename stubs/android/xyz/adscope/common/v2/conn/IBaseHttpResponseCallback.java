// Stand-in for the adscope common library's HTTP result callback.
package xyz.adscope.common.v2.conn;

public interface IBaseHttpResponseCallback {
    /**
     * code is the HTTP status, or -1 when the request could not be sent.
     */
    void onResponse(int code, byte[] body);
}
