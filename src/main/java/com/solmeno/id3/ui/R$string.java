/*
 * Maps each named text entry to a fixed int identifier, with one public static final field per
 * name, so other code can refer to an entry by field rather than by raw number. The 1017 values
 * have no gaps, running from 0x7f110000 to 0x7f1103f8. They rise in exactly the order the names
 * sort by character code. Nothing is computed at run time and no state ever changes. Names that
 * share a prefix such as dialog_, error_ or title_ therefore sit in one contiguous run of values.
 */
package com.solmeno.id3.ui;

/**
 * Declared final, with no instance members and a private constructor, so it is never subclassed or
 * instantiated and serves only as a holder of constants. Every field is a constant variable
 * (static, final, set from a literal), so the Java compiler copies its value into each class that
 * reads it. Changing a number here therefore has no effect on callers that are already compiled
 * until they are compiled again. The same property lets any of these fields serve as a case label
 * in a switch, and because no two fields share a value, such a switch never meets a duplicate
 * label.
 */
public final class R$string {
  /**
   * First entry and lowest value, 0x7f110000, which is 2131820544 in decimal. Each later field
   * equals this value plus its zero-based position in the list, so the third entry, Sunset, is
   * 0x7f110000 + 2 = 0x7f110002. The three names that start with a capital come first because 'M'
   * (0x4D) and 'S' (0x53) sort below every lowercase letter, for example 'a' (0x61).
   */
  public static final int ManageSorts = 0x7f110000;

  /**
   * Sunrise and Sunset agree on "Sun" and differ at the fourth character, 'r' (0x72) against 's'
   * (0x73), so Sunrise takes the lower id 0x7f110001 and Sunset the next one.
   */
  public static final int Sunrise = 0x7f110001;

  public static final int Sunset = 0x7f110002;

  /**
   * Start of the abc_ run, which covers positions 3 through 29 (0x7f110003 to 0x7f11001d), 27 ids
   * in all. Any id in that range belongs to an abc_ name and no id outside it does, because
   * sorting keeps every name with a shared prefix together.
   */
  public static final int abc_action_bar_home_description = 0x7f110003;

  public static final int abc_action_bar_up_description = 0x7f110004;

  public static final int abc_action_menu_overflow_description = 0x7f110005;

  public static final int abc_action_mode_done = 0x7f110006;

  public static final int abc_activity_chooser_view_see_all = 0x7f110007;

  public static final int abc_activitychooserview_choose_application = 0x7f110008;

  /**
   * abc_capital_off (0x7f110009) precedes abc_capital_on (0x7f11000a) because after "o" the letter
   * 'f' sorts before 'n'. The same off-before-on order holds for every off/on pair further down
   * the list.
   */
  public static final int abc_capital_off = 0x7f110009;

  public static final int abc_capital_on = 0x7f11000a;

  /**
   * The nine abc_menu_*_shortcut_label ids, for alt, ctrl, delete, enter, function, meta, shift,
   * space and sym, take 0x7f11000b to 0x7f110013 in alphabetical order of the middle word. Values
   * follow sort order one step at a time, so a name placed between two of them could only fit if
   * every later value moved up by one. Code should therefore read these fields and never keep
   * their numbers.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f11000b;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000c;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000d;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000e;

  public static final int abc_menu_function_shortcut_label = 0x7f11000f;

  public static final int abc_menu_meta_shortcut_label = 0x7f110010;

  public static final int abc_menu_shift_shortcut_label = 0x7f110011;

  public static final int abc_menu_space_shortcut_label = 0x7f110012;

  public static final int abc_menu_sym_shortcut_label = 0x7f110013;

  /**
   * abc_prepend_shortcut_label lands at 0x7f110014, directly after the menu labels, because 'p'
   * sorts after 'm'. A range test for the abc_menu_ block (0x7f11000b to 0x7f110013) does not
   * include it.
   */
  public static final int abc_prepend_shortcut_label = 0x7f110014;

  public static final int abc_search_hint = 0x7f110015;

  public static final int abc_searchview_description_clear = 0x7f110016;

  public static final int abc_searchview_description_query = 0x7f110017;

  public static final int abc_searchview_description_search = 0x7f110018;

  public static final int abc_searchview_description_submit = 0x7f110019;

  public static final int abc_searchview_description_voice = 0x7f11001a;

  public static final int abc_shareactionprovider_share_with = 0x7f11001b;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001c;

  public static final int abc_toolbar_collapse_description = 0x7f11001d;

  /**
   * about (0x7f11001e, decimal 2131820574) is the first name after the abc_ run. It shares "ab"
   * with those names, and then 'o' (0x6F) sorts above 'c' (0x63).
   */
  public static final int about = 0x7f11001e;

  /**
   * about_text sits right after about, at 0x7f11001f, because a name that is a prefix of another
   * always sorts first. The same rule puts add before addAccount and timeFormat before
   * timeFormats.
   */
  public static final int about_text = 0x7f11001f;

  public static final int account_cancellation = 0x7f110020;

  public static final int account_migration = 0x7f110021;

  public static final int account_setting = 0x7f110022;

  public static final int action_settings = 0x7f110023;

  /**
   * add (0x7f110024) opens the add names. The ten camelCase ones, from addAccount through
   * addWifiReceiver (0x7f110025 to 0x7f11002e), come before every add_ name because capital
   * letters (0x41 to 0x5A) sort below the underscore (0x5F).
   */
  public static final int add = 0x7f110024;

  public static final int addAccount = 0x7f110025;

  /**
   * addDevice (0x7f110026) and add_device (0x7f11003f) are separate fields with values 25 apart.
   * Code that uses one gets a different entry from the other, so each call site must name the
   * exact field it means.
   */
  public static final int addDevice = 0x7f110026;

  public static final int addFeedback = 0x7f110027;

  public static final int addInstaller = 0x7f110028;

  public static final int addLocation = 0x7f110029;

  public static final int addRoom = 0x7f11002a;

  public static final int addScene = 0x7f11002b;

  public static final int addTimer = 0x7f11002c;

  public static final int addWifiCurtain = 0x7f11002d;

  public static final int addWifiReceiver = 0x7f11002e;

  /**
   * The add_ble_ names (0x7f11002f to 0x7f110035) precede the add_bledevice_ names (0x7f110036 to
   * 0x7f11003d) because, after "add_ble", the underscore (0x5F) sorts below 'd' (0x64). Within the
   * first run, des_ names come before step05_ names, and those come before the title_ and wifi_
   * names, in plain letter order.
   */
  public static final int add_ble_des_error = 0x7f11002f;

  public static final int add_ble_des_progress = 0x7f110030;

  public static final int add_ble_step05_des_success = 0x7f110031;

  public static final int add_ble_step05_title_success = 0x7f110032;

  public static final int add_ble_title_error = 0x7f110033;

  public static final int add_ble_title_progress = 0x7f110034;

  public static final int add_ble_wifi_step03_title = 0x7f110035;

  /**
   * Because "_des" is a prefix of "_des_gray", the step0 entries take 0x7f110036 and 0x7f110037 in
   * that order. At step4, _des (0x7f11003c) again precedes _title (0x7f11003d).
   */
  public static final int add_bledevice_step0_des = 0x7f110036;

  public static final int add_bledevice_step0_des_gray = 0x7f110037;

  public static final int add_bledevice_step0_title = 0x7f110038;

  public static final int add_bledevice_step1_title = 0x7f110039;

  public static final int add_bledevice_step2_title = 0x7f11003a;

  public static final int add_bledevice_step3_title = 0x7f11003b;

  public static final int add_bledevice_step4_des = 0x7f11003c;

  public static final int add_bledevice_step4_title = 0x7f11003d;

  public static final int add_bridge = 0x7f11003e;

  /**
   * add_device (0x7f11003f) and its twelve add_device_step names (0x7f110040 to 0x7f11004b) form
   * one block. Each step's bare name comes first and its suffixed forms follow: add_device_step3
   * is 0x7f110044, with _des at 0x7f110045 and _title at 0x7f110046. step4_motor_des (0x7f110048)
   * precedes step4_r (0x7f110049) because 'm' sorts before 'r'.
   */
  public static final int add_device = 0x7f11003f;

  public static final int add_device_step1 = 0x7f110040;

  public static final int add_device_step1_des = 0x7f110041;

  public static final int add_device_step2 = 0x7f110042;

  public static final int add_device_step2_des = 0x7f110043;

  public static final int add_device_step3 = 0x7f110044;

  public static final int add_device_step3_des = 0x7f110045;

  public static final int add_device_step3_title = 0x7f110046;

  public static final int add_device_step4 = 0x7f110047;

  public static final int add_device_step4_motor_des = 0x7f110048;

  public static final int add_device_step4_r = 0x7f110049;

  public static final int add_device_step4_r_des = 0x7f11004a;

  public static final int add_device_step5_r_des = 0x7f11004b;

  /**
   * The two add_ethernet_hub_ ids (0x7f11004c and 0x7f11004d) fall between the add_device_ and
   * add_hub names because 'e' sorts between 'd' and 'h'.
   */
  public static final int add_ethernet_hub_step01_des = 0x7f11004c;

  public static final int add_ethernet_hub_step01_title = 0x7f11004d;

  /**
   * add_hub (0x7f11004e) is followed by add_hub_error (0x7f11004f) and then the step01 to step05
   * entries, which run up to 0x7f110056. Because "error" sorts before "step", the error id sits at
   * the start of this block, not at its end.
   */
  public static final int add_hub = 0x7f11004e;

  public static final int add_hub_error = 0x7f11004f;

  public static final int add_hub_step01_des = 0x7f110050;

  public static final int add_hub_step01_title = 0x7f110051;

  public static final int add_hub_step02_des = 0x7f110052;

  public static final int add_hub_step02_title = 0x7f110053;

  public static final int add_hub_step03_title = 0x7f110054;

  public static final int add_hub_step04_title = 0x7f110055;

