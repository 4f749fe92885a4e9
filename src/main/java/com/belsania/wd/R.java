package com.belsania.wd;

public final class R {
  private R() {}

  public static final class anim {
    public static final int activity_alpha_in = 2130771980;

    public static final int activity_alpha_out = 2130771981;

    private anim() {}
  }

  public static final class attr {
    public static final int batteryColor = 2130968690;

    public static final int batteryOrientation = 2130968691;

    public static final int batteryPower = 2130968692;

    public static final int blurRadius = 2130968705;

    public static final int calendarTextColor = 2130968741;

    public static final int calendarTextSize = 2130968742;

    public static final int centerCustomAutoMargin = 2130968761;

    public static final int centerCustomBottomMargin = 2130968762;

    public static final int centerCustomLeftMargin = 2130968763;

    public static final int centerCustomMargin = 2130968764;

    public static final int centerCustomRightMargin = 2130968765;

    public static final int centerCustomTopMargin = 2130968766;

    public static final int failureImageResId = 2130969029;

    public static final int isShowLunar = 2130969140;

    public static final int isShowOtherMonth = 2130969143;

    public static final int item_icon = 2130969178;

    public static final int item_icon_color = 2130969179;

    public static final int item_tab_color = 2130969180;

    public static final int item_tab_position = 2130969181;

    public static final int item_text = 2130969182;

    public static final int item_text_color = 2130969183;

    public static final int item_text_size = 2130969184;

    public static final int limitFutureMonth = 2130969273;

    public static final int loadingImageResId = 2130969292;

    public static final int lunarTextColor = 2130969297;

    public static final int lunarTextSize = 2130969298;

    public static final int otherMonthTextColor = 2130969421;

    public static final int roundAsCircle = 2130969545;

    public static final int roundCorners = 2130969546;

    public static final int selectColor = 2130969562;

    public static final int selectTextColor = 2130969563;

    public static final int signIconErrorId = 2130969595;

    public static final int signIconSize = 2130969596;

    public static final int signIconSuccessId = 2130969597;

    public static final int signTextColor = 2130969598;

    public static final int todayTextColor = 2130969858;

    public static final int weekBackgroundColor = 2130969931;

    public static final int weekHeight = 2130969932;

    public static final int weekTextColor = 2130969933;

    public static final int weekTextSize = 2130969934;

    private attr() {}
  }

  public static final class color {
    public static final int bg_color = 2131099688;

    public static final int black = 2131099689;

    public static final int color_3000BF98 = 2131099703;

    public static final int color_40000000 = 2131099704;

    public static final int color_447c6f = 2131099705;

    public static final int color_6600BF98 = 2131099706;

    public static final int color_666666 = 2131099707;

    public static final int color_999999 = 2131099708;

    public static final int color_a5a5a5 = 2131099709;

    public static final int color_ceng = 2131099712;

    public static final int color_eaeaea = 2131099713;

    public static final int color_f2f2f2 = 2131099714;

    public static final int color_yy = 2131099715;

    public static final int login_color = 2131099777;

    public static final int man_color = 2131100096;

    public static final int order_blu = 2131100297;

    public static final int pickle_lun1 = 2131100298;

    public static final int pickle_lun2 = 2131100299;

    public static final int pickle_zidingy_no = 2131100300;

    public static final int pickle_zidingy_no22 = 2131100301;

    public static final int pickle_zidingy_no666 = 2131100302;

    public static final int ps_color_9b = 2131100325;

    public static final int purple_200 = 2131100354;

    public static final int purple_500 = 2131100355;

    public static final int purple_700 = 2131100356;

    public static final int scan_color = 2131100360;

    public static final int teal_200 = 2131100373;

    public static final int teal_700 = 2131100374;

    public static final int tennis_man = 2131100375;

    public static final int tennis_me_bg = 2131100376;

    public static final int tennis_no = 2131100377;

    public static final int tennis_zidingy = 2131100378;

    public static final int tennis_zidingy_no = 2131100379;

    public static final int text_bg_color = 2131100383;

    public static final int text_red = 2131100384;

    public static final int underline_color = 2131100412;

    public static final int white = 2131100414;

    private color() {}
  }

  public static final class drawable {
    public static final int a200 = 2131230727;

    public static final int a210 = 2131230728;

    public static final int a220 = 2131230729;

    public static final int a260 = 2131230730;

    public static final int a280 = 2131230731;

    public static final int a300 = 2131230732;

    public static final int alone_bg_selector1 = 2131230812;

    public static final int alone_bg_selector2 = 2131230813;

    public static final int bg_1 = 2131230816;

    public static final int bg_1_login = 2131230817;

    public static final int bg_33 = 2131230818;

    public static final int bg_44 = 2131230819;

    public static final int bg_77 = 2131230820;

    public static final int bg_91 = 2131230821;

    public static final int bg_alone_home = 2131230822;

    public static final int bg_jianbian = 2131230823;

    public static final int bg_jianbian_pickle = 2131230824;

    public static final int bg_lianw = 2131230825;

    public static final int bg_man232 = 2131230826;

    public static final int bg_man232666 = 2131230827;

    public static final int bg_select_default = 2131230828;

    public static final int bg_select_default22 = 2131230829;

    public static final int bg_select_default2233 = 2131230830;

    public static final int bg_select_pressed = 2131230831;

    public static final int bg_select_pressed_pickle = 2131230832;

    public static final int bg_select_pressed_tennis = 2131230833;

    public static final int bg_text_1 = 2131230834;

    public static final int bg_train1 = 2131230835;

    public static final int bg_train11 = 2131230836;

    public static final int bg_train2 = 2131230837;

    public static final int bg_train22 = 2131230838;

    public static final int bgr_crash = 2131230839;

    public static final int bgr_ed = 2131230840;

    public static final int bgr_view = 2131230841;

    public static final int bgr_view2 = 2131230842;

    public static final int cate_bg = 2131230853;

    public static final int cate_bg2 = 2131230854;

    public static final int checkde_selector = 2131230855;

    public static final int color_3000bf98_oval = 2131230856;

    public static final int color_40000_20dp = 2131230857;

    public static final int color_ffffff_15dp = 2131230858;

    public static final int cust_bg_selector2233 = 2131230859;

    public static final int cust_pre_select_default = 2131230860;

    public static final int cust_select_default = 2131230861;

    public static final int cust_select_default2233 = 2131230862;

    public static final int cust_txt__selector22 = 2131230863;

    public static final int fff_10dp_rectangle = 2131230951;

    public static final int fff_30dp = 2131230952;

    public static final int fff_5dp_rectangle = 2131230953;

    public static final int ic_launcher_background = 2131231216;

    public static final int ic_launcher_foreground = 2131231217;

    public static final int icon_opera_qiuchang_bg = 2131231225;

    public static final int image_bg = 2131231226;

    public static final int login_bg = 2131231273;

    public static final int operation_two_bg = 2131231322;

    public static final int ord_bg = 2131231323;

    public static final int order_bg = 2131231324;

    public static final int p700 = 2131231325;

    public static final int pick_p700 = 2131231326;

    public static final int pickle_bg = 2131231327;

    public static final int pickle_bg_77 = 2131231328;

    public static final int pickle_bg_alone_home = 2131231329;

    public static final int pickle_bg_select_default2233 = 2131231330;

    public static final int pickle_bg_selector1 = 2131231331;

    public static final int pickle_bg_train1 = 2131231332;

    public static final int pickle_bg_train11 = 2131231333;

    public static final int pickle_bgr_ed = 2131231334;

    public static final int pickle_bgr_view2 = 2131231335;

    public static final int pickle_cate_bg2 = 2131231336;

    public static final int pickle_color_3000bf98_oval = 2131231337;

    public static final int pickle_cust_bg_selector2233 = 2131231338;

    public static final int pickle_cust_pre_select_default = 2131231339;

    public static final int pickle_cust_select_default = 2131231340;

    public static final int pickle_cust_select_default2233 = 2131231341;

    public static final int pickle_cust_select_weizhi_default = 2131231342;

    public static final int pickle_start_bg = 2131231343;

    public static final int pickle_weizhi = 2131231344;

    public static final int ps_image_placeholder = 2131231389;

    public static final int select_selector = 2131231408;

    public static final int select_selector_pickle = 2131231409;

    public static final int select_selector_tennis = 2131231410;

    public static final int setting_check_selector2 = 2131231411;

    public static final int setting_check_selector3 = 2131231412;

    public static final int t500 = 2131231413;

    public static final int t560 = 2131231414;

    public static final int teenis_bg_select_default2233 = 2131231415;

    public static final int teenis_bg_select_weizhi = 2131231416;

    public static final int teenis_me_bg_1 = 2131231417;

