package com.obdara.app.ke;

/**
 * The app's resource ids, one nested class a resource type.
 */
public final class R {
    /**
     * Animation resource IDs. Every value here has 0x7f in the top byte, the application package, and
     * 0x01 in the next byte, the type shared by all entries in this class. The low 16 bits are the
     * entry index. For example, fade_in = 0x7f010026 is entry 0x26 of type 0x01.
     */
    public static final class anim {
        public static int fade_in = 0x7f010026;
        public static int fade_out = 0x7f010027;
        public static int h_fragment_enter = 0x7f01002b;
        public static int h_fragment_exit = 0x7f01002c;
        public static int h_fragment_pop_enter = 0x7f01002d;
        public static int h_fragment_pop_exit = 0x7f01002e;
        public static int popuwindow_in = 0x7f01005a;
        public static int pull_in_left = 0x7f01006b;
        public static int pull_in_right = 0x7f01006c;
        public static int pull_in_top = 0x7f01006d;
        public static int push_in_bottom = 0x7f01006e;
        public static int push_out_bottom = 0x7f01006f;
        public static int push_out_left = 0x7f010070;
        public static int push_out_right = 0x7f010071;
        public static int push_out_top = 0x7f010072;

        /**
         * Private so the holder cannot be instantiated; callers only read the static fields.
         */
        private anim() {
        }
    }

    /**
     * Attribute IDs for the custom view attributes. The arrays in R$styleable reference these same
     * numbers, so a change here must be matched there.
     */
    public static final class attr {
        public static int BouncingDuration = 0x7f040002;
        public static int BouncingInterpolator = 0x7f040003;
        public static int BouncingType = 0x7f040004;
        /**
         * banner_pageChangeDuration through banner_transitionEffect are consecutive, 0x7f04008f to
         * 0x7f04009a. That is the order in which they appear in R$styleable.BGABanner.
         */
        public static int banner_pageChangeDuration = 0x7f04008f;
        public static int banner_pointAutoPlayAble = 0x7f040090;
        public static int banner_pointAutoPlayInterval = 0x7f040091;
        public static int banner_pointContainerBackground = 0x7f040092;
        public static int banner_pointContainerLeftRightPadding = 0x7f040093;
        public static int banner_pointDrawable = 0x7f040094;
        public static int banner_pointGravity = 0x7f040095;
        public static int banner_pointLeftRightMargin = 0x7f040096;
        public static int banner_pointTopBottomMargin = 0x7f040097;
        public static int banner_tipTextColor = 0x7f040098;
        public static int banner_tipTextSize = 0x7f040099;
        public static int banner_transitionEffect = 0x7f04009a;
        public static int border_color = 0x7f0400de;
        public static int border_width = 0x7f0400df;
        public static int cache = 0x7f040152;
        public static int is_custom = 0x7f040373;

        /**
         * Private so the holder cannot be instantiated.
         */
        private attr() {
        }
    }

    /**
     * Color resource IDs, type byte 0x06. The fields are not final, so their values are not
     * compile-time constants and cannot serve as switch case labels.
     */
    public static final class color {
        public static int bg_btn = 0x7f060021;
        public static int colorAccent = 0x7f060034;
        public static int colorPrimary = 0x7f060035;
        public static int colorPrimaryDark = 0x7f060036;
        public static int dialogBackgroundColor = 0x7f060073;
        public static int downLoadbackgroundColor = 0x7f060078;
        public static int downLoadbackgroundColorPress = 0x7f060079;
        public static int loading_bg_color = 0x7f060080;
        /**
         * The index jumps from 0x80 to 0x313 here because IDs are assigned across all colors in the
         * package, not only the ones listed in this class.
         */
        public static int native_bg_color = 0x7f060313;
        public static int privacy_statement_clauseText_color = 0x7f060320;
        public static int privacy_statement_refuseText_color = 0x7f060321;
        public static int privacy_statement_sureBt_bg_color = 0x7f060322;
        public static int privacy_statement_sureText_color = 0x7f060323;
        public static int privacy_txt_color = 0x7f060324;
        public static int progressbar_bg_color = 0x7f060325;
        public static int select_text_color = 0x7f060359;
        public static int tab_unselect = 0x7f06036a;
        public static int top_bg = 0x7f060373;
        public static int white = 0x7f060374;
        public static int white_alpha10 = 0x7f060375;