  public static final int add_hub_step05_des = 0x7f110056;

  public static final int add_new_device_timer = 0x7f110057;

  public static final int add_new_scene_timer = 0x7f110058;

  public static final int add_radio_motor = 0x7f110059;

  public static final int add_radio_scene_motor = 0x7f11005a;

  /**
   * add_remote_for_device (0x7f11005b) is followed by four longer names that share its prefix,
   * ending with add_remote_for_device_title at 0x7f11005f. Their suffixes _des, _failed_des,
   * _ok_des and _title are in letter order, not in any order in which they might be shown.
   */
  public static final int add_remote_for_device = 0x7f11005b;

  public static final int add_remote_for_device_des = 0x7f11005c;

  public static final int add_remote_for_device_failed_des = 0x7f11005d;

  public static final int add_remote_for_device_ok_des = 0x7f11005e;

  public static final int add_remote_for_device_title = 0x7f11005f;

  public static final int add_scene_device_step2_des = 0x7f110060;

  /**
   * Start of the add_wifi_ run: 35 ids, from add_wifi_blinds (0x7f110061) to
   * add_wifi_tubular_step02_title (0x7f110083).
   */
  public static final int add_wifi_blinds = 0x7f110061;

  public static final int add_wifi_curtain = 0x7f110062;

  public static final int add_wifi_curtain_step01_des = 0x7f110063;

  public static final int add_wifi_curtain_step01_title = 0x7f110064;

  public static final int add_wifi_curtain_step02_des = 0x7f110065;

  public static final int add_wifi_curtain_step02_title = 0x7f110066;

  /**
   * Curtain, receiver and switch each have six step04 entries in the same order: des_error,
   * des_progress, des_success, title_error, title_progress, title_success. Curtain holds
   * 0x7f110067 to 0x7f11006c, receiver 0x7f110071 to 0x7f110076, and switch 0x7f11007c to
   * 0x7f110081. The block starts are 10 and then 11 apart, so no fixed offset turns one device
   * kind's id into another's; use the named field.
   */
  public static final int add_wifi_curtain_step04_des_error = 0x7f110067;

  public static final int add_wifi_curtain_step04_des_progress = 0x7f110068;

  public static final int add_wifi_curtain_step04_des_success = 0x7f110069;

  public static final int add_wifi_curtain_step04_title_error = 0x7f11006a;

  public static final int add_wifi_curtain_step04_title_progress = 0x7f11006b;

  public static final int add_wifi_curtain_step04_title_success = 0x7f11006c;

  public static final int add_wifi_receiver = 0x7f11006d;

  /**
   * add_wifi_receiver_dc721c_step01_des (0x7f11006e) precedes add_wifi_receiver_step01_des
   * (0x7f11006f) because 'd' sorts before 's'. They are two independent entries.
   */
  public static final int add_wifi_receiver_dc721c_step01_des = 0x7f11006e;

  public static final int add_wifi_receiver_step01_des = 0x7f11006f;

  public static final int add_wifi_receiver_step02_title = 0x7f110070;

  public static final int add_wifi_receiver_step04_des_error = 0x7f110071;

  public static final int add_wifi_receiver_step04_des_progress = 0x7f110072;

  public static final int add_wifi_receiver_step04_des_success = 0x7f110073;

  public static final int add_wifi_receiver_step04_title_error = 0x7f110074;

  public static final int add_wifi_receiver_step04_title_progress = 0x7f110075;

  public static final int add_wifi_receiver_step04_title_success = 0x7f110076;

  /**
   * add_wifi_recriver_step01_title (0x7f110077) sorts after every add_wifi_receiver_ name. At the
   * fourth letter of that word, 'r' sorts after 'e', so this entry lands just past the receiver
   * step04 block rather than beside the receiver step01 entries at 0x7f11006e and 0x7f11006f.
   */
  public static final int add_wifi_recriver_step01_title = 0x7f110077;

  public static final int add_wifi_sectional_door_module = 0x7f110078;

  public static final int add_wifi_switch = 0x7f110079;

  public static final int add_wifi_switch_step01_des = 0x7f11007a;

  public static final int add_wifi_switch_step02_title = 0x7f11007b;

  public static final int add_wifi_switch_step04_des_error = 0x7f11007c;

  public static final int add_wifi_switch_step04_des_progress = 0x7f11007d;

  public static final int add_wifi_switch_step04_des_success = 0x7f11007e;

  public static final int add_wifi_switch_step04_title_error = 0x7f11007f;

  public static final int add_wifi_switch_step04_title_progress = 0x7f110080;

  public static final int add_wifi_switch_step04_title_success = 0x7f110081;

  public static final int add_wifi_tubular_by_motor = 0x7f110082;

  public static final int add_wifi_tubular_step02_title = 0x7f110083;

  public static final int after = 0x7f110084;

  public static final int alexa_des = 0x7f110085;

  public static final int all_the_hubs = 0x7f110086;

  public static final int all_the_locations = 0x7f110087;

  public static final int all_the_rooms = 0x7f110088;

  public static final int all_the_scenes = 0x7f110089;

  public static final int all_the_timers = 0x7f11008a;

  public static final int allow = 0x7f11008b;

  public static final int am = 0x7f11008c;

  public static final int and = 0x7f11008d;

  public static final int androidx_startup = 0x7f11008e;

  /**
   * After the shared "app", the underscore (0x5F) sorts below 'b' (0x62), which sorts below 'l'
   * (0x6C). This gives app_name 0x7f11008f, app_version 0x7f110090, appbar_scrolling_view_behavior
   * 0x7f110091, and then applink_fail 0x7f110092 and applink_success 0x7f110093.
   */
  public static final int app_name = 0x7f11008f;

  public static final int app_version = 0x7f110090;

  public static final int appbar_scrolling_view_behavior = 0x7f110091;

  public static final int applink_fail = 0x7f110092;

  public static final int applink_success = 0x7f110093;

  public static final int astronomic_offset = 0x7f110094;

  public static final int auto_set = 0x7f110095;

  public static final int avatar = 0x7f110096;

  public static final int awning = 0x7f110097;

  public static final int awning_light_blinds = 0x7f110098;

  public static final int back = 0x7f110099;

  /**
   * backupcode (0x7f11009a) heads a block of four, followed by backupcode_email_des, _hint and
   * _title up to 0x7f11009d.
   */
  public static final int backupcode = 0x7f11009a;

  public static final int backupcode_email_des = 0x7f11009b;

  public static final int backupcode_email_hint = 0x7f11009c;

  public static final int backupcode_email_title = 0x7f11009d;

  public static final int before = 0x7f11009e;

  public static final int blindshutter = 0x7f11009f;

  public static final int bottom = 0x7f1100a0;

  /**
   * bottomPosition (0x7f1100a1) and bottom_position (0x7f1100a2) are adjacent but distinct ids.
   * The camelCase form comes first because 'P' (0x50) sorts below '_' (0x5F). The same pair shape
   * appears at topPosition (0x7f1103ae) and top_position (0x7f1103af).
   */
  public static final int bottomPosition = 0x7f1100a1;

  public static final int bottom_position = 0x7f1100a2;

  /**
   * bottom_sheet_behavior (0x7f1100a3) precedes bottomsheet_action_collapse (0x7f1100a4) because,
   * after "bottom", '_' sorts below 's'. It also follows bottom_position because 'p' sorts before
   * 's'.
   */
  public static final int bottom_sheet_behavior = 0x7f1100a3;

  public static final int bottomsheet_action_collapse = 0x7f1100a4;

  public static final int bottomsheet_action_expand = 0x7f1100a5;

  public static final int bottomsheet_action_expand_halfway = 0x7f1100a6;

  public static final int bottomsheet_drag_handle_clicked = 0x7f1100a7;

  public static final int bottomsheet_drag_handle_content_description = 0x7f1100a8;

  /**
   * The seven call_notification_ ids run from 0x7f1100a9 to 0x7f1100af, ordered answer,
   * answer_video, decline, hang_up, incoming, ongoing, screening.
   */
  public static final int call_notification_answer_action = 0x7f1100a9;

  public static final int call_notification_answer_video_action = 0x7f1100aa;

  public static final int call_notification_decline_action = 0x7f1100ab;

  public static final int call_notification_hang_up_action = 0x7f1100ac;

  public static final int call_notification_incoming_text = 0x7f1100ad;

  public static final int call_notification_ongoing_text = 0x7f1100ae;

  public static final int call_notification_screening_text = 0x7f1100af;

  public static final int cancel = 0x7f1100b0;

  /**
   * changePassword (0x7f1100b1) precedes change_password_parameter_empty (0x7f1100b2) because
   * capital letters sort below the underscore. The two are unrelated values.
   */
  public static final int changePassword = 0x7f1100b1;

  public static final int change_password_parameter_empty = 0x7f1100b2;

  /**
   * channel (0x7f1100b3) is directly followed by channelSettings (0x7f1100b4) because a prefix
   * sorts first.
   */
  public static final int channel = 0x7f1100b3;

  public static final int channelSettings = 0x7f1100b4;

  public static final int character_counter_content_description = 0x7f1100b5;

  public static final int character_counter_overflowed_content_description = 0x7f1100b6;

  public static final int character_counter_pattern = 0x7f1100b7;

  /**
   * checkUpdate (0x7f1100b8) precedes check_your_email (0x7f1100b9) and check_your_email_des
   * (0x7f1100ba) because 'U' sorts below '_'.
   */
  public static final int checkUpdate = 0x7f1100b8;

  public static final int check_your_email = 0x7f1100b9;

  public static final int check_your_email_des = 0x7f1100ba;

  public static final int choosePicture = 0x7f1100bb;

  public static final int chooseRoom = 0x7f1100bc;

  public static final int clear = 0x7f1100bd;

  public static final int clear_text_end_icon_content_description = 0x7f1100be;