    public static final int tennis_bg = 2131231418;

    public static final int tennis_bg_77 = 2131231419;

    public static final int tennis_bg_alone_home = 2131231420;

    public static final int tennis_bg_select_default2233 = 2131231421;

    public static final int tennis_bg_selector1 = 2131231422;

    public static final int tennis_bg_train1 = 2131231423;

    public static final int tennis_bg_train11 = 2131231424;

    public static final int tennis_bgr_ed = 2131231425;

    public static final int tennis_bgr_ed2 = 2131231426;

    public static final int tennis_bgr_view2 = 2131231427;

    public static final int tennis_color_3000bf98_oval = 2131231428;

    public static final int tennis_color_40000_20dp = 2131231429;

    public static final int tennis_cust_bg_selector2233 = 2131231430;

    public static final int tennis_cust_pre_select_default = 2131231431;

    public static final int tennis_cust_select_default = 2131231432;

    public static final int tennis_cust_select_default2233 = 2131231433;

    public static final int tennis_cust_select_weizhi_default = 2131231434;

    public static final int tennis_start_bg = 2131231435;

    public static final int tennis_weizhi = 2131231436;

    public static final int text_bag = 2131231439;

    public static final int text_bag232 = 2131231440;

    public static final int text_bag232_pickle = 2131231441;

    public static final int text_bag232_tennis = 2131231442;

    public static final int text_bag233 = 2131231443;

    public static final int text_bag66 = 2131231444;

    public static final int text_bag_pop1 = 2131231445;

    public static final int text_bag_pop2 = 2131231446;

    public static final int text_bag_poppickle = 2131231447;

    public static final int text_bag_poptennis = 2131231448;

    public static final int txt_select_selector = 2131231452;

    public static final int txt_select_selector_tennis = 2131231453;

    public static final int txt_select_weizhi_pickle = 2131231454;

    public static final int txt_select_weizhi_tennis = 2131231455;

    public static final int ui_loading = 2131231475;

    public static final int wuxiank = 2131231476;

    private drawable() {}
  }

  public static final class id {
    public static final int banner = 2131361899;

    public static final int bt_daochu = 2131361922;

    public static final int bt_drop = 2131361923;

    public static final int bt_fenxiang = 2131361924;

    public static final int bt_home_confirm = 2131361925;

    public static final int bt_litre = 2131361926;

    public static final int bt_login = 2131361927;

    public static final int bt_remve = 2131361928;

    public static final int bt_start = 2131361929;

    public static final int bt_stop = 2131361930;

    public static final int bt_submit = 2131361931;

    public static final int bt_xiangqing = 2131361932;

    public static final int btnCancel = 2131361933;

    public static final int btnOk = 2131361935;

    public static final int btnWithdrawCash = 2131361936;

    public static final int cb_bai = 2131361946;

    public static final int cb_di = 2131361947;

    public static final int cb_dx = 2131361948;

    public static final int cb_random = 2131361950;

    public static final int cb_xy = 2131361951;

    public static final int clLanguage = 2131361971;

    public static final int cl_about_us = 2131361972;

    public static final int cl_bindwx = 2131361973;

    public static final int cl_contact_customer_service = 2131361974;

    public static final int cl_coupon = 2131361975;

    public static final int cl_fault_report = 2131361976;

    public static final int cl_help_center = 2131361977;

    public static final int cl_login_out = 2131361978;

    public static final int cl_my_earnings = 2131361979;

    public static final int cl_my_jihuo = 2131361980;

    public static final int cl_opinion_feedback = 2131361981;

    public static final int cl_platform_notification = 2131361982;

    public static final int cl_switch_users = 2131361983;

    public static final int ct_tabLayout = 2131362005;

    public static final int cv_remaining_duration = 2131362014;

    public static final int errorView = 2131362063;

    public static final int et_activatio_code = 2131362064;

    public static final int et_code = 2131362065;

    public static final int et_coding = 2131362066;

    public static final int et_cycles = 2131362067;

    public static final int et_frequency = 2131362068;

    public static final int et_highOrLow = 2131362069;

    public static final int et_input_content = 2131362071;

    public static final int et_input_title = 2131362072;

    public static final int et_intensity = 2131362073;

    public static final int et_leftAndRight = 2131362074;

    public static final int et_mobile = 2131362075;

    public static final int et_name = 2131362076;

    public static final int et_opinion = 2131362077;

    public static final int et_phone = 2131362078;

    public static final int et_title = 2131362080;

    public static final int et_weizhi = 2131362081;

    public static final int et_xuanqiu = 2131362082;

    public static final int fl_ball = 2131362148;

    public static final int fl_change = 2131362149;

    public static final int fl_item_ball = 2131362150;

    public static final int horizontal = 2131362177;

    public static final int iv_11 = 2131362210;

    public static final int iv_back = 2131362211;

    public static final int iv_bg = 2131362212;

    public static final int iv_close = 2131362213;

    public static final int iv_closes = 2131362214;

    public static final int iv_coupon = 2131362215;

    public static final int iv_equipment = 2131362216;

    public static final int iv_head = 2131362218;

    public static final int iv_icon = 2131362219;

    public static final int iv_image = 2131362220;

    public static final int iv_income = 2131362221;

    public static final int iv_jiantou = 2131362222;

    public static final int iv_lianjie = 2131362223;

    public static final int iv_pic = 2131362224;

    public static final int iv_pike = 2131362225;

    public static final int iv_restart = 2131362229;

    public static final int iv_scan_code = 2131362230;

    public static final int iv_search = 2131362231;

    public static final int iv_sel = 2131362232;

    public static final int iv_shuaxin = 2131362233;

    public static final int iv_sx = 2131362234;

    public static final int iv_update_image = 2131362236;

    public static final int iv_wangqiu = 2131362237;

    public static final int iv_wx_login = 2131362238;

    public static final int iv_yumaoqiu_danji = 2131362239;

    public static final int iv_yumaoqiu_lianw = 2131362240;

    public static final int jz_video = 2131362243;

    public static final int lianwang = 2131362254;

    public static final int ll_12 = 2131362260;

    public static final int ll_b = 2131362261;

    public static final int ll_card_bo = 2131362262;

    public static final int ll_content = 2131362263;

    public static final int ll_cycles = 2131362264;

    public static final int ll_details = 2131362265;

    public static final int ll_dzxian = 2131362266;

    public static final int ll_etCycles = 2131362267;

    public static final int ll_finish_ball = 2131362268;

    public static final int ll_goumai = 2131362269;

    public static final int ll_hide1 = 2131362270;

    public static final int ll_hide10 = 2131362271;

    public static final int ll_hide11 = 2131362272;

    public static final int ll_hide12 = 2131362273;

    public static final int ll_hide13 = 2131362274;

    public static final int ll_hide2 = 2131362275;

    public static final int ll_hide3 = 2131362276;

    public static final int ll_hide4 = 2131362277;

    public static final int ll_hide5 = 2131362278;

    public static final int ll_hide6 = 2131362279;

    public static final int ll_hide7 = 2131362280;

    public static final int ll_hide8 = 2131362281;

    public static final int ll_hide9 = 2131362282;

    public static final int ll_image = 2131362283;

    public static final int ll_jinri = 2131362284;

    public static final int ll_lianx = 2131362285;

    public static final int ll_mobile = 2131362286;

    public static final int ll_name = 2131362287;

    public static final int ll_order_number_query = 2131362288;

    public static final int ll_parameter = 2131362289;

    public static final int ll_pay_mode = 2131362290;

    public static final int ll_preferential_mode = 2131362292;

    public static final int ll_rules = 2131362293;

    public static final int ll_scanning_code = 2131362294;

    public static final int ll_service_machine = 2131362295;

    public static final int ll_set_dev = 2131362296;

    public static final int ll_shebei = 2131362297;

    public static final int ll_shichang = 2131362298;

    public static final int ll_sjt = 2131362299;

    public static final int ll_suspend_ball = 2131362300;

    public static final int ll_t = 2131362301;

    public static final int ll_train_parameter = 2131362303;

    public static final int ll_use_date_query = 2131362304;

    public static final int ll_user = 2131362305;

    public static final int ll_video = 2131362306;

    public static final int ll_wenti = 2131362307;

    public static final int ll_xianshi = 2131362308;

    public static final int ll_xuanz = 2131362309;

    public static final int ll_xuanzhuan = 2131362310;

    public static final int ll_zd = 2131362311;

    public static final int ll_zhankai = 2131362312;

    public static final int ll_zhedie = 2131362313;

    public static final int ll_zhong = 2131362314;

    public static final int mBatteryText = 2131362324;

    public static final int mBatteryView = 2131362325;

    public static final int rb_accountReceived = 2131362487;

