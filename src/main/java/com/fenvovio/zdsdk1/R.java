package com.fenvovio.zdsdk1;

public final class R {

    public static final class anim {

        public static final int smc_progress = 2130968576;
    }


    public static final class attr {

        public static final int position = 2130771968;
        public static final int radius = 2130771969;
    }


    public static final class dimen {

        public static final int activity_horizontal_margin = 2131296256;
        public static final int activity_vertical_margin = 2131296257;
    }


    public static final class drawable {

        public static final int bg = 2130837504;
        public static final int bgsft = 2130837505;
        public static final int com_lenovo_lsf_autolist = 2130837506;
        public static final int com_lenovo_lsf_register_btn_focus = 2130837507;
        public static final int com_lenovo_lsf_register_btn_normal = 2130837508;
        public static final int com_lenovo_lsf_register_btn_press = 2130837509;
        public static final int com_lenovo_lsf_startgame_btn_disable = 2130837510;
        public static final int com_lenovo_lsf_startgame_btn_focus = 2130837511;
        public static final int com_lenovo_lsf_startgame_btn_normal = 2130837512;
        public static final int com_lenovo_lsf_startgame_btn_press = 2130837513;
        public static final int com_zdjoy_back_icon_selector = 2130837514;
        public static final int com_zdjoy_bg_progress_loading = 2130837515;
        public static final int com_zdjoy_bottom_dialog_new = 2130837516;
        public static final int com_zdjoy_btn_01_normal = 2130837517;
        public static final int com_zdjoy_btn_01_pressed = 2130837518;
        public static final int com_zdjoy_btn_pay_selector = 2130837519;
        public static final int com_zdjoy_ic_back_normal = 2130837520;
        public static final int com_zdjoy_ic_back_press = 2130837521;
        public static final int com_zdjoy_ic_network_info = 2130837522;
        public static final int com_zdjoy_ic_off_normal = 2130837523;
        public static final int com_zdjoy_ic_off_pressed = 2130837524;
        public static final int com_zdjoy_icon_loading1 = 2130837525;
        public static final int com_zdjoy_loading_dialog_new = 2130837526;
        public static final int com_zdjoy_lsf_btn_register_selector = 2130837527;
        public static final int com_zdjoy_lsf_btn_startgame_selector = 2130837528;
        public static final int com_zdjoy_lsf_clear_edittext = 2130837529;
        public static final int com_zdjoy_lsf_clear_edittext_2 = 2130837530;
        public static final int com_zdjoy_lsf_game_bg = 2130837531;
        public static final int com_zdjoy_lsf_password_icon = 2130837532;
        public static final int com_zdjoy_lsf_password_invisible_icon = 2130837533;
        public static final int com_zdjoy_lsf_text_field_icon_accountname = 2130837534;
        public static final int com_zdjoy_lsf_title_bg = 2130837535;
        public static final int com_zdjoy_pay_back = 2130837536;
        public static final int com_zdjoy_pay_bankcard = 2130837537;
        public static final int com_zdjoy_pay_caifutong = 2130837538;
        public static final int com_zdjoy_pay_chargecard = 2130837539;
        public static final int com_zdjoy_pay_gamecard = 2130837540;
        public static final int com_zdjoy_pay_union = 2130837541;
        public static final int com_zdjoy_pay_wechat = 2130837542;
        public static final int com_zdjoy_pay_zhifubao = 2130837543;
        public static final int com_zdjoy_payment_btn_close_selector = 2130837544;
        public static final int com_zdjoy_top_dialog_new = 2130837545;
        public static final int com_zdjoy_user_icon = 2130837546;
        public static final int com_zdjoy_user_icon_1 = 2130837547;
        public static final int com_zdjoy_user_icon_2 = 2130837548;
        public static final int com_zdjoy_user_icon_3 = 2130837549;
        public static final int com_zdjoy_user_icon_4 = 2130837550;
        public static final int composer_button = 2130837551;
        public static final int composer_camera = 2130837552;
        public static final int composer_icn_plus = 2130837553;
        public static final int composer_music = 2130837554;
        public static final int composer_place = 2130837555;
        public static final int composer_sleep = 2130837556;
        public static final int composer_sun = 2130837557;
        public static final int composer_with = 2130837558;
        public static final int corners = 2130837559;
        public static final int smc_loading = 2130837562;
        public static final int smc_splash = 2130837563;
    }


