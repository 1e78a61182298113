// Stand-in for the adscope common library's simple HTTP request base.
package xyz.adscope.common.v2.conn;

import android.content.Context;
import android.util.Log;

import xyz.adscope.common.v2.conn.http.CommonRequestBuilder;
import xyz.adscope.common.v2.conn.http.RequestMethod;

public class IBaseSimpleRequest {

    public final Context mContext;
    public final boolean mDebug;

    public IBaseSimpleRequest(Context context, boolean debug) {
        this.mContext = context;
        this.mDebug = debug;
    }

    public CommonRequestBuilder createNewRequest(RequestMethod method, String urlPath, IBaseHttpResponseCallback callback) {
        return new CommonRequestBuilder(method, urlPath, callback);
    }

    /**
     * Sends data unchanged as the request body, on the calling thread.
     */
    public void rawRequest(RequestMethod method, String urlPath, byte[] data, IBaseHttpResponseCallback callback) {
        CommonRequestBuilder builder = createNewRequest(method, urlPath, callback);
        if (builder == null) {
            return;
        }
        if (mDebug) {
            Log.d("IBaseSimpleRequest", method + " " + urlPath + " (" + (data != null ? data.length : 0) + " bytes)");
        }
        builder.setBody(data).execute();
    }
}
