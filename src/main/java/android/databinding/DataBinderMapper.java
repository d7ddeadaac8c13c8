/*
 * Turns layout tags and layout ids into data binding objects. getLayoutId maps a tag string such
 * as "layout/activity_main_0" to an R.layout id. getDataBinder hands that id and a root view to
 * the matching binding class's static bind method. A miss in either step is signalled by a value
 * rather than an exception: 0 from getLayoutId and null from getDataBinder. So a tag that
 * getLayoutId does not know ends as null from getDataBinder. convertBrIdToString reads names by
 * index from a two-entry static table, and no method keeps state between calls.
 */
package android.databinding;

import android.view.View;

/**
 * The class has no instance fields, so the result of every call depends only on its arguments and
 * on the static tables below, and one instance can serve any number of lookups.
 */
class DataBinderMapper {
  /**
   * A compile-time constant of 16 with package access, so other classes in android.databinding can
   * read it without creating a mapper.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * Sets nothing up; the lookups below need no initialisation before their first call.
   */
  public DataBinderMapper() {
  }
  /**
   * Dispatches on layoutId alone and passes both the view and bindingComponent unchanged to the
   * chosen binding class's static bind method, returning whatever that call returns. For example,
   * R.layout.activity_main goes to ActivityMainBinding.bind(view, bindingComponent). The mapper
   * never checks that the view was inflated from the layout the id names, so passing a mismatched
   * pair leaves any checking to bind.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java rejects duplicate case labels, so each R.layout id listed here is distinct and at most
    // one branch runs; the order of the cases does not affect which one matches.
    switch(layoutId) {
                // The screen layouts named activity_* come first, running in alphabetical order
                // down to activity_welcome.
                case com.solmeno.id3.ui.R.layout.activity_about:
                    // Each branch returns at once, so no case falls through into the next one.
                    return com.solmeno.id3.ui.databinding.ActivityAboutBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_change_password:
                    return com.solmeno.id3.ui.databinding.ActivityChangePasswordBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_device_add:
                    return com.solmeno.id3.ui.databinding.ActivityDeviceAddBinding.bind(view, bindingComponent);
                // This id differs from activity_device_add only by its suffix, but the two are
                // separate constants, so each reaches its own binding class.
                case com.solmeno.id3.ui.R.layout.activity_device_add_wifi_curtain:
                    return com.solmeno.id3.ui.databinding.ActivityDeviceAddWifiCurtainBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_device_exist:
                    return com.solmeno.id3.ui.databinding.ActivityDeviceExistBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_device_manage:
                    return com.solmeno.id3.ui.databinding.ActivityDeviceManageBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_device_point:
                    return com.solmeno.id3.ui.databinding.ActivityDevicePointBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_device_position:
                    return com.solmeno.id3.ui.databinding.ActivityDevicePositionBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_device_position_warning:
                    return com.solmeno.id3.ui.databinding.ActivityDevicePositionWarningBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_device_set_limit_step:
                    return com.solmeno.id3.ui.databinding.ActivityDeviceSetLimitStepBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_device_setting:
                    return com.solmeno.id3.ui.databinding.ActivityDeviceSettingBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_device_switch_mode:
                    return com.solmeno.id3.ui.databinding.ActivityDeviceSwitchModeBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_forgot_password:
                    return com.solmeno.id3.ui.databinding.ActivityForgotPasswordBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_hub_manage:
                    return com.solmeno.id3.ui.databinding.ActivityHubManageBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_hub_setting:
                    return com.solmeno.id3.ui.databinding.ActivityHubSettingBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_hub_update:
                    return com.solmeno.id3.ui.databinding.ActivityHubUpdateBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_integration_link:
                    return com.solmeno.id3.ui.databinding.ActivityIntegrationLinkBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_location_manage:
                    return com.solmeno.id3.ui.databinding.ActivityLocationManageBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_location_map:
                    return com.solmeno.id3.ui.databinding.ActivityLocationMapBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_location_setting:
                    return com.solmeno.id3.ui.databinding.ActivityLocationSettingBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_main:
                    return com.solmeno.id3.ui.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_name:
                    return com.solmeno.id3.ui.databinding.ActivityNameBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_picture:
                    return com.solmeno.id3.ui.databinding.ActivityPictureBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_picture_crop:
                    return com.solmeno.id3.ui.databinding.ActivityPictureCropBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_recyclerview:
                    return com.solmeno.id3.ui.databinding.ActivityRecyclerviewBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_room_choose:
                    return com.solmeno.id3.ui.databinding.ActivityRoomChooseBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_room_info:
                    return com.solmeno.id3.ui.databinding.ActivityRoomInfoBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_room_manage:
                    return com.solmeno.id3.ui.databinding.ActivityRoomManageBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_room_setting:
                    return com.solmeno.id3.ui.databinding.ActivityRoomSettingBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_scene_execute:
                    return com.solmeno.id3.ui.databinding.ActivitySceneExecuteBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_scene_setting:
                    return com.solmeno.id3.ui.databinding.ActivitySceneSettingBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_setting:
                    return com.solmeno.id3.ui.databinding.ActivitySettingBinding.bind(view, bindingComponent);
                // The sign-in and sign-up layouts are separate ids, so each gets its own binding
                // class even though their names differ by a single word.
                case com.solmeno.id3.ui.R.layout.activity_sign_in:
                    return com.solmeno.id3.ui.databinding.ActivitySignInBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_sign_up:
                    return com.solmeno.id3.ui.databinding.ActivitySignUpBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_system_integration:
                    return com.solmeno.id3.ui.databinding.ActivitySystemIntegrationBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_timer_add:
                    return com.solmeno.id3.ui.databinding.ActivityTimerAddBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_timer_manager:
                    return com.solmeno.id3.ui.databinding.ActivityTimerManagerBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_timer_setting:
                    return com.solmeno.id3.ui.databinding.ActivityTimerSettingBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.activity_welcome:
                    return com.solmeno.id3.ui.databinding.ActivityWelcomeBinding.bind(view, bindingComponent);
                // The only fragment_* layout in the table; it is bound the same way as the
                // activity layouts.
                case com.solmeno.id3.ui.R.layout.fragment_recyclerview:
                    return com.solmeno.id3.ui.databinding.FragmentRecyclerviewBinding.bind(view, bindingComponent);
                // The item_* layouts, running down to item_wifi, each have their own binding class
                // and are matched the same way.
                case com.solmeno.id3.ui.R.layout.item_device_exist_child:
                    return com.solmeno.id3.ui.databinding.ItemDeviceExistChildBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_device_exist_group:
                    return com.solmeno.id3.ui.databinding.ItemDeviceExistGroupBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_device_manager:
                    return com.solmeno.id3.ui.databinding.ItemDeviceManagerBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_device_manager_room:
                    return com.solmeno.id3.ui.databinding.ItemDeviceManagerRoomBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_device_or_hub:
                    return com.solmeno.id3.ui.databinding.ItemDeviceOrHubBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_device_scene_choose:
                    return com.solmeno.id3.ui.databinding.ItemDeviceSceneChooseBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_device_switch_mode:
                    return com.solmeno.id3.ui.databinding.ItemDeviceSwitchModeBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_hub:
                    return com.solmeno.id3.ui.databinding.ItemHubBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_location:
                    return com.solmeno.id3.ui.databinding.ItemLocationBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_location_account:
                    return com.solmeno.id3.ui.databinding.ItemLocationAccountBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_picture:
                    return com.solmeno.id3.ui.databinding.ItemPictureBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_room:
                    return com.solmeno.id3.ui.databinding.ItemRoomBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_room_choose:
                    return com.solmeno.id3.ui.databinding.ItemRoomChooseBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_room_indicator:
                    return com.solmeno.id3.ui.databinding.ItemRoomIndicatorBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_room_manager:
                    return com.solmeno.id3.ui.databinding.ItemRoomManagerBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_room_setting:
                    return com.solmeno.id3.ui.databinding.ItemRoomSettingBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_scene:
                    return com.solmeno.id3.ui.databinding.ItemSceneBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_scene_device:
                    return com.solmeno.id3.ui.databinding.ItemSceneDeviceBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_time_manage:
                    return com.solmeno.id3.ui.databinding.ItemTimeManageBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_timer:
                    return com.solmeno.id3.ui.databinding.ItemTimerBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_timer_day:
                    return com.solmeno.id3.ui.databinding.ItemTimerDayBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.item_wifi:
                    return com.solmeno.id3.ui.databinding.ItemWifiBinding.bind(view, bindingComponent);
                // The two layout_* entries close the table; any id after this point is unknown to
                // the mapper.
                case com.solmeno.id3.ui.R.layout.layout_custom_dialog:
                    return com.solmeno.id3.ui.databinding.LayoutCustomDialogBinding.bind(view, bindingComponent);
                case com.solmeno.id3.ui.R.layout.layout_empty_main:
                    return com.solmeno.id3.ui.databinding.LayoutEmptyMainBinding.bind(view, bindingComponent);
        }
    // Reached for every id with no case above, including the 0 that getLayoutId returns on a miss,
    // so an unknown tag passed through both methods ends here as null.
    return null;
  }
  /**
   * Returns null for every argument, whatever the layout, so no binding is produced from an array
   * of root views by this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Finds a tag's layout in two steps: a switch on tag.hashCode() narrows the search to at most
   * one case, then equals confirms the full string. Every key has the form "layout/<name>_0". For
   * example, "layout/activity_main_0" selects the case paired with that key, passes equals, and
   * returns R.layout.activity_main. A tag with no entry returns 0.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below, which would throw NullPointerException on a null tag; a null
    // tag is treated as a miss instead.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is defined by the Java language specification as a fixed function of the
    // characters, so the int case labels below stay valid on every JVM and on Android.
    final int code = tag.hashCode();
    // Case labels are compile-time ints, so each hash can own at most one case; equals inside the
    // case is what actually decides whether the tag matches.
    switch(code) {
            case -1774265581: {
                // Two different strings can share a hash, so a matching case alone doesn't prove a
                // match; equals rejects any other tag that happens to collide with this key.
                if(tag.equals("layout/activity_about_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_about;
                }
                // Uses break rather than return, so a colliding but unequal tag leaves the switch
                // and reaches the final return 0 instead of falling into the next case.
                break;
            }
            case -1697258416: {
                if(tag.equals("layout/activity_change_password_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_change_password;
                }
                break;
            }
            case -1275522316: {
                if(tag.equals("layout/activity_device_add_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_device_add;
                }
                break;
            }
            case -1800379179: {
                // equals compares the whole string, so "layout/activity_device_add_0" cannot be
                // taken by this longer key, and the reverse also holds.
                if(tag.equals("layout/activity_device_add_wifi_curtain_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_device_add_wifi_curtain;
                }
                break;
            }
            case -1878354102: {
                if(tag.equals("layout/activity_device_exist_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_device_exist;
                }
                break;
            }
            case -148427340: {
                if(tag.equals("layout/activity_device_manage_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_device_manage;
                }
                break;
            }
            case -963559517: {
                if(tag.equals("layout/activity_device_point_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_device_point;
                }
                break;
            }
            case -2018227976: {
                if(tag.equals("layout/activity_device_position_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_device_position;
                }
                break;
            }
            case 1086014741: {
                // The suffix "_0" is part of every key. A tag with another suffix either matches
                // no case or fails equals, and in both paths it gets 0.
                if(tag.equals("layout/activity_device_position_warning_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_device_position_warning;
                }
                break;
            }
            case -1637773028: {
                if(tag.equals("layout/activity_device_set_limit_step_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_device_set_limit_step;
                }
                break;
            }
            case 1691334627: {
                if(tag.equals("layout/activity_device_setting_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_device_setting;
                }
                break;
            }
            case 884743393: {
                if(tag.equals("layout/activity_device_switch_mode_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_device_switch_mode;
                }
                break;
            }
            case 1775435517: {
                if(tag.equals("layout/activity_forgot_password_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_forgot_password;
                }
                break;
            }
            case -1787916821: {
                if(tag.equals("layout/activity_hub_manage_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_hub_manage;
                }
                break;
            }
            case -1888199028: {
                if(tag.equals("layout/activity_hub_setting_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_hub_setting;
                }
                break;
            }
            case -588586929: {
                if(tag.equals("layout/activity_hub_update_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_hub_update;
                }
                break;
            }
            case -1565717567: {
                if(tag.equals("layout/activity_integration_link_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_integration_link;
                }
                break;
            }
            case 406820341: {
                if(tag.equals("layout/activity_location_manage_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_location_manage;
                }
                break;
            }
            case 1885758542: {
                if(tag.equals("layout/activity_location_map_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_location_map;
                }
                break;
            }
            case 1724143554: {
                if(tag.equals("layout/activity_location_setting_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_location_setting;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_main;
                }
                break;
            }
            case 452492743: {
                if(tag.equals("layout/activity_name_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_name;
                }
                break;
            }
            case 213322500: {
                if(tag.equals("layout/activity_picture_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_picture;
                }
                break;
            }
            case 2001533933: {
                if(tag.equals("layout/activity_picture_crop_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_picture_crop;
                }
                break;
            }
            case -810641056: {
                if(tag.equals("layout/activity_recyclerview_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_recyclerview;
                }
                break;
            }
            case -1242380735: {
                if(tag.equals("layout/activity_room_choose_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_room_choose;
                }
                break;
            }
            case 537765208: {
                if(tag.equals("layout/activity_room_info_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_room_info;
                }
                break;
            }
            case 1341346319: {
                if(tag.equals("layout/activity_room_manage_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_room_manage;
                }
                break;
            }
            case 629677800: {
                if(tag.equals("layout/activity_room_setting_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_room_setting;
                }
                break;
            }
            case -380156920: {
                if(tag.equals("layout/activity_scene_execute_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_scene_execute;
                }
                break;
            }
            case -2060251101: {
                if(tag.equals("layout/activity_scene_setting_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_scene_setting;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_setting;
                }
                break;
            }
            case -1851378003: {
                // The sign-in and sign-up keys differ only in "in" versus "up". Each has its own
                // case and its own equals check, so each tag returns its own layout id.
                if(tag.equals("layout/activity_sign_in_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_sign_in;
                }
                break;
            }
            case -1851018589: {
                if(tag.equals("layout/activity_sign_up_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_sign_up;
                }
                break;
            }
            case -393039488: {
                if(tag.equals("layout/activity_system_integration_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_system_integration;
                }
                break;
            }
            case 64604973: {
                if(tag.equals("layout/activity_timer_add_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_timer_add;
                }
                break;
            }
            case 1906756025: {
                if(tag.equals("layout/activity_timer_manager_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_timer_manager;
                }
                break;
            }
            case -390616164: {
                if(tag.equals("layout/activity_timer_setting_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_timer_setting;
                }
                break;
            }
            case 969949288: {
                if(tag.equals("layout/activity_welcome_0")) {
                    return com.solmeno.id3.ui.R.layout.activity_welcome;
                }
                break;
            }
            case -859496449: {
                // The fragment tag uses the same "layout/" prefix and "_0" suffix as the activity
                // tags, so one lookup rule covers both kinds.
                if(tag.equals("layout/fragment_recyclerview_0")) {
                    return com.solmeno.id3.ui.R.layout.fragment_recyclerview;
                }
                break;
            }
            case -650834589: {
                // The item_* tags follow, one case each, mirroring the item_* ids in getDataBinder
                // so that a found tag can be bound there.
                if(tag.equals("layout/item_device_exist_child_0")) {
                    return com.solmeno.id3.ui.R.layout.item_device_exist_child;
                }
                break;
            }
            case -1103674874: {
                if(tag.equals("layout/item_device_exist_group_0")) {
                    return com.solmeno.id3.ui.R.layout.item_device_exist_group;
                }
                break;
            }
            case -1489716228: {
                if(tag.equals("layout/item_device_manager_0")) {
                    return com.solmeno.id3.ui.R.layout.item_device_manager;
                }
                break;
            }
            case -125991552: {
                if(tag.equals("layout/item_device_manager_room_0")) {
                    return com.solmeno.id3.ui.R.layout.item_device_manager_room;
                }
                break;
            }
            case 645604972: {
                if(tag.equals("layout/item_device_or_hub_0")) {
                    return com.solmeno.id3.ui.R.layout.item_device_or_hub;
                }
                break;
            }
            case -911167171: {
                if(tag.equals("layout/item_device_scene_choose_0")) {
                    return com.solmeno.id3.ui.R.layout.item_device_scene_choose;
                }
                break;
            }
            case -728324899: {
                if(tag.equals("layout/item_device_switch_mode_0")) {
                    return com.solmeno.id3.ui.R.layout.item_device_switch_mode;
                }
                break;
            }
            case 1194873663: {
                if(tag.equals("layout/item_hub_0")) {
                    return com.solmeno.id3.ui.R.layout.item_hub;
                }
                break;
            }
            case 750974445: {
                if(tag.equals("layout/item_location_0")) {
                    return com.solmeno.id3.ui.R.layout.item_location;
                }
                break;
            }
            case -761419941: {
                if(tag.equals("layout/item_location_account_0")) {
                    return com.solmeno.id3.ui.R.layout.item_location_account;
                }
                break;
            }
            case -1600018296: {
                if(tag.equals("layout/item_picture_0")) {
                    return com.solmeno.id3.ui.R.layout.item_picture;
                }
                break;
            }
            case -1332469485: {
                if(tag.equals("layout/item_room_0")) {
                    return com.solmeno.id3.ui.R.layout.item_room;
                }
                break;
            }
            case -259325499: {
                if(tag.equals("layout/item_room_choose_0")) {
                    return com.solmeno.id3.ui.R.layout.item_room_choose;
                }
                break;
            }
            case 1431249699: {
                if(tag.equals("layout/item_room_indicator_0")) {
                    return com.solmeno.id3.ui.R.layout.item_room_indicator;
                }
                break;
            }
            case -957976063: {
                if(tag.equals("layout/item_room_manager_0")) {
                    return com.solmeno.id3.ui.R.layout.item_room_manager;
                }
                break;
            }
            case 1039619044: {
                if(tag.equals("layout/item_room_setting_0")) {
                    return com.solmeno.id3.ui.R.layout.item_room_setting;
                }
                break;
            }
            case -2117092650: {
                if(tag.equals("layout/item_scene_0")) {
                    return com.solmeno.id3.ui.R.layout.item_scene;
                }
                break;
            }
            case -536147167: {
                if(tag.equals("layout/item_scene_device_0")) {
                    return com.solmeno.id3.ui.R.layout.item_scene_device;
                }
                break;
            }
            case 1834142689: {
                if(tag.equals("layout/item_time_manage_0")) {
                    return com.solmeno.id3.ui.R.layout.item_time_manage;
                }
                break;
            }
            case -1050681521: {
                if(tag.equals("layout/item_timer_0")) {
                    return com.solmeno.id3.ui.R.layout.item_timer;
                }
                break;
            }
            case 1203523564: {
                if(tag.equals("layout/item_timer_day_0")) {
                    return com.solmeno.id3.ui.R.layout.item_timer_day;
                }
                break;
            }
            case -1195136819: {
                if(tag.equals("layout/item_wifi_0")) {
                    return com.solmeno.id3.ui.R.layout.item_wifi;
                }
                break;
            }
            case 944882039: {
                // The last two keys, for layout_custom_dialog and layout_empty_main, each map to
                // the layout id with the same name.
                if(tag.equals("layout/layout_custom_dialog_0")) {
                    return com.solmeno.id3.ui.R.layout.layout_custom_dialog;
                }
                break;
            }
            case -277455124: {
                if(tag.equals("layout/layout_empty_main_0")) {
                    return com.solmeno.id3.ui.R.layout.layout_empty_main;
                }
                break;
            }
    }
    // Android resource ids are never 0, so 0 cannot be confused with a real layout. Passing it on
    // to getDataBinder hits no case and yields null.
    return 0;
  }
  /**
   * Reads a name straight from the static table, using the id as an array index, with no search.
   * For example, 1 gives "xmlmodel", while 2 and -1 fall outside the table and give null.
   */
  String convertBrIdToString(int id) {
    // Both checks are needed: a negative id or one at or beyond the length would otherwise throw
    // ArrayIndexOutOfBoundsException. With two entries, only 0 and 1 pass.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Nested static holder for the name table. Java initialises it the first time sKeys is read,
   * which here happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The position of each entry is its id: index 0 is "_all" and index 1 is "xmlmodel". Inserting
     * or reordering entries changes the name returned for every later id, and the bounds check in
     * convertBrIdToString follows the array's length.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"xmlmodel"};
  }
}
