/*
 * Checks ChangeLocationViewModel.getDirection against a MockWebServer that the app reaches through
 * the beedriver.directions_url system property. askDirection starts the server, sets that
 * property, builds the view model with a null backend service and waits until its LiveData holds a
 * StateData; each test queues replies before calling it. One test reads distance and duration from
 * a 200 reply and checks the path and token sent; the other turns a 204 into an ERROR, then calls
 * MapboxService directly with a shorter base URL.
 */
package com.jalrito.beedriver.viewModel;

import static org.junit.Assert.assertEquals;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.network.MapboxService;
import com.jalrito.beedriver.data.network.modelResponse.MapBoxDirectionRoutes;
import com.jalrito.beedriver.data.network.modelResponse.MapboxDirection;
import com.jalrito.beedriver.data.network.repository.ChangeLocationRepository;
import com.jalrito.beedriver.data.network.utils.RetrofitSingleton;
import com.jalrito.beedriver.data.network.utils.StateData;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** getDirection asks the directions API (MapboxService via RetrofitSingleton) and hands back the route. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLocationViewModelTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh server.
     */
    private final MockWebServer directions = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        directions.shutdown();
        // Cleared after shutdown so no later test finds a URL pointing at this stopped server.
        System.clearProperty("beedriver.directions_url");
    }

    /** Starts the directions server, points the app at it and asks for the direction as the screens do. */
    private StateData<MapBoxDirectionRoutes> askDirection() throws Exception {
        directions.start();
        // The URL ends in a slash, which Retrofit needs of a base URL, so the relative direction
        // path resolves beneath it.
        System.setProperty("beedriver.directions_url", directions.url("/directions/v5/mapbox/driving/").toString());
        // Directions never touch the driver backend's ApiService.
        ChangeLocationViewModel viewModel = new ChangeLocationViewModel(new ChangeLocationRepository(null));

        viewModel.getDirection();
        // The answer arrives asynchronously; the wait ends on the first StateData, whether success
        // or error.
        TestSupport.waitFor(() -> viewModel.getDirectionResponseLiveData().getValue() != null);
        return viewModel.getDirectionResponseLiveData().getValue();
    }

    @Test
    public void directionGivesRouteDistanceAndDuration() throws Exception {
        // Queued first because the request goes out inside askDirection.
        directions.enqueue(TestSupport.json(200, "{\"routes\":[{\"distance\":1234.5,\"duration\":321.0}],\"code\":\"Ok\"}"));
        StateData<MapBoxDirectionRoutes> answer = askDirection();
        assertEquals(StateData.DataStatus.SUCCESS, answer.getStatus());
        MapboxDirection route = answer.getData().getRoutes().get(0);
        // Delta 0 asks for an exact match; both values pass through the JSON unchanged.
        assertEquals(1234.5, route.getDistance(), 0);
        assertEquals(321.0, route.getDuration(), 0);
        HttpUrl url = directions.takeRequest().getRequestUrl();
        // The path is rebuilt from decoded segments so the ; and , compare literally: origin then
        // destination, each as longitude,latitude as the directions API expects.
        assertEquals("/directions/v5/mapbox/driving/36.2789417,33.5081978;36.284353116894295,33.514315840880585",
                "/" + String.join("/", url.pathSegments()));
        assertEquals("YOUR_MAPBOX_ACCESS_TOKEN", url.queryParameter("access_token"));
    }

    /** A 204 from the directions API is an error; a relative path that names the profile keeps its slashes. */
    @Test
    public void emptyDirectionIsAnErrorAndAProfilePathKeepsItsSlashes() throws Exception {
        directions.enqueue(new MockResponse().setResponseCode(204));
        // MockWebServer serves these in order: the 204 to the view model's call, the 200 to the
        // direct call below.
        directions.enqueue(TestSupport.json(200, "{\"routes\":[],\"code\":\"Ok\"}"));
        StateData<MapBoxDirectionRoutes> answer = askDirection();
        assertEquals(StateData.DataStatus.ERROR, answer.getStatus());
        // The message is the app's unknownError string, not anything from the 204 response.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unknownError), answer.getError());

        // The base now stops at /directions/v5/ and the profile moves into the path argument; the
        // assertion shows its slash reaches the server unescaped.
        System.setProperty("beedriver.directions_url", directions.url("/directions/v5/").toString());
        RetrofitSingleton.getRetrofitInstance().create(MapboxService.class)
                .getDirection("mapbox/driving/36.27,33.50;36.28,33.51", "token").execute();
        // Drops the first recorded request, the view model's 204 call, so the next take is the
        // direct one.
        directions.takeRequest();
        assertEquals("/directions/v5/mapbox/driving/36.27,33.50;36.28,33.51?access_token=token",
                directions.takeRequest().getPath());
    }
}
