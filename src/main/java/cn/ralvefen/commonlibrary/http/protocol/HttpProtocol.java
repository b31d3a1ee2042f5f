package cn.ralvefen.commonlibrary.http.protocol;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import cn.ralvefen.commonlibrary.R;
import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Form POSTs to the server. Every answer is JSON {"code":..,"msg":..,"data":..}: code 1 is a
 * success and the whole answer is read into the bean class; CODE_TOKEN_ERROR means the token is
 * missing or no longer valid and goes to onTokenError; any other code is a failure with the
 * server's code and msg. A request that gets no answer, or an answer that can't be read, fails
 * with one of the local codes below, which no server answer uses.
 */
public abstract class HttpProtocol {

    public static final int CODE_SUCCESS = 1;
    public static final int CODE_TOKEN_ERROR = 700;
    /** No answer: no connection, a timeout, or an HTTP status other than 2xx. */
    public static final int CODE_NETWORK_ERROR = -10001;
    /** An answer that is not the expected JSON. */
    public static final int CODE_DATA_ERROR = -10002;

    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private final Gson mGson = new Gson();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailed(int code, ErrorMsgException e);
    }

    /** Called on the main thread when the server answers with a token error. */
    protected abstract void onTokenError(ErrorMsgException e);

    /** Sends the request on OkHttp's threads; the callback runs on the main thread. */
    protected <T> void post(final String url, HttpParams params, final Class<T> clazz, final Callback<T> callback) {
        newCall(url, params).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogPlus.e("POST " + url + " failed", e);
                deliverFailure(networkError(), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T bean;
                try {
                    bean = judge(url, response, clazz);
                } catch (ErrorMsgException e) {
                    deliverFailure(e, callback);
                    return;
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(bean);
                    }
                });
            }
        });
    }

    /**
     * The request runs when subscribed, on the subscribing thread (callers choose the schedulers).
     * A failure arrives as ErrorMsgException; a token error also reaches onTokenError.
     */
    protected <T> Observable<T> rxPost(final String url, final HttpParams params, final Class<T> clazz) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                T bean;
                try {
                    Response response;
                    try {
                        response = newCall(url, params).execute();
                    } catch (IOException e) {
                        LogPlus.e("POST " + url + " failed", e);
                        throw networkError();
                    }
                    bean = judge(url, response, clazz);
                } catch (final ErrorMsgException e) {
                    if (e.getCode() == CODE_TOKEN_ERROR) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onTokenError(e);
                            }
                        });
                    }
                    emitter.tryOnError(e);
                    return;
                }
                emitter.onNext(bean);
                emitter.onComplete();
            }
        });
    }

    private Call newCall(String url, HttpParams params) {
        Request request = new Request.Builder().url(url).post(body(params)).build();
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }

    /** A form, or a multipart form when the params hold files. */
    private static RequestBody body(HttpParams params) {
        if (params == null) {
            return new FormBody.Builder().build();
        }
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
            File file = entry.getValue();
            multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE_TYPE, file));
        }
        return multipart.build();
    }

    /** Returns the bean of a success answer, or throws the failure the answer stands for. */
    private <T> T judge(String url, Response response, Class<T> clazz) throws ErrorMsgException {
        String text;
        try {
            if (!response.isSuccessful()) {
                LogPlus.e("POST " + url + " answered HTTP " + response.code());
                throw networkError();
            }
            text = response.body().string();
        } catch (IOException e) {
            LogPlus.e("POST " + url + " failed", e);
            throw networkError();
        } finally {
            response.close();
        }
        LogPlus.i("POST " + url + " -> " + text);
        try {
            JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
            int code = answer.get("code").getAsInt();
            if (code == CODE_SUCCESS) {
                return mGson.fromJson(answer, clazz);
            }
            JsonElement msg = answer.get("msg");
            String message = msg == null || msg.isJsonNull()
                    ? ResUtil.getString(R.string.http_request_failed) : msg.getAsString();
            throw new ErrorMsgException(message, code);
        } catch (RuntimeException e) {
            // not JSON, not an object, no numeric code, or fields of the wrong shape for the bean
            LogPlus.e("POST " + url + " unreadable answer", e);
            throw new ErrorMsgException(ResUtil.getString(R.string.http_data_error), CODE_DATA_ERROR);
        }
    }

    private static ErrorMsgException networkError() {
        return new ErrorMsgException(ResUtil.getString(R.string.http_network_error), CODE_NETWORK_ERROR);
    }

    private <T> void deliverFailure(final ErrorMsgException e, final Callback<T> callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (e.getCode() == CODE_TOKEN_ERROR) {
                    onTokenError(e);
                } else {
                    callback.onFailed(e.getCode(), e);
                }
            }
        });
    }
}
