/*
 * Runs the repositories against a MockWebServer, using the ApiService that the app's own provider
 * methods build, and checks which StateData each failed or bodiless answer becomes. Each step
 * enqueues one canned response, calls a repository method, and reads the first non-LOADING state
 * through outcome(). backendApi() must run first in every test: it sets the server field that
 * tearDown shuts down.
 */
package com.jalrito.beedriver.data.network.repository;

import static com.jalrito.beedriver.TestSupport.json;
import static com.jalrito.beedriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.network.ApiService;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.di.module.AppModule;
import com.jalrito.beedriver.di.module.AppModule_ProvideOkHttpClientFactory;
import com.jalrito.beedriver.di.module.AppModule_ProvideApiServiceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answers that are not a success, as OrderRepository turns them into states for the screens. */
@RunWith(RobolectricTestRunner.class)
public class OrderRepositoryTest {

    /**
     * Set only by backendApi(); tearDown calls shutdown on it without a null check.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The state that follows LOADING. */
    private static StateData<?> outcome(LiveData<? extends StateData<?>> live) {
        // Keeps every emitted state in order so the last one can be read once loading is over.
        List<StateData<?>> seen = new ArrayList<>();
        live.observeForever(seen::add);
        // If the first state that arrives is already final, the wait ends at once; a LOADING state
        // alone keeps it waiting.
        waitFor(() -> !seen.isEmpty() && seen.get(seen.size() - 1).getStatus() != StateData.DataStatus.LOADING);
        return seen.get(seen.size() - 1);
    }

    /** The app's ApiService, as AppModule provides it, on a fresh MockWebServer. */
    private ApiService backendApi() throws Exception {
        // Replaces the server field, so tearDown shuts down the server this test used.
        server = TestSupport.backend();
        AppModule module = new AppModule();
        // Builds the service through the generated factory methods instead of a DI graph, so the
        // calls use the OkHttp client setup the app itself provides.
        return AppModule_ProvideApiServiceFactory.provideApiService(module,
                AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(module));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void failedAnswersBecomeNotAuthOrErrorMessages() throws Exception {
        ApiService api = backendApi();
        // A null second dependency is enough for every call made here.
        OrderRepository repository = new OrderRepository(api, null);

        // A 401 becomes NOT_AUTH, not ERROR with a message.
        server.enqueue(json(401, "{\"error\":\"unauthorized\"}"));
        assertEquals(StateData.DataStatus.NOT_AUTH, outcome(repository.getOrders()).getStatus());

        // Without a position the accept still goes out, at 0,0; the server's own message is shown.
        server.enqueue(json(422, "{\"error\":\"Order already taken\"}"));
        StateData<?> taken = outcome(repository.acceptOrder(12, 112, null));
        assertEquals(StateData.DataStatus.ERROR, taken.getStatus());
        assertEquals("Order already taken", taken.getError());
        // Takes the request recorded for the 401 above, so the next takeRequest returns the
        // accept.
        server.takeRequest();
        // The form-encoded body must match exactly: bill id, bill driver id, then the two
        // coordinates.
        assertEquals("bill_id=12&bill_driver_id=112&lat=0.0&lng=0.0", server.takeRequest().getBody().readUtf8());

        // A 500 with a non-JSON body gets the generic unknown-error string and not the server's
        // text.
        server.enqueue(json(500, "<html>Internal Server Error</html>"));
        assertEquals(text(R.string.unknownError), outcome(repository.outForDelivery(12, 112, "9900")).getError());

        // A 200 whose body cannot be parsed gets the malformed-JSON message, not the unknown
        // error.
        server.enqueue(json(200, "not json"));
        assertEquals(text(R.string.responseMalformedJson), outcome(repository.getOrdersDetails(12)).getError());

        // DISCONNECT_AT_START closes the connection before any response, so the call fails with an
        // I/O error, which maps to the network-error string.
        server.enqueue(json(200, "").setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertEquals(text(R.string.networkError), outcome(repository.getOrders()).getError());
    }

    /** A success status with no body (204) is an error with the unknown-error message, in every repository. */
    @SuppressWarnings("unchecked")
    @Test
    public void successWithoutBodyBecomesUnknownError() throws Exception {
        ApiService api = backendApi();
        ChangeLocationRepository location = new ChangeLocationRepository(api);
        CheckInOutRepository checkInOut = new CheckInOutRepository(api);
        AuthRepository auth = new AuthRepository(api);
        // Each entry builds its call lazily, so the request goes out only after that call's 204 is
        // enqueued.
        List<Supplier<LiveData<? extends StateData<?>>>> calls = Arrays.asList(
                () -> auth.signIn("sami@example.com", "sami123", "token", "android"),
                () -> auth.signUP("0999", "secret", 1),
                () -> location.changeLocation(33.5, 36.3),
                () -> location.nearRestaurantNotification(12, 500),
                () -> location.gpsErr(),
                () -> checkInOut.checkInOut(12),
                () -> checkInOut.inviteFriend("lina"),
                () -> new OrderRepository(api, null).acceptOrder(12, 112, null));
        for (Supplier<LiveData<? extends StateData<?>>> call : calls) {
            // One response is enqueued right before each call, which keeps answers and calls
            // paired in order.
            server.enqueue(new MockResponse().setResponseCode(204));
            StateData<?> answer = outcome(call.get());
            assertEquals(StateData.DataStatus.ERROR, answer.getStatus());
            assertEquals(text(R.string.unknownError), answer.getError());
        }
    }
}