  /**
   * Among the close names, close_awning (0x7f1100c0) comes before closed (0x7f1100c1) because the
   * underscore sorts below 'd'. closed_awning and closed_awning_status follow at 0x7f1100c2 and
   * 0x7f1100c3.
   */
  public static final int close = 0x7f1100bf;

  public static final int close_awning = 0x7f1100c0;

  public static final int closed = 0x7f1100c1;

  public static final int closed_awning = 0x7f1100c2;

  public static final int closed_awning_status = 0x7f1100c3;

  public static final int code_scan_error = 0x7f1100c4;

  /**
   * The common_ run holds 18 ids, from 0x7f1100c5 to 0x7f1100d6. Its entries are ordered by their
   * middle words, so the install entries (0x7f1100c8 to 0x7f1100ca) fall between the enable and
   * notification entries.
   */
  public static final int common_google_play_services_enable_button = 0x7f1100c5;

  public static final int common_google_play_services_enable_text = 0x7f1100c6;

  public static final int common_google_play_services_enable_title = 0x7f1100c7;

  public static final int common_google_play_services_install_button = 0x7f1100c8;

  public static final int common_google_play_services_install_text = 0x7f1100c9;

  public static final int common_google_play_services_install_title = 0x7f1100ca;

  public static final int common_google_play_services_notification_channel_name = 0x7f1100cb;

  public static final int common_google_play_services_notification_ticker = 0x7f1100cc;

  public static final int common_google_play_services_unknown_issue = 0x7f1100cd;

  public static final int common_google_play_services_unsupported_text = 0x7f1100ce;

  public static final int common_google_play_services_update_button = 0x7f1100cf;

  public static final int common_google_play_services_update_text = 0x7f1100d0;

  public static final int common_google_play_services_update_title = 0x7f1100d1;

  public static final int common_google_play_services_updating_text = 0x7f1100d2;

  public static final int common_google_play_services_wear_update_text = 0x7f1100d3;

  public static final int common_open_on_phone = 0x7f1100d4;

  public static final int common_signin_button_text = 0x7f1100d5;

  public static final int common_signin_button_text_long = 0x7f1100d6;

  public static final int completed = 0x7f1100d7;

  public static final int confirm_password = 0x7f1100d8;

  /**
   * connect (0x7f1100d9) heads a run in which the connect_ names (0x7f1100da to 0x7f1100dc)
   * precede connecting_hub (0x7f1100dd), because the underscore sorts below 'i'. The three
   * connnect_ names then follow at 0x7f1100de to 0x7f1100e0, since their fifth letter 'n' sorts
   * after 'e'.
   */
  public static final int connect = 0x7f1100d9;

  public static final int connect_hub_failed = 0x7f1100da;

  public static final int connect_hub_successful_des = 0x7f1100db;

  public static final int connect_hub_successful_title = 0x7f1100dc;

  public static final int connecting_hub = 0x7f1100dd;

  public static final int connnect_device = 0x7f1100de;

  public static final int connnect_via_eth = 0x7f1100df;

  public static final int connnect_via_wifi = 0x7f1100e0;

  public static final int copy = 0x7f1100e1;

  public static final int copy_now = 0x7f1100e2;

  public static final int copy_right = 0x7f1100e3;

  public static final int create_migration_code = 0x7f1100e4;

  public static final int current_password = 0x7f1100e5;

  /**
   * Within the curtain_ names, "left" sorts before "limits" ('e' below 'i'). The three
   * curtain_limits_setting ids (0x7f1100e8 to 0x7f1100ea) therefore sit between curtain_left
   * (0x7f1100e7) and curtain_right (0x7f1100eb).
   */
  public static final int curtain_double = 0x7f1100e6;

  public static final int curtain_left = 0x7f1100e7;

  public static final int curtain_limits_setting = 0x7f1100e8;

  public static final int curtain_limits_setting_des01 = 0x7f1100e9;

  public static final int curtain_limits_setting_des02 = 0x7f1100ea;

  public static final int curtain_right = 0x7f1100eb;

  public static final int cycle = 0x7f1100ec;

  public static final int day_night_blinds = 0x7f1100ed;

  public static final int define_zxingandroidembedded = 0x7f1100ee;

  public static final int delete = 0x7f1100ef;

  /**
   * device (0x7f1100f0) is followed by deviceFormat, deviceSettings and deviceTimer (0x7f1100f1 to
   * 0x7f1100f3), then by the device_ names from device_jog (0x7f1100f4) to
   * device_update_hub_reboot (0x7f110104). devices and devicesFormat come last, at 0x7f110105 and
   * 0x7f110106, because 's' sorts above '_'.
   */
  public static final int device = 0x7f1100f0;

  public static final int deviceFormat = 0x7f1100f1;

  public static final int deviceSettings = 0x7f1100f2;

  public static final int deviceTimer = 0x7f1100f3;

  public static final int device_jog = 0x7f1100f4;

  public static final int device_limit_des = 0x7f1100f5;

  public static final int device_name = 0x7f1100f6;

  /**
   * The five device_pair_ ids run 0x7f1100f7 to 0x7f1100fb in letter order of the outcome word:
   * fail, fail_des, ok, ok_des, progress.
   */
  public static final int device_pair_fail = 0x7f1100f7;

  public static final int device_pair_fail_des = 0x7f1100f8;

  public static final int device_pair_ok = 0x7f1100f9;

  public static final int device_pair_ok_des = 0x7f1100fa;

  public static final int device_pair_progress = 0x7f1100fb;

  public static final int device_pergola = 0x7f1100fc;

  public static final int device_position_adjust_warning = 0x7f1100fd;

  public static final int device_power_switch = 0x7f1100fe;

  public static final int device_remote_progress = 0x7f1100ff;

  /**
   * device_switch_off (0x7f110100) precedes device_switch_on (0x7f110101). The same off-then-on
   * order holds for switch_off and switch_on (0x7f110361, 0x7f110362) and for v7_preference_off
   * and v7_preference_on (0x7f1103d8, 0x7f1103d9).
   */
  public static final int device_switch_off = 0x7f110100;

  public static final int device_switch_on = 0x7f110101;

  public static final int device_update_hub_cover = 0x7f110102;

  public static final int device_update_hub_download = 0x7f110103;

  public static final int device_update_hub_reboot = 0x7f110104;

  public static final int devices = 0x7f110105;

  public static final int devicesFormat = 0x7f110106;

  /**
   * Start of the dialog_ run: 128 ids, from dialog_add_remote_des (0x7f110107) to 0x7f110186.
   */
  public static final int dialog_add_remote_des = 0x7f110107;

  public static final int dialog_angle_rd_set_error_des = 0x7f110108;

  public static final int dialog_angle_set_error_des = 0x7f110109;

  public static final int dialog_auto_set_limit_des = 0x7f11010a;

  public static final int dialog_bluetooth_des = 0x7f11010b;

  public static final int dialog_bottom_position_failure_des = 0x7f11010c;

  public static final int dialog_cancellation_message = 0x7f11010d;

  public static final int dialog_cancellation_title = 0x7f11010e;

  public static final int dialog_change_password_success_des = 0x7f11010f;

  public static final int dialog_check_code = 0x7f110110;

  public static final int dialog_close_case = 0x7f110111;

  public static final int dialog_close_feedback_des = 0x7f110112;

  public static final int dialog_delete_case = 0x7f110113;

  public static final int dialog_des_change_light_state_off = 0x7f110114;

  public static final int dialog_des_change_light_state_on = 0x7f110115;

  public static final int dialog_des_remove_location = 0x7f110116;

  public static final int dialog_des_transcode_location_need_untie = 0x7f110117;

  public static final int dialog_empty_account_added = 0x7f110118;

  public static final int dialog_error_account_added = 0x7f110119;

  public static final int dialog_favorite_position_failure_des = 0x7f11011a;

  /**
   * The dialog_message_ sub-run holds 67 ids, 0x7f11011b to 0x7f11015d. It is bounded by
   * dialog_favorite_position_failure_des at 0x7f11011a and dialog_permission_btn_deny at
   * 0x7f11015e.
   */
  public static final int dialog_message_account_added = 0x7f11011b;

  public static final int dialog_message_account_exist = 0x7f11011c;

  public static final int dialog_message_account_username_exist = 0x7f11011d;

  public static final int dialog_message_add_device = 0x7f11011e;

  public static final int dialog_message_addhub = 0x7f11011f;

  public static final int dialog_message_adjust = 0x7f110120;

  public static final int dialog_message_authorization_installer = 0x7f110121;

  public static final int dialog_message_authorization_successful = 0x7f110122;

  public static final int dialog_message_calculating_position_limits = 0x7f110123;

  public static final int dialog_message_can_not_delete_room = 0x7f110124;

  public static final int dialog_message_check_device_type = 0x7f110125;

  public static final int dialog_message_clear_push = 0x7f110126;

  public static final int dialog_message_crash_data_upload = 0x7f110127;

  public static final int dialog_message_delete_account = 0x7f110128;

  public static final int dialog_message_delete_device = 0x7f110129;

  public static final int dialog_message_delete_hub = 0x7f11012a;

  public static final int dialog_message_delete_location = 0x7f11012b;

  public static final int dialog_message_delete_photo = 0x7f11012c;

  public static final int dialog_message_delete_room = 0x7f11012d;

  public static final int dialog_message_delete_room_device = 0x7f11012e;

  public static final int dialog_message_delete_scene = 0x7f11012f;

  public static final int dialog_message_delete_timer = 0x7f110130;

  public static final int dialog_message_delete_video = 0x7f110131;

  public static final int dialog_message_empty_power = 0x7f110132;

  public static final int dialog_message_failed_delete_device = 0x7f110133;

  public static final int dialog_message_feedback_clean = 0x7f110134;

  public static final int dialog_message_gps_error = 0x7f110135;

  public static final int dialog_message_hub_all_offline = 0x7f110136;

  public static final int dialog_message_hub_offline = 0x7f110137;

  public static final int dialog_message_hub_rssi_weak = 0x7f110138;

  public static final int dialog_message_input_name = 0x7f110139;