        /**
         * Private so the holder cannot be instantiated.
         */
        private color() {
        }
    }

    /**
     * Dimension resource IDs, type byte 0x07. Pass them to Resources.getDimension or
     * getDimensionPixelSize to get the actual size, because the int is only a lookup key.
     */
    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int alert_dialog_heigh = 0x7f070053;
        public static int alert_dialog_width = 0x7f070054;
        public static int goodsItemPadding = 0x7f070121;
        public static int item_bg_radius = 0x7f070129;
        public static int left_width = 0x7f07012d;
        public static int native_item_decoration = 0x7f0703b0;
        public static int native_item_icon_size = 0x7f0703b1;
        public static int slidingmenu_offset = 0x7f0703c3;
        public static int sp_common_first = 0x7f0703c4;
        public static int sp_common_five = 0x7f0703c5;
        public static int sp_common_fourth = 0x7f0703c6;
        public static int sp_common_second = 0x7f0703c7;
        public static int sp_common_third = 0x7f0703c8;
        public static int sp_common_zero = 0x7f0703c9;
        public static int title_height = 0x7f0703d2;

        /**
         * Private so the holder cannot be instantiated.
         */
        private dimen() {
        }
    }

    /**
     * Drawable resource IDs, type byte 0x08. Gaps between values, such as 0x80 to 0x89, are entries
     * that belong to the package but are not listed here. IDs must therefore not be computed by offset
     * from a neighbour.
     */
    public static final class drawable {
        public static int adve_skip_selector = 0x7f080077;
        public static int albm = 0x7f080078;
        public static int alert_dialog_bg_bottom = 0x7f080079;
        public static int alert_dialog_bg_top = 0x7f08007a;
        public static int background_leftmenu = 0x7f08007d;
        public static int bg_msg_bubble = 0x7f08007e;
        public static int browser_item_selector = 0x7f08007f;
        /**
         * The name is used as it stands. Look it up by this field, not by its number.
         */
        public static int bsl4b6b14 = 0x7f080080;
        public static int camera = 0x7f080089;
        public static int cancel_btn_select = 0x7f08008a;
        public static int confirm_btn_select = 0x7f08008b;
        public static int confirm_btn_select2 = 0x7f08008c;
        public static int dialog_bg = 0x7f080094;
        public static int error_reload = 0x7f080095;
        public static int file = 0x7f080096;
        public static int folder = 0x7f080097;
        public static int ic_file = 0x7f08009b;
        public static int ic_richpush_actionbar_back = 0x7f0800a4;
        public static int ic_richpush_actionbar_divider = 0x7f0800a5;
        public static int icon_header = 0x7f0800a7;
        public static int imgs = 0x7f0800a8;
        public static int item_bg = 0x7f0800a9;
        public static int item_selector = 0x7f0800aa;
        public static int js_about = 0x7f0800ab;
        public static int js_back = 0x7f0800ac;
        public static int js_clear = 0x7f0800ad;
        public static int js_close = 0x7f0800ae;
        public static int js_go = 0x7f0800af;
        public static int js_link = 0x7f0800b0;
        public static int js_qr = 0x7f0800b1;
        public static int js_refresh = 0x7f0800b2;
        public static int js_share = 0x7f0800b3;
        public static int js_slide = 0x7f0800b4;
        public static int left_menu_item_selector = 0x7f0800b5;
        public static int notification_icon = 0x7f080108;
        public static int place = 0x7f080112;
        public static int progressbar_color = 0x7f080113;
        public static int richpush_btn_selector = 0x7f080156;
        public static int selector_banner_point = 0x7f080157;
        public static int selector_bgabanner_point = 0x7f080158;
        public static int share_circle = 0x7f08015b;
        public static int share_copy = 0x7f08015c;
        public static int share_qq = 0x7f08015d;
        public static int share_qzone = 0x7f08015e;
        public static int share_sina = 0x7f08015f;
        public static int share_wechat = 0x7f080160;
        public static int user_selected_image_dialog_bg = 0x7f080172;
        public static int video = 0x7f080176;
        public static int yuan = 0x7f0801c5;
        /**
         * This is the highest drawable index listed, 0x1c5.
         */
        public static int yw_1222_baichuan = 0x7f0801c6;

        /**
         * Private so the holder cannot be instantiated.
         */
        private drawable() {
        }
    }

    /**
     * View ID resource IDs, type byte 0x09, for use with findViewById and setId. Each value is unique
     * within the package, so two fields never share a number, even when names are similar, such as
     * recyclerView 0x7f0902a7 and recycler_view 0x7f0902a8.
     */
    public static final class id {
        /**
         * These four IDs are named after interpolator classes, but here they are only plain view or
         * enum IDs. Nothing shown in this file ties them to those classes.
         */
        public static int AccelerateDecelerateInterpolator = 0x7f090001;
        public static int BounceInterpolator = 0x7f09000a;
        public static int LinearInterpolator = 0x7f090018;
        public static int OvershootInterpolator = 0x7f09001d;
        public static int accordion = 0x7f090050;
        public static int action_ll = 0x7f090060;
        public static int actionbarLayoutId = 0x7f090069;
        public static int ad_close = 0x7f09006c;
        public static int ad_image = 0x7f09006d;
        public static int ad_video = 0x7f09006e;
        public static int all_view = 0x7f090074;
        public static int alpha = 0x7f090075;
        public static int banner_image = 0x7f090085;
        public static int banner_pointContainerId = 0x7f090086;
        public static int banner_view = 0x7f090087;
        /**
         * bar_height and bar_height2 are distinct IDs. A layout must use the one its code looks up.
         */
        public static int bar_height = 0x7f090088;
        public static int bar_height2 = 0x7f090089;
        public static int both = 0x7f090091;
        public static int bottom = 0x7f090092;
        public static int bottom_linear = 0x7f090099;
        public static int browser = 0x7f0900a4;
        public static int btnCancel = 0x7f0900a5;
        public static int btnForceUpdate = 0x7f0900a7;
        public static int btnOk = 0x7f0900a8;
        public static int btnSkip = 0x7f0900a9;
        public static int btn_close = 0x7f0900af;
        public static int btn_manage = 0x7f0900b1;
        public static int cancel = 0x7f0900c2;
        public static int cancel_tv = 0x7f0900c4;
        public static int cardView = 0x7f0900c5;
        public static int classImg = 0x7f0900d6;
        public static int className = 0x7f0900d7;
        public static int classTxt = 0x7f0900d8;
        public static int container_layout = 0x7f0900e6;
        public static int content = 0x7f0900e7;
        public static int content1 = 0x7f0900e8;
        public static int content2 = 0x7f0900e9;
        public static int content3 = 0x7f0900ea;
        public static int copyImageUrl = 0x7f0900f2;
        public static int copyUrl = 0x7f0900f3;
        public static int copyright = 0x7f0900f4;
        public static int cube = 0x7f0900f9;
        public static int defaultEffect = 0x7f090103;
        public static int depth = 0x7f090107;
        public static int detailed = 0x7f09010d;
        public static int dialog_layout = 0x7f09010f;
        public static int dialog_title = 0x7f090110;
        public static int dialog_view = 0x7f090111;
        public static int divide = 0x7f09011a;
        public static int error = 0x7f090136;
        public static int errorCode = 0x7f090137;
        public static int errorImg = 0x7f090138;
        public static int errorLayout = 0x7f090139;
        public static int fade = 0x7f090142;
        public static int fl_banner_container = 0x7f090150;
        public static int fl_middle_container = 0x7f090152;
        public static int flip = 0x7f090155;
        public static int folder_lv = 0x7f090158;
        public static int fragment_container = 0x7f09015b;
        public static int frame_layout = 0x7f09015d;
        public static int fullWebView = 0x7f09015f;
        public static int goodsImg = 0x7f090167;
        public static int header = 0x7f09017a;
        public static int icon = 0x7f090185;
        public static int icon1 = 0x7f090186;
        public static int icon2 = 0x7f090187;
        public static int icon3 = 0x7f090188;
        public static int id_drawerlayout = 0x7f09018a;
        public static int imageBack = 0x7f09018f;
        public static int imageIndex = 0x7f090190;
        public static int imageTitle = 0x7f090191;
        public static int imageView = 0x7f090192;
        public static int imageView1 = 0x7f090193;
        public static int imageView2 = 0x7f090194;
        public static int imageView3 = 0x7f090195;
        public static int imageView4 = 0x7f090196;
        public static int imageleft1 = 0x7f090197;
        public static int imageleft2 = 0x7f090198;
        public static int imageright1 = 0x7f090199;
        public static int imageright2 = 0x7f09019a;
        public static int imgRichpushBtnBack = 0x7f09019b;
        public static int imgView = 0x7f09019c;
        public static int img_left = 0x7f09019d;
        public static int img_right = 0x7f09019e;
        public static int item_view = 0x7f0901a8;
        public static int ivAdvertisement = 0x7f0901aa;
        public static int ivAppIcon = 0x7f0901ab;
        public static int ivBack = 0x7f0901ac;
        public static int ivDivider = 0x7f0901ad;
        public static int ivLeftMenuIcon = 0x7f0901b0;
        public static int ivLoading = 0x7f0901b1;
        public static int ivMoreIndicator = 0x7f0901b2;
        public static int ivNavMenuItme = 0x7f0901b3;
        public static int ivOpenLeft = 0x7f0901b4;
        public static int ivTabIcon = 0x7f0901b7;
        public static int iv_image = 0x7f0901bc;
        public static int layout2 = 0x7f0901c5;
        public static int layout_icon = 0x7f0901c6;
        public static int leftAppName = 0x7f0901c8;
        public static int leftBg = 0x7f0901c9;
        public static int left_menu_content = 0x7f0901cc;
        public static int line = 0x7f0901ce;
        public static int linear = 0x7f0901d1;
        public static int listView = 0x7f0901d3;
        public static int ll_item = 0x7f0901d8;
        public static int ll_view1 = 0x7f0901da;
        public static int ll_view2 = 0x7f0901db;
        public static int load_text = 0x7f0901dc;
        public static int loading_view = 0x7f0901de;
        public static int localBrowser = 0x7f0901e0;
        public static int lvActionMenus = 0x7f0901e1;
        public static int mBtn = 0x7f0901e3;
        public static int mIvAdve = 0x7f0901e4;
        public static int mRlv = 0x7f0901e5;
        public static int mTvCancle = 0x7f0901e6;
        public static int main_view = 0x7f0901e8;
        /**
         * The name is used as spelled. Renaming it changes every reference to it.
         */
        public static int meun_linear = 0x7f090213;
        public static int navLayout = 0x7f09023c;
        public static int navLine = 0x7f09023d;
        public static int navTitle = 0x7f09023e;
        public static int none = 0x7f09024d;
        public static int notification_large_icon = 0x7f090251;
        public static int notification_small_icon = 0x7f090254;
        public static int notification_text = 0x7f090255;
        public static int notification_title = 0x7f090256;
        public static int ok_tv = 0x7f090259;
        public static int openBrowser = 0x7f09025d;
        public static int operator = 0x7f09026c;
        /**
         * This is an ID value, not a dimension. Any padding comes from the layout that uses it.
         */
        public static int padding_36 = 0x7f090277;
        public static int page = 0x7f090278;
        public static int popLayoutId = 0x7f090286;
        public static int qrCode = 0x7f09029e;
        public static int quit = 0x7f09029f;
        public static int realtabcontent = 0x7f0902a3;
        public static int recyclerView = 0x7f0902a7;
        public static int recycler_view = 0x7f0902a8;
        public static int refreshLayout = 0x7f0902a9;
        public static int reload = 0x7f0902aa;
        public static int rlNormalPanle = 0x7f0902b3;
        public static int rlRichpushTitleBar = 0x7f0902b4;
        public static int rlView = 0x7f0902b5;
        public static int rl_button = 0x7f0902b6;
        public static int rl_main = 0x7f0902b7;
        public static int rotate = 0x7f0902bd;
        public static int rvBrowerList = 0x7f0902c4;
        public static int rv_buttons = 0x7f0902c5;
        public static int rv_doc = 0x7f0902c6;
        public static int rv_left = 0x7f0902c7;
        public static int rv_surplus = 0x7f0902c8;
        public static int saveImage = 0x7f0902d1;
        public static int share = 0x7f0902ef;
        public static int splashImage = 0x7f090307;
        public static int splashVideo = 0x7f090308;
        public static int splashView = 0x7f090309;
        public static int splash_container = 0x7f09030a;
        public static int srcImageLayout = 0x7f090311;
        public static int stack = 0x7f090320;
        public static int status_padding = 0x7f090328;
        public static int suspension_left_bt = 0x7f090334;
        public static int suspension_right_bt = 0x7f090335;
        public static int tab_title = 0x7f09033a;
        public static int tbsView = 0x7f090348;
        public static int text = 0x7f09034a;
        public static int text1 = 0x7f09034b;
        public static int text2 = 0x7f09034c;
        public static int textView = 0x7f090352;
        public static int textView1 = 0x7f090353;
        public static int textView2 = 0x7f090354;
        public static int textView3 = 0x7f090355;
        public static int textView4 = 0x7f090356;
        public static int title = 0x7f090362;
        public static int title1 = 0x7f090363;
        public static int title2 = 0x7f090364;
        public static int title3 = 0x7f090365;
        public static int titleText1 = 0x7f090367;
        public static int titleText2 = 0x7f090368;
        public static int title_tv = 0x7f09036c;
        public static int tl_file = 0x7f09036e;
        public static int top = 0x7f090373;
        public static int topMenuRV = 0x7f090374;
        public static int tvAppName = 0x7f090384;
        public static int tvCompany = 0x7f090387;
        public static int tvContent = 0x7f090388;
        public static int tvMenuName = 0x7f090389;
        public static int tvRichpushTitle = 0x7f09038a;
        public static int tvSite = 0x7f09038b;
        public static int tvTitle = 0x7f09038c;
        public static int tv_about = 0x7f09038d;
        public static int tv_appname = 0x7f09038e;
        public static int tv_code = 0x7f090391;
        public static int tv_content = 0x7f090392;
        public static int tv_left = 0x7f09039c;
        public static int tv_left_view = 0x7f09039d;
        public static int tv_ok = 0x7f0903a0;
        public static int tv_refuse = 0x7f0903a1;
        public static int tv_right = 0x7f0903a2;
        public static int tv_size = 0x7f0903a4;
        public static int tv_sure = 0x7f0903a6;
        public static int tv_time = 0x7f0903a8;
        public static int tv_title1 = 0x7f0903ac;
        public static int tv_title2 = 0x7f0903ad;
        public static int tv_ttf = 0x7f0903af;
        public static int txt_content = 0x7f0903b1;
        public static int txt_title = 0x7f0903b2;
        public static int type1 = 0x7f0903b3;
        public static int userHeaderImg = 0x7f0903b9;
        public static int userHeaderImg2 = 0x7f0903ba;
        public static int userNameTxt = 0x7f0903bb;
        public static int userNameTxt2 = 0x7f0903bc;
        public static int video = 0x7f0903bf;
        public static int view = 0x7f0903c1;
        public static int view_pager = 0x7f0903c5;
        public static int vp_file = 0x7f0903cf;
        /**
         * Because the fields are not final, they cannot be used as case labels in a switch. Use
         * if/else comparisons instead.
         */
        public static int vsErrorLayout = 0x7f0903d0;
        public static int webProgress = 0x7f0903d1;
        public static int welcomeWithAdv = 0x7f0903d2;
        public static int wvPopwin = 0x7f0903db;
        public static int x5ParentLayout = 0x7f0903dc;
        public static int zoom = 0x7f0903e2;
        public static int zoomCenter = 0x7f0903e3;
        public static int zoomFade = 0x7f0903e4;
        public static int zoomStack = 0x7f0903e5;

        /**
         * Private so the holder cannot be instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout resource IDs, type byte 0x0c, for setContentView or LayoutInflater.inflate. The index
     * skips from 0x36 to 0x47 and from 0x5e to 0x74, so entries from other layouts sit in between.
     */
    public static final class layout {
        public static int action_bar_menu = 0x7f0c001c;
        public static int action_menu_item = 0x7f0c001d;
        public static int activity_about = 0x7f0c001e;
        public static int activity_ad_container = 0x7f0c001f;
        public static int activity_file_select = 0x7f0c0020;
        public static int activity_guide = 0x7f0c0021;
        public static int activity_html_open_app = 0x7f0c0022;
        public static int activity_main = 0x7f0c0023;
        /**
         * Each *_full layout is a separate resource from its counterpart without the suffix. Code
         * chooses between them by ID, and one never stands in for the other.
         */
        public static int activity_main_full = 0x7f0c0024;
        public static int activity_main_nav_alpha = 0x7f0c0025;
        public static int activity_main_tab_alpha = 0x7f0c0026;
        public static int activity_splash = 0x7f0c0027;
        public static int activity_view_pager = 0x7f0c0028;
        public static int activity_web = 0x7f0c0029;
        public static int activity_web_full = 0x7f0c002a;
        public static int activity_web_local = 0x7f0c002b;
        public static int activity_web_local_full = 0x7f0c002c;
        public static int activity_x5_open_file = 0x7f0c002d;
        public static int activity_x5_open_file_full = 0x7f0c002e;
        public static int ad_dialog_view = 0x7f0c002f;
        public static int adapter_folder_data_rv_item = 0x7f0c0030;
        public static int alert_dialog = 0x7f0c0031;
        public static int banner_item = 0x7f0c0032;
        public static int bottom_sheet_dialog = 0x7f0c0033;
        public static int browser_list_item = 0x7f0c0034;
        public static int browser_list_layout = 0x7f0c0035;
        public static int container_fragment = 0x7f0c0036;
        public static int dialog_permission_detailed = 0x7f0c0047;
        public static int dialog_privacy_statement = 0x7f0c0048;
        public static int error_layout = 0x7f0c0049;
        public static int float_menu_item = 0x7f0c004a;
        public static int folder_item = 0x7f0c004b;
        public static int fragment_doc = 0x7f0c004c;
        public static int fragment_local_web = 0x7f0c004d;
        public static int fragment_local_web_full = 0x7f0c004e;
        public static int fragment_native_linkage_list = 0x7f0c004f;
        public static int fragment_native_main = 0x7f0c0050;
        public static int fragment_native_member = 0x7f0c0051;
        public static int fragment_splash = 0x7f0c0052;
        public static int fragment_x5_web = 0x7f0c0053;
        public static int fragment_x5_web_full = 0x7f0c0054;
        public static int gride_item = 0x7f0c0057;
        public static int item_image_grid = 0x7f0c0058;
        public static int jpush_popwin_layout = 0x7f0c0059;
        public static int jpush_webview_layout = 0x7f0c005a;
        public static int layout_left_menu = 0x7f0c005b;
        public static int left_item = 0x7f0c005c;
        public static int loading_layout = 0x7f0c005d;
        public static int longclick_dialog = 0x7f0c005e;
        public static int member_header_view = 0x7f0c0074;
        public static int member_item = 0x7f0c0075;
        public static int native_banner_view = 0x7f0c009b;
        public static int native_item_bottons = 0x7f0c009c;
        /**
         * native_item_style_1..6 and native_item_view_1..8 have consecutive IDs. Still, refer to each
         * one by name rather than by arithmetic on the first, because the ordering is not part of any
         * contract.
         */
        public static int native_item_style_1 = 0x7f0c009d;
        public static int native_item_style_2 = 0x7f0c009e;
        public static int native_item_style_3 = 0x7f0c009f;
        public static int native_item_style_4 = 0x7f0c00a0;
        public static int native_item_style_5 = 0x7f0c00a1;
        public static int native_item_style_6 = 0x7f0c00a2;
        public static int native_item_surplus = 0x7f0c00a3;
        public static int native_item_view_1 = 0x7f0c00a4;
        public static int native_item_view_2 = 0x7f0c00a5;
        public static int native_item_view_3 = 0x7f0c00a6;
        public static int native_item_view_4 = 0x7f0c00a7;
        public static int native_item_view_5 = 0x7f0c00a8;
        public static int native_item_view_6 = 0x7f0c00a9;
        public static int native_item_view_7 = 0x7f0c00aa;
        public static int native_item_view_8 = 0x7f0c00ab;
        public static int native_item_view_linkage_left = 0x7f0c00ac;
        public static int notification_view = 0x7f0c00b3;
        public static int pay_result = 0x7f0c00b4;
        public static int select_folder_dialog = 0x7f0c00d1;
        public static int share_item = 0x7f0c00d2;
        public static int single_alert_dialog = 0x7f0c00d3;
        public static int story_view_middle_ad_reader = 0x7f0c00d6;
        public static int story_view_reader_banner = 0x7f0c00d7;
        public static int tab_indicator = 0x7f0c00d9;
        public static int title_bar_fixup = 0x7f0c00da;
        public static int top_menu_item = 0x7f0c00db;
        public static int top_menu_view = 0x7f0c00dc;
        public static int upload_dialog = 0x7f0c00dd;
        public static int upload_item = 0x7f0c00de;
        public static int user_selected_image_dialog = 0x7f0c00df;
        public static int viewpager_item = 0x7f0c00e0;

        /**
         * Private so the holder cannot be instantiated.
         */
        private layout() {
        }
    }

    /**
     * Mipmap resource IDs, type byte 0x0e, starting at index 0. Names are used as they stand.
     */
    public static final class mipmap {
        public static int bsl5a8365 = 0x7f0e0000;
        public static int bsl7aef6d = 0x7f0e0001;
        public static int bslc62e36 = 0x7f0e0002;
        public static int bslceab6c = 0x7f0e0003;
        public static int bslf33d37 = 0x7f0e0004;
        public static int dft_wm9ce9 = 0x7f0e0005;
        public static int float_bt = 0x7f0e0006;
        public static int guide = 0x7f0e0007;
        public static int ic_launcher = 0x7f0e0008;
        public static int loaderror = 0x7f0e0009;

        /**
         * Private so the holder cannot be instantiated.
         */
        private mipmap() {
        }
    }

    /**
     * String resource IDs, type byte 0x11. The field holds only a lookup key; the text itself is read
     * with getString at run time. A key or secret name here does not mean its value is filled in, so
     * callers should handle an empty result.
     */
    public static final class string {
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
        private string() {
        }
    }

    /**
     * Style and theme resource IDs, type byte 0x12. They are applied through setTheme or the manifest;
     * setTheme must run before setContentView to affect inflated views.
     */
    public static final class style {
        public static int AppTheme = 0x7f12000d;
        public static int DialogFullScreen = 0x7f120143;
        public static int MainActivityTheme = 0x7f12015e;
        public static int MainStyle = 0x7f12015f;
        public static int MainStyleNoSateBar = 0x7f120160;
        public static int MyDialogStyle = 0x7f120178;
        public static int SplashTheme = 0x7f1201ea;
        public static int Theme_Transparent = 0x7f1202e1;
        public static int Transparent = 0x7f120355;
        public static int fadeAnimation = 0x7f1204ec;
        public static int mystyle = 0x7f1204ed;
        public static int popuwindow_style = 0x7f1204f0;
        public static int pullBottomPushTopAnimation = 0x7f1204f1;
        public static int pullLeftPushRightAnimation = 0x7f1204f2;
        public static int pullRightPushLeftAnimation = 0x7f1204f3;
        public static int pullTopPushBottomAnimation = 0x7f1204f4;

        /**
         * Private so the holder cannot be instantiated.
         */
        private style() {
        }
    }

    /**
     * Each int[] lists the attribute IDs a view reads through obtainStyledAttributes. The matching
     * Name_attr int is that attribute's index into the returned TypedArray. For example,
     * BGABanner_banner_pointGravity = 6 selects BGABanner[6] = 0x7f040095, which is
     * R$attr.banner_pointGravity.
     */
    public static final class styleable {
        /**
         * The entries are in ascending ID order, and the index constants below depend on that order.
         * Reordering the array without renumbering the indices would read the wrong attribute.
         */
        public static int[] BGABanner = {0x7f04008f, 0x7f040090, 0x7f040091, 0x7f040092, 0x7f040093, 0x7f040094, 0x7f040095, 0x7f040096, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009a};
        public static int BGABanner_banner_pageChangeDuration = 0;
        public static int BGABanner_banner_pointAutoPlayAble = 1;
        public static int BGABanner_banner_pointAutoPlayInterval = 2;
        public static int BGABanner_banner_pointContainerBackground = 3;
        public static int BGABanner_banner_pointContainerLeftRightPadding = 4;
        public static int BGABanner_banner_pointDrawable = 5;
        public static int BGABanner_banner_pointGravity = 6;
        public static int BGABanner_banner_pointLeftRightMargin = 7;
        public static int BGABanner_banner_pointTopBottomMargin = 8;
        public static int BGABanner_banner_tipTextColor = 9;
        public static int BGABanner_banner_tipTextSize = 10;
        public static int BGABanner_banner_transitionEffect = 11;
        /**
         * The three IDs match R$attr.BouncingDuration, BouncingInterpolator and BouncingType, at
         * indices 0 to 2.
         */
        public static int[] BouncingJellyView = {0x7f040002, 0x7f040003, 0x7f040004};
        public static int BouncingJellyView_BouncingDuration = 0;
        public static int BouncingJellyView_BouncingInterpolator = 1;
        public static int BouncingJellyView_BouncingType = 2;
        public static int[] CircleImageView = {0x7f0400de, 0x7f0400df};
        public static int CircleImageView_border_color = 0;
        public static int CircleImageView_border_width = 1;
        /**
         * A single-element array, so drawer_is_custom is always index 0.
         */
        public static int[] drawer = {0x7f040373};
        public static int drawer_is_custom = 0;
        public static int[] my_brower = {0x7f040152};
        public static int my_brower_cache = 0;

        /**
         * Private so the holder cannot be instantiated.
         */
        private styleable() {
        }
    }

    /**
     * XML resource IDs, type byte 0x14. file_paths and filepaths are separate resources with different
     * IDs.
     */
    public static final class xml {
        public static int file_paths = 0x7f140000;
        public static int filepaths = 0x7f140001;
        public static int layout_config = 0x7f140002;
        public static int part_config = 0x7f140003;

        /**
         * Private so the holder cannot be instantiated.
         */
        private xml() {
        }
    }
}
