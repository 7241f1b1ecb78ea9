package app.share;

import com.obdara.app.modes.LoginPhone;
import com.obdara.app.modes.User;
import com.google.gson.JsonObject;

import u6.a_2;
import u6.f_2;
import u6.o_2;
import u6.t_2;
import u6.x_2;

import s6.b_2;

import z5.b0_2;

/**
 * Retrofit-style service; annotation and body types are single-letter imports, so their exact
 * meaning is not shown here.
 */
public interface UserApi {

    @o_2("/req/api/server/Onekey/mobileQuery")
    b_2<LoginPhone> queryMobile(@a_2 b0_2 requestBody);

    @o_2
    b_2<JsonObject> postJson(@x_2 String url, @a_2 b0_2 requestBody);

    // 第三方登录
    @f_2("show.json")
    b_2<User> getUserInfo(@t_2("uid") String uid, @t_2("access_token") String access_token);
}