  public static final int dialog_message_invalid_backupcode = 0x7f11013a;

  public static final int dialog_message_invalid_email = 0x7f11013b;

  public static final int dialog_message_invalid_username = 0x7f11013c;

  public static final int dialog_message_limits_device_offline = 0x7f11013d;

  public static final int dialog_message_loading = 0x7f11013e;

  public static final int dialog_message_low_power = 0x7f11013f;

  public static final int dialog_message_move_device = 0x7f110140;

  public static final int dialog_message_name_exist = 0x7f110141;

  public static final int dialog_message_not_delete_home = 0x7f110142;

  public static final int dialog_message_not_delete_home_host = 0x7f110143;

  public static final int dialog_message_not_delete_home_wifi_device = 0x7f110144;

  public static final int dialog_message_notice = 0x7f110145;

  public static final int dialog_message_open_camera_des = 0x7f110146;

  public static final int dialog_message_open_gps_des = 0x7f110147;

  public static final int dialog_message_password_at_least_eight = 0x7f110148;

  public static final int dialog_message_password_empty = 0x7f110149;

  public static final int dialog_message_password_first_last_space = 0x7f11014a;

  public static final int dialog_message_password_not_same = 0x7f11014b;

  public static final int dialog_message_password_not_true = 0x7f11014c;

  public static final int dialog_message_remove_scene_device = 0x7f11014d;

  public static final int dialog_message_reset_pwd = 0x7f11014e;

  public static final int dialog_message_rotation_direction = 0x7f11014f;

  public static final int dialog_message_select_room = 0x7f110150;

  public static final int dialog_message_select_switch_mode = 0x7f110151;

  public static final int dialog_message_singleitem_point_set = 0x7f110152;

  public static final int dialog_message_softap_wifi = 0x7f110153;

  public static final int dialog_message_softap_wifi_tip = 0x7f110154;

  public static final int dialog_message_subset_point_not_set = 0x7f110155;

  public static final int dialog_message_subset_point_set = 0x7f110156;

  public static final int dialog_message_timeout = 0x7f110157;

  public static final int dialog_message_update_timeout = 0x7f110158;

  public static final int dialog_message_version = 0x7f110159;

  public static final int dialog_message_version_device = 0x7f11015a;

  public static final int dialog_message_version_isnew = 0x7f11015b;

  public static final int dialog_message_wifi_device_offline = 0x7f11015c;

  public static final int dialog_message_wifi_password_null = 0x7f11015d;

  /**
   * The dialog_permission_ sub-run holds 16 ids, 0x7f11015e to 0x7f11016d. For the integration,
   * location and log subjects there are _disable, _disabled and _enable entries in that order,
   * because "disable" is a prefix of "disabled"; for example, location takes 0x7f110165 to
   * 0x7f110167 and log takes 0x7f110168 to 0x7f11016a.
   */
  public static final int dialog_permission_btn_deny = 0x7f11015e;

  public static final int dialog_permission_btn_setting = 0x7f11015f;

  public static final int dialog_permission_camera_disable = 0x7f110160;

  public static final int dialog_permission_camera_enable = 0x7f110161;

  public static final int dialog_permission_integration_disable = 0x7f110162;

  public static final int dialog_permission_integration_disabled = 0x7f110163;

  public static final int dialog_permission_integration_enable = 0x7f110164;

  public static final int dialog_permission_location_disable = 0x7f110165;

  public static final int dialog_permission_location_disabled = 0x7f110166;

  public static final int dialog_permission_location_enable = 0x7f110167;

  public static final int dialog_permission_log_disable = 0x7f110168;

  public static final int dialog_permission_log_disabled = 0x7f110169;

  public static final int dialog_permission_log_enable = 0x7f11016a;

  public static final int dialog_permission_phone_library_disable = 0x7f11016b;

  public static final int dialog_permission_phone_library_enable = 0x7f11016c;

  public static final int dialog_permission_setting = 0x7f11016d;

  public static final int dialog_scene_placed = 0x7f11016e;

  public static final int dialog_sign_up_enter_your_code = 0x7f11016f;

  public static final int dialog_tilt_set_des = 0x7f110170;

  /**
   * The dialog_title_ sub-run holds 19 ids, 0x7f110171 to 0x7f110183. Titles and messages with
   * matching suffixes are linked only by name. dialog_title_delete_device minus
   * dialog_message_delete_device is 0x175 - 0x129 = 0x4c, but for delete_room it is 0x178 - 0x12d
   * = 0x4b, so no offset derives one from the other.
   */
  public static final int dialog_title_allow_permission = 0x7f110171;

  public static final int dialog_title_attention = 0x7f110172;

  public static final int dialog_title_change_light_state = 0x7f110173;

  public static final int dialog_title_delete_account = 0x7f110174;

  public static final int dialog_title_delete_device = 0x7f110175;

  public static final int dialog_title_delete_hub = 0x7f110176;

  public static final int dialog_title_delete_location = 0x7f110177;

  public static final int dialog_title_delete_room = 0x7f110178;

  public static final int dialog_title_delete_room_device = 0x7f110179;

  public static final int dialog_title_delete_scene = 0x7f11017a;

  public static final int dialog_title_delete_scene_device = 0x7f11017b;

  public static final int dialog_title_delete_scene_device_des = 0x7f11017c;

  public static final int dialog_title_delete_timer = 0x7f11017d;

  public static final int dialog_title_empty_power = 0x7f11017e;

  public static final int dialog_title_low_power = 0x7f11017f;

  public static final int dialog_title_reminder = 0x7f110180;

  public static final int dialog_title_remove_location = 0x7f110181;

  public static final int dialog_title_remove_scene_device = 0x7f110182;

  public static final int dialog_title_tips = 0x7f110183;

  public static final int dialog_top_position_failure_des = 0x7f110184;

  public static final int dialog_transfer_step3_error = 0x7f110185;

  public static final int dialog_unlink_alexa = 0x7f110186;

  public static final int dimming_blinds = 0x7f110187;

  public static final int done = 0x7f110188;

  public static final int enter_account_email = 0x7f110189;

  /**
   * Three name families mention the same objects: enter_device_name is 0x7f11018a,
   * enter_the_device_name is 0x7f110190, and please_enter_the_device_name is 0x7f1102f6. These are
   * three separate entries, and enter_new_password (0x7f11018d) sits inside the first family's
   * stretch.
   */
  public static final int enter_device_name = 0x7f11018a;

  public static final int enter_hub_name = 0x7f11018b;

  public static final int enter_location_name = 0x7f11018c;

  public static final int enter_new_password = 0x7f11018d;

  public static final int enter_room_name = 0x7f11018e;

  public static final int enter_scene_name = 0x7f11018f;

  public static final int enter_the_device_name = 0x7f110190;

  public static final int enter_the_hub_name = 0x7f110191;

  public static final int enter_the_location_name = 0x7f110192;

  public static final int enter_the_room_name = 0x7f110193;

  public static final int enter_the_scene_name = 0x7f110194;

  public static final int enter_wifi_network_password = 0x7f110195;

  public static final int enter_your_backupcode = 0x7f110196;

  public static final int enter_your_email_address = 0x7f110197;

  public static final int enter_your_nickname = 0x7f110198;

  public static final int enter_your_nickname_hint = 0x7f110199;

  public static final int enter_your_password = 0x7f11019a;

  public static final int enter_your_username = 0x7f11019b;

  /**
   * The numbered error_ names, 65 of them from error_100 (0x7f11019c) to error_30113 (0x7f1101dc),
   * are sorted as text, not as numbers. error_100 precedes error_10000 because it is a prefix of
   * it, and error_1115 (0x7f1101ab) lands between error_10101 (0x7f1101aa) and error_20001
   * (0x7f1101ac). A numeric code therefore cannot be turned into an id by arithmetic; each mapping
   * must name its field.
   */
  public static final int error_100 = 0x7f11019c;

  public static final int error_10000 = 0x7f11019d;

  public static final int error_10001 = 0x7f11019e;

  public static final int error_10003 = 0x7f11019f;

  public static final int error_10004 = 0x7f1101a0;

  public static final int error_10005 = 0x7f1101a1;

  public static final int error_10006 = 0x7f1101a2;

  public static final int error_10014 = 0x7f1101a3;

  public static final int error_10015 = 0x7f1101a4;

  public static final int error_10016 = 0x7f1101a5;

  public static final int error_10017 = 0x7f1101a6;

  public static final int error_10018 = 0x7f1101a7;

  public static final int error_10019 = 0x7f1101a8;

  public static final int error_10100 = 0x7f1101a9;

  public static final int error_10101 = 0x7f1101aa;

  public static final int error_1115 = 0x7f1101ab;

  public static final int error_20001 = 0x7f1101ac;

  public static final int error_20002 = 0x7f1101ad;

  public static final int error_20003 = 0x7f1101ae;

  public static final int error_20004 = 0x7f1101af;

  public static final int error_20005 = 0x7f1101b0;

  public static final int error_20006 = 0x7f1101b1;

  public static final int error_20007 = 0x7f1101b2;

  public static final int error_20008 = 0x7f1101b3;

  public static final int error_20009 = 0x7f1101b4;

  public static final int error_20010 = 0x7f1101b5;

  public static final int error_20011 = 0x7f1101b6;

  public static final int error_20012 = 0x7f1101b7;

  public static final int error_20013 = 0x7f1101b8;

  public static final int error_20100 = 0x7f1101b9;

  public static final int error_20101 = 0x7f1101ba;

  public static final int error_20102 = 0x7f1101bb;

  public static final int error_20103 = 0x7f1101bc;

  public static final int error_20104 = 0x7f1101bd;

  public static final int error_20105 = 0x7f1101be;

  /**
   * error_20105 (0x7f1101be) is followed by two longer variants: error_20105_fogetpwd_username
   * (0x7f1101bf) and error_20105_forgot_pwd (0x7f1101c0), ordered by 'g' before 'r'. Both come
   * before error_20106 (0x7f1101c1).
   */
  public static final int error_20105_fogetpwd_username = 0x7f1101bf;

