/*
 * Checks HttpProtocol end to end against a local JDK HTTP server, which records each request's
 * body and content type and answers with whatever text the test has put in answer. Each test sets
 * answer, sends through Proto and asserts on what the server received and which callback fired:
 * success parsed into Bean on the main looper, onFailed with the server's code and msg, the
 * token-error hook, or the protocol's data-error and network-error codes. Proto idles the
 * Robolectric main looper while it waits, so callbacks posted there can run.
 */
package cn.ralvefen.commonlibrary.http.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class HttpProtocolTest {

    /**
     * Mirrors the JSON answers: code and msg at the top, and data, which stays null when the
     * answer has none.
     */
    public static class Bean {
        public int code;
        public String msg;
        public Data data;

        public static class Data {
            public String name;
        }
    }

    /** Sends a request and waits for its callback; keeps what the callbacks got. */
    static class Proto extends HttpProtocol {
        /**
         * Each result stays null or false until its callback fires; JUnit builds a new test
         * instance per test, so every test starts with a fresh Proto.
         */
        Bean success;
        Integer failedCode;
        ErrorMsgException failed;
        ErrorMsgException tokenError;
        boolean onMainThread;

        @Override
        protected void onTokenError(ErrorMsgException e) {
            // Only recorded; the test expecting code 700 here also checks that onFailed was not
            // called.
            tokenError = e;
        }

        void send(String url, HttpParams params) {
            post(url, params, Bean.class, new Callback<Bean>() {
                @Override
                public void onSuccess(Bean data) {
                    // Taken inside the callback, so it reports the thread the protocol delivered
                    // the result on.
                    onMainThread = Looper.myLooper() == Looper.getMainLooper();
                    success = data;
                }

                @Override
                public void onFailed(int code, ErrorMsgException e) {
                    failedCode = code;
                    failed = e;
                }
            });
            // At most 500 rounds of idling the main looper and sleeping 10 ms, about 5 s; it stops
            // at the first of the three outcomes, and if none comes the test's asserts fail on
            // null fields.
            for (int i = 0; i < 500 && success == null && failed == null && tokenError == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private HttpServer server;
    private String url;
    /**
     * Volatile because the server's handler writes received and contentType on its own thread
     * while the test thread reads them, and the test writes answer for the handler to read.
     */
    private volatile String answer;
    private volatile String received;
    private volatile String contentType;
    private final Proto proto = new Proto();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the url below is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            received = read(exchange.getRequestBody());
            // Read per request, so a test must set answer before it sends.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, not the character count: the single
            // character in the first test's name takes 3 bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static HttpParams params() {
        HttpParams params = new HttpParams();
        params.put("api_name", "room_info", new boolean[0]);
        params.put("page", 2);
        return params;
    }

    @Test
    public void successIsReadIntoTheBeanOnTheMainThread() {
        answer = "{\"code\":1,\"msg\":\"\",\"data\":{\"name\":\"熊\"}}";
        proto.send(url, params());
        // Form body in insertion order: api_name first, then page.
        assertEquals("api_name=room_info&page=2", received);
        assertEquals("熊", proto.success.data.name);
        assertTrue(proto.onMainThread);
    }

    @Test
    public void filesGoAsMultipart() throws Exception {
        File file = File.createTempFile("video", ".mp4");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write("VIDEO".getBytes(StandardCharsets.UTF_8));
        }
        HttpParams params = params();
        // Adding a File makes the request multipart, with the plain fields as their own parts.
        params.put("video", file);
        answer = "{\"code\":1,\"msg\":\"\"}";
        proto.send(url, params);
        assertTrue(contentType.startsWith("multipart/form-data"));
        assertTrue(received.contains("name=\"api_name\"") && received.contains("room_info"));
        assertTrue(received.contains("filename=\"" + file.getName() + "\"") && received.contains("VIDEO"));
    }

    @Test
    public void serverFailureGoesToOnFailedWithItsCodeAndMsg() {
        answer = "{\"code\":-2,\"msg\":\"余额不足\"}";
        proto.send(url, params());
        assertEquals(Integer.valueOf(-2), proto.failedCode);
        assertEquals("余额不足", proto.failed.getMessage());
        assertNull(proto.success);
        assertNull(proto.tokenError);
    }

    @Test
    public void tokenErrorGoesToOnTokenError() {
        // Code 700 is expected to reach only the token-error hook, neither onFailed nor onSuccess.
        answer = "{\"code\":700,\"msg\":\"请重新登录\"}";
        proto.send(url, params());
        assertEquals("请重新登录", proto.tokenError.getMessage());
        assertNull(proto.failed);
        assertNull(proto.success);
    }

    @Test
    public void unreadableAnswerFailsWithTheDataErrorCode() {
        // A body that is not JSON must fail with CODE_DATA_ERROR and a non-empty message.
        answer = "<html>502 Bad Gateway</html>";
        proto.send(url, params());
        assertEquals(Integer.valueOf(HttpProtocol.CODE_DATA_ERROR), proto.failedCode);
        assertTrue(proto.failed.getMessage().length() > 0);
    }

    @Test
    public void networkFailureFailsWithTheNetworkErrorCode() {
        // The server is stopped before sending, so the connection fails and CODE_NETWORK_ERROR is
        // expected.
        server.stop(0);
        proto.send(url, params());
        assertEquals(Integer.valueOf(HttpProtocol.CODE_NETWORK_ERROR), proto.failedCode);
        assertTrue(proto.failed.getMessage().length() > 0);
    }

    @Test
    public void rxPostFailureArrivesAsErrorMsgException() {
        answer = "{\"code\":-1,\"msg\":\"房间不存在\"}";
        TestObserver<Bean> observer = proto.rxPost(url, params(), Bean.class).test();
        // Asserted right after subscribing, with no looper polling, so this passes only if the
        // error has already reached the observer by then.
        observer.assertError(e -> e instanceof ErrorMsgException
                && ((ErrorMsgException) e).getCode() == -1 && "房间不存在".equals(e.getMessage()));
    }
}
