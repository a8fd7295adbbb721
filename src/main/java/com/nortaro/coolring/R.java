package com.nortaro.coolring;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int alarm_weeks=2130903040;

    public static int app_week_string_array=2130903041;

    public static int year_view_week_string_array=2130903068;
  }

  public static final class attr {
    private attr() {}

    /**
     * 录制的时间
     */
    public static int duration_max=2130969343;

    /**
     * 左边Icon
     */
    public static int iconLeft=2130969549;

    public static int iconMargin=2130969550;

    /**
     * 右边Icon
     */
    public static int iconRight=2130969552;

    /**
     * Icon宽,高一样
     */
    public static int iconSize=2130969553;

    /**
     * 中间的Icon
     */
    public static int iconSrc=2130969554;
  }

  public static final class color {
    private color() {}

    public static int black=2131099918;

    public static int black_text=2131099921;

    public static int purple_200=2131100934;

    public static int purple_500=2131100935;

    public static int purple_700=2131100936;

    public static int teal_200=2131100981;

    public static int teal_700=2131100982;

    public static int white=2131101032;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_phone_verify_input=2131230913;

    public static int edit_cursor=2131231073;

    public static int ic_launcher_background=2131231208;

    public static int ic_launcher_foreground=2131231209;

    public static int ic_sleep_state_bg=2131231219;

    public static int shap_custom_dialog=2131231413;

    public static int tabindicator_style=2131231443;
  }

  public static final class id {
    private id() {}

    public static int RadioGroup=2131361831;

    public static int addRecyclerView=2131361910;

    public static int add_snooze_empty_view=2131361911;

    public static int add_snooze_view=2131361912;

    public static int agreementLinear=2131361915;

    public static int albumImageView=2131361916;

    public static int avg_data_view=2131361939;

    public static int background_location_permission=2131361941;

    public static int background_permission=2131361942;

    public static int bannerNew=2131361943;

    public static int barChart=2131361946;

    public static int bar_chart=2131361947;

    public static int base_left_imgBtn=2131361949;

    public static int battery_pb=2131361951;

    public static int battery_pb_rtl=2131361952;

    public static int bc_dayTemp=2131361953;

    public static int bc_monthSleep=2131361954;

    public static int bc_weekSleep=2131361955;

    public static int bloodOxygenView=2131361961;

    public static int bt_activate_renew=2131361987;

    public static int bt_addDev=2131361988;

    public static int bt_add_family=2131361989;

    public static int bt_apply=2131361990;

    public static int bt_buy=2131361991;

    public static int bt_cancel=2131361992;

    public static int bt_check_update=2131361993;

    public static int bt_complete=2131361994;

    public static int bt_email_login=2131361995;

    public static int bt_exit=2131361996;

    public static int bt_facebook_login=2131361997;

    public static int bt_google_login=2131361998;

    public static int bt_login=2131361999;

    public static int bt_logout=2131362000;

    public static int bt_membership=2131362001;

    public static int bt_next=2131362002;

    public static int bt_nextStep=2131362003;

    public static int bt_openclosepwd=2131362005;

    public static int bt_openclosepwdagain=2131362006;

    public static int bt_pass=2131362007;

    public static int bt_pay=2131362008;

    public static int bt_qr_code=2131362009;

    public static int bt_refresh=2131362010;

    public static int bt_register=2131362011;

    public static int bt_reset_password=2131362012;

    public static int bt_save=2131362013;

    public static int bt_search=2131362014;

    public static int bt_skip=2131362015;

    public static int bt_start=2131362016;

    public static int bt_start_game=2131362017;

    public static int bt_stop=2131362018;

    public static int bt_sure=2131362019;

    public static int bt_switch_account=2131362020;

    public static int bt_test_again=2131362021;

    public static int bt_unbind=2131362022;

    public static int bt_wx_login=2131362023;

    public static int bt_zeroing_out=2131362024;

    public static int btn_complete=2131362035;

    public static int btn_continue=2131362036;

    public static int btn_delete=2131362037;

    public static int btn_export=2131362038;

    public static int btn_open_download=2131362039;

    public static int btn_photo=2131362040;

    public static int btn_remove=2131362041;

    public static int btn_retry=2131362042;

    public static int btn_save=2131362043;

    public static int btn_share=2131362044;

    public static int btn_start=2131362045;

    public static int btn_switch=2131362046;

    public static int btn_video=2131362047;

    public static int cadence_lineChart=2131362063;

    public static int calendarView=2131362064;

    public static int capture_layout=2131362073;

    public static int cb_agree=2131362075;

    public static int cb_alipay=2131362076;

    public static int cb_celsius=2131362077;

    public static int cb_fahrenheit=2131362078;

    public static int cb_file=2131362079;

    public static int cb_friday=2131362080;

    public static int cb_mg_dl=2131362081;

    public static int cb_mmol_l=2131362082;

    public static int cb_monday=2131362083;

    public static int cb_not_show=2131362084;

    public static int cb_pound=2131362086;

    public static int cb_saturday=2131362087;

    public static int cb_sunday=2131362088;

    public static int cb_thursday=2131362089;

    public static int cb_tuesday=2131362090;

    public static int cb_wednesday=2131362091;

    public static int cb_weight=2131362092;

    public static int cb_wx=2131362093;

    public static int checkDataValueView=2131362102;

    public static int circleIndicator=2131362108;

    public static int civ_about=2131362111;

    public static int civ_account_management=2131362112;

    public static int civ_alarm_reminder=2131362113;

    public static int civ_autoHeartSet=2131362114;

    public static int civ_call_notification=2131362115;

    public static int civ_clear_cache=2131362116;

    public static int civ_counter=2131362117;

    public static int civ_drink_water_reminder=2131362118;

    public static int civ_email_account=2131362119;

    public static int civ_family_care=2131362120;

    public static int civ_find_device=2131362121;

    public static int civ_gesture=2131362122;

    public static int civ_medication_reminder=2131362123;

    public static int civ_more=2131362124;

    public static int civ_ms_games=2131362125;

    public static int civ_msg_notification=2131362126;

    public static int civ_my_order=2131362127;

    public static int civ_night_mode=2131362128;

    public static int civ_photo=2131362129;

    public static int civ_privacy_policy=2131362130;

    public static int civ_problem_feedback=2131362131;

    public static int civ_scan_add=2131362132;

    public static int civ_screen_brightness=2131362133;

    public static int civ_sedentary_reminder=2131362134;

    public static int civ_status_reminder=2131362135;

    public static int civ_switch_language=2131362136;

    public static int civ_target=2131362137;

    public static int civ_third_party_login=2131362138;

    public static int civ_time_setting=2131362139;

    public static int civ_unit=2131362140;

    public static int civ_use_help=2131362141;

    public static int civ_user_add=2131362142;

    public static int civ_user_agreement=2131362143;

    public static int civ_version_information=2131362144;

    public static int civ_wearing_settings=2131362145;

    public static int cl_progress=2131362146;

    public static int cl_recovery_content=2131362147;

    public static int classics=2131362148;

    public static int contentViewPager=2131362176;

    public static int content_container=2131362177;

    public static int content_view=2131362178;

    public static int content_view_root=2131362179;

    public static int continued_data_view=2131362181;

    public static int creen_always_on=2131362190;

    public static int csv_calender=2131362192;

    public static int current_time=2131362194;

    public static int customCamera=2131362196;

    public static int cv_consumption=2131362199;

    public static int cv_distance=2131362200;

    public static int cv_end_time=2131362201;

    public static int cv_frequency=2131362202;

    public static int cv_med_days=2131362203;

    public static int cv_repeat=2131362204;

    public static int cv_sleep_score_progress=2131362205;

    public static int cv_start_date=2131362206;

    public static int cv_start_time=2131362207;

    public static int cv_step=2131362208;

    public static int cv_switch=2131362209;

    public static int cv_time=2131362210;

    public static int cv_total_score=2131362211;

    public static int day=2131362215;

    public static int default_view=2131362226;

    public static int device_otaicon_yd618=2131362235;

    public static int drawerLayout=2131362262;

    public static int empty_View_h10=2131362276;

    public static int empty_pb=2131362277;

    public static int empty_view=2131362278;

    public static int end_time_view=2131362283;

    public static int et_code=2131362288;

    public static int et_comments=2131362289;

    public static int et_contact=2131362290;

    public static int et_content=2131362291;

    public static int et_enter_user_id=2131362292;

    public static int et_login_email=2131362294;

    public static int et_login_email_address=2131362295;

    public static int et_login_pwd=2131362296;

    public static int et_login_pwd_again=2131362297;

    public static int et_nickName=2131362298;

    public static int et_phone=2131362299;

    public static int et_smsverify=2131362300;

    public static int et_units=2131362301;

    public static int expandableListView=2131362356;

    public static int flPlayerContainer=2131362383;

    public static int fl_map=2131362388;

    public static int fragment_container=2131362401;

    public static int gaugeView=2131362407;

    public static int gestureRollView=2131362410;

    public static int gif_waite=2131362413;

    public static int go_timer=2131362417;

    public static int gps_sign_level=2131362419;

    public static int gps_sport_top_view=2131362420;

    public static int gridview=2131362427;

    public static int guideline1=2131362440;

    public static int hour=2131362455;

    public static int hr_lineChart=2131362456;

    public static int ibt_calender_last=2131362459;

    public static int ibt_calender_next=2131362460;

    public static int imageView=2131362468;

    public static int image_flash=2131362469;

    public static int image_photo=2131362470;

    public static int image_switch=2131362471;

    public static int include=2131362483;

    public static int includeCalender=2131362484;

    public static int includeTitle=2131362485;

    public static int ip_sleep_progress=2131362493;

    public static int itemView=2131362496;

    public static int item_content=2131362497;

    public static int item_subTitle=2131362499;

    public static int item_title=2131362500;

    public static int item_view=2131362502;

    public static int itv_alarmName=2131362503;

    public static int itv_period=2131362504;

    public static int iv=2131362505;

    public static int ivAdd=2131362507;

    public static int ivImage=2131362510;

    public static int ivMute=2131362511;

    public static int ivNeedle=2131362512;

    public static int ivPlayOrPause=2131362515;

    public static int ivTriangle_i1=2131362516;

    public static int ivTriangle_i2=2131362517;

    public static int ivTriangle_i3=2131362518;

    public static int ivTriangle_i4=2131362519;

    public static int ivTriangle_i5=2131362520;

    public static int iv_1=2131362521;

    public static int iv_12_format=2131362522;

    public static int iv_2=2131362523;

    public static int iv_24_format=2131362524;

    public static int iv_3=2131362525;

    public static int iv_activity_score_bg=2131362526;

    public static int iv_addDev=2131362527;

    public static int iv_add_calorie=2131362528;

    public static int iv_add_distance=2131362529;

    public static int iv_add_steps=2131362530;

    public static int iv_appicon=2131362531;

    public static int iv_arrow=2131362532;

    public static int iv_arrow1=2131362533;

    public static int iv_arrow2=2131362534;

    public static int iv_arrow_black=2131362535;

    public static int iv_avg=2131362536;

    public static int iv_avg_lab=2131362537;

    public static int iv_back=2131362538;

    public static int iv_battery_charging=2131362539;

    public static int iv_battery_charging_rtl=2131362540;

    public static int iv_bg=2131362541;

    public static int iv_binding_finish=2131362543;

    public static int iv_boxy_icon=2131362545;

    public static int iv_bs=2131362546;

    public static int iv_check=2131362548;

    public static int iv_check_type=2131362549;

    public static int iv_check_type_logo=2131362550;

    public static int iv_cicle_bg=2131362551;

    public static int iv_circle=2131362552;

    public static int iv_clear_arrow=2131362553;

    public static int iv_click=2131362554;

    public static int iv_click_fail=2131362555;

    public static int iv_close=2131362556;

    public static int iv_close_fail=2131362557;

    public static int iv_collect=2131362558;

    public static int iv_con_lab=2131362559;

    public static int iv_connected=2131362560;

    public static int iv_cover=2131362562;

    public static int iv_cover_play=2131362563;

    public static int iv_current_status=2131362564;

    public static int iv_date_arrow=2131362565;

    public static int iv_date_left=2131362566;

    public static int iv_date_right=2131362567;

    public static int iv_dbp_arrow=2131362568;

    public static int iv_del=2131362569;

    public static int iv_detail=2131362570;

    public static int iv_detection_bracelet=2131362571;

    public static int iv_detection_precautions=2131362572;

    public static int iv_dev_type=2131362573;

    public static int iv_difference=2131362574;

    public static int iv_dot0=2131362575;

    public static int iv_dot1=2131362576;

    public static int iv_dot2=2131362577;

    public static int iv_dot3=2131362578;

    public static int iv_dot4=2131362579;

    public static int iv_dot5=2131362580;

    public static int iv_dot6=2131362581;

    public static int iv_dot7=2131362582;

    public static int iv_dot9=2131362583;

    public static int iv_emote=2131362586;

    public static int iv_end_right=2131362587;

    public static int iv_fb_login=2131362588;

    public static int iv_google_login=2131362590;

    public static int iv_head=2131362591;

    public static int iv_hear=2131362592;

    public static int iv_heartRate=2131362593;

    public static int iv_heart_dong=2131362594;

    public static int iv_high=2131362595;

    public static int iv_hr_icon=2131362596;

    public static int iv_icon=2131362597;

    public static int iv_input_close=2131362601;

    public static int iv_input_email_close=2131362602;

    public static int iv_input_pass_close=2131362603;

    public static int iv_jiantou=2131362604;

    public static int iv_jt2=2131362605;

    public static int iv_jt3=2131362606;

    public static int iv_jt4=2131362607;

    public static int iv_jt5=2131362608;

    public static int iv_jt6=2131362609;

    public static int iv_kilometre=2131362610;

    public static int iv_left=2131362611;

    public static int iv_left_view=2131362612;

    public static int iv_logo=2131362613;

    public static int iv_logo_medications=2131362614;

    public static int iv_logo_start=2131362616;

    public static int iv_logo_status=2131362617;

    public static int iv_logo_unit=2131362618;

    public static int iv_low=2131362619;

    public static int iv_max=2131362621;

    public static int iv_mc_avg_arrow=2131362622;

    public static int iv_mc_con_arrow=2131362623;

    public static int iv_mc_s_arrow=2131362624;

    public static int iv_medications=2131362625;

    public static int iv_middle=2131362626;

    public static int iv_mile=2131362627;

    public static int iv_min=2131362628;

    public static int iv_ms_lab=2131362629;

    public static int iv_navigation=2131362630;

    public static int iv_notes=2131362631;

    public static int iv_ota_arrow=2131362632;

    public static int iv_ota_update_flag=2131362633;

    public static int iv_photo=2131362634;

    public static int iv_pi_head=2131362635;

    public static int iv_pressure_icon=2131362639;

    public static int iv_qq_login=2131362640;

    public static int iv_qr_code=2131362641;

    public static int iv_reduce_calorie=2131362643;

    public static int iv_reduce_distance=2131362644;

    public static int iv_reduce_steps=2131362645;

    public static int iv_reng1=2131362646;

    public static int iv_reng2=2131362647;

    public static int iv_reng3=2131362648;

    public static int iv_reng4=2131362649;

    public static int iv_reng5=2131362650;

    public static int iv_right=2131362651;

    public static int iv_right_view=2131362653;

    public static int iv_ring=2131362654;

    public static int iv_run=2131362655;

    public static int iv_sbp_arrow=2131362656;

    public static int iv_scale=2131362657;

    public static int iv_scan_line=2131362658;

    public static int iv_selectFemale=2131362659;

    public static int iv_selectMale=2131362660;

    public static int iv_sex_m=2131362661;

    public static int iv_sex_w=2131362662;

    public static int iv_share=2131362663;

    public static int iv_shutdown_arrow=2131362664;

    public static int iv_sleep_calendar=2131362665;

    public static int iv_sleep_status=2131362666;

    public static int iv_sport=2131362667;

    public static int iv_sports_calendar=2131362668;

    public static int iv_start_right=2131362669;

    public static int iv_state_icon=2131362670;

    public static int iv_static=2131362671;

    public static int iv_status=2131362672;

    public static int iv_status_light=2131362673;

    public static int iv_temp_c=2131362674;

    public static int iv_temp_f=2131362675;

    public static int iv_time_arrow=2131362676;

    public static int iv_type=2131362677;

    public static int iv_type_static=2131362678;

    public static int iv_understan=2131362679;

    public static int iv_unit=2131362680;

    public static int iv_up_down=2131362681;

    public static int iv_user_head=2131362683;

    public static int iv_wb_login=2131362685;

    public static int iv_wx_login=2131362686;

    public static int labeView=2131362690;

    public static int labelView=2131362691;

    public static int layout_container=2131362699;

    public static int left_line=2131362705;

    public static int line=2131362712;

    public static int lineChart=2131362715;

    public static int line_view=2131362716;

    public static int llEmptyView=2131362721;

    public static int llTime=2131362723;

    public static int llTopContainer=2131362724;

    public static int llView=2131362725;

    public static int ll_add_time=2131362727;

    public static int ll_add_view=2131362728;

    public static int ll_album=2131362729;

    public static int ll_alipay_pay=2131362730;

    public static int ll_bo_root=2131362732;

    public static int ll_bottom=2131362733;

    public static int ll_bp=2131362734;

    public static int ll_brightness_high=2131362735;

    public static int ll_brightness_level=2131362736;

    public static int ll_brightness_low=2131362737;

    public static int ll_brightness_middle=2131362738;

    public static int ll_bs_default=2131362739;

    public static int ll_bs_default_avg=2131362740;

    public static int ll_bs_default_max=2131362741;

    public static int ll_bs_default_min=2131362742;

    public static int ll_bs_view=2131362743;

    public static int ll_card_container=2131362744;

    public static int ll_cb_agree=2131362745;

    public static int ll_clear_data=2131362746;

    public static int ll_common_problem=2131362747;

    public static int ll_connectState=2131362748;

    public static int ll_container=2131362749;

    public static int ll_containerView=2131362750;

    public static int ll_content=2131362751;

    public static int ll_content_bg=2131362752;

    public static int ll_content_view=2131362754;

    public static int ll_current_status=2131362755;

    public static int ll_data=2131362756;

    public static int ll_data_title=2131362757;

    public static int ll_dateTime=2131362758;

    public static int ll_deep=2131362759;

    public static int ll_devInfo=2131362760;

    public static int ll_devList=2131362761;

    public static int ll_distance_view=2131362763;

    public static int ll_dot=2131362764;

    public static int ll_duration_view=2131362765;

    public static int ll_empty_no_data=2131362766;

    public static int ll_fail_view=2131362768;

    public static int ll_gesture_des=2131362769;

    public static int ll_go_register=2131362770;

    public static int ll_heart_root=2131362771;

    public static int ll_hr_data=2131362773;

    public static int ll_hr_item=2131362774;

    public static int ll_info=2131362775;

    public static int ll_item_hr=2131362776;

    public static int ll_item_hrv=2131362777;

    public static int ll_item_pre=2131362778;

    public static int ll_label=2131362779;

    public static int ll_left=2131362780;

    public static int ll_light=2131362782;

    public static int ll_line2=2131362783;

    public static int ll_login_panel=2131362784;

    public static int ll_logo=2131362785;

    public static int ll_medications=2131362786;

    public static int ll_month_card=2131362787;

    public static int ll_myTitle=2131362788;

    public static int ll_nap_duration=2131362789;

    public static int ll_nap_duration_view=2131362790;

    public static int ll_night_mode=2131362791;

    public static int ll_no_network=2131362792;

    public static int ll_no_records_today=2131362793;

    public static int ll_notes=2131362794;

    public static int ll_one=2131362795;

    public static int ll_op=2131362796;

    public static int ll_op_default=2131362797;

    public static int ll_order_info=2131362798;

    public static int ll_pace_view=2131362799;

    public static int ll_pay_view=2131362800;

    public static int ll_pb_view=2131362801;

    public static int ll_period_day=2131362802;

    public static int ll_permanent_card=2131362803;

    public static int ll_play_time=2131362805;

    public static int ll_ppg=2131362806;

    public static int ll_product_manual=2131362807;

    public static int ll_pull=2131362808;

    public static int ll_qr_code=2131362809;

    public static int ll_quarter_card=2131362810;

    public static int ll_rem=2131362811;

    public static int ll_repeat_back=2131362812;

    public static int ll_repeat_view=2131362813;

    public static int ll_right=2131362814;

    public static int ll_right_view=2131362815;

    public static int ll_root=2131362816;

    public static int ll_rootDate=2131362817;

    public static int ll_screen_brightness=2131362818;

    public static int ll_show_longpress_tip=2131362819;

    public static int ll_shutdown=2131362820;

    public static int ll_sleep_stages=2131362821;

    public static int ll_sleep_start_end=2131362822;

    public static int ll_sop2_item=2131362823;

    public static int ll_sportType=2131362824;

    public static int ll_state_tip=2131362825;

    public static int ll_temp_view=2131362826;

    public static int ll_testing=2131362827;

    public static int ll_testing_cancel=2131362828;

    public static int ll_testing_fail=2131362829;

    public static int ll_testing_result=2131362830;

    public static int ll_three=2131362831;

    public static int ll_time_setting=2131362832;

    public static int ll_to_register=2131362833;

    public static int ll_top=2131362834;

    public static int ll_touch=2131362835;

    public static int ll_two=2131362836;

    public static int ll_type_exercise=2131362837;

    public static int ll_unit=2131362838;

    public static int ll_verify=2131362839;

    public static int ll_vip_date=2131362840;

    public static int ll_wake=2131362841;

    public static int ll_week=2131362842;

    public static int ll_wx_pay=2131362843;

    public static int ll_year_card=2131362844;

    public static int llroot=2131362845;

    public static int loading=2131362850;

    public static int location=2131362856;

    public static int locked=2131362857;

    public static int mVideo=2131362860;

    public static int map=2131362862;

    public static int map_fragment=2131362863;

    public static int map_layout=2131362864;

    public static int map_view_bg=2131362865;

    public static int min=2131362914;

    public static int month=2131362925;

    public static int music_time=2131362960;

    public static int myQrCodeImageView=2131362961;

    public static int none=2131362982;

    public static int normal=2131362983;

    public static int npv_hour=2131362988;

    public static int npv_min=2131362989;

    public static int npv_select_single=2131362992;

    public static int nsv=2131362994;

    public static int nsv_container=2131362995;

    public static int ota_progress_tv=2131363026;

    public static int ota_progressbar=2131363027;

    public static int ota_update_bt=2131363028;

    public static int ota_update_tip=2131363029;

    public static int p_info_view=2131363035;

    public static int pause=2131363047;

    public static int pause_auto=2131363048;

    public static int pb_activity_rating=2131363049;

    public static int pb_beneficial_activities=2131363050;

    public static int pb_binding=2131363051;

    public static int pb_connected=2131363052;

    public static int pb_deep_sleep_assess=2131363053;

    public static int pb_exercise=2131363054;

    public static int pb_exercise_frequency=2131363055;

    public static int pb_limit_109_127=2131363056;

    public static int pb_limit_128_145=2131363057;

    public static int pb_limit_146_163=2131363058;

    public static int pb_limit_164_183=2131363059;

    public static int pb_limit_91_108=2131363060;

    public static int pb_nap_sleep=2131363061;

    public static int pb_sleep_duration_assess=2131363062;

    public static int pb_sleep_efficiency_assess=2131363063;

    public static int pb_sleep_progress=2131363064;

    public static int pcv=2131363065;

    public static int pcv_activity_score=2131363066;

    public static int pcv_calories=2131363067;

    public static int pcv_distance=2131363068;

    public static int pcv_steps=2131363069;

    public static int personal_label=2131363072;

    public static int pieChart=2131363075;

    public static int placeholder_view=2131363077;

    public static int placeholder_view1=2131363078;

    public static int play_control=2131363079;

    public static int play_mode=2131363080;

    public static int play_next=2131363081;

    public static int play_or_pause=2131363082;

    public static int play_pre=2131363083;

    public static int playing_list=2131363084;

    public static int preBarChart=2131363088;

    public static int pressure_pieChart=2131363090;

    public static int progressBar=2131363093;

    public static int record_recyclerView=2131363118;

    public static int recyclerView=2131363122;

    public static int recyclerViewList=2131363123;

    public static int recyclerViewNew=2131363124;

    public static int refreshLayout=2131363126;

    public static int relation_label=2131363127;

    public static int restart=2131363129;

    public static int rl1=2131363139;

    public static int rl10=2131363140;

    public static int rl2=2131363141;

    public static int rl3=2131363142;

    public static int rl4=2131363143;

    public static int rl5=2131363144;

    public static int rl6=2131363145;

    public static int rl7=2131363146;

    public static int rl8=2131363147;

    public static int rl9=2131363148;

    public static int rlAvg_step_frequency=2131363149;

    public static int rlInfoView=2131363150;

    public static int rl_activity_score=2131363151;

    public static int rl_add_time=2131363152;

    public static int rl_avelocity_view=2131363153;

    public static int rl_avepace_view=2131363154;

    public static int rl_back_title=2131363155;

    public static int rl_boView=2131363156;

    public static int rl_bs_levels_view=2131363157;

    public static int rl_check=2131363158;

    public static int rl_check_update=2131363159;

    public static int rl_circle=2131363160;

    public static int rl_climb_view=2131363161;

    public static int rl_connected=2131363162;

    public static int rl_content_view=2131363163;

    public static int rl_date=2131363164;

    public static int rl_date_birth=2131363165;

    public static int rl_dbp_view=2131363166;

    public static int rl_devInfo=2131363167;

    public static int rl_distance_view=2131363168;

    public static int rl_end_time=2131363169;

    public static int rl_exercising=2131363170;

    public static int rl_go_cycling=2131363171;

    public static int rl_head=2131363172;

    public static int rl_height=2131363173;

    public static int rl_icon=2131363174;

    public static int rl_insulin=2131363175;

    public static int rl_ltr=2131363177;

    public static int rl_manual_recording=2131363178;

    public static int rl_medications=2131363179;

    public static int rl_name=2131363180;

    public static int rl_nickName=2131363181;

    public static int rl_noDev=2131363182;

    public static int rl_no_card=2131363183;

    public static int rl_no_record=2131363184;

    public static int rl_notification_root=2131363185;

    public static int rl_p=2131363186;

    public static int rl_password=2131363187;

    public static int rl_password_again=2131363188;

    public static int rl_recovery=2131363189;

    public static int rl_right=2131363190;

    public static int rl_rightadd=2131363191;

    public static int rl_root=2131363192;

    public static int rl_rotateload=2131363193;

    public static int rl_rtl=2131363194;

    public static int rl_run=2131363195;

    public static int rl_sbp_view=2131363196;

    public static int rl_sex=2131363197;

    public static int rl_sex_m=2131363198;

    public static int rl_sex_w=2131363199;

    public static int rl_sleep_all_view=2131363200;

    public static int rl_sleep_score=2131363201;

    public static int rl_sleep_top=2131363202;

    public static int rl_sports_records=2131363203;

    public static int rl_start_time=2131363204;

    public static int rl_step_view=2131363205;

    public static int rl_stroke_count_view=2131363206;

    public static int rl_time=2131363207;

    public static int rl_time_interval=2131363208;

    public static int rl_title=2131363209;

    public static int rl_top=2131363211;

    public static int rl_top_root=2131363212;

    public static int rl_understanding_blood_oxygen=2131363213;

    public static int rl_understanding_heart=2131363214;

    public static int rl_understanding_heart_v=2131363215;

    public static int rl_understanding_heart_var=2131363216;

    public static int rl_understanding_mc=2131363217;

    public static int rl_understanding_pressure=2131363218;

    public static int rl_understanding_temp=2131363219;

    public static int rl_value=2131363220;

    public static int rl_walk=2131363221;

    public static int rl_weight=2131363222;

    public static int root=2131363223;

    public static int rootView=2131363224;

    public static int root_bg=2131363226;

    public static int root_view=2131363227;

    public static int rv_content=2131363235;

    public static int rv_files=2131363236;

    public static int rv_nap_sleep=2131363244;

    public static int scatterChart=2131363261;

    public static int scenes_label=2131363262;

    public static int scrollView=2131363267;

    public static int scrollview=2131363269;

    public static int sdv=2131363270;

    public static int sdv_bg=2131363271;

    public static int second=2131363285;

    public static int seekbar=2131363286;

    public static int setting=2131363293;

    public static int settingMark=2131363294;

    public static int sleep_rv_date=2131363310;

    public static int sleep_rv_fragment=2131363311;

    public static int sport_calendarView=2131363329;

    public static int ssv_sleep=2131363344;

    public static int start_data_view=2131363355;

    public static int start_time_view=2131363356;

    public static int statellite=2131363360;

    public static int stop=2131363365;

    public static int surfaceView=2131363377;

    public static int sv=2131363380;

    public static int sv_result=2131363381;

    public static int sw_alarm_acvited=2131363382;

    public static int sw_all=2131363383;

    public static int sw_auto=2131363384;

    public static int sw_end_fp=2131363385;

    public static int sw_end_menstruation=2131363386;

    public static int sw_gc=2131363387;

    public static int sw_hr=2131363388;

    public static int sw_hrv=2131363389;

    public static int sw_low_tip=2131363390;

    public static int sw_night_mode=2131363391;

    public static int sw_oxy=2131363392;

    public static int sw_pre=2131363393;

    public static int sw_remind=2131363394;

    public static int sw_start_day=2131363395;

    public static int sw_start_fp=2131363396;

    public static int sw_start_menstruation=2131363397;

    public static int tabLayout=2131363402;

    public static int tbLayout=2131363421;

    public static int text1=2131363425;

    public static int text1_util=2131363426;

    public static int textProgressBar=2131363429;

    public static int textView=2131363434;

    public static int timepicker=2131363453;

    public static int titleLayout=2131363456;

    public static int titleView=2131363457;

    public static int to_speech=2131363462;

    public static int top=2131363469;

    public static int top_empty_view=2131363471;

    public static int top_view=2131363474;

    public static int total_time=2131363476;

    public static int tv=2131363488;

    public static int tvCollapsible=2131363491;

    public static int tvDescription=2131363492;

    public static int tvEmailErrorTip=2131363493;

    public static int tvErrorTip=2131363494;

    public static int tvNotVc=2131363495;

    public static int tvProgress=2131363496;

    public static int tvPwdErrorTip=2131363497;

    public static int tvVCodeErrorTip=2131363499;

    public static int tv_12_format=2131363500;

    public static int tv_24_format=2131363501;

    public static int tv_activities_advice=2131363503;

    public static int tv_activity=2131363504;

    public static int tv_activity_consumption=2131363505;

    public static int tv_activity_rating=2131363506;

    public static int tv_activity_score=2131363507;

    public static int tv_activity_score_time=2131363508;

    public static int tv_activity_score_value=2131363509;

    public static int tv_activity_state=2131363510;

    public static int tv_activity_steps=2131363511;

    public static int tv_add=2131363513;

    public static int tv_agree_tip=2131363514;

    public static int tv_agree_vip_tip=2131363515;

    public static int tv_alarm_name=2131363516;

    public static int tv_alarm_repeat=2131363517;

    public static int tv_alarm_time=2131363518;

    public static int tv_all=2131363519;

    public static int tv_all_calorie=2131363520;

    public static int tv_all_count=2131363521;

    public static int tv_all_distance=2131363522;

    public static int tv_all_duration=2131363523;

    public static int tv_all_on=2131363524;

    public static int tv_app_name=2131363525;

    public static int tv_ave_pace=2131363527;

    public static int tv_average_pace=2131363528;

    public static int tv_average_step_frequency=2131363529;

    public static int tv_average_velocity=2131363530;

    public static int tv_avgBs=2131363531;

    public static int tv_avgHeart=2131363532;

    public static int tv_avgHeart_not_data=2131363533;

    public static int tv_avgHeart_unit=2131363534;

    public static int tv_avgPre=2131363535;

    public static int tv_avgTemp=2131363536;

    public static int tv_avg_blood_oxygen=2131363537;

    public static int tv_avg_bo=2131363538;

    public static int tv_avg_cadence=2131363539;

    public static int tv_avg_day=2131363540;

    public static int tv_avg_deep_h=2131363541;

    public static int tv_avg_heart_rate=2131363542;

    public static int tv_avg_hr=2131363543;

    public static int tv_avg_light_h=2131363544;

    public static int tv_avg_mc=2131363545;

    public static int tv_avg_rem_h=2131363546;

    public static int tv_avg_wake_h=2131363547;

    public static int tv_back=2131363548;

    public static int tv_beneficial_activities=2131363549;

    public static int tv_birth=2131363550;

    public static int tv_blood_oxygen_advice=2131363551;

    public static int tv_boTime=2131363552;

    public static int tv_boValue=2131363553;

    public static int tv_boxy_unit=2131363554;

    public static int tv_bp=2131363555;

    public static int tv_bp_function_description=2131363556;

    public static int tv_bp_max_unit=2131363557;

    public static int tv_bp_min_unit=2131363558;

    public static int tv_bp_sub=2131363559;

    public static int tv_bs=2131363560;

    public static int tv_bsTime=2131363561;

    public static int tv_bs_function_description=2131363562;

    public static int tv_bs_not_data=2131363563;

    public static int tv_bs_sub=2131363564;

    public static int tv_bs_unit=2131363565;

    public static int tv_bs_value=2131363566;

    public static int tv_cal=2131363567;

    public static int tv_calorie=2131363568;

    public static int tv_calorieInfo=2131363569;

    public static int tv_calorie_tip=2131363570;

    public static int tv_calorie_unit=2131363571;

    public static int tv_calories=2131363572;

    public static int tv_calories_unit=2131363573;

    public static int tv_cancel=2131363574;

    public static int tv_celsius=2131363575;

    public static int tv_center=2131363576;

    public static int tv_check=2131363577;

    public static int tv_close=2131363579;

    public static int tv_collapsible=2131363580;

    public static int tv_comments=2131363581;

    public static int tv_complete=2131363582;

    public static int tv_confirm=2131363583;

    public static int tv_connect_ring=2131363584;

    public static int tv_content=2131363585;

    public static int tv_content_unit=2131363586;

    public static int tv_continued_mc=2131363587;

    public static int tv_count=2131363588;

    public static int tv_cumulative_climb=2131363589;

    public static int tv_cumulative_time=2131363590;

    public static int tv_cycling=2131363593;

    public static int tv_data=2131363594;

    public static int tv_data_title=2131363596;

    public static int tv_database=2131363597;

    public static int tv_date=2131363598;

    public static int tv_dateDay=2131363599;

    public static int tv_dateTime=2131363600;

    public static int tv_day=2131363601;

    public static int tv_dbp=2131363602;

    public static int tv_dbp_avg=2131363603;

    public static int tv_deep_h=2131363604;

    public static int tv_deep_sleep_assess_status=2131363605;

    public static int tv_default_boValue=2131363606;

    public static int tv_default_bp=2131363607;

    public static int tv_default_bs=2131363608;

    public static int tv_default_bs_avg=2131363609;

    public static int tv_default_bs_min=2131363610;

    public static int tv_default_bs_unit=2131363611;

    public static int tv_default_bs_unit_avg=2131363612;

    public static int tv_default_bs_unit_min=2131363613;

    public static int tv_default_heart=2131363614;

    public static int tv_default_heart_v=2131363615;

    public static int tv_default_startTime=2131363616;

    public static int tv_desc=2131363617;

    public static int tv_detail=2131363618;

    public static int tv_devMac=2131363619;

    public static int tv_devName=2131363620;

    public static int tv_dev_name=2131363621;

    public static int tv_dev_no=2131363622;

    public static int tv_display1=2131363623;

    public static int tv_display2=2131363624;

    public static int tv_display3=2131363625;

    public static int tv_displayed=2131363626;

    public static int tv_distance=2131363627;

    public static int tv_distanceInfo=2131363628;

    public static int tv_distance_unit=2131363629;

    public static int tv_dot=2131363630;

    public static int tv_duration=2131363631;

    public static int tv_edit=2131363632;

    public static int tv_edit_card=2131363633;

    public static int tv_eight=2131363635;

    public static int tv_electrical=2131363636;

    public static int tv_email_account=2131363637;

    public static int tv_email_address=2131363638;

    public static int tv_emptyView=2131363639;

    public static int tv_end_time=2131363640;

    public static int tv_end_time_title=2131363641;

    public static int tv_end_value=2131363642;

    public static int tv_error_info=2131363643;

    public static int tv_exercise=2131363644;

    public static int tv_exercise_count=2131363645;

    public static int tv_exercise_duration=2131363646;

    public static int tv_exercise_frequency=2131363647;

    public static int tv_expiration_date=2131363649;

    public static int tv_fahrenheit=2131363650;

    public static int tv_falling_asleep=2131363651;

    public static int tv_fastest=2131363652;

    public static int tv_fastest_pace=2131363653;

    public static int tv_file_date=2131363654;

    public static int tv_file_name=2131363655;

    public static int tv_file_size=2131363656;

    public static int tv_forgetpwd=2131363658;

    public static int tv_forgotPassword=2131363659;

    public static int tv_four=2131363660;

    public static int tv_fqa_info=2131363661;

    public static int tv_free=2131363662;

    public static int tv_friends_list=2131363663;

    public static int tv_game_instructions=2131363664;

    public static int tv_game_name=2131363665;

    public static int tv_game_tile=2131363666;

    public static int tv_get_code=2131363667;

    public static int tv_go=2131363668;

    public static int tv_gps_title=2131363669;

    public static int tv_h=2131363671;

    public static int tv_h_nap_unit=2131363672;

    public static int tv_h_unit=2131363673;

    public static int tv_heart=2131363674;

    public static int tv_heart_rate_advice=2131363675;

    public static int tv_heart_sub=2131363676;

    public static int tv_heart_v=2131363677;

    public static int tv_heart_v_not_data=2131363678;

    public static int tv_heart_v_unit=2131363679;

    public static int tv_height=2131363680;

    public static int tv_high_pt=2131363681;

    public static int tv_hr=2131363683;

    public static int tv_hr_unit=2131363684;

    public static int tv_hrv_item=2131363685;

    public static int tv_ignore=2131363686;

    public static int tv_index=2131363687;

    public static int tv_info=2131363688;

    public static int tv_init_h=2131363689;

    public static int tv_init_m=2131363690;

    public static int tv_init_m_unit=2131363691;

    public static int tv_instructions=2131363692;

    public static int tv_item_type=2131363693;

    public static int tv_item_value=2131363694;

    public static int tv_item_value_unit=2131363695;

    public static int tv_kilometre=2131363697;

    public static int tv_label=2131363698;

    public static int tv_last_version=2131363699;

    public static int tv_left=2131363700;

    public static int tv_left_btn=2131363701;

    public static int tv_light_h=2131363705;

    public static int tv_limit_109_127_duration=2131363706;

    public static int tv_limit_128_145_duration=2131363707;

    public static int tv_limit_146_163_duration=2131363708;

    public static int tv_limit_164_183_duration=2131363709;

    public static int tv_limit_91_108_duration=2131363710;

    public static int tv_longpress_tip=2131363713;

    public static int tv_m=2131363714;

    public static int tv_m_nap_unit=2131363715;

    public static int tv_m_unit=2131363716;

    public static int tv_maxBs=2131363717;

    public static int tv_maxHeart=2131363718;

    public static int tv_maxPre=2131363719;

    public static int tv_maxTemp=2131363720;

    public static int tv_max_38=2131363721;

    public static int tv_max_blood_oxygen=2131363722;

    public static int tv_max_bo=2131363723;

    public static int tv_max_cadence=2131363724;

    public static int tv_max_heart_rate=2131363725;

    public static int tv_max_hr=2131363726;

    public static int tv_mc_avg=2131363727;

    public static int tv_mc_continued=2131363728;

    public static int tv_mc_day=2131363729;

    public static int tv_mc_start_time=2131363730;

    public static int tv_measure=2131363731;

    public static int tv_medications_status=2131363733;

    public static int tv_medium_pt=2131363734;

    public static int tv_menstrual_tip=2131363735;

    public static int tv_mg_dl=2131363737;

    public static int tv_middle_37=2131363738;

    public static int tv_mile=2131363739;

    public static int tv_minBs=2131363740;

    public static int tv_minHeart=2131363741;

    public static int tv_minPre=2131363742;

    public static int tv_minTemp=2131363743;

    public static int tv_min_37=2131363744;

    public static int tv_min_blood_oxygen=2131363745;

    public static int tv_min_bo=2131363746;

    public static int tv_min_heart_rate=2131363747;

    public static int tv_min_hr=2131363748;

    public static int tv_mmol_l=2131363749;

    public static int tv_month=2131363750;

    public static int tv_month_discount=2131363751;

    public static int tv_month_price=2131363752;

    public static int tv_month_title=2131363753;

    public static int tv_more=2131363754;

    public static int tv_mpp_title=2131363755;

    public static int tv_music_name=2131363756;

    public static int tv_name=2131363757;

    public static int tv_name_medications=2131363758;

    public static int tv_nap_duration=2131363759;

    public static int tv_nap_h=2131363760;

    public static int tv_nap_m=2131363761;

    public static int tv_new_friends=2131363762;

    public static int tv_new_user=2131363763;

    public static int tv_nick_name=2131363764;

    public static int tv_no_data=2131363765;

    public static int tv_normal_pt=2131363766;

    public static int tv_not_data=2131363767;

    public static int tv_number=2131363768;

    public static int tv_or=2131363771;

    public static int tv_order_name=2131363772;

    public static int tv_order_number=2131363773;

    public static int tv_order_time=2131363774;

    public static int tv_oxygen_item=2131363776;

    public static int tv_pace=2131363777;

    public static int tv_path=2131363778;

    public static int tv_period_day=2131363779;

    public static int tv_permanent_discount=2131363780;

    public static int tv_permanent_price=2131363781;

    public static int tv_permanent_title=2131363782;

    public static int tv_permission=2131363783;

    public static int tv_pic_count=2131363784;

    public static int tv_play_time=2131363785;

    public static int tv_pound=2131363788;

    public static int tv_ppg_unit=2131363789;

    public static int tv_ppg_value=2131363790;

    public static int tv_pre_item=2131363791;

    public static int tv_predict_day=2131363792;

    public static int tv_predict_day_title=2131363793;

    public static int tv_pressure=2131363794;

    public static int tv_pressure_default=2131363795;

    public static int tv_pressure_state=2131363796;

    public static int tv_pressure_status=2131363797;

    public static int tv_pressure_status_default=2131363798;

    public static int tv_pressure_value=2131363799;

    public static int tv_previous_day_activity=2131363800;

    public static int tv_previous_day_bloodoxygen=2131363801;

    public static int tv_previous_day_heart_rate=2131363802;

    public static int tv_previous_day_sleep=2131363803;

    public static int tv_price=2131363804;

    public static int tv_product_name=2131363805;

    public static int tv_quarter_discount=2131363809;

    public static int tv_quarter_price=2131363810;

    public static int tv_quarter_title=2131363811;

    public static int tv_rating_differences=2131363812;

    public static int tv_record=2131363813;

    public static int tv_record_time=2131363814;

    public static int tv_record_title=2131363815;

    public static int tv_recovery_score=2131363816;

    public static int tv_refresh_time=2131363817;

    public static int tv_relax_pt=2131363818;

    public static int tv_release_syncing=2131363819;

    public static int tv_rem_h=2131363820;

    public static int tv_resting_heart_rate=2131363823;

    public static int tv_result=2131363824;

    public static int tv_result_tip=2131363825;

    public static int tv_right=2131363826;

    public static int tv_right_btn=2131363827;

    public static int tv_rightadd=2131363828;

    public static int tv_run=2131363829;

    public static int tv_sbp=2131363830;

    public static int tv_sbp_avg=2131363831;

    public static int tv_score_result=2131363832;

    public static int tv_score_status=2131363833;

    public static int tv_score_tip=2131363834;

    public static int tv_segment_time=2131363835;

    public static int tv_setTarget=2131363837;

    public static int tv_sex=2131363838;

    public static int tv_sixteen=2131363839;

    public static int tv_sleep_advice=2131363840;

    public static int tv_sleep_duration=2131363841;

    public static int tv_sleep_duration_assess_status=2131363842;

    public static int tv_sleep_duration_tip=2131363843;

    public static int tv_sleep_efficiency=2131363844;

    public static int tv_sleep_efficiency_assess_status=2131363845;

    public static int tv_sleep_efficiency_ratio=2131363846;

    public static int tv_sleep_h=2131363847;

    public static int tv_sleep_m=2131363848;

    public static int tv_sleep_score=2131363849;

    public static int tv_sleep_score_status=2131363850;

    public static int tv_sleep_start_time=2131363851;

    public static int tv_sleep_state=2131363852;

    public static int tv_sleep_state_min=2131363853;

    public static int tv_sleep_status=2131363854;

    public static int tv_sleep_time_period_not_data=2131363855;

    public static int tv_sleep_title=2131363856;

    public static int tv_sleep_total_score=2131363857;

    public static int tv_sleep_total_time=2131363858;

    public static int tv_sleep_total_time_tip=2131363859;

    public static int tv_sleep_total_title=2131363860;

    public static int tv_sleep_type=2131363861;

    public static int tv_sleep_type_time=2131363862;

    public static int tv_sleeping_coach=2131363863;

    public static int tv_sleeping_music=2131363864;

    public static int tv_slowest=2131363865;

    public static int tv_smsverify=2131363866;

    public static int tv_softwareVersion=2131363867;

    public static int tv_sportName=2131363868;

    public static int tv_sport_type=2131363869;

    public static int tv_standard_time=2131363870;

    public static int tv_startTime=2131363872;

    public static int tv_startTime_default=2131363873;

    public static int tv_start_mc=2131363874;

    public static int tv_start_time=2131363875;

    public static int tv_start_time_title=2131363876;

    public static int tv_start_value=2131363877;

    public static int tv_state_first_level=2131363878;

    public static int tv_state_mood=2131363879;

    public static int tv_state_mood_stub=2131363880;

    public static int tv_state_mood_stub_2=2131363881;

    public static int tv_state_name=2131363882;

    public static int tv_state_not_data=2131363883;

    public static int tv_state_sec_level=2131363884;

    public static int tv_state_stub=2131363885;

    public static int tv_state_time=2131363886;

    public static int tv_state_title=2131363887;

    public static int tv_status=2131363888;

    public static int tv_status_name=2131363889;

    public static int tv_status_not=2131363890;

    public static int tv_step=2131363891;

    public static int tv_steps=2131363892;

    public static int tv_stepsInfo=2131363893;

    public static int tv_steps_unit=2131363894;

    public static int tv_stroke_count=2131363895;

    public static int tv_sure=2131363897;

    public static int tv_symbol=2131363898;

    public static int tv_t1=2131363899;

    public static int tv_t2=2131363900;

    public static int tv_t3=2131363901;

    public static int tv_t4=2131363902;

    public static int tv_tab_tip=2131363903;

    public static int tv_take_time=2131363905;

    public static int tv_temp=2131363906;

    public static int tv_tempTime=2131363907;

    public static int tv_tempValue=2131363908;

    public static int tv_temp_f=2131363909;

    public static int tv_temp_not_data=2131363910;

    public static int tv_temp_unit=2131363911;

    public static int tv_temp_value=2131363912;

    public static int tv_test_stats=2131363913;

    public static int tv_text1=2131363914;

    public static int tv_text1_stub=2131363915;

    public static int tv_time=2131363916;

    public static int tv_time_data=2131363917;

    public static int tv_time_tip=2131363918;

    public static int tv_time_title=2131363919;

    public static int tv_tip=2131363921;

    public static int tv_tip_t1=2131363923;

    public static int tv_tip_t2=2131363924;

    public static int tv_title=2131363926;

    public static int tv_title_bs=2131363927;

    public static int tv_title_hear=2131363928;

    public static int tv_title_name=2131363929;

    public static int tv_title_price=2131363930;

    public static int tv_total_score=2131363934;

    public static int tv_total_score_advice=2131363935;

    public static int tv_total_score_advice_title=2131363936;

    public static int tv_total_score_status=2131363937;

    public static int tv_total_score_tip=2131363938;

    public static int tv_tv_distance_unit=2131363939;

    public static int tv_tv_init_h_unit=2131363940;

    public static int tv_twelve=2131363941;

    public static int tv_twenty=2131363942;

    public static int tv_twenty_four=2131363943;

    public static int tv_type_h=2131363944;

    public static int tv_type_h_unit=2131363945;

    public static int tv_type_m=2131363946;

    public static int tv_type_m_unit=2131363947;

    public static int tv_unit=2131363948;

    public static int tv_unit_value=2131363949;

    public static int tv_userId=2131363950;

    public static int tv_userName=2131363951;

    public static int tv_user_id=2131363952;

    public static int tv_user_name=2131363953;

    public static int tv_v1=2131363954;

    public static int tv_v2=2131363955;

    public static int tv_value=2131363956;

    public static int tv_valueInfo=2131363957;

    public static int tv_value_unit=2131363958;

    public static int tv_version=2131363959;

    public static int tv_version_info=2131363960;

    public static int tv_version_status=2131363961;

    public static int tv_version_time=2131363962;

    public static int tv_view=2131363963;

    public static int tv_view_help=2131363964;

    public static int tv_vip_not_available=2131363965;

    public static int tv_wake_h=2131363966;

    public static int tv_wake_up=2131363967;

    public static int tv_walk=2131363968;

    public static int tv_week=2131363969;

    public static int tv_week_x=2131363970;

    public static int tv_weight=2131363971;

    public static int tv_x_records=2131363972;

    public static int tv_year_discount=2131363973;

    public static int tv_year_price=2131363974;

    public static int tv_year_title=2131363975;

    public static int tv_zero=2131363976;

    public static int unlocked=2131363986;

    public static int v_line=2131363994;

    public static int v_line1=2131363995;

    public static int v_line2=2131363996;

    public static int v_line3=2131363997;

    public static int v_line4=2131363998;

    public static int v_line5=2131363999;

    public static int version_tv=2131364000;

    public static int vertical_line1=2131364002;

    public static int vertical_line2=2131364003;

    public static int vertical_line3=2131364004;

    public static int videoView=2131364007;

    public static int video_preview=2131364010;

    public static int view=2131364011;

    public static int view1=2131364012;

    public static int view2=2131364013;

    public static int view3=2131364014;

    public static int viewCodeError=2131364016;

    public static int viewEmailError=2131364017;

    public static int viewError=2131364018;

    public static int viewErrorEmail=2131364019;

    public static int viewPager=2131364020;

    public static int viewPwdError=2131364021;

    public static int viewPwdError2=2131364022;

    public static int view_center=2131364023;

    public static int view_line=2131364025;

    public static int view_pb1=2131364029;

    public static int view_pb2=2131364030;

    public static int view_pb3=2131364031;

    public static int view_pb4=2131364032;

    public static int view_pb5=2131364033;

    public static int view_point=2131364034;

    public static int viewfinderView=2131364041;

    public static int year=2131364073;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about=2131558428;

    public static int activity_account_manage=2131558429;

    public static int activity_add_dev_info=2131558430;

    public static int activity_add_family_friends=2131558431;

    public static int activity_add_family_friends_apply=2131558432;

    public static int activity_add_snooze=2131558433;

    public static int activity_add_user=2131558434;

    public static int activity_alarmclock=2131558435;

    public static int activity_automaticheartmonitoring=2131558436;

    public static int activity_automatichearto2=2131558437;

    public static int activity_blood_oxygen=2131558438;

    public static int activity_blood_oxygen_introduction=2131558439;

    public static int activity_blood_pressure=2131558440;

    public static int activity_blood_pressure_history=2131558441;

    public static int activity_blood_sugar=2131558442;

    public static int activity_blood_sugar_history=2131558443;

    public static int activity_bp_introduction=2131558444;

    public static int activity_bp_manual_record=2131558445;

    public static int activity_bs_introduction=2131558446;

    public static int activity_bs_manual_record=2131558447;

    public static int activity_call_notification=2131558448;

    public static int activity_check_data=2131558449;

    public static int activity_configalarm=2131558450;

    public static int activity_countbackwords=2131558451;

    public static int activity_counter=2131558452;

    public static int activity_detection_note=2131558453;

    public static int activity_drink_water_reminder=2131558454;

    public static int activity_edithomecard=2131558455;

    public static int activity_email_account=2131558456;

    public static int activity_error_tip=2131558457;

    public static int activity_export_log=2131558458;

    public static int activity_family_care=2131558459;

    public static int activity_forgot_password=2131558460;

    public static int activity_gesture_config=2131558461;

    public static int activity_gesture_description=2131558462;

    public static int activity_gesture_touch_description=2131558463;

    public static int activity_gps_sport_detail=2131558464;

    public static int activity_gpsport=2131558465;

    public static int activity_gpsportsetting=2131558466;

    public static int activity_health_data_dashboard=2131558467;

    public static int activity_heart_rate=2131558468;

    public static int activity_heart_rate_introduction=2131558469;

    public static int activity_heart_rate_introduction_v=2131558470;

    public static int activity_home_more=2131558471;

    public static int activity_imagepreview=2131558472;

    public static int activity_language_setting=2131558473;

    public static int activity_login=2131558474;

    public static int activity_main=2131558475;

    public static int activity_map_type=2131558476;

    public static int activity_medication_reminder=2131558477;

    public static int activity_menstrual_cycle_setting=2131558478;

    public static int activity_menstrual_cycle_start=2131558479;

    public static int activity_menstrualcalendar=2131558480;

    public static int activity_mental_state=2131558481;

    public static int activity_mental_state_record=2131558482;

    public static int activity_mental_state_step3=2131558483;

    public static int activity_mental_state_step4=2131558484;

    public static int activity_message_notification=2131558485;

    public static int activity_music_collect=2131558486;

    public static int activity_music_play=2131558487;

    public static int activity_my_order=2131558488;

    public static int activity_my_qr_code=2131558489;

    public static int activity_my_ring=2131558490;

    public static int activity_night_mode_set=2131558491;

    public static int activity_otaupgrade=2131558492;

    public static int activity_pdf_preview=2131558493;

    public static int activity_personal_info=2131558494;

    public static int activity_pressure=2131558495;

    public static int activity_pressure_introduction=2131558496;

    public static int activity_problemfeedback=2131558497;

    public static int activity_real_measuring=2131558498;

    public static int activity_recovery_report=2131558499;

    public static int activity_register=2131558500;

    public static int activity_register_login=2131558501;

    public static int activity_scan_code=2131558502;

    public static int activity_screen_brightness_set=2131558503;

    public static int activity_search_dev=2131558504;

    public static int activity_sedentary_reminder=2131558505;

    public static int activity_set_target=2131558506;

    public static int activity_set_target_v2=2131558507;

    public static int activity_sex_selection=2131558508;

    public static int activity_share=2131558509;

    public static int activity_shi_mi_game=2131558510;

    public static int activity_shi_mi_game_more=2131558511;

    public static int activity_showphoto=2131558512;

    public static int activity_sleep_calendar=2131558513;

    public static int activity_sleep_detail=2131558514;

    public static int activity_sleeping_music=2131558515;

    public static int activity_sm_game_detail=2131558517;

    public static int activity_sm_game_vip=2131558518;

    public static int activity_smartakephoto=2131558524;

    public static int activity_splash=2131558525;

    public static int activity_sport_record=2131558526;

    public static int activity_sports_calendar=2131558527;

    public static int activity_sports_calendar_new=2131558528;

    public static int activity_status_reminder=2131558529;

    public static int activity_temp_calendar=2131558530;

    public static int activity_temp_introduction=2131558531;

    public static int activity_temperature=2131558532;

    public static int activity_temperature_v2=2131558533;

    public static int activity_time_format_setting=2131558534;

    public static int activity_type_exercise=2131558535;

    public static int activity_understanding_mcycle=2131558536;

    public static int activity_understanding_mental_state=2131558537;

    public static int activity_unit_setting=2131558538;

    public static int activity_using_help=2131558539;

    public static int activity_version_info=2131558540;

    public static int activity_wearing_settings=2131558541;

    public static int activity_webview=2131558542;

    public static int activity_welcome=2131558543;

    public static int activity_wx_entry=2131558544;

    public static int add_snooze_view=2131558545;

    public static int bottom_buy_layout=2131558546;

    public static int bottom_date_birth=2131558547;

    public static int bottom_dialog=2131558548;

    public static int bottom_height=2131558549;

    public static int bottom_modify_remark=2131558550;

    public static int bottom_nickname=2131558551;

    public static int bottom_sex=2131558552;

    public static int bottom_target=2131558554;

    public static int bottom_time=2131558555;

    public static int bottom_weight=2131558557;

    public static int bottom_weight_pound=2131558558;

    public static int custom_takehoto_view=2131558574;

    public static int custom_week_bar=2131558575;

    public static int dialog_phone_verify=2131558597;

    public static int fragment_blood_oxygen=2131558618;

    public static int fragment_blood_pressure=2131558619;

    public static int fragment_blood_sugar=2131558620;

    public static int fragment_blood_sugar_week=2131558621;

    public static int fragment_fitness=2131558622;

    public static int fragment_gpsportdetailmap=2131558624;

    public static int fragment_gpsportdetailtimer=2131558625;

    public static int fragment_heart_rate_day=2131558626;

    public static int fragment_heart_rate_var_day=2131558627;

    public static int fragment_home=2131558628;

    public static int fragment_life=2131558629;

    public static int fragment_pressure=2131558630;

    public static int fragment_sleep_coach=2131558631;

    public static int fragment_sleep_detail=2131558632;

    public static int fragment_sleep_manager=2131558633;

    public static int fragment_sleep_month_detail=2131558634;

    public static int fragment_sleep_music=2131558635;

    public static int fragment_sleep_music_list=2131558636;

    public static int fragment_sleep_week_detail=2131558637;

    public static int fragment_temperature_day=2131558639;

    public static int fragment_temperature_day_v2=2131558640;

    public static int group_sleep_music_content=2131558643;

    public static int head_view=2131558644;

    public static int item_act_card=2131558648;

    public static int item_alarm=2131558649;

    public static int item_boxy_card=2131558650;

    public static int item_bp_all_record=2131558651;

    public static int item_bp_record=2131558652;

    public static int item_bs_all_record=2131558653;

    public static int item_bs_record=2131558654;

    public static int item_bs_status=2131558655;

    public static int item_calendar=2131558656;

    public static int item_dashboard_gps=2131558657;

    public static int item_date_type=2131558658;

    public static int item_device=2131558659;

    public static int item_edithomecard=2131558660;

    public static int item_email_address=2131558661;

    public static int item_fitness_sportrecord=2131558662;

    public static int item_friends_list=2131558663;

    public static int item_friends_new=2131558664;

    public static int item_gesture_control=2131558665;

    public static int item_hr_card=2131558666;

    public static int item_language=2131558667;

    public static int item_log_file=2131558668;

    public static int item_medication_time=2131558669;

    public static int item_mental_state_list=2131558670;

    public static int item_mental_state_record_list=2131558671;

    public static int item_month_day=2131558672;

    public static int item_music=2131558673;

    public static int item_music_list=2131558674;

    public static int item_order_list=2131558675;

    public static int item_score_card=2131558676;

    public static int item_shimi_game=2131558677;

    public static int item_shimi_game_group=2131558678;

    public static int item_showphoto=2131558679;

    public static int item_sleep_card=2131558680;

    public static int item_sleep_date=2131558681;

    public static int item_sleep_nap_segments=2131558682;

    public static int item_sleep_time_type=2131558683;

    public static int item_sm_banner_list=2131558684;

    public static int item_sporadic_naps=2131558695;

    public static int item_sportrecord=2131558696;

    public static int item_sports_segment_detail=2131558697;

    public static int item_statistics_naps=2131558698;

    public static int item_time_type=2131558699;

    public static int item_time_type_v2=2131558700;

    public static int item_tpye_exercise=2131558701;

    public static int layout_calender_selector=2131558704;

    public static int layout_calender_selector_black=2131558705;

    public static int layout_date_selector=2131558713;

    public static int layout_date_selector_black=2131558714;

    public static int layout_exercise_card_fragment=2131558715;

    public static int layout_menstrual_cycle_nitification=2131558716;

    public static int layout_nitification=2131558717;

    public static int layout_remind_repeat=2131558719;

    public static int layout_shimigame_fragment=2131558720;

    public static int list_foot_view_tip=2131558723;

    public static int no_network_view=2131558804;

    public static int pro_feed_pic_gridview=2131558829;

    public static int sport_week_bar=2131558857;

    public static int sport_week_bar_dialog=2131558858;

    public static int sport_week_bar_dialog2=2131558859;

    public static int test=2131558864;

    public static int title_view=2131558865;

    public static int unlogin_dialog=2131558875;

    public static int view_home_bloodoxygen=2131558879;

    public static int view_home_bp=2131558880;

    public static int view_home_bs=2131558881;

    public static int view_home_hear_rate=2131558882;

    public static int view_home_heart_rate_v=2131558883;

    public static int view_home_menstrual=2131558884;

    public static int view_home_mental_state=2131558885;

    public static int view_home_pressure=2131558886;

    public static int view_home_temperature=2131558887;

    public static int view_home_temperature_v2=2131558888;

    public static int view_sleep_score=2131558890;

    public static int view_sport_calendar_item=2131558891;

    public static int view_sport_calendar_top=2131558892;

    public static int view_sport_test_interface=2131558893;

    public static int view_sport_test_interface_item=2131558894;

    public static int view_sports_cadence=2131558895;

    public static int view_sports_heart_rate=2131558896;

    public static int view_sports_heart_rate_zone=2131558897;

    public static int view_sports_pace=2131558898;

    public static int view_sports_segment_details=2131558899;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int app_icon=2131755008;

    public static int defult_music_img=2131755014;

    public static int ic_blackground=2131755069;

    public static int ic_launcher=2131755175;

    public static int ic_launcher_round=2131755176;

    public static int ic_shimi_game_default=2131755257;

    public static int icon_ring=2131755444;
  }

  public static final class raw {
    private raw() {}

    public static int aaaa=2131886080;

    public static int ws=2131886084;
  }

  public static final class string {
    private string() {}

    /**
     * 应用名
     */
    public static int app_name=2131951790;

    /**
     * 常见问题
     */
    public static int common_problem_url=2131952007;

    public static int facebook_app_id=2131952189;

    public static int facebook_client_token=2131952190;

    public static int fb_login_protocol_scheme=2131952205;

    /**
     * 支付协议
     */
    public static int pay_agreement_url=2131952728;

    public static int product_manual_bracelet_url=2131952789;

    /**
     * 产品说明书
     */
    public static int product_manual_qw800_url=2131952791;

    /**
     * 产品说明书
     */
    public static int product_manual_url=2131952792;
  }

  public static final class style {
    private style() {}

    public static int AppTheme=2132017167;

    public static int AppTheme_Base=2132017168;

    public static int AppTheme_Dark=2132017169;

    public static int CheckboxWeekRepeat=2132017472;

    public static int DialogActBgStyle=2132017480;

    public static int SplashTheme=2132017681;

    public static int Theme_LoveWear=2132017859;

    public static int netease_music_time_seek_bar_style=2132018460;

    public static int netease_music_time_text_style=2132018461;
  }

  public static final class styleable {
    private styleable() {}

    public static int CustomCameraView_duration_max;

    public static int CustomCameraView_iconLeft=1;

    public static int CustomCameraView_iconMargin=2;

    public static int CustomCameraView_iconRight=3;

    public static int CustomCameraView_iconSize=4;

    public static int CustomCameraView_iconSrc=5;

    public static int[] CustomCameraView=new int[] {2130969343, 2130969549, 2130969550, 2130969552, 2130969553, 2130969554};
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config=2132148225;

    public static int ydsharefile=2132148229;
  }
}