  public static final int error_20105_forgot_pwd = 0x7f1101c0;

  public static final int error_20106 = 0x7f1101c1;

  public static final int error_20107 = 0x7f1101c2;

  public static final int error_20108 = 0x7f1101c3;

  public static final int error_20109 = 0x7f1101c4;

  /**
   * error_20113 (0x7f1101c5) directly follows error_20109 (0x7f1101c4). The suffix jumps by four
   * while the value steps by one, so the values reveal nothing about which codes have entries.
   */
  public static final int error_20113 = 0x7f1101c5;

  public static final int error_20115 = 0x7f1101c6;

  public static final int error_20200 = 0x7f1101c7;

  public static final int error_20201 = 0x7f1101c8;

  public static final int error_20300 = 0x7f1101c9;

  public static final int error_20301 = 0x7f1101ca;

  public static final int error_20302 = 0x7f1101cb;

  public static final int error_20401 = 0x7f1101cc;

  public static final int error_20402 = 0x7f1101cd;

  public static final int error_20403 = 0x7f1101ce;

  public static final int error_30100 = 0x7f1101cf;

  public static final int error_30101 = 0x7f1101d0;

  public static final int error_30102 = 0x7f1101d1;

  public static final int error_30103 = 0x7f1101d2;

  public static final int error_30104 = 0x7f1101d3;

  public static final int error_30105 = 0x7f1101d4;

  public static final int error_30106 = 0x7f1101d5;

  public static final int error_30107 = 0x7f1101d6;

  public static final int error_30108 = 0x7f1101d7;

  public static final int error_30109 = 0x7f1101d8;

  public static final int error_30110 = 0x7f1101d9;

  public static final int error_30111 = 0x7f1101da;

  public static final int error_30112 = 0x7f1101db;

  public static final int error_30113 = 0x7f1101dc;

  /**
   * error_a11y_label (0x7f1101dd) and the other lettered error_ names follow every numbered one,
   * because letters sort above digits. error_same_device_name through error_same_scene_name occupy
   * 0x7f1101df to 0x7f1101e3.
   */
  public static final int error_a11y_label = 0x7f1101dd;

  public static final int error_icon_content_description = 0x7f1101de;

  public static final int error_same_device_name = 0x7f1101df;

  public static final int error_same_hub_name = 0x7f1101e0;

  public static final int error_same_location_name = 0x7f1101e1;

  public static final int error_same_room_name = 0x7f1101e2;

  public static final int error_same_scene_name = 0x7f1101e3;

  /**
   * everyday (0x7f1101e4), weekend (0x7f1103e4) and workday (0x7f1103f2) are far apart, because
   * alphabetical position alone sets each value.
   */
  public static final int everyday = 0x7f1101e4;

  public static final int exit = 0x7f1101e5;

  public static final int expand_button_title = 0x7f1101e6;

  public static final int exposed_dropdown_menu_content_description = 0x7f1101e7;

  public static final int f = 0x7f1101e8;

  public static final int fab_transformation_scrim_behavior = 0x7f1101e9;

  public static final int fab_transformation_sheet_behavior = 0x7f1101ea;

  public static final int failureReport = 0x7f1101eb;

  public static final int faq = 0x7f1101ec;

  public static final int faq_des = 0x7f1101ed;

  /**
   * The numbered FAQ names sort as text: faq_des_q1 is 0x7f1101ee, q10 to q19 take 0x7f1101ef to
   * 0x7f1101f8, and q2 only comes at 0x7f1101f9, up to q9 at 0x7f110200. The id for question N is
   * therefore not faq_des_q1 plus N minus 1; for example, q2 is eleven past q1.
   */
  public static final int faq_des_q1 = 0x7f1101ee;

  public static final int faq_des_q10 = 0x7f1101ef;

  public static final int faq_des_q11 = 0x7f1101f0;

  public static final int faq_des_q12 = 0x7f1101f1;

  public static final int faq_des_q13 = 0x7f1101f2;

  public static final int faq_des_q14 = 0x7f1101f3;

  public static final int faq_des_q15 = 0x7f1101f4;

  public static final int faq_des_q16 = 0x7f1101f5;

  public static final int faq_des_q17 = 0x7f1101f6;

  public static final int faq_des_q18 = 0x7f1101f7;

  public static final int faq_des_q19 = 0x7f1101f8;

  public static final int faq_des_q2 = 0x7f1101f9;

  public static final int faq_des_q3 = 0x7f1101fa;

  public static final int faq_des_q4 = 0x7f1101fb;

  public static final int faq_des_q5 = 0x7f1101fc;

  public static final int faq_des_q6 = 0x7f1101fd;

  public static final int faq_des_q7 = 0x7f1101fe;

  public static final int faq_des_q8 = 0x7f1101ff;

  public static final int faq_des_q9 = 0x7f110200;

  public static final int favorite = 0x7f110201;

  public static final int favoritePosition = 0x7f110202;

  public static final int fbNoFormat = 0x7f110203;

  /**
   * feedback (0x7f110204) heads 14 ids that run to feedback_title_write_title (0x7f110211).
   */
  public static final int feedback = 0x7f110204;

  public static final int feedback_advanced_settings = 0x7f110205;

  public static final int feedback_des = 0x7f110206;

  public static final int feedback_hint_des = 0x7f110207;

  public static final int feedback_not_exist = 0x7f110208;

  public static final int feedback_send = 0x7f110209;

  public static final int feedback_subject = 0x7f11020a;

  public static final int feedback_submit_app_logs = 0x7f11020b;

  public static final int feedback_submit_device_logs = 0x7f11020c;

  /**
   * feedback_title_hint (0x7f11020d) and feedback_title_hint_title (0x7f11020e) are consecutive
   * because the first is a prefix of the second. The same holds for feedback_title_write
   * (0x7f110210) and feedback_title_write_title (0x7f110211).
   */
  public static final int feedback_title_hint = 0x7f11020d;

  public static final int feedback_title_hint_title = 0x7f11020e;

  public static final int feedback_title_screenshot = 0x7f11020f;

  public static final int feedback_title_write = 0x7f110210;

  public static final int feedback_title_write_title = 0x7f110211;

  public static final int firmware = 0x7f110212;

  public static final int firmware_setting = 0x7f110213;

  public static final int firmware_version = 0x7f110214;

  public static final int for_the_first_time_use_des = 0x7f110215;

  public static final int forgot_pwd = 0x7f110216;

  public static final int forgotpwd_enter_your_username_backupcode = 0x7f110217;

  public static final int generalDevice = 0x7f110218;

  public static final int google_maps_key = 0x7f110219;

  public static final int hello_user_format = 0x7f11021a;

  public static final int hello_world = 0x7f11021b;

  public static final int help = 0x7f11021c;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f11021d;

  public static final int honeycomb_blinds = 0x7f11021e;

  public static final int hub = 0x7f11021f;

  public static final int hub_name = 0x7f110220;

  public static final int hub_settings = 0x7f110221;

  public static final int icon_content_description = 0x7f110222;

  /**
   * The six illustrate_ ids (0x7f110223 to 0x7f110228) put the three email entries before the
   * three username entries. Each group is ordered account, changepwd, forgetpwd.
   */
  public static final int illustrate_email_account_des = 0x7f110223;

  public static final int illustrate_email_changepwd_des = 0x7f110224;

  public static final int illustrate_email_forgetpwd_des = 0x7f110225;

  public static final int illustrate_username_account_des = 0x7f110226;

  public static final int illustrate_username_changepwd_des = 0x7f110227;

  public static final int illustrate_username_forgetpwd_des = 0x7f110228;

  public static final int integration = 0x7f110229;

  public static final int integration_des_amazon = 0x7f11022a;

  public static final int integration_des_google = 0x7f11022b;

  public static final int integration_des_ifttt = 0x7f11022c;

  public static final int integration_des_smartthings = 0x7f11022d;

  public static final int ip_address = 0x7f11022e;

  public static final int item_view_role_description = 0x7f11022f;

  public static final int library_zxingandroidembedded_author = 0x7f110230;

  public static final int library_zxingandroidembedded_authorWebsite = 0x7f110231;

  public static final int library_zxingandroidembedded_isOpenSource = 0x7f110232;

  public static final int library_zxingandroidembedded_libraryDescription = 0x7f110233;

  public static final int library_zxingandroidembedded_libraryName = 0x7f110234;

  public static final int library_zxingandroidembedded_libraryVersion = 0x7f110235;

  public static final int library_zxingandroidembedded_libraryWebsite = 0x7f110236;

  public static final int library_zxingandroidembedded_licenseId = 0x7f110237;

  public static final int library_zxingandroidembedded_repositoryLink = 0x7f110238;

  /**
   * light (0x7f110239) is followed by light_setting and then light_state, since 'e' sorts below
   * 't'.
   */
  public static final int light = 0x7f110239;

  public static final int light_setting = 0x7f11023a;

  public static final int light_state = 0x7f11023b;

  public static final int limit_step1 = 0x7f11023c;

  public static final int limit_step2 = 0x7f11023d;

  public static final int limit_step3 = 0x7f11023e;

  public static final int link_disconnect = 0x7f11023f;

  public static final int link_now = 0x7f110240;

  /**
   * location (0x7f110241) is followed by locationSharing and locationSharingDes (0x7f110242,
   * 0x7f110243) before location_add_account (0x7f110244), following the capital-before-underscore
   * rule.
   */
  public static final int location = 0x7f110241;

  public static final int locationSharing = 0x7f110242;

  public static final int locationSharingDes = 0x7f110243;

  public static final int location_add_account = 0x7f110244;

  public static final int location_name = 0x7f110245;

  public static final int location_settings = 0x7f110246;

  /**
   * The login_ run holds twelve ids, 0x7f110247 to 0x7f110252. login_forgotPassword (0x7f110249)
   * is followed by its _complete, _complete_des and _tip forms.
   */
  public static final int login_dont_have_an_account = 0x7f110247;

