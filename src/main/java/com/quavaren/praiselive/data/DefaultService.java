/*
 * Retrofit endpoint for another path, also returning recently played entries.
 */
package com.quavaren.praiselive.data;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DefaultService {
    @GET("7131_64k/last/11.json")
    Call<List<RecentlyPlayed>> getJSON();
}