    public static final class id {

        public static final int at_account = 2131427398;
        public static final int at_account_text = 2131427397;
        public static final int at_name = 2131427436;
        public static final int at_name_card = 2131427437;
        public static final int at_name_text = 2131427435;
        public static final int at_namecard_text = 2131427428;
        public static final int at_password_text = 2131427403;
        public static final int at_register_account = 2131427416;
        public static final int b_clearAccountName = 2131427399;
        public static final int b_close = 2131427423;
        public static final int b_jump = 2131427439;
        public static final int b_login = 2131427409;
        public static final int b_register = 2131427411;
        public static final int b_register_all = 2131427422;
        public static final int b_register_clearAccountName = 2131427417;
        public static final int b_register_one_key = 2131427412;
        public static final int b_register_showPW = 2131427420;
        public static final int b_showPW = 2131427405;
        public static final int b_submit = 2131427438;
        public static final int b_to_login = 2131427421;
        public static final int bookstore_contentview = 2131427385;
        public static final int button1 = 2131427333;
        public static final int button2 = 2131427337;
        public static final int button4 = 2131427336;
        public static final int caifutong_text = 2131427367;
        public static final int center_land_line1 = 2131427362;
        public static final int center_land_line2 = 2131427365;
        public static final int center_land_line3 = 2131427368;
        public static final int center_land_line4 = 2131427372;
        public static final int center_land_line5 = 2131427375;
        public static final int chargecard_text = 2131427371;
        public static final int common_title_layout = 2131427391;
        public static final int common_title_text = 2131427392;
        public static final int commont_login_layout = 2131427390;
        public static final int commont_register_layout = 2131427414;
        public static final int dk_btn_retry = 2131427389;
        public static final int dk_iv_network_error = 2131427387;
        public static final int dk_iv_payment_back = 2131427442;
        public static final int dk_layout_net_error = 2131427386;
        public static final int dk_layout_payment_back = 2131427441;
        public static final int dk_layout_prefecture_header = 2131427382;
        public static final int dk_layout_progress_prefecture = 2131427384;
        public static final int dk_payment_iv_close = 2131427444;
        public static final int dk_payment_title = 2131427440;
        public static final int dk_tv_network_error = 2131427388;
        public static final int dk_tv_title = 2131427443;
        public static final int edit_center_line = 2131427400;
        public static final int edit_center_line2 = 2131427425;
        public static final int et_name = 2131427424;
        public static final int et_namecard = 2131427429;
        public static final int et_password = 2131427404;
        public static final int et_password_text = 2131427418;
        public static final int et_register_password = 2131427419;
        public static final int float_web_view = 2131427383;
        public static final int gamecard_text = 2131427374;
        public static final int goback_icon = 2131427353;
        public static final int img_camera = 2131427434;
        public static final int img_place = 2131427432;
        public static final int img_sleep = 2131427431;
        public static final int img_sun = 2131427433;
        public static final int input_layout = 2131427394;
        public static final int iv_account_ico = 2131427396;
        public static final int iv_common_login_divider = 2131427393;
        public static final int iv_common_register_divider = 2131427415;
        public static final int iv_namecrad_ico = 2131427427;
        public static final int iv_password_ico = 2131427402;
        public static final int layout_caifutong = 2131427366;
        public static final int layout_chargecard = 2131427370;
        public static final int layout_common = 2131427358;
        public static final int layout_gamecard = 2131427373;
        public static final int layout_paytype_first_row = 2131427359;
        public static final int layout_paytype_second_row = 2131427369;
        public static final int layout_start_game = 2131427408;
        public static final int layout_title_middle = 2131427354;
        public static final int layout_titlebar = 2131427352;
        public static final int layout_unicon = 2131427360;
        public static final int layout_userinfo = 2131427355;
        public static final int layout_userinfo_back = 2131427351;
        public static final int layout_wechat = 2131427376;
        public static final int layout_zhifubao = 2131427363;
        public static final int left_bottom = 2131427328;
        public static final int left_top = 2131427329;
        public static final int linearLayout = 2131427343;
        public static final int listView = 2131427430;
        public static final int mainwebview = 2131427341;
        public static final int msg = 2131427344;
        public static final int price = 2131427378;
        public static final int price_text = 2131427379;
        public static final int progressBar = 2131427345;
        public static final int re_accountname = 2131427395;
        public static final int re_errorlayout = 2131427406;
        public static final int re_findandreg = 2131427413;
        public static final int re_namecard = 2131427426;
        public static final int re_password = 2131427401;
        public static final int register_one_key = 2131427410;
        public static final int right_bottom = 2131427330;
        public static final int right_top = 2131427331;
        public static final int splash_layout = 2131427342;
        public static final int textView1 = 2131427332;
        public static final int textView2 = 2131427335;
        public static final int textView3 = 2131427334;
        public static final int tv_commonError = 2131427407;
        public static final int tv_progress_small_title = 2131427381;
        public static final int unicon_text = 2131427361;
        public static final int user_text = 2131427356;
        public static final int username_text = 2131427357;
        public static final int wechat_text = 2131427377;
        public static final int zhifub = 2131427380;
        public static final int zhifubao_text = 2131427364;
    }