  public static final int login_enter_account_infomation = 0x7f110248;

  public static final int login_forgotPassword = 0x7f110249;

  public static final int login_forgotPassword_complete = 0x7f11024a;

  public static final int login_forgotPassword_complete_des = 0x7f11024b;

  public static final int login_forgotPassword_tip = 0x7f11024c;

  public static final int login_get_one_now = 0x7f11024d;

  public static final int login_signin = 0x7f11024e;

  public static final int login_signup_complete = 0x7f11024f;

  public static final int login_signup_complete_des = 0x7f110250;

  public static final int login_signup_receive_backupcode_des = 0x7f110251;

  public static final int login_signup_receive_backupcode_title = 0x7f110252;

  public static final int logo_des = 0x7f110253;

  public static final int m = 0x7f110254;

  /**
   * The m3_ run holds 15 ids, 0x7f110255 to 0x7f110263. These names sort before mac (0x7f110264)
   * because the digit '3' (0x33) sorts below 'a' (0x61).
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f110255;

  public static final int m3_ref_typeface_brand_regular = 0x7f110256;

  public static final int m3_ref_typeface_plain_medium = 0x7f110257;

  public static final int m3_ref_typeface_plain_regular = 0x7f110258;

  public static final int m3_sys_motion_easing_emphasized = 0x7f110259;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f11025a;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f11025b;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f11025c;

  public static final int m3_sys_motion_easing_legacy = 0x7f11025d;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f11025e;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f11025f;

  public static final int m3_sys_motion_easing_linear = 0x7f110260;

  public static final int m3_sys_motion_easing_standard = 0x7f110261;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f110262;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f110263;

  public static final int mac = 0x7f110264;

  public static final int mac_address = 0x7f110265;

  /**
   * The material_ run holds 22 ids, 0x7f110266 to 0x7f11027b. It comes before max_limit_ because
   * 't' sorts below 'x' at the third letter.
   */
  public static final int material_clock_display_divider = 0x7f110266;

  public static final int material_clock_toggle_content_description = 0x7f110267;

  public static final int material_hour_24h_suffix = 0x7f110268;

  public static final int material_hour_selection = 0x7f110269;

  public static final int material_hour_suffix = 0x7f11026a;

  public static final int material_minute_selection = 0x7f11026b;

  public static final int material_minute_suffix = 0x7f11026c;

  public static final int material_motion_easing_accelerated = 0x7f11026d;

  public static final int material_motion_easing_decelerated = 0x7f11026e;

  public static final int material_motion_easing_emphasized = 0x7f11026f;

  public static final int material_motion_easing_linear = 0x7f110270;

  public static final int material_motion_easing_standard = 0x7f110271;

  public static final int material_slider_range_end = 0x7f110272;

  public static final int material_slider_range_start = 0x7f110273;

  public static final int material_slider_value = 0x7f110274;

  public static final int material_timepicker_am = 0x7f110275;

  public static final int material_timepicker_clock_mode_description = 0x7f110276;

  public static final int material_timepicker_hour = 0x7f110277;

  public static final int material_timepicker_minute = 0x7f110278;

  public static final int material_timepicker_pm = 0x7f110279;

  public static final int material_timepicker_select_time = 0x7f11027a;

  public static final int material_timepicker_text_input_mode_description = 0x7f11027b;

  /**
   * The seven max_limit_ ids, 0x7f11027c to 0x7f110282, are ordered device, home, hub, room,
   * scene, timer, user_share.
   */
  public static final int max_limit_device = 0x7f11027c;

  public static final int max_limit_home = 0x7f11027d;

  public static final int max_limit_hub = 0x7f11027e;

  public static final int max_limit_room = 0x7f11027f;

  public static final int max_limit_scene = 0x7f110280;

  public static final int max_limit_timer = 0x7f110281;

  public static final int max_limit_user_share = 0x7f110282;

  public static final int migrating = 0x7f110283;

  public static final int migration = 0x7f110284;

  public static final int more = 0x7f110285;

  /**
   * The mtrl_ run holds 62 ids, 0x7f110286 to 0x7f1102c3. Within it, the 37 mtrl_picker_ names
   * take 0x7f110295 to 0x7f1102b9, then mtrl_switch_ (0x7f1102ba to 0x7f1102c1) and
   * mtrl_timepicker_ (0x7f1102c2, 0x7f1102c3) follow.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110286;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f110287;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f110288;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f110289;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f11028a;

  public static final int mtrl_checkbox_button_path_checked = 0x7f11028b;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f11028c;

  public static final int mtrl_checkbox_button_path_name = 0x7f11028d;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f11028e;

  public static final int mtrl_checkbox_state_description_checked = 0x7f11028f;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f110290;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f110291;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110292;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110293;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110294;

  public static final int mtrl_picker_a11y_next_month = 0x7f110295;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110296;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f110297;

  public static final int mtrl_picker_announce_current_selection = 0x7f110298;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f110299;

  public static final int mtrl_picker_cancel = 0x7f11029a;

  public static final int mtrl_picker_confirm = 0x7f11029b;

  public static final int mtrl_picker_date_header_selected = 0x7f11029c;

  public static final int mtrl_picker_date_header_title = 0x7f11029d;

  public static final int mtrl_picker_date_header_unselected = 0x7f11029e;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11029f;

  public static final int mtrl_picker_end_date_description = 0x7f1102a0;

  public static final int mtrl_picker_invalid_format = 0x7f1102a1;

  public static final int mtrl_picker_invalid_format_example = 0x7f1102a2;

  public static final int mtrl_picker_invalid_format_use = 0x7f1102a3;

  public static final int mtrl_picker_invalid_range = 0x7f1102a4;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1102a5;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1102a6;

  public static final int mtrl_picker_out_of_range = 0x7f1102a7;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1102a8;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1102a9;

  public static final int mtrl_picker_range_header_selected = 0x7f1102aa;

  public static final int mtrl_picker_range_header_title = 0x7f1102ab;

  public static final int mtrl_picker_range_header_unselected = 0x7f1102ac;

  public static final int mtrl_picker_save = 0x7f1102ad;

  public static final int mtrl_picker_start_date_description = 0x7f1102ae;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1102af;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1102b0;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1102b1;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1102b2;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1102b3;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1102b4;

  public static final int mtrl_picker_today_description = 0x7f1102b5;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1102b6;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1102b7;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1102b8;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1102b9;

  public static final int mtrl_switch_thumb_group_name = 0x7f1102ba;

  public static final int mtrl_switch_thumb_path_checked = 0x7f1102bb;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f1102bc;

  public static final int mtrl_switch_thumb_path_name = 0x7f1102bd;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f1102be;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f1102bf;

  public static final int mtrl_switch_track_decoration_path = 0x7f1102c0;

  public static final int mtrl_switch_track_path = 0x7f1102c1;

  public static final int mtrl_timepicker_cancel = 0x7f1102c2;

  public static final int mtrl_timepicker_confirm = 0x7f1102c3;

  public static final int my_installer = 0x7f1102c4;

  public static final int my_installer_title = 0x7f1102c5;

  public static final int name = 0x7f1102c6;

  /**
   * newRoom (0x7f1102c7) comes before new_device_found (0x7f1102c8) and the other new_ names,
   * which end with new_password at 0x7f1102cc.
   */
  public static final int newRoom = 0x7f1102c7;

  public static final int new_device_found = 0x7f1102c8;

  public static final int new_device_found_des = 0x7f1102c9;

  public static final int new_download_start = 0x7f1102ca;

  public static final int new_firmware = 0x7f1102cb;

  public static final int new_password = 0x7f1102cc;

  public static final int next = 0x7f1102cd;

  public static final int nickName = 0x7f1102ce;

  public static final int no = 0x7f1102cf;

  public static final int not_allow = 0x7f1102d0;

  public static final int not_receive_email = 0x7f1102d1;

  public static final int not_set = 0x7f1102d2;

  public static final int notice = 0x7f1102d3;

  public static final int offline = 0x7f1102d4;

  public static final int ok = 0x7f1102d5;

  public static final int open = 0x7f1102d6;

  public static final int open_awning = 0x7f1102d7;

  public static final int other = 0x7f1102d8;

  public static final int otherSetting = 0x7f1102d9;

  public static final int pair_from_hub = 0x7f1102da;

  public static final int pair_from_remote = 0x7f1102db;

  public static final int password_toggle_content_description = 0x7f1102dc;

  /**
   * The four path_password_ ids chain by prefix: path_password_eye (0x7f1102dd), then its two
   * _mask_ forms, then path_password_strike_through (0x7f1102e0).
   */
  public static final int path_password_eye = 0x7f1102dd;

  public static final int path_password_eye_mask_strike_through = 0x7f1102de;

  public static final int path_password_eye_mask_visible = 0x7f1102df;

  public static final int path_password_strike_through = 0x7f1102e0;

  public static final int pause = 0x7f1102e1;

  /**
   * The permission_ run holds 17 ids, 0x7f1102e2 to 0x7f1102f2. permissions follows at 0x7f1102f3
   * because 's' sorts above '_'. The dialog_permission_ names are unrelated entries far earlier in
   * the list.
   */
  public static final int permission_alarm_des = 0x7f1102e2;

  public static final int permission_blue_des = 0x7f1102e3;

  public static final int permission_camera = 0x7f1102e4;

  public static final int permission_camera_set_des = 0x7f1102e5;

  public static final int permission_integration = 0x7f1102e6;

  public static final int permission_integration_set_des = 0x7f1102e7;

  public static final int permission_location = 0x7f1102e8;

  public static final int permission_location_des = 0x7f1102e9;

  public static final int permission_location_set_des = 0x7f1102ea;

  public static final int permission_open_gps_des = 0x7f1102eb;

  public static final int permission_phone_library = 0x7f1102ec;

  public static final int permission_phone_library_set_des = 0x7f1102ed;

