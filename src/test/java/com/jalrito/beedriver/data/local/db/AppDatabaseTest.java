/*
 * Builds the database through AppModule's provider before each test and closes it afterwards, then
 * checks two DAOs as AppModule hands them out. The first test drives AcceptedOrder rows through
 * OrderRepository's local methods: save, read all, delete one, delete all. The second test saves
 * LocationTest rows through LocationLogDao and observes its LiveData query. It pumps the main
 * looper with TestSupport.waitFor until the expected row count shows.
 */
package com.jalrito.beedriver.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.local.db.dao.LocationLogDao;
import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;
import com.jalrito.beedriver.data.network.repository.OrderRepository;
import com.jalrito.beedriver.data.network.repository.OrderRepository_Factory;
import com.jalrito.beedriver.di.module.AppModule;
import com.jalrito.beedriver.di.module.AppModule_ProvideAcceptedOrderDaoFactory;
import com.jalrito.beedriver.di.module.AppModule_ProvideLocationLogDaoFactory;
import com.jalrito.beedriver.di.module.AppModule_ProvideBeeDriverDatabaseFactory;

import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Room as AppModule provides it (on the main thread, as the repositories call it). */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final AppModule module = new AppModule();
    private AppDatabase db;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Each test gets the database from the same provider the app uses. tearDown closes it, so
        // the next test opens its own.
        db = AppModule_ProvideBeeDriverDatabaseFactory.provideBeeDriverDatabase(module, app);
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * The longitude is always the latitude plus 1, so one number checks both: 36.2 gives 37.2.
     */
    private static AcceptedOrder order(int billId, double lat, boolean submit) {
        AcceptedOrder o = new AcceptedOrder();
        o.setBillId(billId);
        o.setLat(lat);
        o.setLng(lat + 1);
        o.setSubmit(submit);
        return o;
    }

    @Test
    public void acceptedOrdersThroughTheRepository() {
        // The repository gets its DAO as the component wires it; its local methods never touch the network.
        OrderRepository repository = OrderRepository_Factory.newInstance(null,
                AppModule_ProvideAcceptedOrderDaoFactory.provideAcceptedOrderDao(module, db));

        repository.saveAcceptedOrder(order(5, 33.5, false));
        repository.saveAcceptedOrder(order(6, 34.0, false));
        repository.saveAcceptedOrder(order(5, 36.2, true)); // same billId: replaced, not added
        List<AcceptedOrder> all = repository.getAllAcceptedOrder();
        // The returned order is not relied on. Sorting by bill id puts 5 before 6.
        all.sort(Comparator.comparingInt(AcceptedOrder::getBillId));
        assertEquals(2, all.size());
        assertEquals(5, all.get(0).getBillId());
        // Bill 5 holds the last save's values: latitude 36.2, longitude 37.2 and submit true.
        assertEquals(36.2, all.get(0).getLat(), 0);
        assertEquals(37.2, all.get(0).getLng(), 0);
        assertTrue(all.get(0).isSubmit());

        // The screens delete with a fresh object carrying only the key's value that matters.
        repository.deleteAcceptedOrder(order(6, 0, true));
        // Only bill 6 is gone, so bill 5 remains.
        all = repository.getAllAcceptedOrder();
        assertEquals(1, all.size());
        assertEquals(5, all.get(0).getBillId());

        repository.saveAcceptedOrder(order(8, 1, false));
        // Removes every row, including bill 8 saved just before.
        repository.deleteAllSaveOrder();
        assertTrue(repository.getAllAcceptedOrder().isEmpty());
    }

    /**
     * Only lngLat and provider vary between rows. The id is left unset so Room assigns it.
     */
    private static LocationTest log(String lngLat, String provider) {
        LocationTest l = new LocationTest();
        l.setLngLat(lngLat);
        l.setProvider(provider);
        l.setResponse("ok");
        l.setTime("10:00");
        return l;
    }

    @Test
    public void locationLogListsEveryRowAndFollowsWrites() {
        LocationLogDao dao = AppModule_ProvideLocationLogDaoFactory.provideLocationLogDao(module, db);
        dao.save(log("36.2,33.5", "gps"));
        dao.save(log("36.3,33.6", "network"));

        LiveData<List<LocationTest>> all = dao.all();
        // The LiveData only runs its query while it has an active observer, and an empty one is
        // enough.
        all.observeForever(rows -> { });
        // The query result arrives later, not at once, so the value is polled with the looper
        // running.
        TestSupport.waitFor(() -> all.getValue() != null && all.getValue().size() == 2);
        List<LocationTest> rows = all.getValue();
        // Sorting by id puts the first save, the "gps" row, at index 0.
        rows.sort(Comparator.comparingInt(LocationTest::getId));
        assertTrue(rows.get(0).getId() > 0 && rows.get(1).getId() > rows.get(0).getId()); // ids generated
        assertEquals("36.2,33.5", rows.get(0).getLngLat());
        assertEquals("gps", rows.get(0).getProvider());
        assertEquals("ok", rows.get(0).getResponse());
        assertEquals("10:00", rows.get(0).getTime());
        assertEquals("network", rows.get(1).getProvider());

        // A later write re-runs the observed query.
        dao.save(log("36.4,33.7", "gps"));
        // Passes only if the observed query refreshes after the third insert. Otherwise waitFor
        // fails after ten seconds.
        TestSupport.waitFor(() -> all.getValue().size() == 3);
    }
}
