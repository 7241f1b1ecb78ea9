/*
 * A Retrofit interface in which every call takes its full address through @Url, which overrides
 * the base URL. The named values are added as query parameters. Each method returns a Call that
 * runs only when it is executed or enqueued.
 */
package com.obdara.app;

import com.obdara.app.modes.HongbaoMode;
import com.obdara.app.modes.UpdateMode;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's server: update check, red-packet ad and files. Every address comes from the
 * settings.
 */
public interface ServerAPI {

    @GET
    Call<HongbaoMode> requestHongbao(@Url String url, @Query("hbmark") String hbMark, @Query("inid") String inId,
                                     @Query("type") String type, @Query("deviceid") String deviceId,
                                     @Query("extra") String extra);

    @GET
    Call<UpdateMode> requestUpdate(@Url String url);

    @GET
    Call<UpdateMode> checkUpdate(@Url String url, @Query("inid") String inId, @Query("v_no") String versionCode,
                                 @Query("key") String updateKey, @Query("jscode") String jsCode,
                                 @Query("csscode") String cssCode, @Query("brand") String brand,
                                 @Query("model") String model, @Query("release") String release);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @GET
    Call<ResponseBody> getFile(@Url String url);
}
