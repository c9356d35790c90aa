package com.galdarix.freedownload;

public final class R {

    public static final class anim {
        public static final int rotate = 2130772009;

        private anim() {
        }
    }

    public static final class attr {
        public static final int dtpv_controller = 2130968953;

        private attr() {
        }
    }

    public static final class bool {
        public static final int tv_box = 2131034133;

        private bool() {
        }
    }

    public static final class color {
        public static final int ad = 2131099675;
        public static final int ad1 = 2131099676;
        public static final int adbgg = 2131099677;
        public static final int bg = 2131099688;
        public static final int black = 2131099689;
        public static final int box = 2131099690;
        public static final int boxx = 2131099691;
        public static final int colorAccent = 2131099709;
        public static final int colorDanger = 2131099710;
        public static final int colorPrimary = 2131099711;
        public static final int colorPrimaryDark = 2131099712;
        public static final int gray_color = 2131099778;
        public static final int gry = 2131099779;
        public static final int line = 2131099782;
        public static final int note = 2131100249;
        public static final int past = 2131100253;
        public static final int pastbtn = 2131100254;
        public static final int pasturl = 2131100255;
        public static final int pbg = 2131100256;
        public static final int sem = 2131100272;
        public static final int snaptube_primary = 2131100273;
        public static final int tab_selected_color = 2131100280;
        public static final int tab_unselected_color = 2131100281;
        public static final int teal_200 = 2131100282;
        public static final int teal_700 = 2131100283;
        public static final int tint = 2131100287;
        public static final int tint1 = 2131100288;
        public static final int txt = 2131100291;
        public static final int txxt = 2131100292;
        public static final int ui_controls_background = 2131100293;
        public static final int white = 2131100294;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ad = 2131230806;
        public static final int ad_background = 2131230807;
        public static final int ad_button = 2131230808;
        public static final int ad_twist_background = 2131230809;
        public static final int ad_twist_button = 2131230810;
        public static final int apply = 2131230816;
        public static final int back = 2131230819;
        public static final int bg = 2131230820;
        public static final int border = 2131230821;
        public static final int box = 2131230822;
        public static final int cartoons = 2131230831;
        public static final int check_icon = 2131230832;
        public static final int chinagri = 2131230833;
        public static final int chingari = 2131230834;
        public static final int clean = 2131230835;
        public static final int creatin = 2131230855;
        public static final int creation = 2131230856;
        public static final int custom_ripple = 2131230857;
        public static final int dialog_box = 2131230863;
        public static final int download = 2131230864;
        public static final int download_icon = 2131230865;
        public static final int dwn1 = 2131230866;
        public static final int error = 2131230867;
        public static final int error_icon = 2131230868;
        public static final int exit_ic = 2131230869;
        public static final int facebook = 2131230952;
        public static final int fbb = 2131230953;
        public static final int fbimg = 2131230954;
        public static final int folder = 2131230955;
        public static final int guide1 = 2131230958;
        public static final int guide2 = 2131230959;
        public static final int guide3 = 2131230960;
        public static final int home = 2131230961;
        public static final int ic_aspect_ratio_24dp = 2131230962;
        public static final int ic_auto_rotate_24dp = 2131230963;
        public static final int ic_back = 2131230964;
        public static final int ic_brightness_auto_24dp = 2131230965;
        public static final int ic_brightness_medium_24 = 2131230966;
        public static final int ic_delete = 2131230968;
        public static final int ic_delete_black_24dp = 2131230969;
        public static final int ic_home = 2131230970;
        public static final int ic_launcher_background = 2131230972;
        public static final int ic_launcher_foreground = 2131230973;
        public static final int ic_more = 2131230977;
        public static final int ic_pause = 2131230982;
        public static final int ic_picture_in_picture_alt_24dp = 2131230983;
        public static final int ic_play = 2131230984;
        public static final int ic_play_circle_filled_black_24dp = 2131230985;
        public static final int ic_repeat = 2131230986;
        public static final int ic_repeatone = 2131230987;
        public static final int ic_search = 2131230988;
        public static final int ic_settings = 2131230989;
        public static final int ic_share = 2131230990;
        public static final int ic_share_black_24dp = 2131230991;
        public static final int ic_sharechat = 2131230992;
        public static final int ic_shuffle = 2131230993;
        public static final int ic_shuffle_one = 2131230994;
        public static final int ic_skip_next_white_24dp = 2131230995;
        public static final int ic_skip_previous_white_24dp = 2131230996;
        public static final int ic_subtitle_on = 2131230997;
        public static final int ic_volume_off_24dp = 2131230998;
        public static final int ic_volume_up_24dp = 2131230999;
        public static final int ic_whatsapp = 2131231000;
        public static final int icon_128 = 2131231001;
        public static final int ing_insta = 2131231002;
        public static final int insta = 2131231003;
        public static final int instagram = 2131231004;
        public static final int link = 2131231005;
        public static final int menu = 2131231024;
        public static final int mitron = 2131231025;
        public static final int moj = 2131231026;
        public static final int nodata = 2131231038;
        public static final int novidei_img = 2131231051;
        public static final int past = 2131231052;
        public static final int permission_ic = 2131231053;
        public static final int plus = 2131231054;
        public static final int previous = 2131231055;
        public static final int privacy = 2131231056;
        public static final int rate = 2131231057;
        public static final int rate_icc = 2131231058;
        public static final int ratee = 2131231059;
        public static final int rectangle_trade_small_green = 2131231060;
        public static final int refresh_logo = 2131231061;
        public static final int ripple = 2131231062;
        public static final int rizzle = 2131231063;
        public static final int selected_tab = 2131231064;
        public static final int set_both = 2131231065;
        public static final int set_home = 2131231066;
        public static final int set_landscap = 2131231067;
        public static final int set_lock = 2131231068;
        public static final int set_portrate = 2131231069;
        public static final int setting = 2131231070;
        public static final int share = 2131231071;
        public static final int sharechat = 2131231072;
        public static final int sharee = 2131231073;
        public static final int sharing = 2131231074;
        public static final int splasg_bg = 2131231075;
        public static final int splash_ic = 2131231076;
        public static final int star = 2131231077;
        public static final int star1 = 2131231078;
        public static final int start = 2131231079;
        public static final int start_ic = 2131231080;
        public static final int status = 2131231081;
        public static final int story = 2131231082;
        public static final int tab = 2131231083;
        public static final int tab_back = 2131231084;
        public static final int tab_dr = 2131231085;
        public static final int tab_selector = 2131231086;
        public static final int tab_text_color_selector = 2131231087;
        public static final int title = 2131231090;
        public static final int twitter = 2131231093;
        public static final int unselected_tab = 2131231094;
        public static final int update = 2131231095;
        public static final int version = 2131231096;
        public static final int wall = 2131231097;
        public static final int wallpaper_icon = 2131231098;
        public static final int whtsapp = 2131231099;
        public static final int wp = 2131231100;
        public static final int wp_per = 2131231101;
        public static final int wp_tool = 2131231102;
        public static final int wpp = 2131231103;