    public static final int rb_applying = 2131362488;

    public static final int rb_kaifang1 = 2131362489;

    public static final int rb_kaifang2 = 2131362490;

    public static final int rb_md = 2131362491;

    public static final int rb_qiyong1 = 2131362492;

    public static final int rb_qiyong2 = 2131362493;

    public static final int rb_quyu1 = 2131362494;

    public static final int rb_quyu2 = 2131362495;

    public static final int rb_quyu3 = 2131362496;

    public static final int rb_quyu4 = 2131362497;

    public static final int rb_quyu5 = 2131362498;

    public static final int rb_quyu6 = 2131362499;

    public static final int rb_quyu7 = 2131362500;

    public static final int rb_tongxun1 = 2131362501;

    public static final int rb_tongxun2 = 2131362502;

    public static final int rb_type1 = 2131362503;

    public static final int rb_type2 = 2131362504;

    public static final int rb_type3 = 2131362505;

    public static final int rb_type4 = 2131362506;

    public static final int rb_type5 = 2131362507;

    public static final int rb_type6 = 2131362508;

    public static final int rb_type7 = 2131362509;

    public static final int rb_type8 = 2131362510;

    public static final int rb_zmd = 2131362511;

    public static final int recyclerView = 2131362514;

    public static final int refreshLayout = 2131362515;

    public static final int rg_group = 2131362521;

    public static final int rg_group2 = 2131362522;

    public static final int rg_group_weizhi = 2131362523;

    public static final int rg_kaifang = 2131362524;

    public static final int rg_ming = 2131362525;

    public static final int rg_qiyong = 2131362526;

    public static final int rg_quyu = 2131362527;

    public static final int rg_tongxun = 2131362528;

    public static final int rg_type = 2131362529;

    public static final int riv_head = 2131362534;

    public static final int rl_di = 2131362535;

    public static final int rl_highOrLow = 2131362536;

    public static final int rl_intensity = 2131362537;

    public static final int rl_left = 2131362538;

    public static final int rl_leftAndRight = 2131362539;

    public static final int rl_right = 2131362540;

    public static final int rl_roadList_view = 2131362541;

    public static final int rl_xuanqiu = 2131362543;

    public static final int rl_zhong = 2131362544;

    public static final int rv_ball = 2131362552;

    public static final int rv_basic = 2131362553;

    public static final int rv_category = 2131362554;

    public static final int rv_coupon = 2131362556;

    public static final int rv_deves = 2131362557;

    public static final int rv_fault = 2131362558;

    public static final int rv_help = 2131362559;

    public static final int rv_horizontal_ball = 2131362560;

    public static final int rv_jinri = 2131362561;

    public static final int rv_language = 2131362562;

    public static final int rv_myBall = 2131362563;

    public static final int rv_ping = 2131362565;

    public static final int rv_presetBall = 2131362566;

    public static final int rv_sheb = 2131362567;

    public static final int rv_shouyi = 2131362568;

    public static final int rv_standards = 2131362569;

    public static final int saomiao = 2131362570;

    public static final int sb_xuanqiu = 2131362574;

    public static final int slid_tabLayout = 2131362607;

    public static final int sll_view = 2131362609;

    public static final int standAlone = 2131362627;

    public static final int start_fragment = 2131362633;

    public static final int status_bar_view = 2131362641;

    public static final int tvAreaCode = 2131362714;

    public static final int tvContent = 2131362717;

    public static final int tvDate = 2131362718;

    public static final int tvDeviceName = 2131362719;

    public static final int tvMoney = 2131362720;

    public static final int tvPrice = 2131362721;

    public static final int tvState = 2131362722;

    public static final int tvUserAgreement = 2131362724;

    public static final int tvXiyi = 2131362725;

    public static final int tv_1 = 2131362726;

    public static final int tv_12 = 2131362727;

    public static final int tv_45 = 2131362728;

    public static final int tv_OrderNumber = 2131362729;

    public static final int tv_actual_payment = 2131362730;

    public static final int tv_addTime = 2131362731;

    public static final int tv_amount = 2131362732;

    public static final int tv_amount_1 = 2131362733;

    public static final int tv_amount_2 = 2131362734;

    public static final int tv_amount_3 = 2131362735;

    public static final int tv_amount_4 = 2131362736;

    public static final int tv_application = 2131362737;

    public static final int tv_ball_1 = 2131362739;

    public static final int tv_ball_2 = 2131362740;

    public static final int tv_ball_3 = 2131362741;

    public static final int tv_ball_4 = 2131362742;

    public static final int tv_ball_road_name = 2131362743;

    public static final int tv_banben = 2131362744;

    public static final int tv_cash_can_withdrawn = 2131362747;

    public static final int tv_choose_arena = 2131362748;

    public static final int tv_choose_price = 2131362749;

    public static final int tv_choose_zu = 2131362750;

    public static final int tv_clear = 2131362751;

    public static final int tv_code = 2131362752;

    public static final int tv_content = 2131362754;

    public static final int tv_coupon_1 = 2131362755;

    public static final int tv_coupon_2 = 2131362756;

    public static final int tv_coupon_3 = 2131362757;

    public static final int tv_create_time = 2131362758;

    public static final int tv_date = 2131362763;

    public static final int tv_dev_code = 2131362764;

    public static final int tv_devicePosition = 2131362765;

    public static final int tv_device_time = 2131362766;

    public static final int tv_di = 2131362767;

    public static final int tv_di_time = 2131362768;

    public static final int tv_dingdan = 2131362769;

    public static final int tv_discounts_price = 2131362770;

    public static final int tv_endTime = 2131362772;

    public static final int tv_endTraining = 2131362773;

    public static final int tv_end_time = 2131362774;

    public static final int tv_equipmentNumber = 2131362775;

    public static final int tv_fanhui = 2131362776;

    public static final int tv_gun1 = 2131362778;

    public static final int tv_gun2 = 2131362779;

    public static final int tv_header = 2131362780;

    public static final int tv_highOrLow_bottom = 2131362781;

    public static final int tv_highOrLow_top = 2131362782;

    public static final int tv_hj = 2131362783;

    public static final int tv_installation_time = 2131362784;

    public static final int tv_integration_1 = 2131362785;

    public static final int tv_integration_2 = 2131362786;

    public static final int tv_integration_3 = 2131362787;

    public static final int tv_intensity_bottom = 2131362788;

    public static final int tv_intensity_top = 2131362789;

    public static final int tv_item = 2131362790;

    public static final int tv_jia = 2131362791;

    public static final int tv_jian = 2131362792;

    public static final int tv_jianshao = 2131362793;

    public static final int tv_jieshu = 2131362794;

    public static final int tv_jitou = 2131362795;

    public static final int tv_kaiji = 2131362796;

    public static final int tv_kaijitime = 2131362797;

    public static final int tv_kuai = 2131362798;

    public static final int tv_leftAndRight_bottom = 2131362799;

    public static final int tv_leftAndRight_top = 2131362800;

    public static final int tv_log = 2131362802;

    public static final int tv_man = 2131362803;

    public static final int tv_miao = 2131362805;

    public static final int tv_mobile = 2131362806;

    public static final int tv_more = 2131362807;

    public static final int tv_msg = 2131362808;

    public static final int tv_my_equipment = 2131362809;

    public static final int tv_name = 2131362810;

    public static final int tv_num = 2131362811;

    public static final int tv_number = 2131362812;

    public static final int tv_ok = 2131362813;

    public static final int tv_ordPas = 2131362814;

    public static final int tv_order_number_query = 2131362815;

    public static final int tv_parameter = 2131362817;

    public static final int tv_pay_mode = 2131362818;

    public static final int tv_pay_price = 2131362819;

    public static final int tv_phone = 2131362820;

    public static final int tv_post_order = 2131362821;

    public static final int tv_preferential_mode = 2131362822;

    public static final int tv_ps = 2131362824;

    public static final int tv_release_store = 2131362825;

    public static final int tv_release_time = 2131362826;

    public static final int tv_remaining_time = 2131362827;

    public static final int tv_restart = 2131362828;

    public static final int tv_right = 2131362829;

    public static final int tv_sava = 2131362830;

    public static final int tv_save = 2131362831;

    public static final int tv_save_as = 2131362832;

    public static final int tv_send_code = 2131362834;

    public static final int tv_sfbz = 2131362835;

    public static final int tv_shangxuan = 2131362836;

    public static final int tv_shebei = 2131362837;

    public static final int tv_sjd = 2131362838;

    public static final int tv_startTime = 2131362839;

    public static final int tv_start_time = 2131362840;

    public static final int tv_statistical = 2131362841;

    public static final int tv_sub_name = 2131362842;

    public static final int tv_sub_text = 2131362843;

