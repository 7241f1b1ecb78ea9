/*
 * Runs once at process start, before any activity. It opens the IpDao and reads config.xml from
 * the assets into the shared AppConfig. It then copies the ad address to AppConstants and stores a
 * push-provider code in tempText. One Retrofit, based at the root of apiUpdate, backs both static
 * API getters, so they return null until onCreate has run. Last, it registers UriLoader with Glide
 * and starts ForegroundTracker.
 */
package com.obdara.app;

import android.app.Application;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.Glide;

import com.thoughtworks.xstream.XStream;
import com.obdara.app.modes.GuideImages;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import app.download.MainThreadHandler;
import app.share.ForegroundTracker;
import app.share.UserApi;
import app.uri.UriLoader;
import constants.AppConstants;
import okhttp3.HttpUrl;
import q0.AppConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import v0.IpDao;

/**
 * Loads the settings (assets/config.xml), builds the server and user APIs on the update address's
 * server (answers come on the main thread), lets Glide load http(s) Uris through UriLoader and
 * starts tracking the app's activities.
 */
public class MainApplication extends Application {

    private static ServerAPI serverAPI;
    private static UserApi userApi;
    public static IpDao ipDao;

    public static ServerAPI getServerAPI() {
        return serverAPI;
    }

    public static UserApi getUserApi() {
        return userApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ipDao = new IpDao(this);
        AppConfig appConfig = loadConfig();
        AppConstants.hongbaoUrl = appConfig.apiAdve;
        appConfig.tempText = pushProvider(Build.MANUFACTURER);
        // HttpUrl.get throws IllegalArgumentException when apiUpdate is not an http or https URL.
        // resolve("/") keeps only the scheme, host and port.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(appConfig.apiUpdate).resolve("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MainThreadHandler.getInstance()::post)
                .build();
        serverAPI = retrofit.create(ServerAPI.class);
        userApi = retrofit.create(UserApi.class);
        // prepend puts UriLoader ahead of Glide's own Uri loaders, so it is tried first.
        Glide.get(this).getRegistry().prepend(Uri.class, InputStream.class, new UriLoader.Factory());
        ForegroundTracker.init(this);
    }

    /**
     * The push SDK for push tags, by the device's maker: "2" Xiaomi, "4" OPPO, "3" Huawei (none),
     * "1" JPush for the others.
     */
    static String pushProvider(String manufacturer) {
        // The maker is lower-cased once so that each contains check ignores case. The first group
        // that matches wins, and a maker that matches no group falls through to "1".
        String maker = manufacturer.toLowerCase(Locale.ROOT);
        if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return "2";
        } else if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
            return "4";
        } else if (maker.contains("huawei") || maker.contains("honor")) {
            return "3";
        }
        return "1";
    }

    private AppConfig loadConfig() {
        XStream xStream = new XStream();
        // XStream refuses to build types that are not allowed here. ignoreUnknownElements lets
        // extra tags pass without failing.
        xStream.allowTypes(new Class[]{AppConfig.class, GuideImages.class});
        xStream.processAnnotations(AppConfig.class);
        xStream.ignoreUnknownElements();
        AppConfig appConfig = AppConfig.getInstance(this);
        try (InputStream in = getAssets().open("config.xml")) {
            // Given a root object, fromXML fills the existing AppConfig instance instead of making
            // a new one, so callers of getInstance see the loaded values.
            xStream.fromXML(in, appConfig);
        } catch (IOException e) {
            // The app cannot start without the file, so the exception ends onCreate.
            throw new IllegalStateException("config.xml is missing from the assets", e);
        }
        return appConfig.initialize(this);
    }
}
