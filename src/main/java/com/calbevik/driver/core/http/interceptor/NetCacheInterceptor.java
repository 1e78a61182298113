/*
 * OkHttp interceptor that adds the stored login token as an AuthC header when it is non-empty. It
 * also sets Connection: close on every request, so the server closes each connection after its
 * response.
 */
package com.calbevik.driver.core.http.interceptor;

import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token= UserUtils.getInstance().getToken();
        M.log("token",token);
        Request.Builder builder=chain.request().newBuilder();
        if(StringUtils.isNotEmpty(token)) {
            builder.addHeader("AuthC", token);
        }
        builder.addHeader("Connection","close")
                .build();
        return chain.proceed(builder.build());
    }
}