    public static final int tv_suitable_stores = 2131362844;

    public static final int tv_text = 2131362846;

    public static final int tv_ticket_number = 2131362847;

    public static final int tv_ticket_source = 2131362848;

    public static final int tv_time = 2131362849;

    public static final int tv_time_1 = 2131362850;

    public static final int tv_time_2 = 2131362851;

    public static final int tv_times = 2131362852;

    public static final int tv_title = 2131362853;

    public static final int tv_title_tips = 2131362854;

    public static final int tv_today_earnings = 2131362855;

    public static final int tv_today_earnings_tips = 2131362856;

    public static final int tv_total_income = 2131362858;

    public static final int tv_train_ball = 2131362859;

    public static final int tv_try = 2131362860;

    public static final int tv_use_date_query = 2131362861;

    public static final int tv_useful_life = 2131362862;

    public static final int tv_weizhi = 2131362864;

    public static final int tv_xiaxuan = 2131362865;

    public static final int tv_xinhao = 2131362866;

    public static final int tv_yuyan = 2131362867;

    public static final int tv_zengjia = 2131362868;

    public static final int tv_zhong = 2131362869;

    public static final int vertical = 2131362878;

    public static final int viewPager = 2131362886;

    public static final int view_highOrLow = 2131362887;

    public static final int view_intensity = 2131362888;

    public static final int view_leftAndRight = 2131362889;

    public static final int view_xuanqiu = 2131362896;

    public static final int web_view = 2131362903;

    public static final int wheel_cycles = 2131362905;

    public static final int wheel_frequency = 2131362912;

    public static final int wheel_highOrLow = 2131362913;

    public static final int wheel_hour = 2131362914;

    public static final int wheel_intensity = 2131362915;

    public static final int wheel_leftAndRight = 2131362916;

    public static final int wheel_min = 2131362917;

    public static final int wheel_xuanqiu = 2131362918;

    public static final int yinsi = 2131362934;

    public static final int zhuxiao = 2131362937;

    public static final int zxingview = 2131362939;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about_us = 2131558445;

    public static final int activity_activate_device = 2131558446;

    public static final int activity_billing_rules = 2131558447;

    public static final int activity_bind_phone_number = 2131558448;

    public static final int activity_change_nickname = 2131558449;

    public static final int activity_change_phone_number = 2131558450;

    public static final int activity_contact_customer_service = 2131558451;

    public static final int activity_coupon = 2131558452;

    public static final int activity_custom_error = 2131558453;

    public static final int activity_dealer = 2131558454;

    public static final int activity_details = 2131558455;

    public static final int activity_equipment_selection = 2131558456;

    public static final int activity_fault_repair_report = 2131558457;

    public static final int activity_feedback = 2131558458;

    public static final int activity_help_center = 2131558459;

    public static final int activity_language = 2131558460;

    public static final int activity_login = 2131558461;

    public static final int activity_main = 2131558462;

    public static final int activity_my_earnings = 2131558463;

    public static final int activity_notification_details = 2131558464;

    public static final int activity_personal_information = 2131558465;

    public static final int activity_platform_notifications = 2131558467;

    public static final int activity_privacy_agreement = 2131558468;

    public static final int activity_registered_dealer = 2131558469;

    public static final int activity_scan_code = 2131558470;

    public static final int activity_select_device = 2131558471;

    public static final int activity_start_train_order = 2131558472;

    public static final int activity_statistical_information = 2131558473;

    public static final int activity_user_agreement = 2131558474;

    public static final int activity_video_list = 2131558475;

    public static final int activity_video_play = 2131558476;

    public static final int activity_web_browsing = 2131558477;

    public static final int activity_withdrawal = 2131558478;

    public static final int adapter_distributor_item = 2131558479;

    public static final int adapter_eq_item = 2131558480;

    public static final int adapter_help_center_item = 2131558481;

    public static final int adapter_notice_item = 2131558482;

    public static final int adapter_withdraw_cash_item = 2131558483;

    public static final int alone_activity_details = 2131558485;

    public static final int alone_activity_main = 2131558486;

    public static final int alone_fr_customball = 2131558487;

    public static final int alone_fr_home = 2131558488;

    public static final int alone_fr_me = 2131558489;

    public static final int alone_fr_myball = 2131558490;

    public static final int alone_fr_operation = 2131558491;

    public static final int alone_fr_presetball = 2131558492;

    public static final int alone_fr_start_layout = 2131558493;

    public static final int alone_fr_train = 2131558494;

    public static final int alone_home_item = 2131558495;

    public static final int alone_pathball_item = 2131558496;

    public static final int ball_horizon_item = 2131558497;

    public static final int ball_item = 2131558498;

    public static final int basic_vide_item = 2131558499;

    public static final int category_item = 2131558501;

    public static final int coupon_item = 2131558502;

    public static final int dealer_fr_home = 2131558505;

    public static final int dealer_fr_me = 2131558506;

    public static final int def_section_head = 2131558507;

    public static final int ended_list_item_layout = 2131558524;

    public static final int fault_item = 2131558535;

    public static final int fr_basicvideo = 2131558536;

    public static final int fr_customball = 2131558537;

    public static final int fr_ended = 2131558538;

    public static final int fr_home = 2131558539;

    public static final int fr_inprogress = 2131558540;

    public static final int fr_me = 2131558541;

    public static final int fr_myball = 2131558542;

    public static final int fr_operation = 2131558543;

    public static final int fr_presetball = 2131558544;

    public static final int fr_start_layout = 2131558545;

    public static final int fr_train = 2131558546;

    public static final int fr_usevideo = 2131558547;

    public static final int inprogress_item = 2131558548;

    public static final int language_item = 2131558558;

    public static final int language_item2 = 2131558559;

    public static final int layout_empty = 2131558560;

    public static final int layout_empty22 = 2131558561;

    public static final int layout_error = 2131558562;

    public static final int mydevice_item = 2131558633;

    public static final int myearnings_item = 2131558634;

    public static final int pathball_item = 2131558650;

    public static final int pickle_activity_details = 2131558651;

    public static final int pickle_activity_main = 2131558652;

    public static final int pickle_ball_horizon_item = 2131558653;

    public static final int pickle_ball_item = 2131558654;

    public static final int pickle_fr_customball = 2131558655;

    public static final int pickle_fr_home = 2131558656;

    public static final int pickle_fr_me = 2131558657;

    public static final int pickle_fr_myball = 2131558658;

    public static final int pickle_fr_operation = 2131558659;

    public static final int pickle_fr_presetball = 2131558660;

    public static final int pickle_fr_start_layout = 2131558661;

    public static final int pickle_fr_train = 2131558662;

    public static final int pickle_home_item = 2131558663;

    public static final int pickle_language_item = 2131558664;

    public static final int pickle_pathball_item = 2131558665;

    public static final int pickle_roadlist_item = 2131558666;

    public static final int pickle_save_popup = 2131558667;

    public static final int pickleball_item = 2131558668;

    public static final int presetball_item = 2131558669;

    public static final int roadlist_item = 2131558692;

    public static final int save_popup = 2131558693;

    public static final int splash_dialog_layout = 2131558697;

    public static final int startorder_item = 2131558698;

    public static final int tennis_activity_details = 2131558700;

    public static final int tennis_activity_main = 2131558701;

    public static final int tennis_ball_horizon_item = 2131558702;

    public static final int tennis_ball_item = 2131558703;

    public static final int tennis_fr_customball = 2131558704;

    public static final int tennis_fr_home = 2131558705;

    public static final int tennis_fr_me = 2131558706;

    public static final int tennis_fr_myball = 2131558707;

    public static final int tennis_fr_operation = 2131558708;

    public static final int tennis_fr_presetball = 2131558709;

    public static final int tennis_fr_start_layout = 2131558710;

    public static final int tennis_fr_train = 2131558711;

    public static final int tennis_home_item = 2131558712;

    public static final int tennis_roadlist_item = 2131558713;

    public static final int tennis_save_popup = 2131558714;

    private layout() {}
  }

  public static final class mipmap {
    public static final int alone_logo = 2131689472;

    public static final int app_def_logo = 2131689473;

    public static final int back = 2131689474;

    public static final int ball_bgs = 2131689475;

    public static final int bg22 = 2131689476;

    public static final int bgggg = 2131689477;

    public static final int close2 = 2131689478;

    public static final int close22 = 2131689479;

    public static final int dd_dxfsjq = 2131689480;

    public static final int dd_dxfspjq = 2131689481;

    public static final int dd_dxgqfs = 2131689482;

    public static final int dd_dxgqzs = 2131689483;

    public static final int dd_dxgyjq = 2131689484;

    public static final int dd_dxzsjq = 2131689485;

