/*
 * Holds one OkHttp client and sends JSON POST, GET and DELETE requests asynchronously, delivering
 * results to a NetWorkCall on the activity's UI thread. Post, otherGet, Get and Delete first check
 * connectivity; when offline they call onFinish and then Faill on the caller's thread and send
 * nothing. OkHttp callbacks run on a background thread, so each handler reads the body there and
 * posts the NetWorkCall calls through runOnUiThread. OnResponseEvent is the response path shared
 * by Post, NopermissionGet and Delete. It parses non-2xx bodies into ErrorBean and turns the
 * missing-user code into an EventBus event instead of a failure.
 */
package com.talveza.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.talveza.constent.Constent;
import com.talveza.constent.ConstentURL;
import com.talveza.event.HttpEvent;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @Class DESC：所有网络请求
 */
public class HttpConnection {

    private HttpConnection() {
        // OkHttp retries failed connections, and connecting, writing and reading each time out
        // after 30 seconds.
        mOkHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build();
    }

    private final String TAG = "HttpConnection";
    private static final String NO_NET_TIPS = "网络不可用，请检查网络";

    public static HttpConnection getInstance() {
        return NetworkUtilHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates exactly
     * one instance, lazily and without explicit locking.
     */
    private static class NetworkUtilHolder {
        static final HttpConnection INSTANCE = new HttpConnection();
    }

    private OkHttpClient mOkHttpClient;
    /**
     * Maps each URL passed to getJsonRequest to its tag. A later call with the same URL replaces
     * the earlier tag.
     */
    private static HashMap<String, String> mTag = new HashMap<>();
    private static final int CALLBACK_SUCCESSFUL = 1;
    private static final int CALLBACK_FAILED = 2;

    /**
     * Serializes a non-empty map as a JSON body, e.g. a map holding id→3 becomes {"id":3}. A null
     * or empty map gets an empty form body, because OkHttp needs a body for POST. Unlike the GET
     * and DELETE builders, it adds no token header.
     */
    public static Request getJsonRequest(String url, String tag, Map<String, Object> map) {
        mTag.put(url, tag);

        RequestBody body;

        if (map != null && map.size() > 0) {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            Gson gson = new Gson();
            body = RequestBody.create(JSON, gson.toJson(map));
        } else {
            body = new FormBody.Builder().build();
        }
        return new Request.Builder()
                .addHeader("lat", "" + Constent.getLat())
                .addHeader("lng", "" + Constent.getLng())
                .addHeader("platform", "0")
                .url(url)
                .post(body)
                .build();
    }

    /**
     * 发起一般请求
     */
    public void Post(final Activity activity, Request request, NetWorkCall netWorkCall) {

        // In the offline case onFinish runs before Faill, the reverse of the network-failure order
        // below.
        if (!existAvailableNetwork(activity)) {
            netWorkCall.onFinish();
            netWorkCall.Faill(NO_NET_TIPS, RequestErrorConstant.FAILD);
            return;
        }

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d("http", "onfail" + e.getMessage());
                // Callback methods run on an OkHttp thread, so the callbacks are moved to the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netWorkCall.Faill(e.getMessage(), RequestErrorConstant.FAILD);
                        netWorkCall.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                OnResponseEvent(activity, response, netWorkCall);
            }
        });
    }

    /**
     * url is used as given and is not joined to BASE_URL. Unlike OnResponseEvent, this handler
     * does not check whether the activity is finishing and does not parse error bodies.
     */
    public void otherGet(final Activity activity, String url, final NetWorkCall netWorkCall) {
        if (!existAvailableNetwork(activity)) {
            netWorkCall.onFinish();
            netWorkCall.Faill(NO_NET_TIPS, RequestErrorConstant.FAILD);
            return;
        }

        Request request = new Request.Builder()
                .get()
                .url(url)
                .addHeader("token", Constent.getToken())
                .addHeader("lat", "" + Constent.getLat())
                .addHeader("lng", "" + Constent.getLng())
                .addHeader("platform", "0")
                .build();
        Log.d("httpGet", ConstentURL.BASE_URL() + url);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d("http", "onfail" + e.getMessage());
                Log.d("http", "onfail" + e.toString());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netWorkCall.Faill(e.getMessage(), RequestErrorConstant.FAILD);
                        netWorkCall.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Reads the whole body on the callback thread, which keeps network I/O off the UI
                // thread. Only the resulting string is handed to the Runnable.
                final String str_respones = response.body().string();

                // A 2xx response goes to OnResponse as SUCCESS, any other status to Faill; onFinish
                // follows either way.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            netWorkCall.OnResponse(str_respones, RequestErrorConstant.SUCCESS);
                        } else {
                            netWorkCall.Faill("服务器错误", RequestErrorConstant.FAILD);
                        }
                        netWorkCall.onFinish();
                    }
                });
            }
        });
    }

    /**
     * 带token的get请求
     */
    public void Get(final Activity activity, String path, final NetWorkCall call) {
        // Adds only the connectivity check in front of NopermissionGet, which builds and sends the
        // request.
        if (!existAvailableNetwork(activity)) {
            call.onFinish();
            call.Faill(NO_NET_TIPS, RequestErrorConstant.FAILD);
            return;
        }

        NopermissionGet(activity, path, call);
    }

    /**
     * 带token 的get请求
     */
    public void NopermissionGet(final Activity activity, String path, final NetWorkCall netWorkCall) {
        // Joins BASE_URL and path with no separator, e.g. a base ending in "/api/" plus "user/1"
        // gives ".../api/user/1". There is no connectivity check, so offline calls fail through
        // onFailure instead.
        Request request = new Request.Builder()
                .get()
                .url(ConstentURL.BASE_URL() + path)
                .addHeader("token", Constent.getToken())
                .addHeader("lat", "" + Constent.getLat())
                .addHeader("lng", "" + Constent.getLng())
                .addHeader("platform", "0")
                .build();
        Log.d("httpGet", ConstentURL.BASE_URL() + path);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d("http", "onfail" + e.getMessage());
                Log.d("http", "onfail" + e.toString());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netWorkCall.Faill(e.getMessage(), RequestErrorConstant.FAILD);
                        netWorkCall.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                OnResponseEvent(activity, response, netWorkCall);
            }
        });
    }

    /**
     * delete
     */
    public void Delete(final Activity activity, String path, final NetWorkCall netWorkCall) {

        if (!existAvailableNetwork(activity)) {
            netWorkCall.onFinish();
            netWorkCall.Faill(NO_NET_TIPS, RequestErrorConstant.FAILD);
            return;
        }

        // Carries the same token, lat, lng and platform headers as the GET built in
        // NopermissionGet.
        Request request = new Request.Builder()
                .delete()
                .url(ConstentURL.BASE_URL() + path)
                .addHeader("token", Constent.getToken())
                .addHeader("lat", "" + Constent.getLat())
                .addHeader("lng", "" + Constent.getLng())
                .addHeader("platform", "0")
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d("http", "onfail" + e.getMessage());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netWorkCall.Faill(e.getMessage(), RequestErrorConstant.FAILD);
                        netWorkCall.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                OnResponseEvent(activity, response, netWorkCall);
            }
        });
    }

    private void OnResponseEvent(final Activity activity, final Response response, final NetWorkCall netWorkCall) throws IOException {
        // The body is read even if the activity has gone away. When the activity is null or
        // finishing, no NetworkCall method runs, not even onFinish.
        final String str_respones = response.body().string();
        Log.d("http", "onresponse" + response.isSuccessful() + "::" + str_respones);
        if (activity != null && !activity.isFinishing()) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (response.isSuccessful()) {
                        netWorkCall.OnResponse(str_respones, RequestErrorConstant.SUCCESS);
                    } else {
                        // Expects a JSON body with errorCode and errorDetail. Any exception here,
                        // including a null bean or a null errorCode, leads to the catch block and
                        // a generic failure with an empty code.
                        try {
                            ErrorBean error = GsonUtils.INSTANCE.getBean(str_respones,
                                    ErrorBean.class);
                            if (error.getErrorCode().equals(RequestErrorConstant.USER_QUERY_ERR)) {//用户不存在
                                // A missing user posts HttpEvent.NO_USER and calls neither Faill
                                // nor OnResponse, but onFinish below still runs.
                                EventBusUtils.post(HttpEvent.NO_USER);
                            } else {
                                netWorkCall.Faill(error.getErrorDetail(),
                                        error.getErrorCode());
                            }
                        } catch (Exception e) {
                            netWorkCall.Faill("服务器错误", "");
                        }
                    }
                    netWorkCall.onFinish();
                }
            });
        }
    }


    /**
     * Serializes data regardless of its size. For a null map Gson produces the literal body
     * "null".
     */
    public static RequestBody getRequestBody(Map<String, Object> data) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        return RequestBody.create(JSON, gson.toJson(data));
    }

    /**
     * SUCCESS and FAILD are sent as the code argument by this class. Codes taken from the server's
     * error body are compared with USER_QUERY_ERR.
     */
    public class RequestErrorConstant {
        public static final String SUCCESS = "REQUEST_SUC";
        public static final String FAILD = "REQUEST_ERROR";
        public static final String TOKEN_INVALID = "TOKEN_INVALID";
        public static final String USER_QUERY_ERR = "USER_QUERY_ERR";//服务器没有用户
        public static final String NONET = "NO_NET";
    }

    /**
     * Gson fills these fields from the JSON keys of the same names.
     */
    public class ErrorBean {
        String errorCode;//错误码
        String errorDetail;//错误详细原因

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorDetail() {
            return errorDetail;
        }

        public void setErrorDetail(String errorDetail) {
            this.errorDetail = errorDetail;
        }
    }

    /**
     * After a request is sent, OnResponse or Faill normally runs and then onFinish, all on the UI
     * thread. The missing-user case skips both, and a finishing activity receives nothing.
     */
    public interface NetWorkCall {
        /**
         * 请求成功return
         */
        void OnResponse(String response, String code);

        /**
         * 请求失败return
         */
        void Faill(String message, String code);

        /**
         * 请求结束时return
         */
        void onFinish();
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false if there is no
     * ConnectivityManager, no network array, or no connected network.
     */
    public static boolean existAvailableNetwork(Context context) {

        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr == null) {
            return false;
        }
        NetworkInfo[] allNetworkInfo = mgr.getAllNetworkInfo();
        if (allNetworkInfo != null) {

            for (int i = 0; i < allNetworkInfo.length; i++) {

                if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}
