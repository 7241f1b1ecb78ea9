package com.obdara.app.ke;

/**
 * View ID resource IDs, type byte 0x09, for use with findViewById and setId. Each value is unique
 * within the package, so two fields never share a number, even when names are similar, such as
 * recyclerView 0x7f0902a7 and recycler_view 0x7f0902a8.
 */
public final class R$id {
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
    private R$id() {
    }
}