    public static final int dd_dxzspjq = 2131689486;

    public static final int dd_wqfsjjq = 2131689487;

    public static final int dd_wqgyjq = 2131689488;

    public static final int dd_wqzsjjq = 2131689489;

    public static final int dd_zcfsjq = 2131689490;

    public static final int dd_zczsjq = 2131689491;

    public static final int dx_ddxl_1 = 2131689492;

    public static final int dx_ddxl_10 = 2131689493;

    public static final int dx_ddxl_11 = 2131689494;

    public static final int dx_ddxl_12 = 2131689495;

    public static final int dx_ddxl_13 = 2131689496;

    public static final int dx_ddxl_14 = 2131689497;

    public static final int dx_ddxl_15 = 2131689498;

    public static final int dx_ddxl_16 = 2131689499;

    public static final int dx_ddxl_17 = 2131689500;

    public static final int dx_ddxl_18 = 2131689501;

    public static final int dx_ddxl_19 = 2131689502;

    public static final int dx_ddxl_2 = 2131689503;

    public static final int dx_ddxl_20 = 2131689504;

    public static final int dx_ddxl_21 = 2131689505;

    public static final int dx_ddxl_22 = 2131689506;

    public static final int dx_ddxl_3 = 2131689507;

    public static final int dx_ddxl_4 = 2131689508;

    public static final int dx_ddxl_5 = 2131689509;

    public static final int dx_ddxl_6 = 2131689510;

    public static final int dx_ddxl_7 = 2131689511;

    public static final int dx_ddxl_8 = 2131689512;

    public static final int dx_ddxl_9 = 2131689513;

    public static final int dx_zhxl_1 = 2131689514;

    public static final int dx_zhxl_10 = 2131689515;

    public static final int dx_zhxl_2 = 2131689516;

    public static final int dx_zhxl_3 = 2131689517;

    public static final int dx_zhxl_4 = 2131689518;

    public static final int dx_zhxl_5 = 2131689519;

    public static final int dx_zhxl_6 = 2131689520;

    public static final int dx_zhxl_7 = 2131689521;

    public static final int dx_zhxl_8 = 2131689522;

    public static final int dx_zhxl_9 = 2131689523;

    public static final int erro_network_desertion_bg = 2131689524;

    public static final int fenxiang = 2131689525;

    public static final int gu_zhang_fan_kui_1 = 2131689526;

    public static final int gu_zhang_fan_kui_2 = 2131689527;

    public static final int guan_ar = 2131689528;

    public static final int home_confirm_bt_bg = 2131689529;

    public static final int home_icon_video = 2131689530;

    public static final int home_question_mark = 2131689531;

    public static final int home_scanning_code = 2131689532;

    public static final int home_belsania = 2131689533;

    public static final int ic_banner = 2131689534;

    public static final int ic_item_operation_one = 2131689535;

    public static final int ic_launcher = 2131689536;

    public static final int ic_launcher_logo = 2131689537;

    public static final int ic_launcher_round = 2131689538;

    public static final int ic_logo = 2131689539;

    public static final int ic_logo_bg = 2131689540;

    public static final int ic_platform_notification = 2131689541;

    public static final int ic_switch_users = 2131689542;

    public static final int ic_xieyi = 2131689543;

    public static final int ic_zhuxiao = 2131689544;

    public static final int icon_end_playback = 2131689545;

    public static final int icon_home_arrow_down = 2131689546;

    public static final int icon_home_arrow_up = 2131689547;

    public static final int icon_mine_search = 2131689548;

    public static final int icon_opera_qiuchang_ball_s = 2131689549;

    public static final int icon_order_query_number_s = 2131689550;

    public static final int icon_order_query_time_s = 2131689551;

    public static final int icon_pause_playback = 2131689552;

    public static final int icon_start_playing = 2131689553;

    public static final int icon_wx_login = 2131689554;

    public static final int image_load_error_icon = 2131689555;

    public static final int jiantou_you = 2131689556;

    public static final int kai_ar = 2131689557;

    public static final int lianwanglogo = 2131689558;

    public static final int login_bg = 2131689559;

    public static final int logo222 = 2131689560;

    public static final int man_youjiantou = 2131689561;

    public static final int me_icon_1 = 2131689562;

    public static final int me_icon_4 = 2131689563;

    public static final int me_icon_5 = 2131689564;

    public static final int me_icon_6 = 2131689565;

    public static final int me_icon_7 = 2131689566;

    public static final int me_icon_8 = 2131689567;

    public static final int me_logo_bg = 2131689568;

    public static final int me_titles = 2131689569;

    public static final int mingxing = 2131689570;

    public static final int mx_dykwq = 2131689571;

    public static final int mx_fdl = 2131689572;

    public static final int mx_nde = 2131689573;

    public static final int my_earnings = 2131689574;

    public static final int my_right_icon = 2131689575;

    public static final int onselected = 2131689576;

    public static final int onselected_pick = 2131689577;

    public static final int operation_two_point_bg = 2131689578;

    public static final int pickle_bbes = 2131689579;

    public static final int pickle_caozuo_no = 2131689580;

    public static final int pickle_caozuo_pre = 2131689581;

    public static final int pickle_goumai = 2131689582;

    public static final int pickle_home_no = 2131689583;

    public static final int pickle_home_pre = 2131689584;

    public static final int pickle_hor_bg = 2131689585;

    public static final int pickle_jiantou_you = 2131689586;

    public static final int pickle_lianxi = 2131689587;

    public static final int pickle_me_no = 2131689588;

    public static final int pickle_me_pre = 2131689589;

    public static final int pickle_popbg1 = 2131689590;

    public static final int pickle_poplogo = 2131689591;

    public static final int pickle_shua = 2131689592;

    public static final int pickle_ss = 2131689593;

    public static final int pickle_tuichu = 2131689594;

    public static final int pickle_wenti = 2131689595;

    public static final int pickle_women = 2131689596;

    public static final int pickle_xunlian_no = 2131689597;

    public static final int pickle_xunlian_pre = 2131689598;

    public static final int pickle_yuyan = 2131689599;

    public static final int pike = 2131689600;

    public static final int pkqgou = 2131689601;

    public static final int qiu_bg = 2131689602;

    public static final int shang = 2131689605;

    public static final int shop_detail_right = 2131689606;

    public static final int shuaxin = 2131689607;

    public static final int sj_dxsp = 2131689608;

    public static final int sj_hcgyq = 2131689609;

    public static final int sj_hcsj = 2131689610;

    public static final int sj_jjq = 2131689611;

    public static final int sj_qcgyq = 2131689612;

    public static final int sj_qcsj = 2131689613;

    public static final int sj_qisjq = 2131689614;

    public static final int sj_xq = 2131689615;

    public static final int tab_home_sel_icon = 2131689616;

    public static final int tab_home_sel_icon_1 = 2131689617;

    public static final int tab_me_sel_icon = 2131689618;

    public static final int tab_me_sel_icon_1 = 2131689619;

    public static final int tab_operation_sel_icon = 2131689620;

    public static final int tab_operation_sel_icon_1 = 2131689621;

    public static final int tab_order_sel_icon = 2131689622;

    public static final int tab_order_sel_icon_1 = 2131689623;

    public static final int teen_me = 2131689624;

    public static final int teenss_bg = 2131689625;

    public static final int tennis_bangzhu = 2131689626;

    public static final int tennis_caozuo_no = 2131689627;

    public static final int tennis_caozuo_pre = 2131689628;

    public static final int tennis_chuizhi = 2131689629;

    public static final int tennis_dingdian = 2131689630;

    public static final int tennis_guanyu = 2131689631;

    public static final int tennis_home_no = 2131689632;

    public static final int tennis_home_pre = 2131689633;

    public static final int tennis_hor_bg = 2131689634;

    public static final int tennis_jiantou_you = 2131689635;

    public static final int tennis_jiaocha = 2131689636;

    public static final int tennis_me_bg = 2131689637;

    public static final int tennis_me_no = 2131689638;

    public static final int tennis_me_pre = 2131689639;

    public static final int tennis_pase = 2131689640;

    public static final int tennis_popbg1 = 2131689641;

    public static final int tennis_poplogo = 2131689642;

    public static final int tennis_quanchangsuiji = 2131689643;

    public static final int tennis_shua = 2131689644;

    public static final int tennis_shuiping = 2131689645;

    public static final int tennis_stop = 2131689646;

    public static final int tennis_suiji = 2131689647;

    public static final int tennis_tuichu = 2131689648;

    public static final int tennis_xunlian_no = 2131689649;

    public static final int tennis_xunlian_pre = 2131689650;

    public static final int tennis_yuyan = 2131689651;

    public static final int tennis_zuhe = 2131689652;

