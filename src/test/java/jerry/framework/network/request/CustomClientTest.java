/*
 * Checks that CustomClient builds its services against AppCookie's current host. A later setHost
 * on the initialized client must move an existing BaseApi subclass to the new host and store that
 * host back in AppCookie. Two local servers each answer with their own name, so the response shows
 * which host a call reached.
 */
package jerry.framework.network.request;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import jerry.framework.context.AppCookie;
import jerry.framework.network.service.BaseApi;

import retrofit2.http.GET;

import rx.Observable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CustomClientTest {

    interface Api {
        @GET("who")
        Observable<String> who();
    }

    /** Like RemoteApi: each call reads the current service. */
    public static class WhoApi extends BaseApi<Api> implements Api {
        @Override
        public Observable<String> who() {
            return mService.who();
        }
    }

    /** A server that answers its own name as a JSON string. */
    private static String startServer(String name) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Quoted so the converter parses the body as a JSON string.
        byte[] body = ("\"" + name + "\"").getBytes();
        server.createContext("/who", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String who(Api api) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        api.who().subscribe(result::set, result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // String.valueOf turns an error into its text and a timeout into "null", so a failed call
        // shows up as a readable mismatch.
        return String.valueOf(result.get());
    }

    @Test
    public void followsAppCookieHostAndMovesApisToANewHost() throws Exception {
        String hostA = startServer("A");
        String hostB = startServer("B");

        AppCookie.setHost(hostA);
        assertEquals("A", who(new CustomClient(null, true).loading(Api.class)));

        // Created while AppCookie still points at A, so an answer of B shows that setHost reached
        // an api that already existed.
        WhoApi api = new WhoApi();
        CustomClient.initialize(true).setHost(hostB);
        assertEquals("B", who(api));
        assertEquals(hostB, AppCookie.getHost());
    }
}
