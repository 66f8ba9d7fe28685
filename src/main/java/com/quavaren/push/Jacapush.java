/*
 * Holds one Jacapush created by initialize and read with getInstance. Every server call goes
 * through a Retrofit interface and carries the app id and this install's id. Preferences are
 * written first and the server is told afterwards, so the local value stands even when the request
 * fails. getTopics merges those saved choices into each server answer. A lifecycle callback
 * registered on the application passes a notification's link to the activity it opens.
 */
package com.quavaren.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavaren.push.model.Topic;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Push for this app: the topics its push server offers, whether push is on, and which topics this
 * install follows. The install is identified by InstanceId; the on/off flag and the subscriptions
 * are kept in preferences and sent to the server when they change. An activity that implements
 * PushLinkHandler and is opened from a push notification, whose intent carries the link in
 * EXTRA_LINK, is handed the link once.
 */
public final class Jacapush {
    private static final String TAG = Jacapush.class.getSimpleName();
    private static final String BASE_URL = "https://push.quavaren.example/api/";
    private static final String PREFS_NAME = "com.quavaren.push";
    /**
     * Push counts as on until it has been switched off.
     */
    private static final String PREF_ENABLED = "enabled";
    /**
     * Prefix of a per-topic key; topic 7 is stored under "topic_7".
     */
    private static final String PREF_TOPIC = "topic_";

    /**
     * The intent extra in which a push notification carries its link.
     */
    public static final String EXTRA_LINK = "com.quavaren.push.LINK";

    /**
     * Null until initialize runs; getInstance returns that null.
     */
    private static Jacapush instance;

    public interface PushLinkHandler {
        void openPushLink(String link);
    }

    interface PushServer {
        @GET("topics")
        Call<List<Topic>> getTopics(@Query("app") String appId, @Query("client") String client,
                                    @Query("package") String packageName, @Query("instance") String instanceId);

        @FormUrlEncoded
        @POST("devices")
        Call<Void> setEnabled(@Field("app") String appId, @Field("instance") String instanceId,
                              @Field("enabled") boolean enabled);

        @FormUrlEncoded
        @POST("subscriptions")
        Call<Void> setSubscription(@Field("app") String appId, @Field("instance") String instanceId,
                                   @Field("topic") long topicId, @Field("subscribed") boolean subscribed);
    }

    public static class Builder {
        private final Context context;
        private final String appId;
        private final String client;
        private String packageName;

        public Builder(Context context, String appId, String client) {
            // Keeps the application context, which initialize later casts to Application to
            // register the lifecycle callback.
            this.context = context.getApplicationContext();
            this.appId = appId;
            this.client = client;
            // Defaults to the calling context's package; packageName replaces it.
            this.packageName = context.getPackageName();
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }
    }

    private final Context context;
    private final String appId;
    private final String client;
    private final String packageName;
    private final SharedPreferences preferences;
    private final PushServer server;
    private final MutableLiveData<List<Topic>> topics = new MutableLiveData<>();

    private Jacapush(Builder builder) {
        context = builder.context;
        appId = builder.appId;
        client = builder.client;
        packageName = builder.packageName;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        server = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PushServer.class);
    }

    /**
     * Called once, from the application's onCreate; the application then follows activities for
     * push links.
     */
    public static synchronized void initialize(Builder builder) {
        // A second call replaces the instance and registers another callback, so a link would be
        // handed over more than once.
        instance = new Jacapush(builder);
        ((Application) instance.context).registerActivityLifecycleCallbacks(instance.linkOpener);
    }

    public static synchronized Jacapush getInstance() {
        return instance;
    }

    /**
     * Asks the server for the topics again and returns the list, which updates when it answers.
     * Subscriptions changed on this install win over the server's answer.
     */
    public LiveData<List<Topic>> getTopics() {
        // Each call sends a new request but returns the same LiveData, so observers keep their
        // subscription across refreshes.
        server.getTopics(appId, client, packageName, instanceId()).enqueue(new Callback<List<Topic>>() {
            @Override
            public void onResponse(Call<List<Topic>> call, Response<List<Topic>> response) {
                List<Topic> body = response.body();
                if (response.isSuccessful() && body != null) {
                    for (Topic topic : body) {
                        // The saved choice wins and the server's value is only the default: if the
                        // server says topic 7 is followed but "topic_7" holds false, the topic
                        // shows as not followed.
                        topic.setSubscribed(preferences.getBoolean(PREF_TOPIC + topic.getTopicId(), topic.isSubscribed()));
                    }
                    // Retrofit delivers callbacks on the main thread, where setValue may be
                    // called.
                    topics.setValue(body);
                }
            }

            @Override
            public void onFailure(Call<List<Topic>> call, Throwable t) {
                // The LiveData keeps its previous value, or none.
                Log.w(TAG, "topics not loaded", t);
            }
        });
        return topics;
    }

    public boolean isEnabled() {
        return preferences.getBoolean(PREF_ENABLED, true);
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean(PREF_ENABLED, enabled).apply();
        // The flag is saved before the request, so isEnabled reflects the change even if the
        // server is not reached.
        server.setEnabled(appId, instanceId(), enabled).enqueue(LOG_FAILURE);
    }

    public void updateSubscription(Topic topic, boolean subscribed) {
        // Updates the given Topic object too, so a list already shown reflects the change without
        // a reload.
        topic.setSubscribed(subscribed);
        preferences.edit().putBoolean(PREF_TOPIC + topic.getTopicId(), subscribed).apply();
        server.setSubscription(appId, instanceId(), topic.getTopicId(), subscribed).enqueue(LOG_FAILURE);
    }

    private String instanceId() {
        try {
            // Returns null when the id cannot be read; the request is then sent with that null
            // instead of an id.
            return InstanceId.get(context);
        } catch (IOException e) {
            Log.w(TAG, "no instance id", e);
            return null;
        }
    }

    /**
     * Shared by the fire-and-forget calls; it only logs HTTP errors and network failures.
     */
    private static final Callback<Void> LOG_FAILURE = new Callback<Void>() {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            if (!response.isSuccessful()) {
                Log.w(TAG, "push server answered " + response.code());
            }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            Log.w(TAG, "push server not reached", t);
        }
    };

    private final Application.ActivityLifecycleCallbacks linkOpener = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String link = activity.getIntent().getStringExtra(EXTRA_LINK);
            // savedInstanceState is null only on a first creation, so an activity recreated after
            // a configuration change does not open the link again.
            if (savedInstanceState == null && link != null && activity instanceof PushLinkHandler) {
                // Removed before handing over, so the same intent cannot deliver the link twice;
                // an activity that is not a PushLinkHandler keeps the extra.
                activity.getIntent().removeExtra(EXTRA_LINK);
                ((PushLinkHandler) activity).openPushLink(link);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
