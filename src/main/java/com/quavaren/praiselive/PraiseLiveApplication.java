/*
 * Builds the Dagger component, starts the push client and registers a notification channel when
 * the app starts. It also provides two Retrofit service interfaces. Each is built on first request
 * from the same metadata base URL with a Gson converter, then cached in a field. The memory
 * callbacks null these caches, so the next getter call builds them again.
 */
package com.quavaren.praiselive;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.os.Build;
import android.util.Log;

import com.quavaren.praiselive.data.APIService;
import com.quavaren.praiselive.data.APIServiceProvider;
import com.quavaren.praiselive.data.DefaultService;
import com.quavaren.praiselive.data.DefaultServiceProvider;
import com.quavaren.praiselive.di.DaggerAppComponent;
import com.quavaren.push.Jacapush;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PraiseLiveApplication extends DaggerApplication implements APIServiceProvider, DefaultServiceProvider
{
    private static final String TAG = PraiseLiveApplication.class.getSimpleName();
    private APIService _apiService;
    private DefaultService _defaultService;

    private OkHttpClient _okhttpclient;

    /**
     * Id the notification channel is registered under; notifications posted on API 26 and up must
     * use the same id to land on it.
     */
    private final String CHANNEL_ID = "606";

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate, where DaggerApplication injects the application.
        Jacapush.initialize(new Jacapush.Builder(this,
                "com.quavaren.praiselive.full",
                getResources().getString(R.string.settings_jacapush_client))
                .packageName("com.quavaren.praiselive.full"));

        createNotificationChannel();
    }

    @Override
    protected AndroidInjector<PraiseLiveApplication> applicationInjector() {
        Log.d(TAG, "injector");
        return DaggerAppComponent.builder().create(this);
    }

    @Override
    public APIService getAPIService() {
        if (_apiService == null)
            initializeLocalService();
        return _apiService;
    }

    @Override
    public DefaultService getDefaultService() {
        if(_defaultService == null)
            initializeDefaultService();

        return _defaultService;
    }

    /**
     * Creates _okhttpclient if it is absent, then builds APIService from a new Retrofit instance.
     */
    private void initializeLocalService() {
        if (_okhttpclient == null) {
            _okhttpclient = new OkHttpClient.Builder().build();
        }


        _apiService = new Retrofit.Builder()
                .baseUrl("http://yp.cdnstream1.com/metadata/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }

    /**
     * Same steps as initializeLocalService, but for DefaultService, with the same base URL and
     * converter.
     */
    private void initializeDefaultService() {
        if (_okhttpclient == null) {
            _okhttpclient = new OkHttpClient.Builder().build();
        }

        _defaultService = new Retrofit.Builder()
                .baseUrl("http://yp.cdnstream1.com/metadata/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DefaultService.class);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Drops the cached services and the client; getAPIService and getDefaultService rebuild
        // them on demand.
        _apiService = null;
        _defaultService = null;
        _okhttpclient = null;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only the two most severe levels clear the caches; milder trim levels keep them.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL || level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            _apiService = null;
            _defaultService = null;
            _okhttpclient = null;
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; older versions post notifications without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
