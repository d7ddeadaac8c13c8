/*
 * Maps this module's layout resources to their ViewDataBinding classes for the androidx data
 * binding runtime. getDataBinder turns an R.layout id into a local id from 1 to 120 through
 * sLocalLayoutIds, requires a tag on the root view, and picks one of three factory methods by
 * blocks of 50. Each factory constructs the binding only when the tag equals its layout's string,
 * and throws IllegalArgumentException otherwise. getLayoutId maps a tag back to an R.layout id
 * through InnerLayoutIdLookup, and convertBrIdToString names a variable id through InnerBrLookup.
 * Static initializers fill all three tables, and unknown inputs yield null or 0.
 */
package com.solmeno.id3.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.databinding.ActivityAboutBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityAlexaBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityChangePasswordBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeivceAddWifiTubularMotorBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceAddBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceAddEthBleBridgeBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceAddLightBlindBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceAddRemoteBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceAddSceneDeviceBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceAddWifiCurtainBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceBleAddWifiCurtainBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceBleAddWifiMotorBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceExistBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceManageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDevicePointBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDevicePositionAutoBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDevicePositionBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDevicePositionWarningBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceSetLimitStepBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceSwitchModeBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceTdbuPositionBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceTdbuSetLimitStepBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceTiltBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceWifiReceiverPositionBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityFaqBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityFeedbackBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityFeedbackItemBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityFeedbackManageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityFeedbackMediaBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityFeedbackOldBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityForgotPasswordBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityForgotPasswordUsernameBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityForgotpwdChooseBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityHelpBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityHubListUpdateBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityHubManageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityHubSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityHubUpdateBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityIllustrateBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityIntegrationLinkBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityLocationManageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityLocationMapBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityLocationSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityMainBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityMsgItemBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityMsgListBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityNameBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPermissionBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPermissionSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPictureBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPictureCropBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPushMessageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPushMessagesBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRecyclerviewBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRoomChooseBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRoomInfoBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRoomManageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRoomSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityScanBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySceneExecuteBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySceneSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySignInBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySignUpBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySignUpByUsernameBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySignupChooseBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityStaffManageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySystemIntegrationBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityTdbuBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityTimerAddBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityTimerManagerBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityTimerSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityTransferBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityTransferCreatecodeBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityTransferScancodeBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityVertifyIotBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityWebverifyBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityWelcomeBindingImpl;
import com.solmeno.id3.ui.databinding.ControlTitleLayoutBindingImpl;
import com.solmeno.id3.ui.databinding.FragmentRecyclerviewBindingImpl;
import com.solmeno.id3.ui.databinding.ItemAddDeviceBindingImpl;
import com.solmeno.id3.ui.databinding.ItemAddDeviceBleBindingImpl;
import com.solmeno.id3.ui.databinding.ItemAddDeviceMultipleBindingImpl;
import com.solmeno.id3.ui.databinding.ItemAddDeviceMultipleViewBindingImpl;
import com.solmeno.id3.ui.databinding.ItemAddDeviceMultipleWifiViewBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceExistChildBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceExistGroupBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceManagerBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceManagerRoomBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceOrHubBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceSceneChooseBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceSwitchModeBindingImpl;
import com.solmeno.id3.ui.databinding.ItemFeedbackBindingImpl;
import com.solmeno.id3.ui.databinding.ItemFeedbackManagerBindingImpl;
import com.solmeno.id3.ui.databinding.ItemFeedbackRecordsBindingImpl;
import com.solmeno.id3.ui.databinding.ItemHubBindingImpl;
import com.solmeno.id3.ui.databinding.ItemHubUpdateBindingImpl;
import com.solmeno.id3.ui.databinding.ItemLocationAccountBindingImpl;
import com.solmeno.id3.ui.databinding.ItemLocationBindingImpl;
import com.solmeno.id3.ui.databinding.ItemLocationTransferBindingImpl;
import com.solmeno.id3.ui.databinding.ItemMsgListBindingImpl;
import com.solmeno.id3.ui.databinding.ItemPictureBindingImpl;
import com.solmeno.id3.ui.databinding.ItemPushMessageBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomChooseBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomIndicatorBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomManagerBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ItemSceneBindingImpl;
import com.solmeno.id3.ui.databinding.ItemSceneDeviceBindingImpl;
import com.solmeno.id3.ui.databinding.ItemSceneDeviceFourBindingImpl;
import com.solmeno.id3.ui.databinding.ItemStaffManagerBindingImpl;
import com.solmeno.id3.ui.databinding.ItemTimeManageBindingImpl;
import com.solmeno.id3.ui.databinding.ItemTimerBindingImpl;
import com.solmeno.id3.ui.databinding.ItemTimerDayBindingImpl;
import com.solmeno.id3.ui.databinding.ItemWifiBindingImpl;
import com.solmeno.id3.ui.databinding.LayoutCustomDialogBindingImpl;
import com.solmeno.id3.ui.databinding.LayoutEmptyMainBindingImpl;
import com.solmeno.id3.ui.databinding.LayoutGuideBindingImpl;
import com.smarthome.app.connector.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Implements the androidx DataBinderMapper contract, whose methods the data binding runtime calls
 * with a layout id, a tag or a variable id. It answers only from the tables built here, and
 * through collectDependencies it lists the base adapters mapper as a further mapper. It holds no
 * instance fields, so every instance behaves the same and its methods need no particular call
 * order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
     * hold, and getDataBinder treats only values above 0 as known layouts. A layout numbered 0
     * here could never be bound. The number also decides which factory runs, since getDataBinder
     * computes (id - 1) / 50 in integer division.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYALEXA = 2;

    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

    private static final int LAYOUT_ACTIVITYDEIVCEADDWIFITUBULARMOTOR = 4;

    private static final int LAYOUT_ACTIVITYDEVICEADD = 5;

    private static final int LAYOUT_ACTIVITYDEVICEADDETHBLEBRIDGE = 6;

    private static final int LAYOUT_ACTIVITYDEVICEADDLIGHTBLIND = 7;

    private static final int LAYOUT_ACTIVITYDEVICEADDREMOTE = 8;

    private static final int LAYOUT_ACTIVITYDEVICEADDSCENEDEVICE = 9;

    private static final int LAYOUT_ACTIVITYDEVICEADDWIFICURTAIN = 10;

    private static final int LAYOUT_ACTIVITYDEVICEBLEADDWIFICURTAIN = 11;

    private static final int LAYOUT_ACTIVITYDEVICEBLEADDWIFIMOTOR = 12;

    private static final int LAYOUT_ACTIVITYDEVICEEXIST = 13;

    private static final int LAYOUT_ACTIVITYDEVICEMANAGE = 14;

    private static final int LAYOUT_ACTIVITYDEVICEPOINT = 15;

    private static final int LAYOUT_ACTIVITYDEVICEPOSITION = 16;

    private static final int LAYOUT_ACTIVITYDEVICEPOSITIONAUTO = 17;

    private static final int LAYOUT_ACTIVITYDEVICEPOSITIONWARNING = 18;

    private static final int LAYOUT_ACTIVITYDEVICESETLIMITSTEP = 19;

    private static final int LAYOUT_ACTIVITYDEVICESETTING = 20;

    private static final int LAYOUT_ACTIVITYDEVICESWITCHMODE = 21;

    private static final int LAYOUT_ACTIVITYDEVICETDBUPOSITION = 22;

    private static final int LAYOUT_ACTIVITYDEVICETDBUSETLIMITSTEP = 23;

    private static final int LAYOUT_ACTIVITYDEVICETILT = 24;

    private static final int LAYOUT_ACTIVITYDEVICEWIFIRECEIVERPOSITION = 25;

    private static final int LAYOUT_ACTIVITYFAQ = 26;

    private static final int LAYOUT_ACTIVITYFEEDBACK = 27;

    private static final int LAYOUT_ACTIVITYFEEDBACKITEM = 28;

    private static final int LAYOUT_ACTIVITYFEEDBACKMANAGE = 29;

    private static final int LAYOUT_ACTIVITYFEEDBACKMEDIA = 30;

    private static final int LAYOUT_ACTIVITYFEEDBACKOLD = 31;

    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 32;

    private static final int LAYOUT_ACTIVITYFORGOTPASSWORDUSERNAME = 33;

    private static final int LAYOUT_ACTIVITYFORGOTPWDCHOOSE = 34;

    private static final int LAYOUT_ACTIVITYHELP = 35;

    private static final int LAYOUT_ACTIVITYHUBLISTUPDATE = 36;

    private static final int LAYOUT_ACTIVITYHUBMANAGE = 37;

    private static final int LAYOUT_ACTIVITYHUBSETTING = 38;

    private static final int LAYOUT_ACTIVITYHUBUPDATE = 39;

    private static final int LAYOUT_ACTIVITYILLUSTRATE = 40;

    private static final int LAYOUT_ACTIVITYINTEGRATIONLINK = 41;

    private static final int LAYOUT_ACTIVITYLOCATIONMANAGE = 42;

    private static final int LAYOUT_ACTIVITYLOCATIONMAP = 43;

    private static final int LAYOUT_ACTIVITYLOCATIONSETTING = 44;

    private static final int LAYOUT_ACTIVITYMAIN = 45;

    private static final int LAYOUT_ACTIVITYMSGITEM = 46;

    private static final int LAYOUT_ACTIVITYMSGLIST = 47;

    private static final int LAYOUT_ACTIVITYNAME = 48;

    private static final int LAYOUT_ACTIVITYPICTURE = 49;

    /**
     * 50 is the top of the first block. (50 - 1) / 50 = 0 once the remainder is dropped, so
     * getDataBinder sends this layout to createBindingFor1To50, which holds its case.
     */
    private static final int LAYOUT_ACTIVITYPICTURECROP = 50;

    /**
     * 51 starts the second block. (51 - 1) / 50 = 1, so this layout and the ones up to 100 are
     * built by createBindingFor51To100. If a constant is renumbered across a block edge, its case
     * must move into the other factory too, or the lookup falls through to null.
     */
    private static final int LAYOUT_ACTIVITYPUSHMESSAGE = 51;

    private static final int LAYOUT_ACTIVITYPUSHMESSAGES = 52;

    private static final int LAYOUT_ACTIVITYRECYCLERVIEW = 53;

    private static final int LAYOUT_ACTIVITYROOMCHOOSE = 54;

    private static final int LAYOUT_ACTIVITYROOMINFO = 55;

    private static final int LAYOUT_ACTIVITYROOMMANAGE = 56;

    private static final int LAYOUT_ACTIVITYROOMSETTING = 57;

    private static final int LAYOUT_ACTIVITYSCAN = 58;

    private static final int LAYOUT_ACTIVITYSCENEEXECUTE = 59;

    private static final int LAYOUT_ACTIVITYSCENESETTING = 60;

    private static final int LAYOUT_ACTIVITYSETTING = 61;

    private static final int LAYOUT_ACTIVITYSIGNIN = 62;

    private static final int LAYOUT_ACTIVITYSIGNUP = 63;

    private static final int LAYOUT_ACTIVITYSIGNUPBYUSERNAME = 64;

    private static final int LAYOUT_ACTIVITYSIGNUPCHOOSE = 65;

    private static final int LAYOUT_ACTIVITYSTAFFMANAGE = 66;

    private static final int LAYOUT_ACTIVITYSYSTEMINTEGRATION = 67;

    private static final int LAYOUT_ACTIVITYTDBU = 68;

    private static final int LAYOUT_ACTIVITYTIMERADD = 69;

    private static final int LAYOUT_ACTIVITYTIMERMANAGER = 70;

    private static final int LAYOUT_ACTIVITYTIMERSETTING = 71;

    private static final int LAYOUT_ACTIVITYTRANSFER = 72;

    private static final int LAYOUT_ACTIVITYTRANSFERCREATECODE = 73;

    private static final int LAYOUT_ACTIVITYTRANSFERSCANCODE = 74;

    private static final int LAYOUT_ACTIVITYVERTIFYIOT = 75;

    private static final int LAYOUT_ACTIVITYWEBVERIFY = 76;

    private static final int LAYOUT_ACTIVITYWELCOME = 77;

    private static final int LAYOUT_CONTROLTITLELAYOUT = 78;

    private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 79;

    private static final int LAYOUT_ITEMADDDEVICE = 80;

    private static final int LAYOUT_ITEMADDDEVICEBLE = 81;

    private static final int LAYOUT_ITEMADDDEVICEMULTIPLE = 82;

    private static final int LAYOUT_ITEMADDDEVICEMULTIPLEVIEW = 83;

    private static final int LAYOUT_ITEMADDDEVICEMULTIPLEWIFIVIEW = 84;

    private static final int LAYOUT_ITEMDEVICEEXISTCHILD = 85;

    private static final int LAYOUT_ITEMDEVICEEXISTGROUP = 86;

    private static final int LAYOUT_ITEMDEVICEMANAGER = 87;

    private static final int LAYOUT_ITEMDEVICEMANAGERROOM = 88;

    private static final int LAYOUT_ITEMDEVICEORHUB = 89;

    private static final int LAYOUT_ITEMDEVICESCENECHOOSE = 90;

    private static final int LAYOUT_ITEMDEVICESWITCHMODE = 91;

    private static final int LAYOUT_ITEMFEEDBACK = 92;

    private static final int LAYOUT_ITEMFEEDBACKMANAGER = 93;

    private static final int LAYOUT_ITEMFEEDBACKRECORDS = 94;

    private static final int LAYOUT_ITEMHUB = 95;

    private static final int LAYOUT_ITEMHUBUPDATE = 96;

    private static final int LAYOUT_ITEMLOCATION = 97;

    private static final int LAYOUT_ITEMLOCATIONACCOUNT = 98;

    private static final int LAYOUT_ITEMLOCATIONTRANSFER = 99;

    /**
     * 100 closes the second block. (100 - 1) / 50 = 1 with the remainder dropped, so it still
     * lands in createBindingFor51To100, while 101 would not.
     */
    private static final int LAYOUT_ITEMMSGLIST = 100;

    /**
     * 101 opens the third block. (101 - 1) / 50 = 2, which routes this layout, and every later
     * number up to 150, to createBindingFor101To118.
     */
    private static final int LAYOUT_ITEMPICTURE = 101;

    private static final int LAYOUT_ITEMPUSHMESSAGE = 102;

    private static final int LAYOUT_ITEMROOM = 103;

    private static final int LAYOUT_ITEMROOMCHOOSE = 104;

    private static final int LAYOUT_ITEMROOMINDICATOR = 105;

    private static final int LAYOUT_ITEMROOMMANAGER = 106;

    private static final int LAYOUT_ITEMROOMSETTING = 107;

    private static final int LAYOUT_ITEMSCENE = 108;

    private static final int LAYOUT_ITEMSCENEDEVICE = 109;

    private static final int LAYOUT_ITEMSCENEDEVICEFOUR = 110;

    private static final int LAYOUT_ITEMSTAFFMANAGER = 111;

    private static final int LAYOUT_ITEMTIMEMANAGE = 112;

    private static final int LAYOUT_ITEMTIMER = 113;

    private static final int LAYOUT_ITEMTIMERDAY = 114;

    private static final int LAYOUT_ITEMWIFI = 115;

    private static final int LAYOUT_LAYOUTCUSTOMDIALOG = 116;

    private static final int LAYOUT_LAYOUTEMPTYMAIN = 117;

    /**
     * 118 is the last constant listed in name order. The two constants after it carry on the count
     * out of name order. Putting them in alphabetically would renumber every later constant and
     * force some cases to move between factory methods.
     */
    private static final int LAYOUT_LAYOUTGUIDE = 118;

    /**
     * 119 goes through (119 - 1) / 50 = 2 to createBindingFor101To118, and that method's switch
     * has a case for it.
     */
    private static final int LAYOUT_ACTIVITYPERMISSION = 119;

    /**
     * 120 is the highest local id in use. A new layout would take 121, which still divides to
     * block 2 and needs a case in the third factory. Numbers from 151 up give block 3, for which
     * getDataBinder has no case and returns null.
     */
    private static final int LAYOUT_ACTIVITYPERMISSIONSETTING = 120;

    /**
     * Keys are R.layout resource ids, and values are the local constants 1 to 118 declared above.
     * Its initial capacity of 118 equals the number of puts in the static block below.
     * Both getDataBinder methods read from it, and neither writes to it.
     */
    public static final SparseIntArray sLocalLayoutIds = new SparseIntArray(118);

    static {
        // Each put ties one R.layout value to its local constant. Lookups do not depend on the
        // order of the puts, but each resource id must appear once, because a second put with the
        // same key replaces the earlier value in a SparseIntArray. This block runs once, when the
        // class is initialized, before any method here can read the array.
        sLocalLayoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        sLocalLayoutIds.put(R.layout.activity_alexa, LAYOUT_ACTIVITYALEXA);
        sLocalLayoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        sLocalLayoutIds.put(R.layout.activity_deivce_add_wifi_tubular_motor, LAYOUT_ACTIVITYDEIVCEADDWIFITUBULARMOTOR);
        sLocalLayoutIds.put(R.layout.activity_device_add, LAYOUT_ACTIVITYDEVICEADD);
        sLocalLayoutIds.put(R.layout.activity_device_add_eth_ble_bridge, LAYOUT_ACTIVITYDEVICEADDETHBLEBRIDGE);
        sLocalLayoutIds.put(R.layout.activity_device_add_light_blind, LAYOUT_ACTIVITYDEVICEADDLIGHTBLIND);
        sLocalLayoutIds.put(R.layout.activity_device_add_remote, LAYOUT_ACTIVITYDEVICEADDREMOTE);
        sLocalLayoutIds.put(R.layout.activity_device_add_scene_device, LAYOUT_ACTIVITYDEVICEADDSCENEDEVICE);
        sLocalLayoutIds.put(R.layout.activity_device_add_wifi_curtain, LAYOUT_ACTIVITYDEVICEADDWIFICURTAIN);
        sLocalLayoutIds.put(R.layout.activity_device_ble_add_wifi_curtain, LAYOUT_ACTIVITYDEVICEBLEADDWIFICURTAIN);
        sLocalLayoutIds.put(R.layout.activity_device_ble_add_wifi_motor, LAYOUT_ACTIVITYDEVICEBLEADDWIFIMOTOR);
        sLocalLayoutIds.put(R.layout.activity_device_exist, LAYOUT_ACTIVITYDEVICEEXIST);
        sLocalLayoutIds.put(R.layout.activity_device_manage, LAYOUT_ACTIVITYDEVICEMANAGE);
        sLocalLayoutIds.put(R.layout.activity_device_point, LAYOUT_ACTIVITYDEVICEPOINT);
        sLocalLayoutIds.put(R.layout.activity_device_position, LAYOUT_ACTIVITYDEVICEPOSITION);
        sLocalLayoutIds.put(R.layout.activity_device_position_auto, LAYOUT_ACTIVITYDEVICEPOSITIONAUTO);
        sLocalLayoutIds.put(R.layout.activity_device_position_warning, LAYOUT_ACTIVITYDEVICEPOSITIONWARNING);
        sLocalLayoutIds.put(R.layout.activity_device_set_limit_step, LAYOUT_ACTIVITYDEVICESETLIMITSTEP);
        sLocalLayoutIds.put(R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
        sLocalLayoutIds.put(R.layout.activity_device_switch_mode, LAYOUT_ACTIVITYDEVICESWITCHMODE);
        sLocalLayoutIds.put(R.layout.activity_device_tdbu_position, LAYOUT_ACTIVITYDEVICETDBUPOSITION);
        sLocalLayoutIds.put(R.layout.activity_device_tdbu_set_limit_step, LAYOUT_ACTIVITYDEVICETDBUSETLIMITSTEP);
        sLocalLayoutIds.put(R.layout.activity_device_tilt, LAYOUT_ACTIVITYDEVICETILT);
        sLocalLayoutIds.put(R.layout.activity_device_wifi_receiver_position, LAYOUT_ACTIVITYDEVICEWIFIRECEIVERPOSITION);
        sLocalLayoutIds.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
        sLocalLayoutIds.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        sLocalLayoutIds.put(R.layout.activity_feedback_item, LAYOUT_ACTIVITYFEEDBACKITEM);
        sLocalLayoutIds.put(R.layout.activity_feedback_manage, LAYOUT_ACTIVITYFEEDBACKMANAGE);
        sLocalLayoutIds.put(R.layout.activity_feedback_media, LAYOUT_ACTIVITYFEEDBACKMEDIA);
        sLocalLayoutIds.put(R.layout.activity_feedback_old, LAYOUT_ACTIVITYFEEDBACKOLD);
        sLocalLayoutIds.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        sLocalLayoutIds.put(R.layout.activity_forgot_password_username, LAYOUT_ACTIVITYFORGOTPASSWORDUSERNAME);
        sLocalLayoutIds.put(R.layout.activity_forgotpwd_choose, LAYOUT_ACTIVITYFORGOTPWDCHOOSE);
        sLocalLayoutIds.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
        sLocalLayoutIds.put(R.layout.activity_hub_list_update, LAYOUT_ACTIVITYHUBLISTUPDATE);
        sLocalLayoutIds.put(R.layout.activity_hub_manage, LAYOUT_ACTIVITYHUBMANAGE);
        sLocalLayoutIds.put(R.layout.activity_hub_setting, LAYOUT_ACTIVITYHUBSETTING);
        sLocalLayoutIds.put(R.layout.activity_hub_update, LAYOUT_ACTIVITYHUBUPDATE);
        sLocalLayoutIds.put(R.layout.activity_illustrate, LAYOUT_ACTIVITYILLUSTRATE);
        sLocalLayoutIds.put(R.layout.activity_integration_link, LAYOUT_ACTIVITYINTEGRATIONLINK);
        sLocalLayoutIds.put(R.layout.activity_location_manage, LAYOUT_ACTIVITYLOCATIONMANAGE);
        sLocalLayoutIds.put(R.layout.activity_location_map, LAYOUT_ACTIVITYLOCATIONMAP);
        sLocalLayoutIds.put(R.layout.activity_location_setting, LAYOUT_ACTIVITYLOCATIONSETTING);
        // Worked example: R.layout.activity_main maps to 45. getDataBinder then computes (45 - 1)
        // / 50 = 0 and calls createBindingFor1To50, where case LAYOUT_ACTIVITYMAIN checks the tag.
        sLocalLayoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        sLocalLayoutIds.put(R.layout.activity_msg_item, LAYOUT_ACTIVITYMSGITEM);
        sLocalLayoutIds.put(R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
        sLocalLayoutIds.put(R.layout.activity_name, LAYOUT_ACTIVITYNAME);
        sLocalLayoutIds.put(R.layout.activity_picture, LAYOUT_ACTIVITYPICTURE);
        sLocalLayoutIds.put(R.layout.activity_picture_crop, LAYOUT_ACTIVITYPICTURECROP);
        // activity_push_message maps to 51, the first local id of block 1. It is also the first
        // entry in this block whose binding comes from createBindingFor51To100.
        sLocalLayoutIds.put(R.layout.activity_push_message, LAYOUT_ACTIVITYPUSHMESSAGE);
        sLocalLayoutIds.put(R.layout.activity_push_messages, LAYOUT_ACTIVITYPUSHMESSAGES);
        sLocalLayoutIds.put(R.layout.activity_recyclerview, LAYOUT_ACTIVITYRECYCLERVIEW);
        sLocalLayoutIds.put(R.layout.activity_room_choose, LAYOUT_ACTIVITYROOMCHOOSE);
        sLocalLayoutIds.put(R.layout.activity_room_info, LAYOUT_ACTIVITYROOMINFO);
        sLocalLayoutIds.put(R.layout.activity_room_manage, LAYOUT_ACTIVITYROOMMANAGE);
        sLocalLayoutIds.put(R.layout.activity_room_setting, LAYOUT_ACTIVITYROOMSETTING);
        sLocalLayoutIds.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
        sLocalLayoutIds.put(R.layout.activity_scene_execute, LAYOUT_ACTIVITYSCENEEXECUTE);
        sLocalLayoutIds.put(R.layout.activity_scene_setting, LAYOUT_ACTIVITYSCENESETTING);
        sLocalLayoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        sLocalLayoutIds.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
        sLocalLayoutIds.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
        sLocalLayoutIds.put(R.layout.activity_sign_up_by_username, LAYOUT_ACTIVITYSIGNUPBYUSERNAME);
        sLocalLayoutIds.put(R.layout.activity_signup_choose, LAYOUT_ACTIVITYSIGNUPCHOOSE);
        sLocalLayoutIds.put(R.layout.activity_staff_manage, LAYOUT_ACTIVITYSTAFFMANAGE);
        sLocalLayoutIds.put(R.layout.activity_system_integration, LAYOUT_ACTIVITYSYSTEMINTEGRATION);
        sLocalLayoutIds.put(R.layout.activity_tdbu, LAYOUT_ACTIVITYTDBU);
        sLocalLayoutIds.put(R.layout.activity_timer_add, LAYOUT_ACTIVITYTIMERADD);
        sLocalLayoutIds.put(R.layout.activity_timer_manager, LAYOUT_ACTIVITYTIMERMANAGER);
        sLocalLayoutIds.put(R.layout.activity_timer_setting, LAYOUT_ACTIVITYTIMERSETTING);
        sLocalLayoutIds.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
        sLocalLayoutIds.put(R.layout.activity_transfer_createcode, LAYOUT_ACTIVITYTRANSFERCREATECODE);
        sLocalLayoutIds.put(R.layout.activity_transfer_scancode, LAYOUT_ACTIVITYTRANSFERSCANCODE);
        sLocalLayoutIds.put(R.layout.activity_vertify_iot, LAYOUT_ACTIVITYVERTIFYIOT);
        sLocalLayoutIds.put(R.layout.activity_webverify, LAYOUT_ACTIVITYWEBVERIFY);
        sLocalLayoutIds.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        sLocalLayoutIds.put(R.layout.control_title_layout, LAYOUT_CONTROLTITLELAYOUT);
        sLocalLayoutIds.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
        sLocalLayoutIds.put(R.layout.item_add_device, LAYOUT_ITEMADDDEVICE);
        sLocalLayoutIds.put(R.layout.item_add_device_ble, LAYOUT_ITEMADDDEVICEBLE);
        sLocalLayoutIds.put(R.layout.item_add_device_multiple, LAYOUT_ITEMADDDEVICEMULTIPLE);
        sLocalLayoutIds.put(R.layout.item_add_device_multiple_view, LAYOUT_ITEMADDDEVICEMULTIPLEVIEW);
        sLocalLayoutIds.put(R.layout.item_add_device_multiple_wifi_view, LAYOUT_ITEMADDDEVICEMULTIPLEWIFIVIEW);
        sLocalLayoutIds.put(R.layout.item_device_exist_child, LAYOUT_ITEMDEVICEEXISTCHILD);
        sLocalLayoutIds.put(R.layout.item_device_exist_group, LAYOUT_ITEMDEVICEEXISTGROUP);
        sLocalLayoutIds.put(R.layout.item_device_manager, LAYOUT_ITEMDEVICEMANAGER);
        sLocalLayoutIds.put(R.layout.item_device_manager_room, LAYOUT_ITEMDEVICEMANAGERROOM);
        sLocalLayoutIds.put(R.layout.item_device_or_hub, LAYOUT_ITEMDEVICEORHUB);
        sLocalLayoutIds.put(R.layout.item_device_scene_choose, LAYOUT_ITEMDEVICESCENECHOOSE);
        sLocalLayoutIds.put(R.layout.item_device_switch_mode, LAYOUT_ITEMDEVICESWITCHMODE);
        sLocalLayoutIds.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
        sLocalLayoutIds.put(R.layout.item_feedback_manager, LAYOUT_ITEMFEEDBACKMANAGER);
        sLocalLayoutIds.put(R.layout.item_feedback_records, LAYOUT_ITEMFEEDBACKRECORDS);
        sLocalLayoutIds.put(R.layout.item_hub, LAYOUT_ITEMHUB);
        sLocalLayoutIds.put(R.layout.item_hub_update, LAYOUT_ITEMHUBUPDATE);
        sLocalLayoutIds.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
        sLocalLayoutIds.put(R.layout.item_location_account, LAYOUT_ITEMLOCATIONACCOUNT);
        sLocalLayoutIds.put(R.layout.item_location_transfer, LAYOUT_ITEMLOCATIONTRANSFER);
        sLocalLayoutIds.put(R.layout.item_msg_list, LAYOUT_ITEMMSGLIST);
        // item_picture maps to 101, the first local id whose block index is 2. From this entry
        // onward, every layout is built by the third factory method.
        sLocalLayoutIds.put(R.layout.item_picture, LAYOUT_ITEMPICTURE);
        sLocalLayoutIds.put(R.layout.item_push_message, LAYOUT_ITEMPUSHMESSAGE);
        sLocalLayoutIds.put(R.layout.item_room, LAYOUT_ITEMROOM);
        sLocalLayoutIds.put(R.layout.item_room_choose, LAYOUT_ITEMROOMCHOOSE);
        sLocalLayoutIds.put(R.layout.item_room_indicator, LAYOUT_ITEMROOMINDICATOR);
        sLocalLayoutIds.put(R.layout.item_room_manager, LAYOUT_ITEMROOMMANAGER);
        sLocalLayoutIds.put(R.layout.item_room_setting, LAYOUT_ITEMROOMSETTING);
        sLocalLayoutIds.put(R.layout.item_scene, LAYOUT_ITEMSCENE);
        sLocalLayoutIds.put(R.layout.item_scene_device, LAYOUT_ITEMSCENEDEVICE);
        sLocalLayoutIds.put(R.layout.item_scene_device_four, LAYOUT_ITEMSCENEDEVICEFOUR);
        sLocalLayoutIds.put(R.layout.item_staff_manager, LAYOUT_ITEMSTAFFMANAGER);
        sLocalLayoutIds.put(R.layout.item_time_manage, LAYOUT_ITEMTIMEMANAGE);
        sLocalLayoutIds.put(R.layout.item_timer, LAYOUT_ITEMTIMER);
        sLocalLayoutIds.put(R.layout.item_timer_day, LAYOUT_ITEMTIMERDAY);
        sLocalLayoutIds.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
        sLocalLayoutIds.put(R.layout.layout_custom_dialog, LAYOUT_LAYOUTCUSTOMDIALOG);
        sLocalLayoutIds.put(R.layout.layout_empty_main, LAYOUT_LAYOUTEMPTYMAIN);
        sLocalLayoutIds.put(R.layout.layout_guide, LAYOUT_LAYOUTGUIDE);
        // The last two puts register local ids 119 and 120. Without them getDataBinder would read
        // 0 for these resource ids and return null instead of a binding, even though their factory
        // cases exist.
        sLocalLayoutIds.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
        sLocalLayoutIds.put(R.layout.activity_permission_setting, LAYOUT_ACTIVITYPERMISSIONSETTING);
    }

    /**
     * Returns a new one-element list on each call, holding a new instance of the androidx base
     * adapters mapper. The data binding runtime consults the mappers named here as well as this
     * one, so resource and variable ids missing from this class's tables can still be answered
     * elsewhere.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single element added next, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is a different class with the same simple name as this one, so
        // it must be written fully qualified. An import would clash with the class being declared.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with a single root view. It translates the R.layout id to a
     * local id, reads the root view's tag once and rejects null, and then uses the local id to
     * choose one of three factories, which check the tag against the layout and construct the
     * binding. The view must not be null, because getTag is called on it without a check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id missing from the table, for example a layout from
        // another module. That 0 skips straight to the final return null.
        int localizedLayoutId = sLocalLayoutIds.get(layoutId);
        // Every local constant is at least 1, so this single comparison separates known layouts
        // from unknown ones without a separate containment check.
        if(localizedLayoutId > 0) {
            // The tag is read once here and passed down, so each factory compares the same value.
            // A known layout whose root has no tag fails at the next check, before any factory is
            // chosen.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported as a plain RuntimeException. This is different from
                // the IllegalArgumentException the factories throw when a tag is present but does
                // not match.
                throw new RuntimeException("view must have a tag");
            }
            // the binding factories are split into blocks of 50 layouts each
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Worked cases: local id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 /
            // 50 = 1, id 100 gives 99 / 50 = 1, and ids 101 to 120 give 2. Local ids start at 1,
            // so methodIndex is never negative here.
            switch(methodIndex) {
                // Block 0 covers local ids 1 to 50, and createBindingFor1To50 has a case for each
                // of those fifty constants.
                case 0: {
                    // Passes the tag already fetched, so the factory does not read it again. Its
                    // result, a binding or null, is returned unchanged, and a tag-mismatch
                    // exception from it propagates to the caller.
                    return createBindingFor1To50(bindingComponent, view, localizedLayoutId, tag);
                }
                // Block 1 covers local ids 51 to 100, and each of them has a case in
                // createBindingFor51To100.
                case 1: {
                    return createBindingFor51To100(bindingComponent, view, localizedLayoutId, tag);
                }
                // By the arithmetic, block 2 spans 101 to 150, but the factory's switch lists only
                // 101 to 120. Ids 121 to 150 therefore come back as null from that call.
                case 2: {
                    // Each case returns the factory's result directly. Control leaves the switch
                    // only when methodIndex is not 0, 1 or 2, which takes a local id above 150.
                    return createBindingFor101To118(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for a resource id missing from sLocalLayoutIds, or for a local id whose block
        // has no case above. Returning null instead of throwing leaves the layout to other
        // mappers.
        return null;
    }

    /**
     * Variant for layouts whose root is given as several views. It returns null at once for a null
     * or empty array, looks up the local id as the single-view method does, and checks only the
     * first view's tag. It never constructs a binding: after the tag check it returns null, and
     * its only other outcome is the RuntimeException for a missing tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The array is tested before it is indexed, so views[0] below cannot throw
        // ArrayIndexOutOfBoundsException. An empty array is treated like an unknown layout.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view method. A resource id missing from
        // sLocalLayoutIds gives 0 and goes straight to return null without reading any view.
        int localizedLayoutId = sLocalLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected. The tags on the other elements are never read, so a null
            // among them does not throw.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose first view has no tag throws here. That case ends in an
                // exception instead of the null returned on every other path.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unknown layouts and for known layouts whose first view has a tag.
        return null;
    }

    /**
     * Handles local ids 1 to 50. Each case compares the tag with the one string its layout
     * accepts. On a match it constructs that layout's binding from bindingComponent and view; on a
     * mismatch it throws IllegalArgumentException naming the layout and showing the received tag.
     * An id with no case falls past the switch to return null. The method is public, so a direct
     * caller may pass a null tag, which then reaches the throw of the matching case.
     */
    public final ViewDataBinding createBindingFor1To50(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The cases are the local constants, so the values 1 to 50 must stay distinct. Two equal
        // constants as labels in one switch would not compile.
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYABOUT: {
                // The string literal is the receiver of equals, so a null tag gives false instead
                // of a NullPointerException. A tag that is not a String never matches, because
                // String.equals returns false for any other type.
                if ("layout/activity_about_0".equals(tag)) {
                    return new ActivityAboutBindingImpl(bindingComponent, view);
                }
                // String concatenation turns the tag into text with String.valueOf, so the message
                // shows its toString() output, or "null" for a null tag.
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYALEXA: {
                if ("layout/activity_alexa_0".equals(tag)) {
                    return new ActivityAlexaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_alexa is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ActivityChangePasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEIVCEADDWIFITUBULARMOTOR: {
                if ("layout/activity_deivce_add_wifi_tubular_motor_0".equals(tag)) {
                    return new ActivityDeivceAddWifiTubularMotorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_deivce_add_wifi_tubular_motor is invalid. Received: " + tag);
            }
            // Equality needs the whole string, so shared prefixes cannot confuse cases. Suppose
            // getDataBinder is given R.layout.activity_device_add (local id 5) with a view tagged
            // "layout/activity_device_add_eth_ble_bridge_0". The view is not bound as
            // activity_device_add; this case throws.
            case  LAYOUT_ACTIVITYDEVICEADD: {
                if ("layout/activity_device_add_0".equals(tag)) {
                    return new ActivityDeviceAddBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_add is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEADDETHBLEBRIDGE: {
                if ("layout/activity_device_add_eth_ble_bridge_0".equals(tag)) {
                    return new ActivityDeviceAddEthBleBridgeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_add_eth_ble_bridge is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEADDLIGHTBLIND: {
                if ("layout/activity_device_add_light_blind_0".equals(tag)) {
                    return new ActivityDeviceAddLightBlindBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_add_light_blind is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEADDREMOTE: {
                if ("layout/activity_device_add_remote_0".equals(tag)) {
                    return new ActivityDeviceAddRemoteBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_add_remote is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEADDSCENEDEVICE: {
                if ("layout/activity_device_add_scene_device_0".equals(tag)) {
                    return new ActivityDeviceAddSceneDeviceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_add_scene_device is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEADDWIFICURTAIN: {
                if ("layout/activity_device_add_wifi_curtain_0".equals(tag)) {
                    return new ActivityDeviceAddWifiCurtainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_add_wifi_curtain is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEBLEADDWIFICURTAIN: {
                if ("layout/activity_device_ble_add_wifi_curtain_0".equals(tag)) {
                    return new ActivityDeviceBleAddWifiCurtainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_ble_add_wifi_curtain is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEBLEADDWIFIMOTOR: {
                if ("layout/activity_device_ble_add_wifi_motor_0".equals(tag)) {
                    return new ActivityDeviceBleAddWifiMotorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_ble_add_wifi_motor is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEEXIST: {
                if ("layout/activity_device_exist_0".equals(tag)) {
                    return new ActivityDeviceExistBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_exist is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEMANAGE: {
                if ("layout/activity_device_manage_0".equals(tag)) {
                    return new ActivityDeviceManageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEPOINT: {
                if ("layout/activity_device_point_0".equals(tag)) {
                    return new ActivityDevicePointBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_point is invalid. Received: " + tag);
            }
            // activity_device_position is local id 16, and the layouts with the _auto and _warning
            // suffixes are 17 and 18. Each case accepts only its own full tag, so a sibling's tag
            // passed under this id ends in the exception.
            case  LAYOUT_ACTIVITYDEVICEPOSITION: {
                if ("layout/activity_device_position_0".equals(tag)) {
                    return new ActivityDevicePositionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_position is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEPOSITIONAUTO: {
                if ("layout/activity_device_position_auto_0".equals(tag)) {
                    return new ActivityDevicePositionAutoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_position_auto is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEPOSITIONWARNING: {
                if ("layout/activity_device_position_warning_0".equals(tag)) {
                    return new ActivityDevicePositionWarningBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_position_warning is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICESETLIMITSTEP: {
                if ("layout/activity_device_set_limit_step_0".equals(tag)) {
                    return new ActivityDeviceSetLimitStepBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_set_limit_step is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICESETTING: {
                if ("layout/activity_device_setting_0".equals(tag)) {
                    return new ActivityDeviceSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICESWITCHMODE: {
                if ("layout/activity_device_switch_mode_0".equals(tag)) {
                    return new ActivityDeviceSwitchModeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_switch_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICETDBUPOSITION: {
                if ("layout/activity_device_tdbu_position_0".equals(tag)) {
                    return new ActivityDeviceTdbuPositionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_tdbu_position is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICETDBUSETLIMITSTEP: {
                if ("layout/activity_device_tdbu_set_limit_step_0".equals(tag)) {
                    return new ActivityDeviceTdbuSetLimitStepBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_tdbu_set_limit_step is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICETILT: {
                if ("layout/activity_device_tilt_0".equals(tag)) {
                    return new ActivityDeviceTiltBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_tilt is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEWIFIRECEIVERPOSITION: {
                if ("layout/activity_device_wifi_receiver_position_0".equals(tag)) {
                    return new ActivityDeviceWifiReceiverPositionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_wifi_receiver_position is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFAQ: {
                if ("layout/activity_faq_0".equals(tag)) {
                    return new ActivityFaqBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
            }
            // activity_feedback (27) and activity_feedback_item (28) differ only by a suffix. The
            // exact comparison keeps them apart, so a tag matching one is rejected under the
            // other's id.
            case  LAYOUT_ACTIVITYFEEDBACK: {
                if ("layout/activity_feedback_0".equals(tag)) {
                    return new ActivityFeedbackBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFEEDBACKITEM: {
                if ("layout/activity_feedback_item_0".equals(tag)) {
                    return new ActivityFeedbackItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFEEDBACKMANAGE: {
                if ("layout/activity_feedback_manage_0".equals(tag)) {
                    return new ActivityFeedbackManageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback_manage is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFEEDBACKMEDIA: {
                if ("layout/activity_feedback_media_0".equals(tag)) {
                    return new ActivityFeedbackMediaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback_media is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFEEDBACKOLD: {
                if ("layout/activity_feedback_old_0".equals(tag)) {
                    return new ActivityFeedbackOldBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback_old is invalid. Received: " + tag);
            }
            // activity_forgot_password (32) and activity_forgot_password_username (33) share a
            // prefix. This case throws for the longer tag, because equals also compares length.
            case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
                if ("layout/activity_forgot_password_0".equals(tag)) {
                    return new ActivityForgotPasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFORGOTPASSWORDUSERNAME: {
                if ("layout/activity_forgot_password_username_0".equals(tag)) {
                    return new ActivityForgotPasswordUsernameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password_username is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFORGOTPWDCHOOSE: {
                if ("layout/activity_forgotpwd_choose_0".equals(tag)) {
                    return new ActivityForgotpwdChooseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgotpwd_choose is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHELP: {
                if ("layout/activity_help_0".equals(tag)) {
                    return new ActivityHelpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHUBLISTUPDATE: {
                if ("layout/activity_hub_list_update_0".equals(tag)) {
                    return new ActivityHubListUpdateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_hub_list_update is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHUBMANAGE: {
                if ("layout/activity_hub_manage_0".equals(tag)) {
                    return new ActivityHubManageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_hub_manage is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHUBSETTING: {
                if ("layout/activity_hub_setting_0".equals(tag)) {
                    return new ActivityHubSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_hub_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHUBUPDATE: {
                if ("layout/activity_hub_update_0".equals(tag)) {
                    return new ActivityHubUpdateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_hub_update is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYILLUSTRATE: {
                if ("layout/activity_illustrate_0".equals(tag)) {
                    return new ActivityIllustrateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_illustrate is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINTEGRATIONLINK: {
                if ("layout/activity_integration_link_0".equals(tag)) {
                    return new ActivityIntegrationLinkBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_integration_link is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOCATIONMANAGE: {
                if ("layout/activity_location_manage_0".equals(tag)) {
                    return new ActivityLocationManageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_location_manage is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOCATIONMAP: {
                if ("layout/activity_location_map_0".equals(tag)) {
                    return new ActivityLocationMapBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_location_map is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOCATIONSETTING: {
                if ("layout/activity_location_setting_0".equals(tag)) {
                    return new ActivityLocationSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_location_setting is invalid. Received: " + tag);
            }
            // activity_main is local id 45, and (45 - 1) / 50 = 0 routes it here. This is the same
            // value the activity_main entry in sLocalLayoutIds supplies.
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMSGITEM: {
                if ("layout/activity_msg_item_0".equals(tag)) {
                    return new ActivityMsgItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_msg_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMSGLIST: {
                if ("layout/activity_msg_list_0".equals(tag)) {
                    return new ActivityMsgListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNAME: {
                if ("layout/activity_name_0".equals(tag)) {
                    return new ActivityNameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_name is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPICTURE: {
                if ("layout/activity_picture_0".equals(tag)) {
                    return new ActivityPictureBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_picture is invalid. Received: " + tag);
            }
            // The highest case in this method is 50, whose block index is (50 - 1) / 50 = 0. Local
            // id 51 would miss every case here and return null from this method.
            case  LAYOUT_ACTIVITYPICTURECROP: {
                if ("layout/activity_picture_crop_0".equals(tag)) {
                    return new ActivityPictureCropBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_picture_crop is invalid. Received: " + tag);
            }
        }
        // getDataBinder calls this method only with ids 1 to 50, and each of them has a case. Only
        // a direct caller passing some other value reaches this line.
        return null;
    }

    /**
     * Handles local ids 51 to 100 with the same tag check and exception as the first factory.
     * getDataBinder calls it when (localId - 1) / 50 equals 1, which holds exactly for 51 through
     * 100. Any other id falls through the switch to null.
     */
    public final ViewDataBinding createBindingFor51To100(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // The first case of this block is local id 51, for which (51 - 1) / 50 = 1.
            case  LAYOUT_ACTIVITYPUSHMESSAGE: {
                if ("layout/activity_push_message_0".equals(tag)) {
                    return new ActivityPushMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_push_message is invalid. Received: " + tag);
            }
            // The tags for activity_push_message (51) and activity_push_messages (52) differ by
            // one letter. equals compares every character and the length, so each id accepts only
            // its own tag.
            case  LAYOUT_ACTIVITYPUSHMESSAGES: {
                if ("layout/activity_push_messages_0".equals(tag)) {
                    return new ActivityPushMessagesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_push_messages is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRECYCLERVIEW: {
                if ("layout/activity_recyclerview_0".equals(tag)) {
                    return new ActivityRecyclerviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recyclerview is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYROOMCHOOSE: {
                if ("layout/activity_room_choose_0".equals(tag)) {
                    return new ActivityRoomChooseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_room_choose is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYROOMINFO: {
                if ("layout/activity_room_info_0".equals(tag)) {
                    return new ActivityRoomInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_room_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYROOMMANAGE: {
                if ("layout/activity_room_manage_0".equals(tag)) {
                    return new ActivityRoomManageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_room_manage is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYROOMSETTING: {
                if ("layout/activity_room_setting_0".equals(tag)) {
                    return new ActivityRoomSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
            }
            // activity_scan is local id 58. A view tagged for any other layout but passed with
            // R.layout.activity_scan throws here, and the message holds the tag it actually
            // carries.
            case  LAYOUT_ACTIVITYSCAN: {
                if ("layout/activity_scan_0".equals(tag)) {
                    return new ActivityScanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSCENEEXECUTE: {
                if ("layout/activity_scene_execute_0".equals(tag)) {
                    return new ActivitySceneExecuteBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scene_execute is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSCENESETTING: {
                if ("layout/activity_scene_setting_0".equals(tag)) {
                    return new ActivitySceneSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scene_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSIGNIN: {
                if ("layout/activity_sign_in_0".equals(tag)) {
                    return new ActivitySignInBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSIGNUP: {
                if ("layout/activity_sign_up_0".equals(tag)) {
                    return new ActivitySignUpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSIGNUPBYUSERNAME: {
                if ("layout/activity_sign_up_by_username_0".equals(tag)) {
                    return new ActivitySignUpByUsernameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_up_by_username is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSIGNUPCHOOSE: {
                if ("layout/activity_signup_choose_0".equals(tag)) {
                    return new ActivitySignupChooseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_signup_choose is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSTAFFMANAGE: {
                if ("layout/activity_staff_manage_0".equals(tag)) {
                    return new ActivityStaffManageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_staff_manage is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSYSTEMINTEGRATION: {
                if ("layout/activity_system_integration_0".equals(tag)) {
                    return new ActivitySystemIntegrationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_system_integration is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTDBU: {
                if ("layout/activity_tdbu_0".equals(tag)) {
                    return new ActivityTdbuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tdbu is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTIMERADD: {
                if ("layout/activity_timer_add_0".equals(tag)) {
                    return new ActivityTimerAddBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_timer_add is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTIMERMANAGER: {
                if ("layout/activity_timer_manager_0".equals(tag)) {
                    return new ActivityTimerManagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_timer_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTIMERSETTING: {
                if ("layout/activity_timer_setting_0".equals(tag)) {
                    return new ActivityTimerSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_timer_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRANSFER: {
                if ("layout/activity_transfer_0".equals(tag)) {
                    return new ActivityTransferBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRANSFERCREATECODE: {
                if ("layout/activity_transfer_createcode_0".equals(tag)) {
                    return new ActivityTransferCreatecodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_createcode is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRANSFERSCANCODE: {
                if ("layout/activity_transfer_scancode_0".equals(tag)) {
                    return new ActivityTransferScancodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_scancode is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVERTIFYIOT: {
                if ("layout/activity_vertify_iot_0".equals(tag)) {
                    return new ActivityVertifyIotBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_vertify_iot is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEBVERIFY: {
                if ("layout/activity_webverify_0".equals(tag)) {
                    return new ActivityWebverifyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_webverify is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWELCOME: {
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            }
            // control_title_layout is local id 78, and (78 - 1) / 50 = 1 sends it here.
            case  LAYOUT_CONTROLTITLELAYOUT: {
                if ("layout/control_title_layout_0".equals(tag)) {
                    return new ControlTitleLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for control_title_layout is invalid. Received: " + tag);
            }
            // fragment_recyclerview (79) and activity_recyclerview (53) are separate layouts with
            // separate tags. Both sit in this factory, because (53 - 1) / 50 and (79 - 1) / 50
            // both equal 1.
            case  LAYOUT_FRAGMENTRECYCLERVIEW: {
                if ("layout/fragment_recyclerview_0".equals(tag)) {
                    return new FragmentRecyclerviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
            }
            // The five item_add_device layouts, local ids 80 to 84, share a prefix. Each case
            // still needs its complete tag, so a mismatched tag under any of these ids throws.
            case  LAYOUT_ITEMADDDEVICE: {
                if ("layout/item_add_device_0".equals(tag)) {
                    return new ItemAddDeviceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_add_device is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMADDDEVICEBLE: {
                if ("layout/item_add_device_ble_0".equals(tag)) {
                    return new ItemAddDeviceBleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_add_device_ble is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMADDDEVICEMULTIPLE: {
                if ("layout/item_add_device_multiple_0".equals(tag)) {
                    return new ItemAddDeviceMultipleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_add_device_multiple is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMADDDEVICEMULTIPLEVIEW: {
                if ("layout/item_add_device_multiple_view_0".equals(tag)) {
                    return new ItemAddDeviceMultipleViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_add_device_multiple_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMADDDEVICEMULTIPLEWIFIVIEW: {
                if ("layout/item_add_device_multiple_wifi_view_0".equals(tag)) {
                    return new ItemAddDeviceMultipleWifiViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_add_device_multiple_wifi_view is invalid. Received: " + tag);
            }
            // item_device_exist_child (85) and item_device_exist_group (86) are separate bindings.
            // A view inflated from one but passed with the other's resource id reaches the wrong
            // case and throws, because its tag names its own layout.
            case  LAYOUT_ITEMDEVICEEXISTCHILD: {
                if ("layout/item_device_exist_child_0".equals(tag)) {
                    return new ItemDeviceExistChildBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device_exist_child is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEVICEEXISTGROUP: {
                if ("layout/item_device_exist_group_0".equals(tag)) {
                    return new ItemDeviceExistGroupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device_exist_group is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEVICEMANAGER: {
                if ("layout/item_device_manager_0".equals(tag)) {
                    return new ItemDeviceManagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEVICEMANAGERROOM: {
                if ("layout/item_device_manager_room_0".equals(tag)) {
                    return new ItemDeviceManagerRoomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device_manager_room is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEVICEORHUB: {
                if ("layout/item_device_or_hub_0".equals(tag)) {
                    return new ItemDeviceOrHubBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device_or_hub is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEVICESCENECHOOSE: {
                if ("layout/item_device_scene_choose_0".equals(tag)) {
                    return new ItemDeviceSceneChooseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device_scene_choose is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEVICESWITCHMODE: {
                if ("layout/item_device_switch_mode_0".equals(tag)) {
                    return new ItemDeviceSwitchModeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device_switch_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFEEDBACK: {
                if ("layout/item_feedback_0".equals(tag)) {
                    return new ItemFeedbackBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFEEDBACKMANAGER: {
                if ("layout/item_feedback_manager_0".equals(tag)) {
                    return new ItemFeedbackManagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFEEDBACKRECORDS: {
                if ("layout/item_feedback_records_0".equals(tag)) {
                    return new ItemFeedbackRecordsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_records is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHUB: {
                if ("layout/item_hub_0".equals(tag)) {
                    return new ItemHubBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_hub is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHUBUPDATE: {
                if ("layout/item_hub_update_0".equals(tag)) {
                    return new ItemHubUpdateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_hub_update is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOCATION: {
                if ("layout/item_location_0".equals(tag)) {
                    return new ItemLocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOCATIONACCOUNT: {
                if ("layout/item_location_account_0".equals(tag)) {
                    return new ItemLocationAccountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_location_account is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOCATIONTRANSFER: {
                if ("layout/item_location_transfer_0".equals(tag)) {
                    return new ItemLocationTransferBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_location_transfer is invalid. Received: " + tag);
            }
            // The last case here is local id 100, with block (100 - 1) / 50 = 1.
            case  LAYOUT_ITEMMSGLIST: {
                if ("layout/item_msg_list_0".equals(tag)) {
                    return new ItemMsgListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_msg_list is invalid. Received: " + tag);
            }
        }
        // getDataBinder passes only 51 to 100 here, and each of those has a case. Direct callers
        // using other ids get null.
        return null;
    }

    /**
     * Handles local ids 101 to 120, including the two permission layouts numbered 119 and 120,
     * with the same check-then-construct pattern. getDataBinder sends every id from 101 to 150
     * here. Ids without a case, 121 and above, fall through to null.
     */
    public final ViewDataBinding createBindingFor101To118(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // The first case is local id 101, whose block is (101 - 1) / 50 = 2.
            case  LAYOUT_ITEMPICTURE: {
                if ("layout/item_picture_0".equals(tag)) {
                    return new ItemPictureBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPUSHMESSAGE: {
                if ("layout/item_push_message_0".equals(tag)) {
                    return new ItemPushMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_push_message is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMROOM: {
                if ("layout/item_room_0".equals(tag)) {
                    return new ItemRoomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMROOMCHOOSE: {
                if ("layout/item_room_choose_0".equals(tag)) {
                    return new ItemRoomChooseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_room_choose is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMROOMINDICATOR: {
                if ("layout/item_room_indicator_0".equals(tag)) {
                    return new ItemRoomIndicatorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_room_indicator is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMROOMMANAGER: {
                if ("layout/item_room_manager_0".equals(tag)) {
                    return new ItemRoomManagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_room_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMROOMSETTING: {
                if ("layout/item_room_setting_0".equals(tag)) {
                    return new ItemRoomSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_room_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSCENE: {
                if ("layout/item_scene_0".equals(tag)) {
                    return new ItemSceneBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
            }
            // item_scene_device (109) and item_scene_device_four (110) have tags where one extends
            // the other. equals checks length as well, so neither case accepts the other's tag.
            case  LAYOUT_ITEMSCENEDEVICE: {
                if ("layout/item_scene_device_0".equals(tag)) {
                    return new ItemSceneDeviceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_scene_device is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSCENEDEVICEFOUR: {
                if ("layout/item_scene_device_four_0".equals(tag)) {
                    return new ItemSceneDeviceFourBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_scene_device_four is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTAFFMANAGER: {
                if ("layout/item_staff_manager_0".equals(tag)) {
                    return new ItemStaffManagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_staff_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTIMEMANAGE: {
                if ("layout/item_time_manage_0".equals(tag)) {
                    return new ItemTimeManageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_time_manage is invalid. Received: " + tag);
            }
            // item_timer is local id 113 and item_timer_day is 114. Both give block (113 - 1) / 50
            // = (114 - 1) / 50 = 2, so both live in this factory.
            case  LAYOUT_ITEMTIMER: {
                if ("layout/item_timer_0".equals(tag)) {
                    return new ItemTimerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_timer is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTIMERDAY: {
                if ("layout/item_timer_day_0".equals(tag)) {
                    return new ItemTimerDayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_timer_day is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMWIFI: {
                if ("layout/item_wifi_0".equals(tag)) {
                    return new ItemWifiBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
            }
            // layout_custom_dialog is local id 116. Its tag literal must match the key for the
            // same layout in InnerLayoutIdLookup character for character, or the two directions of
            // lookup disagree.
            case  LAYOUT_LAYOUTCUSTOMDIALOG: {
                if ("layout/layout_custom_dialog_0".equals(tag)) {
                    return new LayoutCustomDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_custom_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEMPTYMAIN: {
                if ("layout/layout_empty_main_0".equals(tag)) {
                    return new LayoutEmptyMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_main is invalid. Received: " + tag);
            }
            // layout_guide is local id 118, and the two cases after it are 119 and 120.
            case  LAYOUT_LAYOUTGUIDE: {
                if ("layout/layout_guide_0".equals(tag)) {
                    return new LayoutGuideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_guide is invalid. Received: " + tag);
            }
            // activity_permission is local id 119. It reaches this method because (119 - 1) / 50 =
            // 2, so its case must stay in this switch while that arithmetic holds.
            case  LAYOUT_ACTIVITYPERMISSION: {
                if ("layout/activity_permission_0".equals(tag)) {
                    return new ActivityPermissionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
            }
            // activity_permission_setting is local id 120, the highest value any factory handles.
            case  LAYOUT_ACTIVITYPERMISSIONSETTING: {
                if ("layout/activity_permission_setting_0".equals(tag)) {
                    return new ActivityPermissionSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission_setting is invalid. Received: " + tag);
            }
        }
        // For local ids 121 to 150, the call from getDataBinder ends here with null.
        return null;
    }

    /**
     * Maps a root-view tag string to its R.layout id, the reverse of the factories' tag checks. A
     * null or unrecognised tag gives 0, which callers must read as "no layout", since Android
     * resource ids are non-zero.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null is checked first, so a null tag returns 0 without consulting or loading
        // InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The first use of InnerLayoutIdLookup triggers its class initialization, which fills
        // sKeys before get runs. A key not in the map returns null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A null from the map becomes 0, and any other value is unboxed. Example:
        // "layout/activity_main_0" yields R.layout.activity_main, and any string not among the
        // keys yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeps the tag-to-layout table in a nested class, so the map is built only when getLayoutId
     * first needs it, not when DataBinderMapperImpl loads. Its keys must equal the literals the
     * factory methods compare against. If a tag is edited in one place but not the other,
     * getLayoutId and getDataBinder disagree about that layout.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Filled once by the static block below, with one entry per layout. In this class, only
         * getLayoutId reads it afterwards.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(118);

        static {
            // Each key is the exact tag a factory case accepts. Each value is the resource id that
            // sLocalLayoutIds translates to that case's local id. Example:
            // "layout/activity_about_0" maps to R.layout.activity_about, which sLocalLayoutIds
            // maps to 1.
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_alexa_0", R.layout.activity_alexa);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_deivce_add_wifi_tubular_motor_0", R.layout.activity_deivce_add_wifi_tubular_motor);
            sKeys.put("layout/activity_device_add_0", R.layout.activity_device_add);
            sKeys.put("layout/activity_device_add_eth_ble_bridge_0", R.layout.activity_device_add_eth_ble_bridge);
            sKeys.put("layout/activity_device_add_light_blind_0", R.layout.activity_device_add_light_blind);
            sKeys.put("layout/activity_device_add_remote_0", R.layout.activity_device_add_remote);
            sKeys.put("layout/activity_device_add_scene_device_0", R.layout.activity_device_add_scene_device);
            sKeys.put("layout/activity_device_add_wifi_curtain_0", R.layout.activity_device_add_wifi_curtain);
            sKeys.put("layout/activity_device_ble_add_wifi_curtain_0", R.layout.activity_device_ble_add_wifi_curtain);
            sKeys.put("layout/activity_device_ble_add_wifi_motor_0", R.layout.activity_device_ble_add_wifi_motor);
            sKeys.put("layout/activity_device_exist_0", R.layout.activity_device_exist);
            sKeys.put("layout/activity_device_manage_0", R.layout.activity_device_manage);
            sKeys.put("layout/activity_device_point_0", R.layout.activity_device_point);
            sKeys.put("layout/activity_device_position_0", R.layout.activity_device_position);
            sKeys.put("layout/activity_device_position_auto_0", R.layout.activity_device_position_auto);
            sKeys.put("layout/activity_device_position_warning_0", R.layout.activity_device_position_warning);
            sKeys.put("layout/activity_device_set_limit_step_0", R.layout.activity_device_set_limit_step);
            sKeys.put("layout/activity_device_setting_0", R.layout.activity_device_setting);
            sKeys.put("layout/activity_device_switch_mode_0", R.layout.activity_device_switch_mode);
            sKeys.put("layout/activity_device_tdbu_position_0", R.layout.activity_device_tdbu_position);
            sKeys.put("layout/activity_device_tdbu_set_limit_step_0", R.layout.activity_device_tdbu_set_limit_step);
            sKeys.put("layout/activity_device_tilt_0", R.layout.activity_device_tilt);
            sKeys.put("layout/activity_device_wifi_receiver_position_0", R.layout.activity_device_wifi_receiver_position);
            sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_feedback_item_0", R.layout.activity_feedback_item);
            sKeys.put("layout/activity_feedback_manage_0", R.layout.activity_feedback_manage);
            sKeys.put("layout/activity_feedback_media_0", R.layout.activity_feedback_media);
            sKeys.put("layout/activity_feedback_old_0", R.layout.activity_feedback_old);
            sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            sKeys.put("layout/activity_forgot_password_username_0", R.layout.activity_forgot_password_username);
            sKeys.put("layout/activity_forgotpwd_choose_0", R.layout.activity_forgotpwd_choose);
            sKeys.put("layout/activity_help_0", R.layout.activity_help);
            sKeys.put("layout/activity_hub_list_update_0", R.layout.activity_hub_list_update);
            sKeys.put("layout/activity_hub_manage_0", R.layout.activity_hub_manage);
            sKeys.put("layout/activity_hub_setting_0", R.layout.activity_hub_setting);
            sKeys.put("layout/activity_hub_update_0", R.layout.activity_hub_update);
            sKeys.put("layout/activity_illustrate_0", R.layout.activity_illustrate);
            sKeys.put("layout/activity_integration_link_0", R.layout.activity_integration_link);
            sKeys.put("layout/activity_location_manage_0", R.layout.activity_location_manage);
            sKeys.put("layout/activity_location_map_0", R.layout.activity_location_map);
            sKeys.put("layout/activity_location_setting_0", R.layout.activity_location_setting);
            // Round trip: this key gives R.layout.activity_main, sLocalLayoutIds maps that id to
            // local id 45, and case 45 in createBindingFor1To50 accepts exactly this key as the
            // tag.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_msg_item_0", R.layout.activity_msg_item);
            sKeys.put("layout/activity_msg_list_0", R.layout.activity_msg_list);
            sKeys.put("layout/activity_name_0", R.layout.activity_name);
            sKeys.put("layout/activity_picture_0", R.layout.activity_picture);
            sKeys.put("layout/activity_picture_crop_0", R.layout.activity_picture_crop);
            sKeys.put("layout/activity_push_message_0", R.layout.activity_push_message);
            sKeys.put("layout/activity_push_messages_0", R.layout.activity_push_messages);
            sKeys.put("layout/activity_recyclerview_0", R.layout.activity_recyclerview);
            sKeys.put("layout/activity_room_choose_0", R.layout.activity_room_choose);
            sKeys.put("layout/activity_room_info_0", R.layout.activity_room_info);
            sKeys.put("layout/activity_room_manage_0", R.layout.activity_room_manage);
            sKeys.put("layout/activity_room_setting_0", R.layout.activity_room_setting);
            sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
            sKeys.put("layout/activity_scene_execute_0", R.layout.activity_scene_execute);
            sKeys.put("layout/activity_scene_setting_0", R.layout.activity_scene_setting);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
            sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
            sKeys.put("layout/activity_sign_up_by_username_0", R.layout.activity_sign_up_by_username);
            sKeys.put("layout/activity_signup_choose_0", R.layout.activity_signup_choose);
            sKeys.put("layout/activity_staff_manage_0", R.layout.activity_staff_manage);
            sKeys.put("layout/activity_system_integration_0", R.layout.activity_system_integration);
            sKeys.put("layout/activity_tdbu_0", R.layout.activity_tdbu);
            sKeys.put("layout/activity_timer_add_0", R.layout.activity_timer_add);
            sKeys.put("layout/activity_timer_manager_0", R.layout.activity_timer_manager);
            sKeys.put("layout/activity_timer_setting_0", R.layout.activity_timer_setting);
            sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
            sKeys.put("layout/activity_transfer_createcode_0", R.layout.activity_transfer_createcode);
            sKeys.put("layout/activity_transfer_scancode_0", R.layout.activity_transfer_scancode);
            sKeys.put("layout/activity_vertify_iot_0", R.layout.activity_vertify_iot);
            sKeys.put("layout/activity_webverify_0", R.layout.activity_webverify);
            sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
            sKeys.put("layout/control_title_layout_0", R.layout.control_title_layout);
            sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
            sKeys.put("layout/item_add_device_0", R.layout.item_add_device);
            sKeys.put("layout/item_add_device_ble_0", R.layout.item_add_device_ble);
            sKeys.put("layout/item_add_device_multiple_0", R.layout.item_add_device_multiple);
            sKeys.put("layout/item_add_device_multiple_view_0", R.layout.item_add_device_multiple_view);
            sKeys.put("layout/item_add_device_multiple_wifi_view_0", R.layout.item_add_device_multiple_wifi_view);
            sKeys.put("layout/item_device_exist_child_0", R.layout.item_device_exist_child);
            sKeys.put("layout/item_device_exist_group_0", R.layout.item_device_exist_group);
            sKeys.put("layout/item_device_manager_0", R.layout.item_device_manager);
            sKeys.put("layout/item_device_manager_room_0", R.layout.item_device_manager_room);
            sKeys.put("layout/item_device_or_hub_0", R.layout.item_device_or_hub);
            sKeys.put("layout/item_device_scene_choose_0", R.layout.item_device_scene_choose);
            sKeys.put("layout/item_device_switch_mode_0", R.layout.item_device_switch_mode);
            sKeys.put("layout/item_feedback_0", R.layout.item_feedback);
            sKeys.put("layout/item_feedback_manager_0", R.layout.item_feedback_manager);
            sKeys.put("layout/item_feedback_records_0", R.layout.item_feedback_records);
            sKeys.put("layout/item_hub_0", R.layout.item_hub);
            sKeys.put("layout/item_hub_update_0", R.layout.item_hub_update);
            sKeys.put("layout/item_location_0", R.layout.item_location);
            sKeys.put("layout/item_location_account_0", R.layout.item_location_account);
            sKeys.put("layout/item_location_transfer_0", R.layout.item_location_transfer);
            sKeys.put("layout/item_msg_list_0", R.layout.item_msg_list);
            sKeys.put("layout/item_picture_0", R.layout.item_picture);
            sKeys.put("layout/item_push_message_0", R.layout.item_push_message);
            sKeys.put("layout/item_room_0", R.layout.item_room);
            sKeys.put("layout/item_room_choose_0", R.layout.item_room_choose);
            sKeys.put("layout/item_room_indicator_0", R.layout.item_room_indicator);
            sKeys.put("layout/item_room_manager_0", R.layout.item_room_manager);
            sKeys.put("layout/item_room_setting_0", R.layout.item_room_setting);
            sKeys.put("layout/item_scene_0", R.layout.item_scene);
            sKeys.put("layout/item_scene_device_0", R.layout.item_scene_device);
            sKeys.put("layout/item_scene_device_four_0", R.layout.item_scene_device_four);
            sKeys.put("layout/item_staff_manager_0", R.layout.item_staff_manager);
            sKeys.put("layout/item_time_manage_0", R.layout.item_time_manage);
            sKeys.put("layout/item_timer_0", R.layout.item_timer);
            sKeys.put("layout/item_timer_day_0", R.layout.item_timer_day);
            sKeys.put("layout/item_wifi_0", R.layout.item_wifi);
            sKeys.put("layout/layout_custom_dialog_0", R.layout.layout_custom_dialog);
            sKeys.put("layout/layout_empty_main_0", R.layout.layout_empty_main);
            sKeys.put("layout/layout_guide_0", R.layout.layout_guide);
            // The permission entries come last here, as they do in sLocalLayoutIds. Order does not
            // matter for HashMap lookups; what matters is that each key appears once, since a
            // repeated put replaces the earlier value.
            sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
            sKeys.put("layout/activity_permission_setting_0", R.layout.activity_permission_setting);
        }
    }

    /**
     * Returns the variable name stored under localId, or null when that id is not in the table, as
     * SparseArray.get does for a missing key. Example: 2 gives "model", 1 gives "xmlmodel", and 3
     * gives null. The first call loads InnerBrLookup and fills its table.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * A private nested class, so its table is built on the first convertBrIdToString call and
     * cannot be reached from outside this class.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 3 matches the three puts below. The keys are the integer ids passed to
         * convertBrIdToString.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

        static {
            // Id 0 maps to "_all". The ids 0 to 2 are contiguous and each appears once.
            sKeys.put(0, "_all");
            // Id 1 maps to "xmlmodel" and id 2 to "model". An id with no entry here makes
            // convertBrIdToString return null.
            sKeys.put(1, "xmlmodel");
            sKeys.put(2, "model");
        }
    }
}
