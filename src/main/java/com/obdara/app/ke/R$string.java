package com.obdara.app.ke;

/**
 * String resource IDs, type byte 0x11. The field holds only a lookup key; the text itself is read
 * with getString at run time. A key or secret name here does not mean its value is filled in, so
 * callers should handle an empty result.
 */
public final class R$string {
    public static int QQ_APP_ID = 0x7f110000;
    public static int QQ_AppSecret = 0x7f110001;
    public static int SINA_APP_KEY = 0x7f110002;
    public static int WX_APP_ID = 0x7f110003;
    public static int WX_AppSecret = 0x7f110004;
    public static int activity_qrcode_album = 0x7f110020;
    public static int activity_qrcode_hint = 0x7f110021;
    public static int activity_qrcode_title = 0x7f110022;
    public static int adset_app_key = 0x7f110023;
    public static int adset_splash_ad_id = 0x7f110024;
    public static int alert_cancel = 0x7f110025;
    public static int alert_sure = 0x7f110026;
    public static int ali_login_secret_key = 0x7f110027;
    public static int app_name = 0x7f110029;
    public static int baid_ai_app_key = 0x7f11002b;
    public static int baid_ai_secret_key = 0x7f11002c;
    public static int baidu_face_api_key = 0x7f11002d;
    public static int baidu_face_group_id = 0x7f11002e;
    public static int baidu_face_license_id = 0x7f11002f;
    public static int baidu_face_secret_key = 0x7f110030;
    public static int baidu_loaction_apikey = 0x7f110031;
    public static int clear_dialog_cancel = 0x7f11003b;
    public static int clear_dialog_hint = 0x7f11003c;
    public static int clear_dialog_sure = 0x7f11003d;
    public static int csjad_app_id = 0x7f11003f;
    public static int csjad_splash_ad_id = 0x7f110040;
    public static int dy_app_secret = 0x7f110042;
    public static int dy_media_id = 0x7f110043;
    public static int error_code_text = 0x7f110045;
    public static int error_link_text = 0x7f110047;
    public static int error_network_text = 0x7f110048;
    public static int error_reload_button = 0x7f110049;
    public static int error_timed_out_text = 0x7f11004a;
    public static int forbid_intent_app = 0x7f11004e;
    public static int hw_app_id = 0x7f110050;
    public static int hw_app_key = 0x7f110051;
    public static int hx_ad_appid = 0x7f110052;
    public static int hx_ad_cpid = 0x7f110053;
    public static int hx_ad_splash_posid = 0x7f110054;
    public static int icon_apk = 0x7f110055;
    public static int icon_pdf = 0x7f110057;
    public static int icon_ppt = 0x7f110058;
    public static int icon_txt = 0x7f110059;
    public static int icon_word = 0x7f11005a;
    public static int icon_xls = 0x7f11005b;
    public static int icon_zip = 0x7f11005c;
    public static int inside_version_code = 0x7f11005d;
    public static int jl_app_id = 0x7f11005f;
    public static int jl_channel = 0x7f110060;
    public static int lebo_app_id = 0x7f110061;
    public static int lebo_app_secret = 0x7f110062;
    public static int linked_me_key = 0x7f110063;
    public static int load_fail_cancel = 0x7f110064;
    public static int load_fail_hint = 0x7f110065;
    public static int load_fail_sure = 0x7f110066;
    public static int location_cancel = 0x7f110067;
    public static int location_sure = 0x7f110068;
    public static int location_title = 0x7f110069;
    public static int longclick_browser_open = 0x7f11006a;
    public static int longclick_cancel = 0x7f11006b;
    public static int longclick_copy_imageurl = 0x7f11006c;
    public static int longclick_copy_url = 0x7f11006d;
    public static int longclick_qrcode = 0x7f11006e;
    public static int longclick_save_image = 0x7f11006f;
    public static int meiqia_app_key = 0x7f110096;
    public static int mi_app_id = 0x7f110097;
    public static int mi_app_key = 0x7f110098;
    /**
     * The index jumps from 0x98 to 0xd7 because strings not listed here take the IDs in between.
     */
    public static int my_app_id = 0x7f1100d7;
    public static int my_app_secret = 0x7f1100d8;
    public static int my_master_secret = 0x7f1100d9;
    public static int nativeLinkageApiParam = 0x7f1100da;
    public static int nativeLinkageApiUrl = 0x7f1100db;
    public static int nativeLinkageMatchUrl = 0x7f1100dc;
    public static int nativeLinkageNavTitle = 0x7f1100dd;
    public static int nativeListApiParam = 0x7f1100de;
    public static int nativeListApiUrl = 0x7f1100df;
    public static int nativeListMatchUrl = 0x7f1100e0;
    public static int nativeListNavTitle = 0x7f1100e1;
    public static int nativeMainApiUrl = 0x7f1100e2;
    public static int nativeMainMatchUrl = 0x7f1100e3;
    public static int nativeMainNavTitle = 0x7f1100e4;
    public static int nativeMemberApiUrl = 0x7f1100e5;
    public static int nativeMemberMatchUrl = 0x7f1100e6;
    public static int nativeMemberNavTitle = 0x7f1100e7;
    public static int nativeQuitButton = 0x7f1100e8;
    public static int nativeUserLoginUrl = 0x7f1100e9;
    public static int nativeUserQuitUrl = 0x7f1100ea;
    public static int no_network_prompt = 0x7f1100eb;
    public static int not_turned_on = 0x7f1100ec;
    public static int open_file_hint = 0x7f1100ed;
    public static int open_file_negative_button = 0x7f1100ee;
    public static int open_file_positive_button = 0x7f1100ef;
    public static int oppo_app_key = 0x7f1100f0;
    public static int oppo_app_sercret = 0x7f1100f1;
    /**
     * Permission-related strings are grouped together by name. The hint titles and their details
     * are separate IDs, one pair per permission group.
     */
    public static int permission_ACCESS_FINE_LOCATION = 0x7f1100f7;
    public static int permission_ACTIVITY_RECOGNITION = 0x7f1100f8;
    public static int permission_CAMERA = 0x7f1100f9;
    public static int permission_READ_CONTACTS = 0x7f1100fa;
    public static int permission_READ_MEDIA = 0x7f1100fb;
    public static int permission_READ_PHONE_STATE = 0x7f1100fc;
    public static int permission_RECORD_AUDIO = 0x7f1100fd;
    public static int permission_STORAGE_and_CAMERA = 0x7f1100fe;
    public static int permission_WRITE_EXTERNAL_STORAGE = 0x7f1100ff;
    public static int permission_hint_camera_detailed = 0x7f110100;
    public static int permission_hint_camera_title = 0x7f110101;
    public static int permission_hint_location_detailed = 0x7f110102;
    public static int permission_hint_location_title = 0x7f110103;
    public static int permission_hint_phone_state_detailed = 0x7f110104;
    public static int permission_hint_phone_state_title = 0x7f110105;
    public static int permission_hint_read_media_detailed = 0x7f110106;
    public static int permission_hint_read_media_title = 0x7f110107;
    public static int permission_hint_record_audio_detailed = 0x7f110108;
    public static int permission_hint_record_audio_title = 0x7f110109;
    public static int permission_hint_storage_write_read_detailed = 0x7f11010a;
    public static int permission_hint_storage_write_read_title = 0x7f11010b;
    public static int permission_no = 0x7f11010c;
    public static int permission_yes = 0x7f11010d;
    public static int privacy_statement_clause_left = 0x7f11010e;
    public static int privacy_statement_clause_right = 0x7f11010f;
    public static int privacy_statement_clause_url_left = 0x7f110110;
    public static int privacy_statement_clause_url_right = 0x7f110111;
    public static int privacy_statement_content = 0x7f110112;
    public static int privacy_statement_refuse_text = 0x7f110113;
    public static int privacy_statement_sure_text = 0x7f110114;
    public static int privacy_statement_title = 0x7f110115;
    public static int qrcode_cancel = 0x7f110162;
    public static int qrcode_sure = 0x7f110163;
    public static int quit_cancel = 0x7f110164;
    public static int quit_hint1 = 0x7f110165;
    public static int quit_hint2 = 0x7f110166;
    public static int quit_sure = 0x7f110167;
    public static int rongyun_appkey = 0x7f110168;
    public static int share_tip = 0x7f11016d;
    public static int splash_skip_text = 0x7f110170;
    public static int tencent = 0x7f11018a;
    public static int tencent_map_key = 0x7f11018b;
    public static int tx_tts_app_id = 0x7f11018c;
    public static int tx_tts_project_id = 0x7f11018d;
    public static int tx_tts_secret_id = 0x7f11018e;
    public static int tx_tts_secret_key = 0x7f11018f;
    public static int tx_ylh_app_id = 0x7f110190;
    public static int tx_ylh_splash_ad_id = 0x7f110191;
    public static int u_link_scheme = 0x7f110192;
    public static int umeng_app_key = 0x7f110193;
    public static int update_cancel = 0x7f110194;
    public static int update_sure = 0x7f110195;
    public static int update_title = 0x7f110196;
    public static int upload_dialog_camera = 0x7f110197;
    public static int upload_dialog_file = 0x7f110198;
    public static int upload_dialog_picture = 0x7f110199;
    public static int upload_dialog_title = 0x7f11019a;
    public static int upload_dialog_video = 0x7f11019b;
    public static int viewpager_indicator = 0x7f11019c;
    public static int wx_app_id = 0x7f11019d;
    public static int zb_app_svr_url = 0x7f1101bd;
    public static int zb_license_key = 0x7f1101be;
    public static int zb_license_url = 0x7f1101bf;
    public static int zj_app_id = 0x7f1101c0;
    public static int zj_splash_ad_id = 0x7f1101c1;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$string() {
    }
}
