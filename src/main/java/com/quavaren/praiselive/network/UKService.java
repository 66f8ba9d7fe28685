/*
 * Retrofit API that fetches a JSON list of RecentlyPlayed entries from one fixed relative path.
 */
package com.quavaren.praiselive.network;

import com.quavaren.praiselive.data.RecentlyPlayed;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UKService {

    @GET("7394_64k/last/11.json")
    Call<List<RecentlyPlayed>> getJSON();
}