    public static final int unselected = 2131689653;

    public static final int unselected_pick = 2131689654;

    public static final int wangqiu = 2131689655;

    public static final int wangqiu22 = 2131689656;

    public static final int wangqiu_bg = 2131689657;

    public static final int wq_ddxl_10 = 2131689658;

    public static final int wq_ddxl_11 = 2131689659;

    public static final int wq_ddxl_12 = 2131689660;

    public static final int wq_ddxl_13 = 2131689661;

    public static final int wq_ddxl_14 = 2131689662;

    public static final int wq_ddxl_15 = 2131689663;

    public static final int wq_ddxl_18 = 2131689664;

    public static final int wq_ddxl_19 = 2131689665;

    public static final int wq_ddxl_20 = 2131689666;

    public static final int wq_ddxl_21 = 2131689667;

    public static final int wq_ddxl_22 = 2131689668;

    public static final int wq_ddxl_23 = 2131689669;

    public static final int wq_ddxl_24 = 2131689670;

    public static final int wq_ddxl_25 = 2131689671;

    public static final int wq_ddxl_26 = 2131689672;

    public static final int wq_ddxl_28 = 2131689673;

    public static final int wq_ddxl_4 = 2131689674;

    public static final int wq_ddxl_6 = 2131689675;

    public static final int wq_ddxl_8 = 2131689676;

    public static final int wq_ddxl_9 = 2131689677;

    public static final int wqgou = 2131689678;

    public static final int xia = 2131689679;

    public static final int xiangce = 2131689680;

    public static final int xinwangbanner = 2131689681;

    public static final int ymaiqiuw = 2131689682;

    public static final int ymqdan = 2131689683;

    public static final int ymqgou = 2131689684;

    public static final int yumaoqiu = 2131689685;

    public static final int yumaoqiu_bg = 2131689686;

    public static final int zh_dxsqqjt = 2131689687;

    public static final int zh_dxzfsjt = 2131689688;

    public static final int zh_dxzfsydjq = 2131689689;

    public static final int zh_gyqhwqjj = 2131689690;

    public static final int zh_sfq = 2131689691;

    public static final int zh_wqgdjj = 2131689692;

    public static final int zh_wqsfjj = 2131689693;

    public static final int zh_zczfsjt = 2131689694;

    public static final int zh_zfsjj = 2131689695;

    public static final int zhongkao = 2131689696;

    public static final int zx_ddxl_1 = 2131689697;

    public static final int zx_ddxl_10 = 2131689698;

    public static final int zx_ddxl_11 = 2131689699;

    public static final int zx_ddxl_12 = 2131689700;

    public static final int zx_ddxl_13 = 2131689701;

    public static final int zx_ddxl_14 = 2131689702;

    public static final int zx_ddxl_15 = 2131689703;

    public static final int zx_ddxl_16 = 2131689704;

    public static final int zx_ddxl_17 = 2131689705;

    public static final int zx_ddxl_18 = 2131689706;

    public static final int zx_ddxl_2 = 2131689707;

    public static final int zx_ddxl_3 = 2131689708;

    public static final int zx_ddxl_4 = 2131689709;

    public static final int zx_ddxl_5 = 2131689710;

    public static final int zx_ddxl_6 = 2131689711;

    public static final int zx_ddxl_7 = 2131689712;

    public static final int zx_ddxl_8 = 2131689713;

    public static final int zx_ddxl_9 = 2131689714;

    public static final int zx_zhxl_1 = 2131689715;

    public static final int zx_zhxl_10 = 2131689716;

    public static final int zx_zhxl_2 = 2131689717;

    public static final int zx_zhxl_3 = 2131689718;

    public static final int zx_zhxl_4 = 2131689719;

    public static final int zx_zhxl_5 = 2131689720;

    public static final int zx_zhxl_6 = 2131689721;

    public static final int zx_zhxl_7 = 2131689722;

    public static final int zx_zhxl_8 = 2131689723;

    public static final int zx_zhxl_9 = 2131689724;

    private mipmap() {}
  }

  public static final class string {
    public static final int No_device_found = 2131886082;

    public static final int account_button_code_send = 2131886111;

    public static final int account_button_code_send_reset = 2131886112;

    public static final int account_code_placeholder = 2131886113;

    public static final int account_phone_message_true = 2131886114;

    public static final int account_phone_placeholder = 2131886115;

    public static final int activate_bmd = 2131886116;

    public static final int activate_bmdz = 2131886117;

    public static final int activate_citai = 2131886118;

    public static final int activate_gjxx = 2131886119;

    public static final int activate_mdnry = 2131886120;

    public static final int activate_qsr = 2131886121;

    public static final int activate_qxzbmdz = 2131886122;

    public static final int activate_zyxmdnry = 2131886123;

    public static final int all_cell_store = 2131886154;

    public static final int all_tong = 2131886155;

    public static final int app_name = 2131886157;

    public static final int apply_for_withdrawal = 2131886159;

    public static final int banben = 2131886160;

    public static final int bangdingcg = 2131886161;

    public static final int bangdingwx = 2131886162;

    public static final int bdcg = 2131886164;

    public static final int bdsjh = 2131886165;

    public static final int bdwxtishi = 2131886166;

    public static final int big = 2131886167;

    public static final int big_2 = 2131886168;

    public static final int ble_Connect = 2131886169;

    public static final int ble_act = 2131886170;

    public static final int ble_close = 2131886171;

    public static final int ble_scan = 2131886172;

    public static final int ble_succeeded = 2131886173;

    public static final int bottom = 2131886174;

    public static final int bude_dayu = 2131886181;

    public static final int bude_xiaoyu = 2131886182;

    public static final int call = 2131886183;

    public static final int chaoguole = 2131886184;

    public static final int chongxinkaiji = 2131886189;

    public static final int code_sended = 2131886192;

    public static final int confirm = 2131886193;

    public static final int cxsm = 2131886203;

    public static final int dan_act = 2131886204;

    public static final int dan_sheb = 2131886205;

    public static final int dan_sheb_en = 2131886206;

    public static final int data_gson_error = 2131886207;

    public static final int device_type_mismatch = 2131886209;

    public static final int diyi_time = 2131886210;

    public static final int djsbjxlj = 2131886211;

    public static final int drop = 2131886212;

    public static final int duo_act = 2131886213;

    public static final int empty_data = 2131886214;

    public static final int empty_preferential_mode = 2131886215;

    public static final int empy_data = 2131886216;

    public static final int error = 2131886217;

    public static final int error_log = 2131886219;

    public static final int fanhsy = 2131886274;

    public static final int faqiucg = 2131886275;

    public static final int faqiuting = 2131886276;

    public static final int faqiuzan = 2131886277;

    public static final int fault_report_error_tips = 2131886278;

    public static final int fou = 2131886279;

    public static final int gao_yuan = 2131886282;

    public static final int gg_save = 2131886283;

    public static final int gmfqj = 2131886284;

    public static final int go_to_login = 2131886285;

    public static final int high_low_regulation = 2131886287;

    public static final int home_fenzhong = 2131886288;

    public static final int home_func_button_faqiuji = 2131886289;

    public static final int home_func_button_saoma = 2131886290;

    public static final int home_func_button_shipin = 2131886291;

    public static final int home_home_create_order_blu_message = 2131886292;

    public static final int home_home_device_all = 2131886293;

    public static final int home_home_device_cell_install_time = 2131886294;

    public static final int home_home_device_cell_put_store = 2131886295;

    public static final int home_home_device_cell_put_time = 2131886296;

    public static final int home_home_device_no_time_message = 2131886297;

    public static final int home_home_device_use = 2131886298;

    public static final int home_home_my_device = 2131886299;

    public static final int home_home_submit_order = 2131886300;

    public static final int home_home_submit_order_charge_standard = 2131886301;

    public static final int home_home_submit_order_charge_standard_des = 2131886302;

    public static final int home_home_submit_order_device_code = 2131886303;

    public static final int home_home_submit_order_have_discount = 2131886304;

    public static final int home_home_submit_order_real_pay_title = 2131886305;

    public static final int home_home_submit_order_total_cost = 2131886306;

    public static final int home_home_submit_order_user_time = 2131886307;

    public static final int home_home_tai = 2131886308;

    public static final int home_topup_jifeiguize = 2131886309;

    public static final int home_video_jichuxunlian = 2131886310;

    public static final int home_video_shiyongshipin = 2131886311;

    public static final int home_xiaoshi = 2131886312;

    public static final int home_xunlianshichang = 2131886313;

    public static final int huany = 2131886314;

    public static final int hysyhdb = 2131886315;

    public static final int ic_box_xy = 2131886316;

    public static final int ic_gx = 2131886317;

