/*
 * Retrofit endpoint fetching a JSON array of recently played entries.
 */
package com.quavaren.praiselive.data;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIService {
    @GET("7143_64k/last/11.json")
    Call<List<RecentlyPlayed>> getJSON();
}