  public static final int permission_setting = 0x7f1102ee;

  public static final int permission_shortcut_des = 0x7f1102ef;

  public static final int permission_storage_des = 0x7f1102f0;

  public static final int permission_user_experience_improvement = 0x7f1102f1;

  public static final int permission_user_experience_improvement_set_des = 0x7f1102f2;

  public static final int permissions = 0x7f1102f3;

  public static final int photo_library = 0x7f1102f4;

  public static final int picture = 0x7f1102f5;

  public static final int please_enter_the_device_name = 0x7f1102f6;

  public static final int please_enter_the_hub_name = 0x7f1102f7;

  public static final int please_enter_the_location_name = 0x7f1102f8;

  public static final int please_enter_the_room_name = 0x7f1102f9;

  public static final int please_enter_the_scene_name = 0x7f1102fa;

  public static final int please_enter_your_nickname = 0x7f1102fb;

  public static final int please_try_again = 0x7f1102fc;

  public static final int pleated_blinds = 0x7f1102fd;

  public static final int pm = 0x7f1102fe;

  /**
   * pointSettings (0x7f1102ff) precedes the five position_ ids (0x7f110300 to 0x7f110304) because
   * 'i' sorts below 's' at the third letter.
   */
  public static final int pointSettings = 0x7f1102ff;

  public static final int position_auto_set_des = 0x7f110300;

  public static final int position_auto_set_title = 0x7f110301;

  public static final int position_setting = 0x7f110302;

  public static final int position_virtual_limit_set_des = 0x7f110303;

  public static final int position_virtual_limit_set_title = 0x7f110304;

  public static final int preference_copied = 0x7f110305;

  public static final int privacy = 0x7f110306;

  public static final int privacy_policy = 0x7f110307;

  public static final int progressRate = 0x7f110308;

  public static final int projection_screen = 0x7f110309;

  /**
   * push_message (0x7f11030a) and its _content and _title forms come before push_messages
   * (0x7f11030d), because the underscore sorts below 's'.
   */
  public static final int push_message = 0x7f11030a;

  public static final int push_message_content = 0x7f11030b;

  public static final int push_message_title = 0x7f11030c;

  public static final int push_messages = 0x7f11030d;

  public static final int qr_code_error = 0x7f11030e;

  public static final int rationale_ask = 0x7f11030f;

  public static final int rationale_ask_again = 0x7f110310;

  public static final int reboot = 0x7f110311;

  public static final int reminder = 0x7f110312;

  public static final int remove = 0x7f110313;

  public static final int reply = 0x7f110314;

  public static final int rescan = 0x7f110315;

  public static final int resend_code = 0x7f110316;

  public static final int reset = 0x7f110317;

  public static final int reset_by_eamil = 0x7f110318;

  public static final int reset_by_username = 0x7f110319;

  public static final int reset_pwd_des = 0x7f11031a;

  /**
   * The three roller_ ids (0x7f11031b to 0x7f11031d) precede roman_blinds (0x7f11031e) because 'l'
   * sorts below 'm'.
   */
  public static final int roller_blinds = 0x7f11031b;

  public static final int roller_gate = 0x7f11031c;

  public static final int roller_shutter = 0x7f11031d;

  public static final int roman_blinds = 0x7f11031e;

  /**
   * room (0x7f11031f) is followed by room_name and room_settings, and rooms comes last at
   * 0x7f110322.
   */
  public static final int room = 0x7f11031f;

  public static final int room_name = 0x7f110320;

  public static final int room_settings = 0x7f110321;

  public static final int rooms = 0x7f110322;

  public static final int rotationDirection = 0x7f110323;

  public static final int sa = 0x7f110324;

  public static final int save = 0x7f110325;

  public static final int saved = 0x7f110326;

  /**
   * scene (0x7f110327) is followed by sceneSetting, sceneSettingTitle and sceneTimer (0x7f110328
   * to 0x7f11032a), then the scene_ names from 0x7f11032b, with scenes last at 0x7f11032f.
   */
  public static final int scene = 0x7f110327;

  public static final int sceneSetting = 0x7f110328;

  public static final int sceneSettingTitle = 0x7f110329;

  public static final int sceneTimer = 0x7f11032a;

  public static final int scene_deleted = 0x7f11032b;

  public static final int scene_executed = 0x7f11032c;

  public static final int scene_name = 0x7f11032d;

  public static final int scene_placed_text = 0x7f11032e;

  public static final int scenes = 0x7f11032f;

  /**
   * After "search", the underscore sorts below 'b', which sorts below 'v'. search_menu_title
   * (0x7f110330) therefore precedes searchbar_scrolling_view_behavior (0x7f110331) and the two
   * searchview_ ids (0x7f110332, 0x7f110333).
   */
  public static final int search_menu_title = 0x7f110330;

  public static final int searchbar_scrolling_view_behavior = 0x7f110331;

  public static final int searchview_clear_text_content_description = 0x7f110332;

  public static final int searchview_navigation_content_description = 0x7f110333;

  /**
   * The three select_ ids (0x7f110334 to 0x7f110336) precede selected (0x7f110337) because '_'
   * sorts below 'e'.
   */
  public static final int select_configration = 0x7f110334;

  public static final int select_location = 0x7f110335;

  public static final int select_scene = 0x7f110336;

  public static final int selected = 0x7f110337;

  public static final int send_via_email = 0x7f110338;

  public static final int set_fav_position = 0x7f110339;

  public static final int set_limit = 0x7f11033a;

  public static final int setup_your_blind = 0x7f11033b;

  public static final int shangri_blinds = 0x7f11033c;

  public static final int side_sheet_accessibility_pane_title = 0x7f11033d;

  public static final int side_sheet_behavior = 0x7f11033e;

  /**
   * signOut (0x7f11033f) comes first, then sign_up_completed and sign_up_privacy_terms
   * (0x7f110340, 0x7f110341), then the signup_ names from 0x7f110342 to 0x7f11034b, since 'O'
   * sorts below '_', which sorts below 'u'.
   */
  public static final int signOut = 0x7f11033f;

  public static final int sign_up_completed = 0x7f110340;

  public static final int sign_up_privacy_terms = 0x7f110341;

  public static final int signup_by_eamil = 0x7f110342;

  public static final int signup_by_username = 0x7f110343;

  public static final int signup_email_check_email_des = 0x7f110344;

  public static final int signup_email_completed_des = 0x7f110345;

  public static final int signup_email_des = 0x7f110346;

  public static final int signup_username_completed_des = 0x7f110347;

  public static final int signup_username_completed_title = 0x7f110348;

  public static final int signup_username_des = 0x7f110349;

  public static final int signup_username_sendemail_des = 0x7f11034a;

  public static final int signup_what_the_difference = 0x7f11034b;

  public static final int skip = 0x7f11034c;

  /**
   * The staff_ run holds twelve ids, 0x7f11034d to 0x7f110358. staff_complete (0x7f110351) and
   * staff_completes (0x7f110352) are adjacent but distinct. startScene follows at 0x7f110359
   * because 'f' sorts below 'r'.
   */
  public static final int staff_authorization_expires = 0x7f11034d;

  public static final int staff_authorized = 0x7f11034e;

  public static final int staff_authorized_to = 0x7f11034f;

  public static final int staff_close_case = 0x7f110350;

  public static final int staff_complete = 0x7f110351;

  public static final int staff_completes = 0x7f110352;

  public static final int staff_created = 0x7f110353;

  public static final int staff_delete_case = 0x7f110354;

  public static final int staff_delete_error = 0x7f110355;

  public static final int staff_processing = 0x7f110356;

  public static final int staff_service_id = 0x7f110357;

  public static final int staff_status = 0x7f110358;

  public static final int startScene = 0x7f110359;

  public static final int status_bar_notification_info_overflow = 0x7f11035a;

  public static final int stepFormat = 0x7f11035b;

  public static final int su = 0x7f11035c;

  public static final int submit = 0x7f11035d;

  public static final int success = 0x7f11035e;

  public static final int summary_collapsed_preference_list = 0x7f11035f;

  public static final int switchMode = 0x7f110360;

  public static final int switch_off = 0x7f110361;

  public static final int switch_on = 0x7f110362;

  public static final int take_photo = 0x7f110363;

  /**
   * tdbu (0x7f110364) heads the tdbu_ ids up to tdbu_top_limit_step (0x7f11036c), with the five
   * position_des steps at 0x7f110367 to 0x7f11036b. The title_tdbu_set_ names are elsewhere, at
   * 0x7f1103a2 to 0x7f1103a4.
   */
  public static final int tdbu = 0x7f110364;

  public static final int tdbu_bottom_limit_step = 0x7f110365;

  public static final int tdbu_limit_step = 0x7f110366;

  public static final int tdbu_position_des_step1 = 0x7f110367;

  public static final int tdbu_position_des_step2 = 0x7f110368;

  public static final int tdbu_position_des_step3 = 0x7f110369;

  public static final int tdbu_position_des_step4 = 0x7f11036a;

  public static final int tdbu_position_des_step5 = 0x7f11036b;

  public static final int tdbu_top_limit_step = 0x7f11036c;

  public static final int terms = 0x7f11036d;

  public static final int text_adjust = 0x7f11036e;

  public static final int th = 0x7f11036f;

  /**
   * tilt_position (0x7f110370) is followed by its seven longer forms: the daynight pair
   * (0x7f110371, 0x7f110372), the plain des1 to des3 (0x7f110373 to 0x7f110375) and the shangri
   * pair (0x7f110376, 0x7f110377). "daynight" sorts before "des" because 'a' sorts below 'e'.
   */
  public static final int tilt_position = 0x7f110370;

  public static final int tilt_position_daynight_des1 = 0x7f110371;

  public static final int tilt_position_daynight_des2 = 0x7f110372;

  public static final int tilt_position_des1 = 0x7f110373;

  public static final int tilt_position_des2 = 0x7f110374;

