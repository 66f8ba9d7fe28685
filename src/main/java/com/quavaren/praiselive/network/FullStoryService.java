/*
 * Retrofit API that fetches the base URL's rss path as RssFeed.
 */
package com.quavaren.praiselive.network;

import com.quavaren.praiselive.data.rss.RssFeed;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FullStoryService {

    @GET("rss")
    Call<RssFeed> getRssFeed();
}