        private drawable() {
        }
    }

    public static final class font {
        public static final int black = 2131296256;
        public static final int bold = 2131296257;
        public static final int light = 2131296258;
        public static final int mediam = 2131296259;
        public static final int regular = 2131296260;
        public static final int semi_bold = 2131296262;
        public static final int title = 2131296263;

        private font() {
        }
    }

    public static final class id {
        public static final int Adapted = 2131361793;
        public static final int BothScreen = 2131361796;
        public static final int BottomProgressBar = 2131361797;
        public static final int CenterProgressBar = 2131361799;
        public static final int ClearText = 2131361800;
        public static final int DlButton = 2131361801;
        public static final int FSNext = 2131361802;
        public static final int FSPausePlay = 2131361803;
        public static final int FSPrevious = 2131361804;
        public static final int FSTopControlsLayout = 2131361805;
        public static final int HomeScreen = 2131361807;
        public static final int ImageView = 2131361808;
        public static final int LLOpenApp = 2131361809;
        public static final int LLOpenInstagram = 2131361810;
        public static final int LockScreen = 2131361811;
        public static final int MainFrame = 2131361813;
        public static final int MainLayout = 2131361814;
        public static final int NavigationProgress = 2131361816;
        public static final int Original = 2131361817;
        public static final int ProgressBar = 2131361818;
        public static final int RLEdittextLayout = 2131361819;
        public static final int RLLoginInstagram = 2131361820;
        public static final int RLM = 2131361821;
        public static final int RLStoryLayout = 2131361822;
        public static final int RLTab = 2131361823;
        public static final int RLTop = 2131361824;
        public static final int RLTopLayout = 2131361825;
        public static final int RVStories = 2131361826;
        public static final int RVUserList = 2131361827;
        public static final int RecyclerView = 2131361828;
        public static final int RetryButton = 2131361829;
        public static final int SearchQuery = 2131361835;
        public static final int SetButton = 2131361836;
        public static final int ShareButton = 2131361837;
        public static final int SwitchLogin = 2131361838;
        public static final int TVTitle = 2131361841;
        public static final int ThumbView = 2131361842;
        public static final int ToolbarProgressBar = 2131361843;
        public static final int abc = 2131361844;
        public static final int action_clear = 2131361924;
        public static final int action_details = 2131361927;
        public static final int action_search = 2131361935;
        public static final int action_sendto = 2131361936;
        public static final int action_settings = 2131361937;
        public static final int adView = 2131361942;
        public static final int ad_app_icon = 2131361943;
        public static final int ad_body = 2131361944;
        public static final int ad_call_to_action = 2131361945;
        public static final int ad_headline = 2131361946;
        public static final int ad_media = 2131361947;
        public static final int ad_notification = 2131361948;
        public static final int ad_notification_view = 2131361949;
        public static final int ad_view = 2131361950;
        public static final int addcontain = 2131361952;
        public static final int adspace = 2131361957;
        public static final int appinstall_image = 2131362011;
        public static final int av = 2131362116;
        public static final int back = 2131362122;
        public static final int backImg = 2131362123;
        public static final int backfb = 2131362125;
        public static final int banner_native = 2131362131;
        public static final int banner_native1 = 2131362132;
        public static final int bannerad = 2131362133;
        public static final int bottam = 2131362271;
        public static final int bottom = 2131362273;
        public static final int btn_no = 2131362305;
        public static final int btn_permissio = 2131362306;
        public static final int btnaction = 2131362307;
        public static final int buttonAspectRatio = 2131362321;
        public static final int buttonPiP = 2131362323;
        public static final int buttonRotation = 2131362324;
        public static final int cache = 2131362325;
        public static final int cancel = 2131362374;
        public static final int cancle = 2131362377;
        public static final int cardViews = 2131362393;
        public static final int card_main = 2131362394;
        public static final int card_mian = 2131362395;
        public static final int categoryImg = 2131362420;
        public static final int categoryTxt = 2131362421;
        public static final int collection = 2131362587;
        public static final int controls = 2131362637;
        public static final int controls_scroll_view = 2131362638;
        public static final int coordinatorLayout = 2131362641;
        public static final int creation = 2131362649;
        public static final int cvv = 2131362700;
        public static final int delete = 2131362722;
        public static final int dismiss = 2131362774;
        public static final int disply_img = 2131362775;
        public static final int downloadImg = 2131362798;
        public static final int downloadTxt = 2131362799;
        public static final int drawer = 2131362812;
        public static final int drawer_layout = 2131362813;
        public static final int dummy = 2131362824;
        public static final int duration = 2131362825;
        public static final int duration1 = 2131362826;
        public static final int dv = 2131362827;
        public static final int emptyhidden = 2131362863;
        public static final int et_text = 2131362876;
        public static final int exo_basic_controls = 2131362891;
        public static final int exo_bottom_bar = 2131362892;
        public static final int exo_center_controls = 2131362894;
        public static final int exo_controls_background = 2131362899;
        public static final int exo_duration = 2131362900;
        public static final int exo_extra_controls = 2131362902;
        public static final int exo_extra_controls_scroll_view = 2131362903;
        public static final int exo_minimal_controls = 2131362909;
        public static final int exo_minimal_fullscreen = 2131362910;
        public static final int exo_overflow_hide = 2131362912;
        public static final int exo_position = 2131362919;
        public static final int exo_settings = 2131362926;
        public static final int exo_subtitle = 2131362931;
        public static final int exo_time = 2131362934;
        public static final int facebook = 2131362952;
        public static final int feedback = 2131362964;
        public static final int folderImage = 2131363057;
        public static final int folderr = 2131363078;
        public static final int fragment_frame = 2131363162;
        public static final int gridView = 2131363266;
        public static final int guide1 = 2131363273;
        public static final int home = 2131363321;
        public static final int home_ic = 2131363330;
        public static final int home_text = 2131363336;
        public static final int ic_collection = 2131363362;
        public static final int ic_insta = 2131363363;
        public static final int ic_wp = 2131363364;
        public static final int imBack = 2131363372;
        public static final int imDelete = 2131363373;
        public static final int imShare = 2131363374;
        public static final int imWhatsappShare = 2131363375;
        public static final int im_close = 2131363376;
        public static final int im_delete = 2131363377;
        public static final int im_fullViewImage = 2131363378;
        public static final int im_share = 2131363379;
        public static final int im_vpPlay = 2131363380;
        public static final int image_path = 2131363399;
        public static final int img = 2131363401;
        public static final int img1 = 2131363402;
        public static final int imgPic = 2131363403;
        public static final int imggg = 2131363404;
        public static final int imgshare = 2131363405;
        public static final int insta = 2131363420;
        public static final int iv_3 = 2131363436;
        public static final int iv_5 = 2131363437;
        public static final int iv_nodata = 2131363438;
        public static final int iv_play = 2131363439;
        public static final int iv_repete = 2131363440;
        public static final int iv_suffel = 2131363441;
        public static final int iv_url = 2131363442;
        public static final int latestImg = 2131363500;
        public static final int latestTxt = 2131363501;
        public static final int liear_medi_view = 2131363523;
        public static final int lin1 = 2131363530;
        public static final int lin2 = 2131363531;
        public static final int lin_as_header = 2131363532;
        public static final int linearCategory = 2131363536;
        public static final int linearDownload = 2131363537;
        public static final int linearLatest = 2131363538;
        public static final int linearPopular = 2131363539;
        public static final int linearRandom = 2131363540;
        public static final int linearSearch = 2131363541;
        public static final int linearTrending = 2131363542;
        public static final int ll_3 = 2131363555;
        public static final int ll_5 = 2131363556;
        public static final int ll_duration = 2131363557;
        public static final int lnr_footer = 2131363558;
        public static final int loading = 2131363559;
        public static final int login = 2131363572;
        public static final int loginBtn1 = 2131363573;
        public static final int login_btn1 = 2131363574;
        public static final int lottie = 2131363580;
        public static final int lyt = 2131363584;
        public static final int main_layout = 2131363594;
        public static final int mainlinear = 2131363595;
        public static final int mainly = 2131363596;
        public static final int mainrelative = 2131363597;
        public static final int mmm = 2131363694;
        public static final int mmmm = 2131363695;
        public static final int my_creation = 2131363757;
        public static final int name = 2131363758;
        public static final int native_detail = 2131363760;
        public static final int native_detail1 = 2131363761;
        public static final int native_full_allfolder = 2131363762;
        public static final int nav_view = 2131363766;
        public static final int nodata = 2131363802;
        public static final int pc = 2131363933;
        public static final int pcw = 2131363934;
        public static final int popularImg = 2131364030;
        public static final int popularTxt = 2131364031;
        public static final int pr_loading_bar = 2131364052;
        public static final int privacy = 2131364062;
        public static final int randomImg = 2131364087;
        public static final int randomTxt = 2131364088;
        public static final int rate = 2131364090;
        public static final int rateapp = 2131364091;
        public static final int real_name = 2131364101;
        public static final int rec_AllFolder = 2131364102;
        public static final int recycler_view = 2131364108;
        public static final int recyclerview = 2131364109;
        public static final int rel_delete = 2131364115;
        public static final int rel_share = 2131364116;
        public static final int relativeBottom = 2131364117;
        public static final int relativeFragment = 2131364118;
        public static final int relativeFragmentShop = 2131364119;
        public static final int relativeHeader = 2131364120;
        public static final int relativeLayout = 2131364121;
        public static final int rizzle = 2131364154;
        public static final int rl_main = 2131364155;
        public static final int rvChingari = 2131364179;
        public static final int rvFB = 2131364180;
        public static final int rvInsta = 2131364181;
        public static final int rvMitron = 2131364182;
        public static final int rvShareChat = 2131364183;
        public static final int rvTwitter = 2131364184;
        public static final int rvWhatsApp = 2131364185;
        public static final int rv_fileList = 2131364186;
        public static final int saver = 2131364196;
        public static final int searchImg = 2131364217;
        public static final int searchTxt = 2131364218;
        public static final int search_fragment_toolbar = 2131364224;
        public static final int setting = 2131364271;
        public static final int share = 2131364282;
        public static final int splash = 2131364390;
        public static final int star = 2131364416;
        public static final int star1 = 2131364417;
        public static final int star2 = 2131364418;
        public static final int star3 = 2131364419;
        public static final int star4 = 2131364420;
        public static final int start = 2131364425;
        public static final int stay = 2131364432;
        public static final int story_pc = 2131364450;
        public static final int story_saver = 2131364451;
        public static final int stu_ic = 2131364454;
        public static final int stu_txt = 2131364455;
        public static final int stus = 2131364456;
        public static final int submit = 2131364460;
        public static final int subscaleview = 2131364462;
        public static final int swipeRefreshLayout = 2131364480;
        public static final int swipe_containers = 2131364481;
        public static final int tab = 2131364488;
        public static final int tabLayout = 2131364489;
        public static final int tablayout = 2131364493;
        public static final int tabs = 2131364513;
        public static final int textView = 2131364568;
        public static final int textlayout = 2131364583;
        public static final int title = 2131364616;
        public static final int tittle = 2131364619;
        public static final int toolbarLinear = 2131364623;
        public static final int trendingImg = 2131364664;
        public static final int trendingTxt = 2131364665;
        public static final int ttt = 2131364682;
        public static final int ttt1 = 2131364683;
        public static final int tvLogin = 2131364690;
        public static final int tvViewStories = 2131364693;
        public static final int tvViewStories1 = 2131364694;
        public static final int tv_NoResult = 2131364695;
        public static final int tv_download = 2131364696;
        public static final int tv_fileName = 2131364697;
        public static final int tv_paste = 2131364698;
        public static final int tv_share = 2131364699;
        public static final int txt = 2131364705;
        public static final int txt23 = 2131364706;
        public static final int txtLocation = 2131364707;
        public static final int txt_collection = 2131364708;
        public static final int txt_detail = 2131364709;
        public static final int txt_done = 2131364710;
        public static final int txt_duration = 2131364711;
        public static final int txt_folder = 2131364712;
        public static final int txt_heading = 2131364713;
        public static final int txt_name = 2131364714;
        public static final int txt_ok = 2131364715;
        public static final int txt_path = 2131364716;
        public static final int txt_player = 2131364717;
        public static final int txt_resolution = 2131364718;
        public static final int txt_saver = 2131364719;
        public static final int txt_sendto = 2131364720;
        public static final int txt_size = 2131364721;
        public static final int txt_wallpaper = 2131364722;
        public static final int txtdur = 2131364723;
        public static final int txtf = 2131364724;
        public static final int txtpath = 2131364725;
        public static final int txtres = 2131364726;
        public static final int txtsize = 2131364727;
        public static final int update = 2131364747;
        public static final int user_name = 2131364753;
        public static final int videoView = 2131364785;
        public static final int video_player = 2131364796;
        public static final int video_view = 2131364799;
        public static final int videoplayer = 2131364800;
        public static final int videosize = 2131364801;
        public static final int view = 2131364802;
        public static final int viewPager = 2131364803;
        public static final int viewpager = 2131364825;
        public static final int vp_view = 2131364845;
        public static final int wa_ic = 2131364848;
        public static final int wa_tools = 2131364849;
        public static final int wa_txt = 2131364850;
        public static final int wallpaper = 2131364860;
        public static final int wallpaper_rvList = 2131364861;
        public static final int webView = 2131364896;
        public static final int webview = 2131364900;
        public static final int whatsapp = 2131364905;