  public static final int tilt_position_des3 = 0x7f110375;

  public static final int tilt_position_shangri_des1 = 0x7f110376;

  public static final int tilt_position_shangri_des2 = 0x7f110377;

  /**
   * time (0x7f110378) starts a chain of prefix names: timeFormat, timeFormats, timer,
   * timerSettings, timer_setting and timers, ending at 0x7f11037e. timerSettings (0x7f11037c) and
   * timer_setting (0x7f11037d) are adjacent but separate entries.
   */
  public static final int time = 0x7f110378;

  public static final int timeFormat = 0x7f110379;

  public static final int timeFormats = 0x7f11037a;

  public static final int timer = 0x7f11037b;

  public static final int timerSettings = 0x7f11037c;

  public static final int timer_setting = 0x7f11037d;

  public static final int timers = 0x7f11037e;

  /**
   * The title_ run holds 45 ids, from title_activity_maps (0x7f11037f) to
   * title_virtual_limits_setting (0x7f1103ab).
   */
  public static final int title_activity_maps = 0x7f11037f;

  public static final int title_add_device = 0x7f110380;

  public static final int title_add_new_location = 0x7f110381;

  public static final int title_add_new_room = 0x7f110382;

  public static final int title_add_new_scene = 0x7f110383;

  public static final int title_add_wifi_switch = 0x7f110384;

  public static final int title_add_wifi_tubular_motor = 0x7f110385;

  public static final int title_amazon_alexa = 0x7f110386;

  public static final int title_close_position = 0x7f110387;

  public static final int title_delete_photo = 0x7f110388;

  public static final int title_delete_video = 0x7f110389;

  public static final int title_device_manage = 0x7f11038a;

  public static final int title_feedback_manage = 0x7f11038b;

  public static final int title_forgotPassword = 0x7f11038c;

  public static final int title_google_home = 0x7f11038d;

  public static final int title_ifttt = 0x7f11038e;

  public static final int title_important_notice = 0x7f11038f;

  public static final int title_integration = 0x7f110390;

  public static final int title_location_manage = 0x7f110391;

  public static final int title_location_map = 0x7f110392;

  public static final int title_manage_hubs = 0x7f110393;

  public static final int title_open_position = 0x7f110394;

  public static final int title_picture_crop = 0x7f110395;

  public static final int title_room_manage = 0x7f110396;

  public static final int title_scan_qr_code = 0x7f110397;

  public static final int title_scene_execute = 0x7f110398;

  public static final int title_scene_manage = 0x7f110399;

  public static final int title_set_derection = 0x7f11039a;

  public static final int title_set_limit_step = 0x7f11039b;

  public static final int title_setting = 0x7f11039c;

  public static final int title_settings_dialog = 0x7f11039d;

  public static final int title_signIn = 0x7f11039e;

  public static final int title_signUp = 0x7f11039f;

  public static final int title_smartthings = 0x7f1103a0;

  public static final int title_switch_mode = 0x7f1103a1;

  public static final int title_tdbu_set_bottom_limit_step = 0x7f1103a2;

  public static final int title_tdbu_set_limit_step = 0x7f1103a3;

  public static final int title_tdbu_set_top_limit_step = 0x7f1103a4;

  public static final int title_tilt_position = 0x7f1103a5;

  public static final int title_timer_manage = 0x7f1103a6;

  public static final int title_update_hub = 0x7f1103a7;

  public static final int title_update_wifi = 0x7f1103a8;

  public static final int title_update_wifi_tubular_motor = 0x7f1103a9;

  public static final int title_virtual_limits_rotation_setting = 0x7f1103aa;

  public static final int title_virtual_limits_setting = 0x7f1103ab;

  public static final int titlt_reset_password = 0x7f1103ac;

  public static final int top = 0x7f1103ad;

  public static final int topPosition = 0x7f1103ae;

  public static final int top_position = 0x7f1103af;

  /**
   * trans_location (0x7f1103b0) precedes the transfer names because '_' sorts below 'f'. transfer
   * and its suffixed forms then take 23 ids, 0x7f1103b1 to 0x7f1103c7.
   */
  public static final int trans_location = 0x7f1103b0;

  public static final int transfer = 0x7f1103b1;

  public static final int transfer_create_des = 0x7f1103b2;

  public static final int transfer_des = 0x7f1103b3;

  public static final int transfer_scan_des = 0x7f1103b4;

  public static final int transfer_scan_step1_des = 0x7f1103b5;

  public static final int transfer_scan_step2_des = 0x7f1103b6;

  public static final int transfer_step0_des = 0x7f1103b7;

  public static final int transfer_step1_des = 0x7f1103b8;

  public static final int transfer_step2_des = 0x7f1103b9;

  public static final int transfer_step2_des_red = 0x7f1103ba;

  public static final int transfer_step2_title = 0x7f1103bb;

  /**
   * transfer_step3_des_confirm (0x7f1103bc) and confirm2 (0x7f1103bd) are consecutive. The hasAll,
   * hasScene and hasTimer entries (0x7f1103be to 0x7f1103c0) follow in the order of their capital
   * letters, and normal (0x7f1103c1) comes after them because 'n' sorts above 'h'.
   */
  public static final int transfer_step3_des_confirm = 0x7f1103bc;

  public static final int transfer_step3_des_confirm2 = 0x7f1103bd;

  public static final int transfer_step3_des_hasAll = 0x7f1103be;

  public static final int transfer_step3_des_hasScene = 0x7f1103bf;

  public static final int transfer_step3_des_hasTimer = 0x7f1103c0;

  public static final int transfer_step3_des_normal = 0x7f1103c1;

  public static final int transfer_step3_title = 0x7f1103c2;

  public static final int transfer_step4_create_qr_code_des = 0x7f1103c3;

  public static final int transfer_step4_des = 0x7f1103c4;

  public static final int transfer_step5_des = 0x7f1103c5;

  public static final int transfer_step5_error_des = 0x7f1103c6;

  public static final int transfer_step5_success_des = 0x7f1103c7;

  public static final int tryAgain = 0x7f1103c8;

  public static final int tu = 0x7f1103c9;

  /**
   * unSaved (0x7f1103ca) precedes unassigned and unselected because 'S' sorts below both 'a' and
   * 's'.
   */
  public static final int unSaved = 0x7f1103ca;

  public static final int unassigned = 0x7f1103cb;

  public static final int unselected = 0x7f1103cc;

  /**
   * update (0x7f1103cd) and updateWifi (0x7f1103ce) come before the update_ names, and updating
   * closes the group at 0x7f1103d5 because 'i' sorts above '_'.
   */
  public static final int update = 0x7f1103cd;

  public static final int updateWifi = 0x7f1103ce;

  public static final int update_failed = 0x7f1103cf;

  public static final int update_failed_des = 0x7f1103d0;

  public static final int update_firmware_successful = 0x7f1103d1;

  public static final int update_rate_format = 0x7f1103d2;

  public static final int update_successful = 0x7f1103d3;

  public static final int update_title = 0x7f1103d4;

  public static final int updating = 0x7f1103d5;

  public static final int use_email_as_account = 0x7f1103d6;

  public static final int use_username_as_account = 0x7f1103d7;

  /**
   * The v7_ pair sorts before venetian (0x7f1103da) because the digit '7' sorts below 'e'.
   * venetian, venetian_blinds and venetian_blinds_tilt then chain by prefix up to 0x7f1103dc.
   */
  public static final int v7_preference_off = 0x7f1103d8;

  public static final int v7_preference_on = 0x7f1103d9;

  public static final int venetian = 0x7f1103da;

  public static final int venetian_blinds = 0x7f1103db;

  public static final int venetian_blinds_tilt = 0x7f1103dc;

  public static final int verify = 0x7f1103dd;

  public static final int verify_your_email = 0x7f1103de;

  public static final int version_info = 0x7f1103df;

  public static final int vertical_blinds = 0x7f1103e0;

  public static final int video = 0x7f1103e1;

  public static final int w = 0x7f1103e2;

  public static final int warning = 0x7f1103e3;

  public static final int weekend = 0x7f1103e4;

  public static final int when = 0x7f1103e5;

  /**
   * wifiCurtain, wifiReceiver, wifiSwitch and wifi_Receiver take 0x7f1103e6 to 0x7f1103e9, ordered
   * by the fifth character 'C', 'R', 'S', '_'. wifiReceiver and wifi_Receiver are therefore two
   * entries three values apart.
   */
  public static final int wifiCurtain = 0x7f1103e6;

  public static final int wifiReceiver = 0x7f1103e7;

  public static final int wifiSwitch = 0x7f1103e8;

  public static final int wifi_Receiver = 0x7f1103e9;

  public static final int wifi_receiver_set_limits_title = 0x7f1103ea;

  public static final int wifi_tubular_motor = 0x7f1103eb;

  public static final int wifi_update_error = 0x7f1103ec;

  public static final int wifi_update_failed = 0x7f1103ed;

  public static final int wifi_update_successful_des = 0x7f1103ee;

  public static final int wifi_update_successful_title = 0x7f1103ef;

  public static final int window = 0x7f1103f0;

  public static final int wireless = 0x7f1103f1;

  public static final int workday = 0x7f1103f2;

  public static final int yes = 0x7f1103f3;

  public static final int zebra_blinds = 0x7f1103f4;

  /**
   * The four zxing_ ids, 0x7f1103f5 to 0x7f1103f8, close the list. The last value, 0x7f1103f8
   * (decimal 2131821560), is 1016 above the first, so every id is positive and well below
   * Integer.MAX_VALUE, and none equals zero.
   */
  public static final int zxing_app_name = 0x7f1103f5;

  public static final int zxing_button_ok = 0x7f1103f6;

  public static final int zxing_msg_camera_framework_bug = 0x7f1103f7;

  public static final int zxing_msg_default_status = 0x7f1103f8;

  /**
   * Private and empty, so no code outside the class can create an instance; the fields are reached
   * only through the class name.
   */
  private R$string() {}
}
