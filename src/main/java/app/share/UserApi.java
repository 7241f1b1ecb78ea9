/*
 * Retrofit service for user calls. It posts a phone-number query to a fixed path, posts JSON to
 * any URL given at call time, and fetches user info by uid and access token.
 */
package app.share;

import com.obdara.app.modes.LoginPhone;
import com.obdara.app.modes.User;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import retrofit2.Call;

import okhttp3.RequestBody;

/**
 * Retrofit service of the user API.
 */
public interface UserApi {

    @POST("/req/api/server/Onekey/mobileQuery")
    Call<LoginPhone> queryMobile(@Body RequestBody requestBody);

    @POST
    Call<JsonObject> postJson(@Url String url, @Body RequestBody requestBody);

    // 第三方登录
    @GET("show.json")
    Call<User> getUserInfo(@Query("uid") String uid, @Query("access_token") String access_token);
}