    public static final class layout {

        public static final int activity_main = 2130903040;
        public static final int layout_express_smc = 2130903042;
        public static final int old_zd_activity_pay = 2130903046;
        public static final int zd_activity_pay = 2130903047;
        public static final int zd_common_progress_small = 2130903048;
        public static final int zd_floatview_h5 = 2130903049;
        public static final int zd_floatview_landscape_h5 = 2130903050;
        public static final int zd_joy_activity_login = 2130903051;
        public static final int zd_joy_activity_register = 2130903052;
        public static final int zd_joy_activity_user_info = 2130903053;
        public static final int zd_joy_test = 2130903054;
        public static final int zd_joy_test_cc = 2130903055;
        public static final int zd_joy_write_fullinfo = 2130903056;
        public static final int zd_payment_header = 2130903057;
    }


    public static final class string {

        public static final int com_zdjoy_fullinfo_errorinfo = 2131230735;
        public static final int com_zdjoy_fullinfo_jump = 2131230730;
        public static final int com_zdjoy_fullinfo_name = 2131230731;
        public static final int com_zdjoy_fullinfo_name_text = 2131230732;
        public static final int com_zdjoy_fullinfo_namecard = 2131230734;
        public static final int com_zdjoy_fullinfo_namecard_text = 2131230733;
        public static final int com_zdjoy_fullinfo_submit = 2131230729;
        public static final int com_zdjoy_fullinfo_title = 2131230728;
        public static final int com_zdjoy_float_view_title = 2131230897;
        public static final int com_zdjoy_login_account = 2131230722;
        public static final int com_zdjoy_login_account_text = 2131230721;
        public static final int com_zdjoy_login_app_name = 2131230720;
        public static final int com_zdjoy_login_password = 2131230724;
        public static final int com_zdjoy_login_password_text = 2131230723;
        public static final int com_zdjoy_login_register_one_key = 2131230727;
        public static final int com_zdjoy_login_registration = 2131230725;
        public static final int com_zdjoy_login_startgame = 2131230726;
        public static final int com_zdjoy_network_error = 2131230894;
        public static final int com_zdjoy_pay_activity_charge_tv = 2131230875;
        public static final int com_zdjoy_pay_activity_know_tv = 2131230876;
        public static final int com_zdjoy_pay_back_vbi_text = 2131230820;
        public static final int com_zdjoy_pay_bankpay_title_text = 2131230766;
        public static final int com_zdjoy_pay_card_deno_label = 2131230777;
        public static final int com_zdjoy_pay_card_input_error = 2131230805;
        public static final int com_zdjoy_pay_card_no_min_error = 2131230784;
        public static final int com_zdjoy_pay_card_no_min_error_1 = 2131230800;
        public static final int com_zdjoy_pay_card_pwd_min_error = 2131230785;
        public static final int com_zdjoy_pay_card_pwd_min_error_1 = 2131230801;
        public static final int com_zdjoy_pay_card_warn = 2131230806;
        public static final int com_zdjoy_pay_caifutong_title_text = 2131230768;
        public static final int com_zdjoy_pay_cash_unit_text = 2131230837;
        public static final int com_zdjoy_pay_charge_account_tip = 2131230879;
        public static final int com_zdjoy_pay_charge_amount = 2131230878;
        public static final int com_zdjoy_pay_charge_input_tip = 2131230843;
        public static final int com_zdjoy_pay_charge_know = 2131230880;
        public static final int com_zdjoy_pay_charge_paytype_title_text = 2131230770;
        public static final int com_zdjoy_pay_charge_rate_tip = 2131230867;
        public static final int com_zdjoy_pay_charge_success_info = 2131230877;
        public static final int com_zdjoy_pay_chargecard_pay_title_text = 2131230772;
        public static final int com_zdjoy_pay_chargecard_title_text = 2131230771;
        public static final int com_zdjoy_pay_deno_bigger = 2131230795;
        public static final int com_zdjoy_pay_deno_fast_pay_fee = 2131230789;
        public static final int com_zdjoy_pay_deno_no_charge_to_pay = 2131230790;
        public static final int com_zdjoy_pay_deno_no_enough = 2131230797;
        public static final int com_zdjoy_pay_dlg_cancel_text = 2131230839;
        public static final int com_zdjoy_pay_dlg_ok_text = 2131230838;
        public static final int com_zdjoy_pay_dlg_title_text = 2131230840;
        public static final int com_zdjoy_pay_error_cardno = 2131230802;
        public static final int com_zdjoy_pay_error_cardpassword = 2131230803;
        public static final int com_zdjoy_pay_error_charge_exception_text = 2131230884;
        public static final int com_zdjoy_pay_error_goods_expired_text = 2131230883;
        public static final int com_zdjoy_pay_error_network_failed_text = 2131230881;
        public static final int com_zdjoy_pay_error_pwd_to_cardno = 2131230804;
        public static final int com_zdjoy_pay_error_remote_call_failed_text = 2131230882;
        public static final int com_zdjoy_pay_exit_pay_tip_text = 2131230851;
        public static final int com_zdjoy_pay_fee_rate = 2131230794;
        public static final int com_zdjoy_pay_fee_rate_4_charge = 2131230821;
        public static final int com_zdjoy_pay_fee_tip = 2131230788;
        public static final int com_zdjoy_pay_gamecard_pay_back_aibeibi_text = 2131230761;
        public static final int com_zdjoy_pay_gamecard_pay_title_text = 2131230774;
        public static final int com_zdjoy_pay_gamecard_sure_pay_text = 2131230760;
        public static final int com_zdjoy_pay_gamecard_title_text = 2131230773;
        public static final int com_zdjoy_pay_goods_balance_text = 2131230749;
        public static final int com_zdjoy_pay_goods_bankcard_text = 2131230752;
        public static final int com_zdjoy_pay_goods_caifutong_text = 2131230755;
        public static final int com_zdjoy_pay_goods_chargecard_text = 2131230756;
        public static final int com_zdjoy_pay_goods_custom_service_text = 2131230751;
        public static final int com_zdjoy_pay_goods_gamecard_text = 2131230757;
        public static final int com_zdjoy_pay_goods_name_text = 2131230747;
        public static final int com_zdjoy_pay_goods_need_pay_text = 2131230750;
        public static final int com_zdjoy_pay_goods_order_text = 2131230748;
        public static final int com_zdjoy_pay_goods_vcoinpay_text = 2131230759;
        public static final int com_zdjoy_pay_goods_wechat_text = 2131230758;
        public static final int com_zdjoy_pay_goods_zhifubao_text = 2131230754;
        public static final int com_zdjoy_pay_gp_text = 2131230850;
        public static final int com_zdjoy_pay_input_amount_big_error = 2131230834;
        public static final int com_zdjoy_pay_input_amount_format_error = 2131230835;
        public static final int com_zdjoy_pay_input_amount_null_error = 2131230786;
        public static final int com_zdjoy_pay_input_amount_null_error1 = 2131230831;
        public static final int com_zdjoy_pay_input_amount_small_error = 2131230833;
        public static final int com_zdjoy_pay_input_carddenomanation_text = 2131230857;
        public static final int com_zdjoy_pay_input_cardnum_text = 2131230855;
        public static final int com_zdjoy_pay_input_cardpwd_text = 2131230856;
        public static final int com_zdjoy_pay_input_correct_deno = 2131230787;
        public static final int com_zdjoy_pay_loading_cashier_text = 2131230847;
        public static final int com_zdjoy_pay_loading_userinfo_text = 2131230848;
        public static final int com_zdjoy_pay_network_unconnent = 2131230791;
        public static final int com_zdjoy_pay_next_step_text = 2131230762;
        public static final int com_zdjoy_pay_no_sufficient_funds = 2131230862;
        public static final int com_zdjoy_pay_other_deno = 2131230830;
        public static final int com_zdjoy_pay_password_dlg_hint_password = 2131230842;
        public static final int com_zdjoy_pay_password_dlg_sure = 2131230841;
        public static final int com_zdjoy_pay_pay_card_warn_tip = 2131230868;
        public static final int com_zdjoy_pay_pay_finish_text = 2131230853;
        public static final int com_zdjoy_pay_pay_finish_thanks = 2131230864;
        public static final int com_zdjoy_pay_pay_processing_text = 2131230852;
        public static final int com_zdjoy_pay_pay_retry_text = 2131230854;
        public static final int com_zdjoy_pay_please_input_cardno = 2131230798;
        public static final int com_zdjoy_pay_please_input_cardno2 = 2131230775;
        public static final int com_zdjoy_pay_please_input_cardpwd = 2131230799;
        public static final int com_zdjoy_pay_please_input_cardpwd2 = 2131230776;
        public static final int com_zdjoy_pay_pleast_input_deno = 2131230783;
        public static final int com_zdjoy_pay_pleast_input_id = 2131230781;
        public static final int com_zdjoy_pay_pleast_input_pwd = 2131230782;
        public static final int com_zdjoy_pay_query_now_text = 2131230859;
        public static final int com_zdjoy_pay_query_wait_text = 2131230861;
        public static final int com_zdjoy_pay_query_waiting_text = 2131230858;
        public static final int com_zdjoy_pay_query_waiting_to_account_text = 2131230860;
        public static final int com_zdjoy_pay_szf_card_input_label = 2131230779;
        public static final int com_zdjoy_pay_szf_deno_label = 2131230778;
        public static final int com_zdjoy_pay_szf_pwd_input_label = 2131230780;
        public static final int com_zdjoy_pay_tenpay_loading_text = 2131230863;
        public static final int com_zdjoy_pay_tip1 = 2131230792;
        public static final int com_zdjoy_pay_tip2 = 2131230793;
        public static final int com_zdjoy_pay_title_balance_text = 2131230744;
        public static final int com_zdjoy_pay_title_charge_card_text = 2131230746;
        public static final int com_zdjoy_pay_title_charge_text = 2131230745;
        public static final int com_zdjoy_pay_title_login_text = 2131230742;
        public static final int com_zdjoy_pay_title_user_text = 2131230743;
        public static final int com_zdjoy_pay_trade_record_failed = 2131230874;
        public static final int com_zdjoy_pay_trade_record_loadmore = 2131230870;
        public static final int com_zdjoy_pay_trade_record_refresh = 2131230871;
        public static final int com_zdjoy_pay_trade_record_refresh_time = 2131230872;
        public static final int com_zdjoy_pay_trade_record_success = 2131230873;
        public static final int com_zdjoy_pay_traderecord_balance_text = 2131230818;
        public static final int com_zdjoy_pay_traderecord_bankcard_text = 2131230753;
        public static final int com_zdjoy_pay_traderecord_charge_btn_text = 2131230819;
        public static final int com_zdjoy_pay_traderecord_charge_text = 2131230816;
        public static final int com_zdjoy_pay_traderecord_detail_account_amount_text = 2131230828;
        public static final int com_zdjoy_pay_traderecord_detail_amount_text = 2131230823;
        public static final int com_zdjoy_pay_traderecord_detail_chargeresult_text = 2131230825;
        public static final int com_zdjoy_pay_traderecord_detail_chargesource_text = 2131230826;
        public static final int com_zdjoy_pay_traderecord_detail_chargeway_text = 2131230824;
        public static final int com_zdjoy_pay_traderecord_detail_fee_text = 2131230827;
        public static final int com_zdjoy_pay_traderecord_detail_order_text = 2131230822;
        public static final int com_zdjoy_pay_traderecord_detail_productname_text = 2131230844;
        public static final int com_zdjoy_pay_traderecord_detail_productvalue_text = 2131230845;
        public static final int com_zdjoy_pay_traderecord_detail_text = 2131230836;
        public static final int com_zdjoy_pay_traderecord_detail_title_text = 2131230829;
        public static final int com_zdjoy_pay_traderecord_detail_tradestatus_text = 2131230846;
        public static final int com_zdjoy_pay_traderecord_no_charge_tip_text = 2131230814;
        public static final int com_zdjoy_pay_traderecord_no_pay_tip_text = 2131230815;
        public static final int com_zdjoy_pay_traderecord_pay_text = 2131230817;
        public static final int com_zdjoy_pay_traderecord_title_text = 2131230813;
        public static final int com_zdjoy_pay_use_logining_cashier_text = 2131230849;
        public static final int com_zdjoy_pay_user_activing_text = 2131230869;
        public static final int com_zdjoy_pay_userinfo_balance_text = 2131230763;
        public static final int com_zdjoy_pay_userinfo_title_text = 2131230765;
        public static final int com_zdjoy_pay_userinfo_trade_record_text = 2131230764;
        public static final int com_zdjoy_pay_v_name = 2131230832;
        public static final int com_zdjoy_pay_vcoin_pay_fee_tip = 2131230866;
        public static final int com_zdjoy_pay_vcoin_pay_tip = 2131230865;
        public static final int com_zdjoy_pay_weixin_needinstall_text = 2131230885;
        public static final int com_zdjoy_pay_weixin_title_text = 2131230769;
        public static final int com_zdjoy_pay_weixin_version_low_text = 2131230886;
        public static final int com_zdjoy_pay_xlistview_footer_hint_normal = 2131230811;
        public static final int com_zdjoy_pay_xlistview_footer_hint_ready = 2131230812;
        public static final int com_zdjoy_pay_xlistview_header_hint_loading = 2131230809;
        public static final int com_zdjoy_pay_xlistview_header_hint_normal = 2131230807;
        public static final int com_zdjoy_pay_xlistview_header_hint_ready = 2131230808;
        public static final int com_zdjoy_pay_xlistview_header_last_time = 2131230810;
        public static final int com_zdjoy_pay_zhifubao_title_text = 2131230767;
        public static final int com_zdjoy_register_account = 2131230889;
        public static final int com_zdjoy_register_account_text = 2131230888;
        public static final int com_zdjoy_register_app_name = 2131230887;
        public static final int com_zdjoy_register_login = 2131230892;
        public static final int com_zdjoy_register_password = 2131230891;
        public static final int com_zdjoy_register_password_text = 2131230890;
        public static final int com_zdjoy_register_startgame = 2131230893;
        public static final int com_zdjoy_retry = 2131230895;
        public static final int com_zdjoy_tv_string_loading = 2131230896;
        public static final int com_zdjoy_user_info_name = 2131230738;
        public static final int com_zdjoy_user_info_name_account_text = 2131230737;
        public static final int com_zdjoy_user_info_namecard = 2131230740;
        public static final int com_zdjoy_user_info_start = 2131230739;
        public static final int com_zdjoy_user_info_text = 2131230741;
        public static final int com_zdjoy_user_info_title = 2131230736;
        public static final int hello_world = 2131230900;
        public static final int loading = 2131230796;
        public static final int title_activity_float_view = 2131230901;
        public static final int title_activity_zd_joy = 2131230902;
        public static final int title_activity_zd_joy_fullinfo = 2131230903;
        public static final int title_activity_zd_joy_pay = 2131230899;
        public static final int title_activity_zd_joy_user_info = 2131230904;
        public static final int zd_app = 2131230898;
    }


    public static final class style {

        public static final int AppBaseTheme = 2131165185;
        public static final int AppTheme = 2131165186;
        public static final int com_zdjoy_Translucent_NoTitle_Dialog = 2131165187;
        public static final int login_autocomplete_drop = 2131165184;
    }


    public static final class styleable {

        public static final int ArcMenu[] = {
            2130771968, 2130771969
        };
        public static final int ArcMenu_position = 0;
        public static final int ArcMenu_radius = 1;
    }

}