    public static final int in_application = 2131886319;

    public static final int jia = 2131886322;

    public static final int jian = 2131886323;

    public static final int jihuo = 2131886324;

    public static final int jrlwsb = 2131886325;

    public static final int jujue = 2131886326;

    public static final int jxxx = 2131886327;

    public static final int lan_tu_hui = 2131886329;

    public static final int left = 2131886330;

    public static final int left_right_regulation = 2131886331;

    public static final int lianjieing = 2131886332;

    public static final int lianwang_dengl = 2131886333;

    public static final int lift_lever_control = 2131886343;

    public static final int litre = 2131886344;

    public static final int ljsb = 2131886345;

    public static final int loading_err = 2131886346;

    public static final int loadings = 2131886347;

    public static final int login_ok = 2131886348;

    public static final int man = 2131886364;

    public static final int meiylanyatishi = 2131886425;

    public static final int mine_activate_device_activation_code = 2131886426;

    public static final int mine_activate_device_activation_code_placeholder = 2131886427;

    public static final int mine_activate_device_area_type = 2131886428;

    public static final int mine_activate_device_ball_store_placeholder = 2131886429;

    public static final int mine_activate_device_coding = 2131886430;

    public static final int mine_activate_device_coding_placeholder = 2131886431;

    public static final int mine_activate_device_communication_type = 2131886432;

    public static final int mine_activate_device_is_enable = 2131886433;

    public static final int mine_activate_device_is_open = 2131886434;

    public static final int mine_activate_device_name = 2131886435;

    public static final int mine_activate_device_name_placeholder = 2131886436;

    public static final int mine_activate_device_price_info = 2131886437;

    public static final int mine_activate_device_price_info_placeholder = 2131886438;

    public static final int mine_activate_device_price_message = 2131886439;

    public static final int mine_activate_device_store_message = 2131886440;

    public static final int mine_activate_device_submit_check = 2131886441;

    public static final int mine_activate_device_submit_message = 2131886442;

    public static final int mine_activate_device_submit_submit = 2131886443;

    public static final int mine_activate_device_type = 2131886444;

    public static final int mine_coupon_cell_period = 2131886445;

    public static final int mine_coupon_cell_resource = 2131886446;

    public static final int mine_coupon_cell_serial = 2131886447;

    public static final int mine_coupon_cell_store = 2131886448;

    public static final int mine_coupon_cell_threshold = 2131886449;

    public static final int mine_earnings_all = 2131886450;

    public static final int mine_earnings_can_carry_cash = 2131886451;

    public static final int mine_earnings_create_time = 2131886452;

    public static final int mine_earnings_details = 2131886453;

    public static final int mine_earnings_end_time = 2131886454;

    public static final int mine_earnings_start_time = 2131886455;

    public static final int mine_earnings_today = 2131886456;

    public static final int mine_fault_error_content_placeholder = 2131886457;

    public static final int mine_fault_error_serial_placeholder = 2131886458;

    public static final int mine_fault_error_submit_message = 2131886459;

    public static final int mine_feedback_content_placeholder = 2131886460;

    public static final int mine_func_bangzhuzhongxin = 2131886461;

    public static final int mine_func_guanyuwomen = 2131886462;

    public static final int mine_func_guzhangbaocuo = 2131886463;

    public static final int mine_func_jihuoshebei = 2131886464;

    public static final int mine_func_lianxikefu = 2131886465;

    public static final int mine_func_pingtaitongzhi = 2131886466;

    public static final int mine_func_qiehuanyonghu = 2131886467;

    public static final int mine_func_tuichudenglu = 2131886468;

    public static final int mine_func_wodeshouyi = 2131886469;

    public static final int mine_func_wodezhinengfaqiuji = 2131886470;

    public static final int mine_func_yijianfankui = 2131886471;

    public static final int mine_func_youhuiquan = 2131886472;

    public static final int mine_logout_title = 2131886473;

    public static final int mine_personal_info_edit_header = 2131886474;

    public static final int mine_personal_info_edit_nick = 2131886475;

    public static final int mine_personal_info_edit_phone = 2131886476;

    public static final int mine_personal_info_nick_edit_placeholder = 2131886477;

    public static final int mine_personal_info_statistical = 2131886478;

    public static final int mine_personal_info_statistical_amount_title = 2131886479;

    public static final int mine_personal_info_statistical_amount_xiaofeijine = 2131886480;

    public static final int mine_personal_info_statistical_coupons_title = 2131886481;

    public static final int mine_personal_info_statistical_integral_dangqianjifen = 2131886482;

    public static final int mine_personal_info_statistical_integral_lishijifen = 2131886483;

    public static final int mine_personal_info_statistical_integral_title = 2131886484;

    public static final int mine_personal_info_statistical_integral_yiduihuan = 2131886485;

    public static final int mine_personal_info_statistical_time_title = 2131886486;

    public static final int mine_personal_info_title = 2131886487;

    public static final int mine_role_type_agent = 2131886488;

    public static final int mine_role_type_arena = 2131886489;

    public static final int mine_role_type_average_user = 2131886490;

    public static final int mine_role_type_coach = 2131886491;

    public static final int mine_role_type_students = 2131886492;

    public static final int mine_switch_yonghu_title = 2131886493;

    public static final int mine_switch_zhinengfaqiuji_title = 2131886494;

    public static final int mine_topup_giving_pay_alipay = 2131886495;

    public static final int mine_topup_giving_pay_balance = 2131886496;

    public static final int mine_topup_giving_pay_way = 2131886497;

    public static final int mine_topup_giving_pay_way_wechat = 2131886498;

    public static final int mine_topup_yuan = 2131886499;

    public static final int mode_of_payment_price = 2131886500;

    public static final int namess = 2131886787;

    public static final int number_ball_parameter_setting = 2131886789;

    public static final int number_of_cycles = 2131886790;

    public static final int operation_archive_fenxiang = 2131886791;

    public static final int operation_archive_kaishi = 2131886792;

    public static final int operation_archive_shanchu = 2131886793;

    public static final int operation_archive_xiangqing = 2131886794;

    public static final int operation_archive_zanting = 2131886795;

    public static final int operation_custom_baocun = 2131886796;

    public static final int operation_custom_lingcun = 2131886797;

    public static final int operation_custom_plan_no_road = 2131886798;

    public static final int operation_custom_plan_order_remaining_time = 2131886799;

    public static final int operation_custom_plan_save_input_placeholder = 2131886800;

    public static final int operation_custom_plan_save_position_input_placeholder = 2131886801;

    public static final int operation_custom_plan_save_success = 2131886802;

    public static final int operation_custom_qingchu = 2131886803;

    public static final int operation_custom_shida = 2131886804;

    public static final int operation_message_no_order = 2131886805;

    public static final int operation_ongoing_jieshu = 2131886806;

    public static final int operation_ongoing_kaishi = 2131886807;

    public static final int operation_ongoing_yonghu = 2131886808;

    public static final int operation_ongoing_zanting = 2131886809;

    public static final int operation_sure_delete_road_info = 2131886810;

    public static final int operation_wodecundang = 2131886811;

    public static final int operation_yushexunlian = 2131886812;

    public static final int operation_zidingyi = 2131886813;

    public static final int order_end_order_query_des = 2131886814;

    public static final int order_ongoing_order_cell_add_time_button = 2131886815;

    public static final int order_ongoing_order_cell_device_num = 2131886816;

    public static final int order_ongoing_order_cell_dingdanzantingzhong = 2131886817;

    public static final int order_ongoing_order_cell_end_time = 2131886818;

    public static final int order_ongoing_order_cell_end_time_button = 2131886819;

    public static final int order_ongoing_order_cell_order_num = 2131886820;

    public static final int order_ongoing_order_cell_start_time = 2131886821;

    public static final int order_query_dingdanbianhaochaxun = 2131886822;

    public static final int order_query_riqichaxun = 2131886823;

    public static final int order_status_jinxingzhong = 2131886824;

    public static final int order_status_yijieshu = 2131886825;

    public static final int other_cancel = 2131886826;

    public static final int other_sure = 2131886827;

    public static final int paizhao = 2131886828;

    public static final int pkqfqj = 2131886834;

    public static final int please_connect_device = 2131886835;

    public static final int please_input_code = 2131886836;

    public static final int please_input_feedback_content = 2131886837;

    public static final int please_open_ble = 2131886838;

    public static final int please_put_qr_code_in_the_box = 2131886839;

    public static final int please_queren = 2131886840;

    public static final int pls_shebh = 2131886841;

    public static final int plshouquan = 2131886842;

    public static final int preferential_mode = 2131886843;

    public static final int preferential_you = 2131886844;

    public static final int press_again_to_exit = 2131886845;

