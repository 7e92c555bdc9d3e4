/*
 * Exercises CustomClient's Rx calls against a local HttpServer whose status and body each test
 * sets just before calling. setUp binds the server to a free port, points AppCookie's host at it
 * and registers a listener on the default EventBus; tearDown undoes both. call subscribes and
 * pumps the Robolectric main looper until a result or an error arrives.
 */
package jerry.framework.network.converter.rxjava;

import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import jerry.framework.context.AppCookie;
import jerry.framework.event.InvalidTokenEvent;
import jerry.framework.network.request.CustomClient;
import jerry.framework.network.request.ErrorResponse;

import retrofit2.http.GET;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The restful client against a tiny server: a body becomes the result, an error status becomes an
 * ErrorResponse, and the invalid-token answers post InvalidTokenEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class RestfulResponseTest {

    /**
     * The converter fills name from the JSON field of the same name.
     */
    public static class Thing {
        String name;
    }

    interface Api {
        @GET("thing")
        Observable<Thing> thing();
    }

    public static class TokenListener {
        /**
         * Atomic because the event is posted on an io thread while the test thread reads the
         * count.
         */
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void onEvent(InvalidTokenEvent event) {
            count.incrementAndGet();
        }
    }

    private HttpServer server;
    /**
     * The handler reads status and body on the server's thread when a request arrives, so call
     * sets them before subscribing.
     */
    private int status;
    private String body;
    private final TokenListener tokenListener = new TokenListener();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so parallel runs don't collide.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/thing", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The trailing slash makes the relative path "thing" resolve to /thing.
        AppCookie.setHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        EventBus.getDefault().register(tokenListener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(tokenListener);
        server.stop(0);
    }

    /** Returns the result or the error of one call, delivered on the main thread. */
    private Object call(int status, String body) throws InterruptedException {
        this.status = status;
        this.body = body;
        AtomicReference<Object> result = new AtomicReference<>();
        // Success and error go into the same reference, so either one ends the wait; after about 5
        // s of polling it returns null.
        new CustomClient(null, true).loading(Api.class).thing().subscribe(result::set, result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            // The result is delivered on the main thread, which Robolectric runs only when idled,
            // so the loop must pump it.
            ShadowLooper.idleMainLooper();
        }
        return result.get();
    }

    /**
     * The operator hands the error on to the main thread before it posts the event on the io
     * thread, so the error can arrive first: waits for the expected count before reading it.
     */
    private int tokenEvents(int expected) throws InterruptedException {
        // Gives up after about 5 s and returns the count so far, so a missing event fails the
        // assertion instead of hanging.
        for (int i = 0; i < 500 && tokenListener.count.get() < expected; i++) {
            Thread.sleep(10);
        }
        return tokenListener.count.get();
    }

    @Test
    public void successfulBodyIsTheResult() throws Exception {
        assertEquals("裙子", ((Thing) call(200, "{\"name\":\"裙子\"}")).name);
    }

    @Test
    public void errorStatusBecomesErrorResponse() throws Exception {
        Object error = call(400, "{\"error\":\"库存不足\"}");
        assertEquals("库存不足", ((ErrorResponse) error).getMessage());

        error = call(500, "oops");
        // A body that isn't JSON yields code 1365, the same as the refused connection below, and
        // posts no token event.
        assertEquals(1365, ((ErrorResponse) error).code);
        assertEquals(0, tokenListener.count.get());
    }

    @Test
    public void refusedConnectionBecomesErrorResponse() throws Exception {
        // Stopping the server before the call makes the connection fail rather than return a
        // status.
        server.stop(0);
        assertEquals(1365, ((ErrorResponse) call(200, "{}")).code);
    }

    @Test
    public void invalidTokenPostsInvalidTokenEvent() throws Exception {
        // An error message of 无效Token and a bare 401 each post one event; the listener is shared
        // across the test, so the expected count climbs from 1 to 2.
        Object error = call(400, "{\"error\":\"无效Token\"}");
        assertEquals("无效Token", ((ErrorResponse) error).getMessage());
        assertEquals(1, tokenEvents(1));

        error = call(401, "{}");
        assertTrue(error instanceof ErrorResponse);
        assertEquals(2, tokenEvents(2));
    }
}
