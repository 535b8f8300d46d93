/*
 * Delivers a route to a listener. execute reports a start, then an AsyncTask builds a Mapbox
 * directions client for the origin and destination. It then posts to the UI thread a
 * DirectionsRoute whose geometry is the coordinate list given to the constructor. The start
 * callback runs on the thread that calls execute, the success callback on the parent activity's UI
 * thread, and the task itself returns null.
 */
package com.jalrito.beedriver.utils.mapbox;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.mapbox.directions.MapboxDirections;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.RouteGeometry;
import com.mapbox.directions.service.models.Waypoint;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;
import java.util.Locale;

public class DirectionFinder {

    private LatLng origin, destination;
    private DirectionFinderListener listener;
    private Activity parent;
    /**
     * Becomes the route geometry handed to the listener on success.
     */
    private List<List<Double>> direction;



    public DirectionFinder(DirectionFinderListener listener, Activity parent, List<List<Double>> direction, LatLng origin, LatLng destination) {
        this.listener = listener;
        this.origin = origin;
        this.destination = destination;
        this.parent = parent;
        this.direction=direction;
    }

    public void execute() {
        listener.onDirectionFinderStart();
        // The task gets origin and destination as untyped params and casts them back to LatLng by
        // position, index 0 then 1, so the argument order here must stay the same.
        new DownloadRawData().execute(origin, destination);
    }

    private class DownloadRawData extends AsyncTask<Object, Void, String> {
        @Override
        protected String doInBackground(Object... params) {
            LatLng originPoint = (LatLng) params[0];
            LatLng destinationPoint = (LatLng) params[1];
            Waypoint origin = new Waypoint(originPoint.getLongitude(), originPoint.getLatitude());
            Waypoint destination = new Waypoint(destinationPoint.getLongitude(), destinationPoint.getLatitude());
            Locale default_locale = Locale.getDefault();
            // The default locale is English only while the client is built and is restored right
            // after. Code on other threads that reads the default in that window sees English.
            Locale.setDefault(new Locale("en"));
            MapboxDirections client =
                    new MapboxDirections.Builder()
                            .setAccessToken("YOUR_MAPBOX_ACCESS_TOKEN")
                            .setOrigin(origin)
                            .setDestination(destination)
                            .setProfile("mapbox.driving")
                            .build();
            Locale.setDefault(default_locale);


            Log.d("AppAction", "DirectionFinder" + direction);

            // the route is built from the given coordinates on the UI thread
            parent.runOnUiThread(() -> {
                DirectionsRoute directionsRoute = new DirectionsRoute();


                RouteGeometry routeGeometry = new RouteGeometry();
                routeGeometry.setCoordinates(direction);
                directionsRoute.setGeometry(routeGeometry);

                listener.onDirectionFinderSuccess(directionsRoute);
            });

            return null;
        }

        @Override
        protected void onPostExecute(String res) {
        }
    }

}