    public static final int privacy_agreement = 2131886846;

    public static final int program_error = 2131886847;

    public static final int qbdsjh = 2131886924;

    public static final int qdxzqtyd = 2131886925;

    public static final int qingshuru = 2131886926;

    public static final int qingshuru_succeeded = 2131886927;

    public static final int qingxuanz_sheb = 2131886928;

    public static final int qiulu_cunzai = 2131886929;

    public static final int qiulu_yunxing = 2131886930;

    public static final int qtongyi = 2131886931;

    public static final int quanxian = 2131886932;

    public static final int quanxianshengq = 2131886933;

    public static final int quanxianxinxi = 2131886934;

    public static final int queding_jihuo = 2131886935;

    public static final int quedingwx = 2131886936;

    public static final int random_serve = 2131886937;

    public static final int received = 2131886938;

    public static final int remaining_training_duration = 2131886939;

    public static final int remove_ok = 2131886940;

    public static final int request_server_error = 2131886942;

    public static final int restart = 2131886943;

    public static final int restart_kj = 2131886944;

    public static final int right = 2131886945;

    public static final int round_training_ball_number = 2131886946;

    public static final int sao_ok = 2131886947;

    public static final int select_country_and_region = 2131886950;

    public static final int select_landing_point = 2131886951;

    public static final int serve_strength = 2131886952;

    public static final int service_frequency = 2131886953;

    public static final int service_machine_coding = 2131886954;

    public static final int shangchuan_succeeded = 2131886955;

    public static final int shi = 2131886956;

    public static final int ship_empy = 2131886957;

    public static final int shuru_zuidi_time = 2131886958;

    public static final int single_player_server = 2131886959;

    public static final int small = 2131886960;

    public static final int small_2 = 2131886961;

    public static final int sq_jxxx = 2131886962;

    public static final int state = 2131886963;

    public static final int stop = 2131886965;

    public static final int suosqr = 2131886966;

    public static final int sz_faqiupl = 2131886967;

    public static final int tabbar_caozuo = 2131886968;

    public static final int tabbar_dingdan = 2131886969;

    public static final int tabbar_shouye = 2131886970;

    public static final int tabbar_shouye_title = 2131886971;

    public static final int tabbar_tennis_shouye_title = 2131886972;

    public static final int tabbar_wode = 2131886973;

    public static final int tennis_di = 2131886974;

    public static final int tennis_fqjwz = 2131886975;

    public static final int tennis_shang = 2131886976;

    public static final int tennis_xia = 2131886977;

    public static final int tennis_xqsz = 2131886978;

    public static final int tennis_xqtj = 2131886979;

    public static final int tennis_zhong = 2131886980;

    public static final int tijiao_succeeded = 2131886981;

    public static final int tixiangongn = 2131886985;

    public static final int tongyi = 2131886987;

    public static final int tongzhi_xiang = 2131886988;

    public static final int top = 2131886989;

    public static final int tv_amount_1 = 2131886990;

    public static final int tv_amount_2 = 2131886991;

    public static final int tv_amount_3 = 2131886992;

    public static final int tv_amount_4 = 2131886993;

    public static final int tv_coupon_1 = 2131886994;

    public static final int tv_coupon_2 = 2131886995;

    public static final int tv_coupon_3 = 2131886996;

    public static final int tv_time_1 = 2131886997;

    public static final int tv_time_2 = 2131886998;

    public static final int tzddd = 2131886999;

    public static final int user_xy = 2131887008;

    public static final int wangqiu = 2131887010;

    public static final int weiball = 2131887011;

    public static final int withdrawal = 2131887012;

    public static final int withdrawal_amount = 2131887013;

    public static final int withdrawal_details = 2131887014;

    public static final int withdrawal_succeeded = 2131887015;

    public static final int withdrawal_time = 2131887016;

    public static final int wqfqj = 2131887017;

    public static final int wtongyi = 2131887018;

    public static final int wx_err = 2131887019;

    public static final int wxtishi = 2131887020;

    public static final int xiangce = 2131887021;

    public static final int xinhao = 2131887022;

    public static final int xzqtyd = 2131887029;

    public static final int yan_succeeded = 2131887030;

    public static final int ymqfqj = 2131887031;

    public static final int yszhengc = 2131887032;

    public static final int yuanneng = 2131887033;

    public static final int yumaoqiu = 2131887034;

    public static final int yuyan = 2131887035;

    public static final int zhifu_err = 2131887036;

    public static final int zhifu_succeeded = 2131887037;

    public static final int zhike = 2131887038;

    public static final int zhuxiao = 2131887039;

    public static final int zhuxiao_succeeded = 2131887040;

    public static final int zhuxiao_succeeded22 = 2131887041;

    public static final int zuidi_time = 2131887042;

    private string() {}
  }

  public static final class style {
    public static final int Act_Anim_fade = 2131951616;

    public static final int Anim_Fade = 2131951620;

    public static final int AppTheme = 2131951626;

    public static final int CustomCheckboxTheme2 = 2131951892;

    public static final int CustomCheckboxTheme3 = 2131951893;

    public static final int Splash_AppTheme = 2131952033;

    public static final int Theme_Adibo = 2131952170;

    public static final int Theme_Adibo2 = 2131952171;

    public static final int check_styles = 2131952723;

    public static final int select_style = 2131952735;

    public static final int select_style_pickle = 2131952736;

    public static final int select_style_tennis = 2131952737;

    private style() {}
  }

  public static final class styleable {
    public static final int[] Battery = { 2130968690, 2130968691, 2130968692 };

    public static final int Battery_batteryColor = 0;

    public static final int Battery_batteryOrientation = 1;

    public static final int Battery_batteryPower = 2;

    public static final int[] ChangeColorItem = { 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184 };

    public static final int ChangeColorItem_item_icon = 0;

    public static final int ChangeColorItem_item_icon_color = 1;

    public static final int ChangeColorItem_item_tab_color = 2;

    public static final int ChangeColorItem_item_tab_position = 3;

    public static final int ChangeColorItem_item_text = 4;

    public static final int ChangeColorItem_item_text_color = 5;

    public static final int ChangeColorItem_item_text_size = 6;

    public static final int[] MyCommonTitleBar = { 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766 };

    public static final int MyCommonTitleBar_centerCustomAutoMargin = 0;

    public static final int MyCommonTitleBar_centerCustomBottomMargin = 1;

    public static final int MyCommonTitleBar_centerCustomLeftMargin = 2;

    public static final int MyCommonTitleBar_centerCustomMargin = 3;

    public static final int MyCommonTitleBar_centerCustomRightMargin = 4;

    public static final int MyCommonTitleBar_centerCustomTopMargin = 5;

    public static final int[] TTImageView = { 2130968705, 2130969029, 2130969292, 2130969545, 2130969546 };

    public static final int TTImageView_blurRadius = 0;

    public static final int TTImageView_failureImageResId = 1;

    public static final int TTImageView_loadingImageResId = 2;

    public static final int TTImageView_roundAsCircle = 3;

    public static final int TTImageView_roundCorners = 4;

    public static final int[] ZWCalendarView = { 2130968741, 2130968742, 2130969140, 2130969143, 2130969273, 2130969297, 2130969298, 2130969421, 2130969562, 2130969563, 2130969595, 2130969596, 2130969597, 2130969598, 2130969858, 2130969931, 2130969932, 2130969933, 2130969934 };

    public static final int ZWCalendarView_calendarTextColor = 0;

    public static final int ZWCalendarView_calendarTextSize = 1;

    public static final int ZWCalendarView_isShowLunar = 2;

    public static final int ZWCalendarView_isShowOtherMonth = 3;

    public static final int ZWCalendarView_limitFutureMonth = 4;

    public static final int ZWCalendarView_lunarTextColor = 5;

    public static final int ZWCalendarView_lunarTextSize = 6;

    public static final int ZWCalendarView_otherMonthTextColor = 7;

    public static final int ZWCalendarView_selectColor = 8;

    public static final int ZWCalendarView_selectTextColor = 9;

    public static final int ZWCalendarView_signIconErrorId = 10;

    public static final int ZWCalendarView_signIconSize = 11;

    public static final int ZWCalendarView_signIconSuccessId = 12;

    public static final int ZWCalendarView_signTextColor = 13;

    public static final int ZWCalendarView_todayTextColor = 14;

    public static final int ZWCalendarView_weekBackgroundColor = 15;

    public static final int ZWCalendarView_weekHeight = 16;

    public static final int ZWCalendarView_weekTextColor = 17;

    public static final int ZWCalendarView_weekTextSize = 18;

    private styleable() {}
  }

  public static final class xml {
    public static final int network_security_config = 2132082689;

    private xml() {}
  }
}