        private id() {
        }
    }

    public static final class layout {
        public static final int action_detail_dialog = 2131558428;
        public static final int activity_chingari = 2131558429;
        public static final int activity_creation = 2131558430;
        public static final int activity_dashboard = 2131558431;
        public static final int activity_fb_ = 2131558432;
        public static final int activity_fb_stuts = 2131558433;
        public static final int activity_first = 2131558434;
        public static final int activity_full_view = 2131558435;
        public static final int activity_gallery = 2131558436;
        public static final int activity_home = 2131558437;
        public static final int activity_image_view = 2131558438;
        public static final int activity_imagedisplay = 2131558439;
        public static final int activity_instagram = 2131558440;
        public static final int activity_login = 2131558441;
        public static final int activity_main = 2131558442;
        public static final int activity_mitron = 2131558443;
        public static final int activity_my_story = 2131558445;
        public static final int activity_permission = 2131558446;
        public static final int activity_player = 2131558447;
        public static final int activity_player_textureview = 2131558448;
        public static final int activity_rizzle = 2131558449;
        public static final int activity_setting = 2131558450;
        public static final int activity_sharechat_media = 2131558451;
        public static final int activity_sharechet = 2131558452;
        public static final int activity_snaptube = 2131558453;
        public static final int activity_splash = 2131558454;
        public static final int activity_stuts_saver = 2131558455;
        public static final int activity_video = 2131558456;
        public static final int activity_video_player = 2131558457;
        public static final int activity_video_player1 = 2131558458;
        public static final int activity_view_wallpaper = 2131558459;
        public static final int activity_whatsapp = 2131558460;
        public static final int activity_whatsapp_view = 2131558461;
        public static final int ad_load_dialog = 2131558462;
        public static final int ads_privacy_policy = 2131558463;
        public static final int category_itens = 2131558468;
        public static final int controls = 2131558469;
        public static final int custom_tab = 2131558471;
        public static final int download_wallpaper_dialog = 2131558487;
        public static final int download_wallpaper_dialog_api19 = 2131558488;
        public static final int exit_app = 2131558489;
        public static final int exo_styled_player_control_view = 2131558495;
        public static final int feedback = 2131558501;
        public static final int folder_video_list = 2131558502;
        public static final int fragment_downloaded_wall_paper = 2131558503;
        public static final int fragment_files = 2131558504;
        public static final int fragment_history = 2131558505;
        public static final int fragment_history12 = 2131558506;
        public static final int fragment_home = 2131558507;
        public static final int fragment_home_wallpaper = 2131558508;
        public static final int fragment_lpr = 2131558509;
        public static final int fragment_main = 2131558510;
        public static final int fragment_search = 2131558511;
        public static final int fragment_videplayer = 2131558512;
        public static final int fragment_wallpaper = 2131558513;
        public static final int fragment_wallpaper_pager = 2131558514;
        public static final int fragment_whatsapp = 2131558515;
        public static final int google_ad_medium_native = 2131558516;
        public static final int google_big_native = 2131558517;
        public static final int google_native_list = 2131558518;
        public static final int google_small_native = 2131558519;
        public static final int hint1_activity = 2131558520;
        public static final int hint2_activity = 2131558521;
        public static final int hint3_activity = 2131558522;
        public static final int internet_dialog = 2131558523;
        public static final int item_user_list = 2131558524;
        public static final int items_file_view = 2131558525;
        public static final int items_whatsapp_view = 2131558526;
        public static final int list_view_items = 2131558527;
        public static final int lpr_recycler_grids = 2131558528;
        public static final int lpr_recycler_grids_wallpaper = 2131558529;
        public static final int my_activity_folder_videos_niyati = 2131558576;
        public static final int my_video_list = 2131558577;
        public static final int nav_header_main = 2131558578;
        public static final int navication_drawer = 2131558579;
        public static final int permisson_dialouge = 2131558595;
        public static final int progress_dialog = 2131558596;
        public static final int rate_app = 2131558597;
        public static final int set_wallpaper_dialog = 2131558601;
        public static final int slidingimages_layout = 2131558602;
        public static final int twitter_activity = 2131558619;
        public static final int video_action_lyt = 2131558620;
        public static final int videoplayer = 2131558621;

