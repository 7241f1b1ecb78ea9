/*
 * Asks the server for red-packet data once, when constructed, and reports back through the default
 * EventBus with a message of type "hongbao". The request runs asynchronously through the shared
 * server API. A successful reply with code "200" is first stored in AppConstants.hongbaoMode, so
 * listeners can read it when the message arrives.
 */
package app.download;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

import com.obdara.app.MainApplication;
import com.obdara.app.modes.EventBusMessage;
import com.obdara.app.modes.HongbaoMode;

import q0.AppConfig;
import constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下载红包信息
 */
public class HongbaoLoader {


    public HongbaoLoader(Context context, final boolean init) {
        String deviceId = "";
        // Without READ_PHONE_STATE the request still goes out, with an empty device id.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            deviceId = AppUtils.getDeviceId(context);
        }
        MainApplication.getServerAPI().requestHongbao(AppConstants.hongbaoUrl, AppConfig.getInstance(context).hbMark, AppConfig.getInstance(context).inId, "98", deviceId, "").enqueue(new Callback<HongbaoMode>() {
            @Override
            public void onFailure(Call<HongbaoMode> call, Throwable t) {
                // Failure posts the same message type without touching AppConstants.hongbaoMode,
                // so listeners see whatever value it held before.
                EventBusMessage busMessage = new EventBusMessage();
                busMessage.type = "hongbao";
                EventBus.getDefault().post(busMessage);
            }

            @Override
            public void onResponse(Call<HongbaoMode> call, Response<HongbaoMode> response) {
                HongbaoMode hongbaoMode = response.body();
                if (hongbaoMode != null) {
                    // A null body or any other code posts nothing at all, unlike a network
                    // failure.
                    if (hongbaoMode.getCode().equals("200")) {
                        AppConstants.hongbaoMode = hongbaoMode;
                        EventBusMessage busMessage = new EventBusMessage();
                        busMessage.type = "hongbao";
                        EventBus.getDefault().post(busMessage);
                    }
                }
            }
        });

    }
}
