/*
 * Supplies application-wide singletons: the Context, one OkHttpClient, five Retrofit service
 * interfaces, an AudioManager and the Jacapush instance, and it also includes ViewModelModule.
 * Each service provider builds its own Retrofit with its own base URL and converter, but all of
 * them share the single OkHttpClient, so its logging interceptor sees every call. UKService
 * decodes through Gson, and the other four services decode through SimpleXml. Because every method
 * is @Singleton, each value is created once per component, on first request.
 */
package com.quavaren.praiselive.di;

import android.content.Context;
import android.util.Log;

import com.quavaren.praiselive.PraiseLiveApplication;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.network.FullStoryService;
import com.quavaren.praiselive.network.GodAtWorkService;
import com.quavaren.praiselive.network.HopeService;
import com.quavaren.praiselive.network.SportsService;
import com.quavaren.praiselive.network.UKService;
import com.quavaren.push.Jacapush;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

@Module(includes = ViewModelModule.class)
public class AppModule {
    private static final String TAG = AppModule.class.getSimpleName();

    @Singleton
    @Provides
    Context provideContext(PraiseLiveApplication application) {
        Log.d("AppModule", "context");
        return application;
    }

    @Singleton
    @Provides
    OkHttpClient getOkHttpClient() {
        Log.d("AppModule", "OkHttp");
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level BODY logs the headers and the full request and response bodies of each call made
        // through this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // addInterceptor registers logging as an application interceptor, so it sees each call
        // once, before redirects and retries.
        okBuilder.addInterceptor(logging);
        return okBuilder.build();
    }

    @Singleton
    @Provides
    UKService provideWebservice(Context context, OkHttpClient okHttpClient) {

        Log.d("AppModule", "baseUrl = " + context.getString(R.string.app_name));

        // The base URL ends with a slash, which Retrofit requires; relative endpoint paths in
        // UKService are resolved against it.
        return new Retrofit.Builder()
                .baseUrl("http://yp.cdnstream1.com/metadata/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(UKService.class);
    }

    @Singleton
    @Provides
    HopeService provideHopeservice(Context context, OkHttpClient okHttpClient) {

        Log.d("AppModule", "baseUrl = " + context.getString(R.string.app_name));

        return new Retrofit.Builder()
                .baseUrl("https://podcast-one.example/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(HopeService.class);
    }

    @Singleton
    @Provides
    SportsService provideSportsservice(Context context, OkHttpClient okHttpClient) {

        Log.d("AppModule", "baseUrl = " + context.getString(R.string.app_name));

        return new Retrofit.Builder()
                .baseUrl("https://podcast-two.example/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(SportsService.class);
    }

    @Singleton
    @Provides
    FullStoryService provideFullStoryService(Context context, OkHttpClient okHttpClient) {

        Log.d("AppModule", "baseUrl = " + context.getString(R.string.app_name));

        return new Retrofit.Builder()
                .baseUrl("https://podcast-three.example/rss/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(FullStoryService.class);
    }

    @Singleton
    @Provides
    GodAtWorkService provideGodAtWorkService(Context context, OkHttpClient okHttpClient) {

        Log.d("AppModule", "baseUrl = " + context.getString(R.string.app_name));

        return new Retrofit.Builder()
                .baseUrl("https://podcast-four.example/rss/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(GodAtWorkService.class);
    }

    @Singleton
    @Provides
    AudioManager providesAudioManager(Context appContext) {
        Log.d(TAG, "audioManager");
        return new AudioManager(appContext);
    }

    @Singleton
    @Provides
    Jacapush providesJacapush() {
        return Jacapush.getInstance();
    }
}
