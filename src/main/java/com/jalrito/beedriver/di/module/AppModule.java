package com.jalrito.beedriver.di.module;

import android.app.Application;

import androidx.room.Room;

import com.jalrito.beedriver.data.local.db.AppDatabase;
import com.jalrito.beedriver.data.local.db.dao.AcceptedOrderDao;
import com.jalrito.beedriver.data.local.db.dao.LocationLogDao;
import com.jalrito.beedriver.data.network.ApiService;
import com.jalrito.beedriver.data.network.utils.ApiConstants;
import com.jalrito.beedriver.utils.Authentication;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(includes = ViewModelModule.class)
public class AppModule {

    /**
     * This name picks the database file; under another name the app opens a different, empty
     * database.
     */
    private static final String DATABASE_NAME = "bee_driver_db";

    /**
     * The Authorization header is read for every request, so signing in or out takes effect on
     * the next call without a new client; no header is sent while nobody is signed in.
     */
    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(ApiConstants.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(ApiConstants.READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(ApiConstants.WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String authorization = Authentication.turnOnAuthentication();
                    // turnOnAuthentication must not return null, because isEmpty would then throw
                    // inside every request.
                    if (!authorization.isEmpty()) {
                        request = request.newBuilder()
                                .header("Authorization", authorization)
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    /**
     * The base URL comes from the system property beedriver.api_url, falling back to
     * ApiConstants.BASE_URL.
     */
    @Singleton
    @Provides
    ApiService provideApiService(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("beedriver.api_url", ApiConstants.BASE_URL))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Main-thread queries are allowed because the repositories call the DAOs on the caller's
     * thread.
     */
    @Singleton
    @Provides
    AppDatabase provideBeeDriverDatabase(Application application) {
        // No migrations are added, so raising the schema version without also adding one makes
        // opening fail.
        return Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    @Singleton
    @Provides
    AcceptedOrderDao provideAcceptedOrderDao(AppDatabase appDatabase) {
        // The same instance the database keeps, so this DAO and the database agree.
        return appDatabase.acceptedOrderDao();
    }

    @Singleton
    @Provides
    LocationLogDao provideLocationLogDao(AppDatabase appDatabase) {
        return appDatabase.locationLogDao();
    }
}
