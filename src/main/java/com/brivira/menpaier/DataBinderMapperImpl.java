/*
 * Picks and builds the view binding class for an inflated layout, and translates between layout
 * tags, layout resource ids and binding variable ids. A layout resource id is first mapped through
 * a sparse table to an internal number from 1 to 68. getDataBinder then requires a tag on the root
 * view and hands that number to one of two switch methods, split at 50; each method checks the
 * exact tag string and constructs the matching binding class. getLayoutId and convertBrIdToString
 * answer reverse lookups from two nested static tables, and collectDependencies returns three
 * mappers from other packages. Every table is static and filled once in a static initializer, so
 * instances carry no state of their own.
 */
package com.brivira.menpaier;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.brivira.menpaier.databinding.ActivityAddHouseFriendsBindingImpl;
import com.brivira.menpaier.databinding.ActivityAddInvitingBindingImpl;
import com.brivira.menpaier.databinding.ActivityAvChatBindingImpl;
import com.brivira.menpaier.databinding.ActivityAvTeamChatBindingImpl;
import com.brivira.menpaier.databinding.ActivityAvTeamSelectBindingImpl;
import com.brivira.menpaier.databinding.ActivityAvatarListBindingImpl;
import com.brivira.menpaier.databinding.ActivityBindingImpl;
import com.brivira.menpaier.databinding.ActivityBlackListBindingImpl;
import com.brivira.menpaier.databinding.ActivityChatBindingImpl;
import com.brivira.menpaier.databinding.ActivityChatOutListBindingImpl;
import com.brivira.menpaier.databinding.ActivityCityCommunityCustomBindingImpl;
import com.brivira.menpaier.databinding.ActivityCityCommunityMapBindingImpl;
import com.brivira.menpaier.databinding.ActivityCommunityHouseListBindingImpl;
import com.brivira.menpaier.databinding.ActivityCommunityInfoBindingImpl;
import com.brivira.menpaier.databinding.ActivityContactsBindingImpl;
import com.brivira.menpaier.databinding.ActivityCreatedHouseBindingImpl;
import com.brivira.menpaier.databinding.ActivityForgetPasswordBindingImpl;
import com.brivira.menpaier.databinding.ActivityFriendsCommunityBindingImpl;
import com.brivira.menpaier.databinding.ActivityHomeBindingImpl;
import com.brivira.menpaier.databinding.ActivityHouseInfoBindingImpl;
import com.brivira.menpaier.databinding.ActivityHouseMemberBindingImpl;
import com.brivira.menpaier.databinding.ActivityHouseMessageBindingImpl;
import com.brivira.menpaier.databinding.ActivityHouseNameBindingImpl;
import com.brivira.menpaier.databinding.ActivityHouseRemarkBindingImpl;
import com.brivira.menpaier.databinding.ActivityHouseSettingBindingImpl;
import com.brivira.menpaier.databinding.ActivityInvitingCommunityBindingImpl;
import com.brivira.menpaier.databinding.ActivityInvitingMyHouseBindingImpl;
import com.brivira.menpaier.databinding.ActivityLoginBindingImpl;
import com.brivira.menpaier.databinding.ActivityNoticeSettingBindingImpl;
import com.brivira.menpaier.databinding.ActivityOtherHouseInfoBindingImpl;
import com.brivira.menpaier.databinding.ActivityPresetInfoBindingImpl;
import com.brivira.menpaier.databinding.ActivityRegisterBindingImpl;
import com.brivira.menpaier.databinding.ActivitySearchAllBindingImpl;
import com.brivira.menpaier.databinding.ActivitySearchBindingImpl;
import com.brivira.menpaier.databinding.ActivitySelectHouesBindingImpl;
import com.brivira.menpaier.databinding.ActivitySetAvatarBindingImpl;
import com.brivira.menpaier.databinding.ActivitySetFriendsRemarkBindingImpl;
import com.brivira.menpaier.databinding.ActivitySettingBindingImpl;
import com.brivira.menpaier.databinding.ActivityTestBindingImpl;
import com.brivira.menpaier.databinding.ActivityUpdateHouseInfoBindingImpl;
import com.brivira.menpaier.databinding.ActivityUpdatePasswordBindingImpl;
import com.brivira.menpaier.databinding.ActivityUpdatePhoneBindingImpl;
import com.brivira.menpaier.databinding.FragmentAvChatAudioBindingImpl;
import com.brivira.menpaier.databinding.FragmentAvChatVideoBindingImpl;
import com.brivira.menpaier.databinding.FragmentChatBindingImpl;
import com.brivira.menpaier.databinding.FragmentChatListBindingImpl;
import com.brivira.menpaier.databinding.FragmentChatOutListBindingImpl;
import com.brivira.menpaier.databinding.FragmentCommunityListBindingImpl;
import com.brivira.menpaier.databinding.FragmentHouseListBindingImpl;
import com.brivira.menpaier.databinding.ItemBlackBindingImpl;
import com.brivira.menpaier.databinding.ItemChatBindingImpl;
import com.brivira.menpaier.databinding.ItemChatOutBindingImpl;
import com.brivira.menpaier.databinding.ItemCommunityBindingImpl;
import com.brivira.menpaier.databinding.ItemCommunitySearchBindingImpl;
import com.brivira.menpaier.databinding.ItemContactsBindingImpl;
import com.brivira.menpaier.databinding.ItemContactsInvitingBindingImpl;
import com.brivira.menpaier.databinding.ItemContactsPreinfoBindingImpl;
import com.brivira.menpaier.databinding.ItemCreatedHouseRecommendBindingImpl;
import com.brivira.menpaier.databinding.ItemFriendsMemberBindingImpl;
import com.brivira.menpaier.databinding.ItemHouseBindingImpl;
import com.brivira.menpaier.databinding.ItemHouseMemberBindingImpl;
import com.brivira.menpaier.databinding.ItemHouseSearchBindingImpl;
import com.brivira.menpaier.databinding.ItemInvitingMyHouseBindingImpl;
import com.brivira.menpaier.databinding.ItemPostsLeftBindingImpl;
import com.brivira.menpaier.databinding.ItemPostsMessageBindingImpl;
import com.brivira.menpaier.databinding.ItemPostsRightBindingImpl;
import com.brivira.menpaier.databinding.ItemPresetBindingImpl;
import com.brivira.menpaier.databinding.ItemTeamSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances declare no fields; every method reads only the static tables below, so any two
 * instances give the same answers for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as "not one of these layouts". The numbers run without gaps up to 68.
   * Each one must appear once in INTERNAL_LAYOUT_ID_LOOKUP and once as a case in the switch method
   * its range selects.
   */
  private static final int LAYOUT_ACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYADDHOUSEFRIENDS = 2;

  private static final int LAYOUT_ACTIVITYADDINVITING = 3;

  private static final int LAYOUT_ACTIVITYAVCHAT = 4;

  private static final int LAYOUT_ACTIVITYAVTEAMCHAT = 5;

  private static final int LAYOUT_ACTIVITYAVTEAMSELECT = 6;

  private static final int LAYOUT_ACTIVITYAVATARLIST = 7;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 8;

  private static final int LAYOUT_ACTIVITYCHAT = 9;

  private static final int LAYOUT_ACTIVITYCHATOUTLIST = 10;

  private static final int LAYOUT_ACTIVITYCITYCOMMUNITYCUSTOM = 11;

  private static final int LAYOUT_ACTIVITYCITYCOMMUNITYMAP = 12;

  private static final int LAYOUT_ACTIVITYCOMMUNITYHOUSELIST = 13;

  private static final int LAYOUT_ACTIVITYCOMMUNITYINFO = 14;

  private static final int LAYOUT_ACTIVITYCONTACTS = 15;

  private static final int LAYOUT_ACTIVITYCREATEDHOUSE = 16;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 17;

  private static final int LAYOUT_ACTIVITYFRIENDSCOMMUNITY = 18;

  /**
   * Number 19 is used in the worked trace at the activity_home case: (19 - 1) / 50 is 0, so it is
   * handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYHOME = 19;

  private static final int LAYOUT_ACTIVITYHOUSEINFO = 20;

  private static final int LAYOUT_ACTIVITYHOUSEMEMBER = 21;

  private static final int LAYOUT_ACTIVITYHOUSEMESSAGE = 22;

  private static final int LAYOUT_ACTIVITYHOUSENAME = 23;

  private static final int LAYOUT_ACTIVITYHOUSEREMARK = 24;

  private static final int LAYOUT_ACTIVITYHOUSESETTING = 25;

  private static final int LAYOUT_ACTIVITYINVITINGCOMMUNITY = 26;

  private static final int LAYOUT_ACTIVITYINVITINGMYHOUSE = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYNOTICESETTING = 29;

  private static final int LAYOUT_ACTIVITYOTHERHOUSEINFO = 30;

  private static final int LAYOUT_ACTIVITYPRESETINFO = 31;

  private static final int LAYOUT_ACTIVITYREGISTER = 32;

  private static final int LAYOUT_ACTIVITYSEARCH = 33;

  private static final int LAYOUT_ACTIVITYSEARCHALL = 34;

  private static final int LAYOUT_ACTIVITYSELECTHOUES = 35;

  private static final int LAYOUT_ACTIVITYSETAVATAR = 36;

  private static final int LAYOUT_ACTIVITYSETFRIENDSREMARK = 37;

  private static final int LAYOUT_ACTIVITYSETTING = 38;

  private static final int LAYOUT_ACTIVITYTEST = 39;

  private static final int LAYOUT_ACTIVITYUPDATEHOUSEINFO = 40;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 41;

  private static final int LAYOUT_ACTIVITYUPDATEPHONE = 42;

  /**
   * Fragment layouts take 43 to 49, after the 42 activity layouts. Throughout the list, the
   * numbers follow the alphabetical order of the resource names; for example,
   * activity_av_team_select (6) sorts before activity_avatar_list (7) because '_' sorts before
   * 'a'.
   */
  private static final int LAYOUT_FRAGMENTAVCHATAUDIO = 43;

  private static final int LAYOUT_FRAGMENTAVCHATVIDEO = 44;

  private static final int LAYOUT_FRAGMENTCHAT = 45;

  private static final int LAYOUT_FRAGMENTCHATLIST = 46;

  private static final int LAYOUT_FRAGMENTCHATOUTLIST = 47;

  private static final int LAYOUT_FRAGMENTCOMMUNITYLIST = 48;

  private static final int LAYOUT_FRAGMENTHOUSELIST = 49;

  /**
   * 50 is the highest number handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 49 / 50
   * = 0 in integer division.
   */
  private static final int LAYOUT_ITEMBLACK = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. If a
   * layout's number moves across the 50/51 boundary, its case must move to the other switch
   * method; otherwise the method called has no case for it and returns null.
   */
  private static final int LAYOUT_ITEMCHAT = 51;

  private static final int LAYOUT_ITEMCHATOUT = 52;

  private static final int LAYOUT_ITEMCOMMUNITY = 53;

  private static final int LAYOUT_ITEMCOMMUNITYSEARCH = 54;

  private static final int LAYOUT_ITEMCONTACTS = 55;

  private static final int LAYOUT_ITEMCONTACTSINVITING = 56;

  private static final int LAYOUT_ITEMCONTACTSPREINFO = 57;

  private static final int LAYOUT_ITEMCREATEDHOUSERECOMMEND = 58;

  private static final int LAYOUT_ITEMFRIENDSMEMBER = 59;

  private static final int LAYOUT_ITEMHOUSE = 60;

  private static final int LAYOUT_ITEMHOUSEMEMBER = 61;

  private static final int LAYOUT_ITEMHOUSESEARCH = 62;

  private static final int LAYOUT_ITEMINVITINGMYHOUSE = 63;

  private static final int LAYOUT_ITEMPOSTSLEFT = 64;

  private static final int LAYOUT_ITEMPOSTSMESSAGE = 65;

  private static final int LAYOUT_ITEMPOSTSRIGHT = 66;

  private static final int LAYOUT_ITEMPRESET = 67;

  /**
   * 68 is the highest number. The initial sizes given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys equal this count.
   */
  private static final int LAYOUT_ITEMTEAMSELECT = 68;

  /**
   * Maps an R.layout resource id to one of the internal numbers above. A capacity of 68 holds
   * every entry the static block adds, so filling it needs no growth. Lookups that miss return 0,
   * which callers read as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs one resource id with one internal number. A layout left out here makes
    // getDataBinder return null for it, even if its case exists below. A repeated resource id
    // would keep only the number from the later put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity, LAYOUT_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_house_friends, LAYOUT_ACTIVITYADDHOUSEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_inviting, LAYOUT_ACTIVITYADDINVITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_av_chat, LAYOUT_ACTIVITYAVCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_av_team_chat, LAYOUT_ACTIVITYAVTEAMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_av_team_select, LAYOUT_ACTIVITYAVTEAMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_list, LAYOUT_ACTIVITYAVATARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_out_list, LAYOUT_ACTIVITYCHATOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_community_custom, LAYOUT_ACTIVITYCITYCOMMUNITYCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_community_map, LAYOUT_ACTIVITYCITYCOMMUNITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_house_list, LAYOUT_ACTIVITYCOMMUNITYHOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_info, LAYOUT_ACTIVITYCOMMUNITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_created_house, LAYOUT_ACTIVITYCREATEDHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends_community, LAYOUT_ACTIVITYFRIENDSCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_info, LAYOUT_ACTIVITYHOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_member, LAYOUT_ACTIVITYHOUSEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_message, LAYOUT_ACTIVITYHOUSEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_name, LAYOUT_ACTIVITYHOUSENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_remark, LAYOUT_ACTIVITYHOUSEREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_setting, LAYOUT_ACTIVITYHOUSESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inviting_community, LAYOUT_ACTIVITYINVITINGCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inviting_my_house, LAYOUT_ACTIVITYINVITINGMYHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_setting, LAYOUT_ACTIVITYNOTICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_house_info, LAYOUT_ACTIVITYOTHERHOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preset_info, LAYOUT_ACTIVITYPRESETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_all, LAYOUT_ACTIVITYSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_houes, LAYOUT_ACTIVITYSELECTHOUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_avatar, LAYOUT_ACTIVITYSETAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_friends_remark, LAYOUT_ACTIVITYSETFRIENDSREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_house_info, LAYOUT_ACTIVITYUPDATEHOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_phone, LAYOUT_ACTIVITYUPDATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_av_chat_audio, LAYOUT_FRAGMENTAVCHATAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_av_chat_video, LAYOUT_FRAGMENTAVCHATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_out_list, LAYOUT_FRAGMENTCHATOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_list, LAYOUT_FRAGMENTCOMMUNITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_house_list, LAYOUT_FRAGMENTHOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black, LAYOUT_ITEMBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_out, LAYOUT_ITEMCHATOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community, LAYOUT_ITEMCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_search, LAYOUT_ITEMCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts, LAYOUT_ITEMCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts_inviting, LAYOUT_ITEMCONTACTSINVITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts_preinfo, LAYOUT_ITEMCONTACTSPREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_created_house_recommend, LAYOUT_ITEMCREATEDHOUSERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends_member, LAYOUT_ITEMFRIENDSMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_house, LAYOUT_ITEMHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_house_member, LAYOUT_ITEMHOUSEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_house_search, LAYOUT_ITEMHOUSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inviting_my_house, LAYOUT_ITEMINVITINGMYHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_posts_left, LAYOUT_ITEMPOSTSLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_posts_message, LAYOUT_ITEMPOSTSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_posts_right, LAYOUT_ITEMPOSTSRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preset, LAYOUT_ITEMPRESET);
    // Final pair; the block adds 68 pairs in all, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_select, LAYOUT_ITEMTEAMSELECT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts the view only when its tag
   * equals that layout's own tag string. Otherwise it throws IllegalArgumentException naming the
   * layout and the tag received, so a view inflated from another layout is rejected rather than
   * bound to the wrong class. A number with no case leaves the switch and returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The LAYOUT_ constants are static final ints with constant values, which is what lets them
    // serve as case labels here.
    switch(internalId) {
      // Number 1 is the lowest case; there is no case 0 because 0 stands for an absent layout.
      case  LAYOUT_ACTIVITY: {
        // The literal is the receiver of equals, so a tag that is not a String gives false and
        // falls through to the throw instead of raising an exception in the comparison. For
        // example, a view tagged layout/activity_home_0 that reaches this case fails the test and
        // throws, with that tag shown in the message.
        if ("layout/activity_0".equals(tag)) {
          return new ActivityBindingImpl(component, view);
        }
        // String concatenation turns the received tag into text through its toString, so the
        // message shows exactly what was on the view.
        throw new IllegalArgumentException("The tag for activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDHOUSEFRIENDS: {
        if ("layout/activity_add_house_friends_0".equals(tag)) {
          return new ActivityAddHouseFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_house_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDINVITING: {
        if ("layout/activity_add_inviting_0".equals(tag)) {
          return new ActivityAddInvitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_inviting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVCHAT: {
        if ("layout/activity_av_chat_0".equals(tag)) {
          return new ActivityAvChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_av_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVTEAMCHAT: {
        if ("layout/activity_av_team_chat_0".equals(tag)) {
          return new ActivityAvTeamChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_av_team_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVTEAMSELECT: {
        if ("layout/activity_av_team_select_0".equals(tag)) {
          return new ActivityAvTeamSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_av_team_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVATARLIST: {
        if ("layout/activity_avatar_list_0".equals(tag)) {
          return new ActivityAvatarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avatar_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      // activity_chat (9) and fragment_chat (45) are separate layouts with separate numbers. Each
      // case tests only its own tag, so a fragment_chat view arriving with number 9 throws here.
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATOUTLIST: {
        if ("layout/activity_chat_out_list_0".equals(tag)) {
          return new ActivityChatOutListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_out_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYCOMMUNITYCUSTOM: {
        if ("layout/activity_city_community_custom_0".equals(tag)) {
          return new ActivityCityCommunityCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_community_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYCOMMUNITYMAP: {
        if ("layout/activity_city_community_map_0".equals(tag)) {
          return new ActivityCityCommunityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_community_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYHOUSELIST: {
        if ("layout/activity_community_house_list_0".equals(tag)) {
          return new ActivityCommunityHouseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_house_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYINFO: {
        if ("layout/activity_community_info_0".equals(tag)) {
          return new ActivityCommunityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTS: {
        if ("layout/activity_contacts_0".equals(tag)) {
          return new ActivityContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEDHOUSE: {
        if ("layout/activity_created_house_0".equals(tag)) {
          return new ActivityCreatedHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_created_house is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDSCOMMUNITY: {
        if ("layout/activity_friends_community_0".equals(tag)) {
          return new ActivityFriendsCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friends_community is invalid. Received: " + tag);
      }
      // Worked trace: getDataBinder receives R.layout.activity_home, the table yields 19, and (19
      // - 1) / 50 is 0, so this case runs. A root view tagged layout/activity_home_0 gets a new
      // ActivityHomeBindingImpl built from the same component and view.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEINFO: {
        if ("layout/activity_house_info_0".equals(tag)) {
          return new ActivityHouseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEMEMBER: {
        if ("layout/activity_house_member_0".equals(tag)) {
          return new ActivityHouseMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEMESSAGE: {
        if ("layout/activity_house_message_0".equals(tag)) {
          return new ActivityHouseMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSENAME: {
        if ("layout/activity_house_name_0".equals(tag)) {
          return new ActivityHouseNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEREMARK: {
        if ("layout/activity_house_remark_0".equals(tag)) {
          return new ActivityHouseRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSESETTING: {
        if ("layout/activity_house_setting_0".equals(tag)) {
          return new ActivityHouseSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITINGCOMMUNITY: {
        if ("layout/activity_inviting_community_0".equals(tag)) {
          return new ActivityInvitingCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inviting_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITINGMYHOUSE: {
        if ("layout/activity_inviting_my_house_0".equals(tag)) {
          return new ActivityInvitingMyHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inviting_my_house is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICESETTING: {
        if ("layout/activity_notice_setting_0".equals(tag)) {
          return new ActivityNoticeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERHOUSEINFO: {
        if ("layout/activity_other_house_info_0".equals(tag)) {
          return new ActivityOtherHouseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_house_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRESETINFO: {
        if ("layout/activity_preset_info_0".equals(tag)) {
          return new ActivityPresetInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preset_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHALL: {
        if ("layout/activity_search_all_0".equals(tag)) {
          return new ActivitySearchAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTHOUES: {
        if ("layout/activity_select_houes_0".equals(tag)) {
          return new ActivitySelectHouesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_houes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETAVATAR: {
        if ("layout/activity_set_avatar_0".equals(tag)) {
          return new ActivitySetAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETFRIENDSREMARK: {
        if ("layout/activity_set_friends_remark_0".equals(tag)) {
          return new ActivitySetFriendsRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_friends_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEHOUSEINFO: {
        if ("layout/activity_update_house_info_0".equals(tag)) {
          return new ActivityUpdateHouseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_house_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
        if ("layout/activity_update_password_0".equals(tag)) {
          return new ActivityUpdatePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPHONE: {
        if ("layout/activity_update_phone_0".equals(tag)) {
          return new ActivityUpdatePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_phone is invalid. Received: " + tag);
      }
      // Fragment layouts 43 to 49 share this method with the activity layouts because all of their
      // numbers fall at or below 50.
      case  LAYOUT_FRAGMENTAVCHATAUDIO: {
        if ("layout/fragment_av_chat_audio_0".equals(tag)) {
          return new FragmentAvChatAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_av_chat_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAVCHATVIDEO: {
        if ("layout/fragment_av_chat_video_0".equals(tag)) {
          return new FragmentAvChatVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_av_chat_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      // fragment_chat_out_list and activity_chat_out_list (10) differ only in prefix, and each
      // accepts only its own tag string; a view from one passed under the other's resource id
      // throws.
      case  LAYOUT_FRAGMENTCHATOUTLIST: {
        if ("layout/fragment_chat_out_list_0".equals(tag)) {
          return new FragmentChatOutListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_out_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYLIST: {
        if ("layout/fragment_community_list_0".equals(tag)) {
          return new FragmentCommunityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSELIST: {
        if ("layout/fragment_house_list_0".equals(tag)) {
          return new FragmentHouseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_list is invalid. Received: " + tag);
      }
      // Last case of this method; item_black's number 50 is the top of the range routed here.
      case  LAYOUT_ITEMBLACK: {
        if ("layout/item_black_0".equals(tag)) {
          return new ItemBlackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_black is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder never passes such a number from
    // 1 to 50, because each of those has a case.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal numbers 51 to 68. getDataBinder
   * calls it whenever (number - 1) / 50 is 1, a bucket that spans 51 to 100. A number from 69 to
   * 100 would therefore reach the null return at the end.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked trace: R.layout.item_chat maps to 51, and (51 - 1) / 50 is 1, so getDataBinder
      // routes it here. internalGetViewDataBinding0 has no case for 51.
      case  LAYOUT_ITEMCHAT: {
        // The tag must match the key for item_chat in InnerLayoutIdLookup character for character;
        // that map is what getLayoutId reads for the reverse direction.
        if ("layout/item_chat_0".equals(tag)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOUT: {
        if ("layout/item_chat_out_0".equals(tag)) {
          return new ItemChatOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITY: {
        if ("layout/item_community_0".equals(tag)) {
          return new ItemCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYSEARCH: {
        if ("layout/item_community_search_0".equals(tag)) {
          return new ItemCommunitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTS: {
        if ("layout/item_contacts_0".equals(tag)) {
          return new ItemContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTSINVITING: {
        if ("layout/item_contacts_inviting_0".equals(tag)) {
          return new ItemContactsInvitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contacts_inviting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTSPREINFO: {
        if ("layout/item_contacts_preinfo_0".equals(tag)) {
          return new ItemContactsPreinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contacts_preinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEDHOUSERECOMMEND: {
        if ("layout/item_created_house_recommend_0".equals(tag)) {
          return new ItemCreatedHouseRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_created_house_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDSMEMBER: {
        if ("layout/item_friends_member_0".equals(tag)) {
          return new ItemFriendsMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friends_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSE: {
        if ("layout/item_house_0".equals(tag)) {
          return new ItemHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSEMEMBER: {
        if ("layout/item_house_member_0".equals(tag)) {
          return new ItemHouseMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSESEARCH: {
        if ("layout/item_house_search_0".equals(tag)) {
          return new ItemHouseSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITINGMYHOUSE: {
        if ("layout/item_inviting_my_house_0".equals(tag)) {
          return new ItemInvitingMyHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inviting_my_house is invalid. Received: " + tag);
      }
      // item_posts_left (64) and item_posts_right (66) are distinct layouts with distinct tag
      // strings; neither case accepts the other's view.
      case  LAYOUT_ITEMPOSTSLEFT: {
        if ("layout/item_posts_left_0".equals(tag)) {
          return new ItemPostsLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTSMESSAGE: {
        if ("layout/item_posts_message_0".equals(tag)) {
          return new ItemPostsMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTSRIGHT: {
        if ("layout/item_posts_right_0".equals(tag)) {
          return new ItemPostsRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESET: {
        if ("layout/item_preset_0".equals(tag)) {
          return new ItemPresetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preset is invalid. Received: " + tag);
      }
      // Last case overall; 68 is the highest internal number and the last entry in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_ITEMTEAMSELECT: {
        if ("layout/item_team_select_0".equals(tag)) {
          return new ItemTeamSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_select is invalid. Received: " + tag);
      }
    }
    // Returned only for a number in this method's bucket that has no case, that is, 69 to 100.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It resolves the resource id to an internal
   * number, requires a tag on the view, then picks a switch method by range. It returns null when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. A known layout whose view has no tag, or the
   * wrong tag, throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so any layoutId not in the table yields
    // 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal numbers begin at 1, so this test separates known layouts from the 0 that means
    // absent; an unknown layoutId skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once, before dispatch, because every case compares it against its own
      // string.
      final Object tag = view.getTag();
      // A view without a tag fails here with RuntimeException, before any per-layout
      // IllegalArgumentException could be thrown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division by 50 splits the numbers into buckets: 1 to 50 give 0 and 51 to 100 give
      // 1. For example, 68 gives (68 - 1) / 50 = 67 / 50 = 1. A number above 100 would give 2,
      // which matches no case below.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layoutId. It is also reached for a positive number whose bucket has
    // no case here, which cannot occur while the highest number is 68.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is
    // always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same SparseIntArray lookup as the single-view method, with 0 meaning an unknown
    // layoutId.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view of the array supplies the tag; a known layout whose first view has no
      // tag throws RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root view's tag string into its R.layout id. A null tag, or
   * one absent from InnerLayoutIdLookup, returns 0, so 0 means unknown to callers of this method.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so a null tag never reaches the map and the nested class is not
    // touched for it.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's initialization, so
    // its map is built when a tag lookup is first needed, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when the value is non-null; unboxing a null Integer directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. An id not in the table yields
   * null, because SparseArray.get returns null for a missing key. Like getLayoutId, the first call
   * initializes the nested class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding three freshly constructed mapper instances from other packages, one
   * set per call. The capacity of 3 equals the number of adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The baseAdapters mapper is added first, so it is element 0 of the returned list; the two
    // obtebex mappers follow in the order written.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Binding ids for layouts from obtebex.library.creation are answered by that module's own
    // mapper, not by the tables here.
    result.add(new obtebex.library.creation.DataBinderMapperImpl());
    // Binding ids for layouts from obtebex.library.picture are answered by that module's own
    // mapper.
    result.add(new obtebex.library.picture.DataBinderMapperImpl());
    // The caller gets a mutable ArrayList; this method keeps no reference to it or to the mappers
    // inside.
    return result;
  }

  /**
   * Holds binding variable names keyed by id, for convertBrIdToString. As a nested static class,
   * its table is filled the first time sKeys is read, not when DataBinderMapperImpl itself is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * 22 is only a starting capacity; the block below adds 21 keys, from 0 to 20.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 maps to _all. Ids 1 to 20 follow without gaps, so any id from 0 to 20 resolves to a
      // name and any other id resolves to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "duration");
      sKeys.put(2, "fragment");
      sKeys.put(3, "adapter");
      sKeys.put(4, "activity");
      sKeys.put(5, "vm");
      sKeys.put(6, "info");
      sKeys.put(7, "nameColor");
      sKeys.put(8, "addText");
      sKeys.put(9, "count");
      sKeys.put(10, "type");
      sKeys.put(11, "message");
      sKeys.put(12, "addEnabled");
      sKeys.put(13, "bottomTime");
      sKeys.put(14, "bottomTimeShow");
      sKeys.put(15, "home");
      sKeys.put(16, "phone");
      sKeys.put(17, "background");
      sKeys.put(18, "subName");
      sKeys.put(19, "name");
      // 20 is the highest id present; for example, convertBrIdToString(21) returns null.
      sKeys.put(20, "setText");
    }
  }

  /**
   * Maps each tag string accepted by the switch methods to that layout's R.layout id, for
   * getLayoutId. Each key must equal the literal compared in the matching case above. If the two
   * drift apart, getLayoutId would resolve a tag that getDataBinder then rejects for the same
   * view, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 68 up to 128 buckets, with a resize threshold of 0.75
     * × 128 = 96, so all 68 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Example: getLayoutId("layout/activity_0") returns R.layout.activity, the same id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to internal number 1.
      sKeys.put("layout/activity_0", R.layout.activity);
      sKeys.put("layout/activity_add_house_friends_0", R.layout.activity_add_house_friends);
      sKeys.put("layout/activity_add_inviting_0", R.layout.activity_add_inviting);
      sKeys.put("layout/activity_av_chat_0", R.layout.activity_av_chat);
      sKeys.put("layout/activity_av_team_chat_0", R.layout.activity_av_team_chat);
      sKeys.put("layout/activity_av_team_select_0", R.layout.activity_av_team_select);
      sKeys.put("layout/activity_avatar_list_0", R.layout.activity_avatar_list);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_out_list_0", R.layout.activity_chat_out_list);
      sKeys.put("layout/activity_city_community_custom_0", R.layout.activity_city_community_custom);
      sKeys.put("layout/activity_city_community_map_0", R.layout.activity_city_community_map);
      sKeys.put("layout/activity_community_house_list_0", R.layout.activity_community_house_list);
      sKeys.put("layout/activity_community_info_0", R.layout.activity_community_info);
      sKeys.put("layout/activity_contacts_0", R.layout.activity_contacts);
      sKeys.put("layout/activity_created_house_0", R.layout.activity_created_house);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_friends_community_0", R.layout.activity_friends_community);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_house_info_0", R.layout.activity_house_info);
      sKeys.put("layout/activity_house_member_0", R.layout.activity_house_member);
      sKeys.put("layout/activity_house_message_0", R.layout.activity_house_message);
      sKeys.put("layout/activity_house_name_0", R.layout.activity_house_name);
      sKeys.put("layout/activity_house_remark_0", R.layout.activity_house_remark);
      sKeys.put("layout/activity_house_setting_0", R.layout.activity_house_setting);
      sKeys.put("layout/activity_inviting_community_0", R.layout.activity_inviting_community);
      sKeys.put("layout/activity_inviting_my_house_0", R.layout.activity_inviting_my_house);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_notice_setting_0", R.layout.activity_notice_setting);
      sKeys.put("layout/activity_other_house_info_0", R.layout.activity_other_house_info);
      sKeys.put("layout/activity_preset_info_0", R.layout.activity_preset_info);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_all_0", R.layout.activity_search_all);
      sKeys.put("layout/activity_select_houes_0", R.layout.activity_select_houes);
      sKeys.put("layout/activity_set_avatar_0", R.layout.activity_set_avatar);
      sKeys.put("layout/activity_set_friends_remark_0", R.layout.activity_set_friends_remark);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_update_house_info_0", R.layout.activity_update_house_info);
      sKeys.put("layout/activity_update_password_0", R.layout.activity_update_password);
      sKeys.put("layout/activity_update_phone_0", R.layout.activity_update_phone);
      sKeys.put("layout/fragment_av_chat_audio_0", R.layout.fragment_av_chat_audio);
      sKeys.put("layout/fragment_av_chat_video_0", R.layout.fragment_av_chat_video);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_chat_out_list_0", R.layout.fragment_chat_out_list);
      sKeys.put("layout/fragment_community_list_0", R.layout.fragment_community_list);
      sKeys.put("layout/fragment_house_list_0", R.layout.fragment_house_list);
      sKeys.put("layout/item_black_0", R.layout.item_black);
      sKeys.put("layout/item_chat_0", R.layout.item_chat);
      sKeys.put("layout/item_chat_out_0", R.layout.item_chat_out);
      sKeys.put("layout/item_community_0", R.layout.item_community);
      sKeys.put("layout/item_community_search_0", R.layout.item_community_search);
      sKeys.put("layout/item_contacts_0", R.layout.item_contacts);
      sKeys.put("layout/item_contacts_inviting_0", R.layout.item_contacts_inviting);
      sKeys.put("layout/item_contacts_preinfo_0", R.layout.item_contacts_preinfo);
      sKeys.put("layout/item_created_house_recommend_0", R.layout.item_created_house_recommend);
      sKeys.put("layout/item_friends_member_0", R.layout.item_friends_member);
      sKeys.put("layout/item_house_0", R.layout.item_house);
      sKeys.put("layout/item_house_member_0", R.layout.item_house_member);
      sKeys.put("layout/item_house_search_0", R.layout.item_house_search);
      sKeys.put("layout/item_inviting_my_house_0", R.layout.item_inviting_my_house);
      sKeys.put("layout/item_posts_left_0", R.layout.item_posts_left);
      sKeys.put("layout/item_posts_message_0", R.layout.item_posts_message);
      sKeys.put("layout/item_posts_right_0", R.layout.item_posts_right);
      sKeys.put("layout/item_preset_0", R.layout.item_preset);
      // Last of the 68 keys. A new layout needs an entry here, a pair in
      // INTERNAL_LAYOUT_ID_LOOKUP, a LAYOUT_ constant and a case in the switch method its number
      // selects.
      sKeys.put("layout/item_team_select_0", R.layout.item_team_select);
    }
  }
}