        private layout() {
        }
    }

    public static final class menu {
        public static final int drawer_main = 2131623936;
        public static final int main = 2131623939;
        public static final int searchfragment = 2131623940;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher_round = 2131689472;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int ad_loader = 2131820544;
        public static final int ads_loader = 2131820545;
        public static final int splash = 2131820546;
        public static final int story_saver = 2131820547;
        public static final int videoplayer = 2131820548;
        public static final int wallpaper = 2131820549;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131886107;
        public static final int app_name = 2131886109;
        public static final int app_not_available = 2131886110;
        public static final int cancel = 2131886114;
        public static final int close_drawer = 2131886120;
        public static final int delete = 2131886139;
        public static final int do_u_want_to_dlt = 2131886140;
        public static final int do_u_want_to_download_media_from_pvt = 2131886141;
        public static final int download = 2131886142;
        public static final int download_complete = 2131886143;
        public static final int download_started = 2131886144;
        public static final int enter_url = 2131886145;
        public static final int enter_valid_url = 2131886146;
        public static final int error_details = 2131886147;
        public static final int error_files_missing = 2131886148;
        public static final int file_deleted = 2131886207;
        public static final int gallery = 2131886208;
        public static final int getting_downloading_link = 2131886209;
        public static final int no = 2131886297;
        public static final int no_app_installed = 2131886298;
        public static final int no_media_on_tweet = 2131886299;
        public static final int no_net_conn = 2131886300;
        public static final int ok = 2131886308;
        public static final int open_drawer = 2131886309;
        public static final int open_subtitles = 2131886310;
        public static final int paste_link = 2131886312;
        public static final int play_more_app = 2131886317;
        public static final int saved_to = 2131886325;
        public static final int share = 2131886327;
        public static final int share_app_message = 2131886328;
        public static final int share_image_via = 2131886329;
        public static final int share_txt = 2131886330;
        public static final int stories = 2131886332;
        public static final int subtitles_scope = 2131886333;
        public static final int video_orientation_sensor = 2131886334;
        public static final int video_orientation_video = 2131886335;
        public static final int video_resize_crop = 2131886336;
        public static final int video_resize_fit = 2131886337;
        public static final int view_stories = 2131886338;
        public static final int whatsapp = 2131886339;
        public static final int whatsapp_not_installed = 2131886340;
        public static final int yes = 2131886344;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertButton = 2131951616;
        public static final int ExoStyledControls_Button_Center_Secondary = 2131951927;
        public static final int MyTabLayoutTextAppearance = 2131951953;
        public static final int Theme_Video_Downloader_Demo = 2131952238;
        public static final int button = 2131952684;
        public static final int tab_text = 2131952685;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] DoubleTapPlayerView = {2130968953};
        public static final int DoubleTapPlayerView_dtpv_controller = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int permission_file_paths = 2132082688;

        private xml() {
        }
    }

    private R() {
    }
}
