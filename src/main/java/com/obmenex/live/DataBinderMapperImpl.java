/*
 * Resolves the data-binding class for each of the app's 38 layouts and answers the reverse lookups
 * the androidx data binding runtime asks of a DataBinderMapper. A layout resource id is first
 * reduced to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. That number selects a switch
 * case in getDataBinder, and the case checks the root view's tag before building the matching
 * binding class. getLayoutId runs the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString turns a numeric binding variable id into its name
 * through InnerBrLookup. The lookup tables are filled once in static initializers and only read
 * afterwards, and collectDependencies hands back the mappers of other modules and libraries so
 * their layouts can be resolved too.
 */
package com.obmenex.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obmenex.live.databinding.ActivityHostInfoCenterBindingImpl;
import com.obmenex.live.databinding.ActivityLanguageBindingImpl;
import com.obmenex.live.databinding.ActivityMyPersonalBindingImpl;
import com.obmenex.live.databinding.ActivityRandomHomeBindingImpl;
import com.obmenex.live.databinding.ActivityRandomIngBindingImpl;
import com.obmenex.live.databinding.AllInRoomActivityBindingImpl;
import com.obmenex.live.databinding.CallBeInviteActivityBindingImpl;
import com.obmenex.live.databinding.CallInviteActivityBindingImpl;
import com.obmenex.live.databinding.CommonTitleBarLayoutBindingImpl;
import com.obmenex.live.databinding.ConversationActivityBindingImpl;
import com.obmenex.live.databinding.ConversationCalledFragmentBindingImpl;
import com.obmenex.live.databinding.ConversationChatActionbarLayoutBindingImpl;
import com.obmenex.live.databinding.ConversationEmptyCalledLayoutBindingImpl;
import com.obmenex.live.databinding.ConversationFollowingFragmentBindingImpl;
import com.obmenex.live.databinding.ConversationsFragmentBindingImpl;
import com.obmenex.live.databinding.CustomCircularProgressBarBindingImpl;
import com.obmenex.live.databinding.DialogRecommonBusyLayoutBindingImpl;
import com.obmenex.live.databinding.DiscoverFullFragmentBindingImpl;
import com.obmenex.live.databinding.DiscoverTabFragmentBindingImpl;
import com.obmenex.live.databinding.FragmentBindLoginBindingImpl;
import com.obmenex.live.databinding.FragmentFansBindingImpl;
import com.obmenex.live.databinding.FragmentFollowBindingImpl;
import com.obmenex.live.databinding.FragmentSettingBindingImpl;
import com.obmenex.live.databinding.FragmentSettingLanguageBindingImpl;
import com.obmenex.live.databinding.FragmentVideoBindingImpl;
import com.obmenex.live.databinding.HostHotFragmentBindingImpl;
import com.obmenex.live.databinding.HostLikeFragmentBindingImpl;
import com.obmenex.live.databinding.HostMatchFragmentBindingImpl;
import com.obmenex.live.databinding.HostNewFragmentBindingImpl;
import com.obmenex.live.databinding.LayoutChatPageTopBindingImpl;
import com.obmenex.live.databinding.LayoutEmptyMsgBindingImpl;
import com.obmenex.live.databinding.LoginActivityBindingImpl;
import com.obmenex.live.databinding.MainActivityBindingImpl;
import com.obmenex.live.databinding.MsgRootFragmentBindingImpl;
import com.obmenex.live.databinding.MySettingLanguageItemBindingImpl;
import com.obmenex.live.databinding.MyTabFragmentBindingImpl;
import com.obmenex.live.databinding.SearchActivityBindingImpl;
import com.obmenex.live.databinding.SplashRootActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every supported layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the single-view getDataBinder, and an
 * InnerLayoutIdLookup entry keyed by its tag. If the table entry or the case is left out, the
 * layout falls through to getDataBinder's null. If the InnerLayoutIdLookup entry is left out,
 * getLayoutId returns 0 for that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 38 with no gaps. 0 is never used because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYHOSTINFOCENTER = 1;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 2;

  private static final int LAYOUT_ACTIVITYMYPERSONAL = 3;

  private static final int LAYOUT_ACTIVITYRANDOMHOME = 4;

  private static final int LAYOUT_ACTIVITYRANDOMING = 5;

  private static final int LAYOUT_ALLINROOMACTIVITY = 6;

  private static final int LAYOUT_CALLBEINVITEACTIVITY = 7;

  private static final int LAYOUT_CALLINVITEACTIVITY = 8;

  private static final int LAYOUT_COMMONTITLEBARLAYOUT = 9;

  private static final int LAYOUT_CONVERSATIONACTIVITY = 10;

  private static final int LAYOUT_CONVERSATIONCALLEDFRAGMENT = 11;

  private static final int LAYOUT_CONVERSATIONCHATACTIONBARLAYOUT = 12;

  private static final int LAYOUT_CONVERSATIONEMPTYCALLEDLAYOUT = 13;

  private static final int LAYOUT_CONVERSATIONFOLLOWINGFRAGMENT = 14;

  private static final int LAYOUT_CONVERSATIONSFRAGMENT = 15;

  private static final int LAYOUT_CUSTOMCIRCULARPROGRESSBAR = 16;

  private static final int LAYOUT_DIALOGRECOMMONBUSYLAYOUT = 17;

  private static final int LAYOUT_DISCOVERFULLFRAGMENT = 18;

  private static final int LAYOUT_DISCOVERTABFRAGMENT = 19;

  private static final int LAYOUT_FRAGMENTBINDLOGIN = 20;

  private static final int LAYOUT_FRAGMENTFANS = 21;

  private static final int LAYOUT_FRAGMENTFOLLOW = 22;

  private static final int LAYOUT_FRAGMENTSETTING = 23;

  private static final int LAYOUT_FRAGMENTSETTINGLANGUAGE = 24;

  private static final int LAYOUT_FRAGMENTVIDEO = 25;

  private static final int LAYOUT_HOSTHOTFRAGMENT = 26;

  private static final int LAYOUT_HOSTLIKEFRAGMENT = 27;

  private static final int LAYOUT_HOSTMATCHFRAGMENT = 28;

  private static final int LAYOUT_HOSTNEWFRAGMENT = 29;

  private static final int LAYOUT_LAYOUTCHATPAGETOP = 30;

  private static final int LAYOUT_LAYOUTEMPTYMSG = 31;

  private static final int LAYOUT_LOGINACTIVITY = 32;

  private static final int LAYOUT_MAINACTIVITY = 33;

  private static final int LAYOUT_MSGROOTFRAGMENT = 34;

  private static final int LAYOUT_MYSETTINGLANGUAGEITEM = 35;

  private static final int LAYOUT_MYTABFRAGMENT = 36;

  private static final int LAYOUT_SEARCHACTIVITY = 37;

  /**
   * The highest local number equals the count of layouts, which is also the initial capacity given
   * to both layout tables below.
   */
  private static final int LAYOUT_SPLASHROOTACTIVITY = 38;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The table is public
   * and static, so every caller reads the same shared instance. The capacity of 38 matches the
   * number of entries, and the table still grows if more are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once at class initialization, before any method of this class can read the table.
    // SparseIntArray.put replaces the value of an existing key, so each resource id keeps only the
    // last number put for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.activity_host_info_center, LAYOUT_ACTIVITYHOSTINFOCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.activity_my_personal, LAYOUT_ACTIVITYMYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.activity_random_home, LAYOUT_ACTIVITYRANDOMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.activity_random_ing, LAYOUT_ACTIVITYRANDOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.all_in_room_activity, LAYOUT_ALLINROOMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.call_be_invite_activity, LAYOUT_CALLBEINVITEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.call_invite_activity, LAYOUT_CALLINVITEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.common_title_bar_layout, LAYOUT_COMMONTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.conversation_activity, LAYOUT_CONVERSATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.conversation_called_fragment, LAYOUT_CONVERSATIONCALLEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.conversation_chat_actionbar_layout, LAYOUT_CONVERSATIONCHATACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.conversation_empty_called_layout, LAYOUT_CONVERSATIONEMPTYCALLEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.conversation_following_fragment, LAYOUT_CONVERSATIONFOLLOWINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.conversations_fragment, LAYOUT_CONVERSATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.custom_circular_progress_bar, LAYOUT_CUSTOMCIRCULARPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.dialog_recommon_busy_layout, LAYOUT_DIALOGRECOMMONBUSYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.discover_full_fragment, LAYOUT_DISCOVERFULLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.discover_tab_fragment, LAYOUT_DISCOVERTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.fragment_bind_login, LAYOUT_FRAGMENTBINDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.fragment_fans, LAYOUT_FRAGMENTFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.fragment_setting_language, LAYOUT_FRAGMENTSETTINGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.host_hot_fragment, LAYOUT_HOSTHOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.host_like_fragment, LAYOUT_HOSTLIKEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.host_match_fragment, LAYOUT_HOSTMATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.host_new_fragment, LAYOUT_HOSTNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.layout_chat_page_top, LAYOUT_LAYOUTCHATPAGETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.layout_empty_msg, LAYOUT_LAYOUTEMPTYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.msg_root_fragment, LAYOUT_MSGROOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.my_setting_language_item, LAYOUT_MYSETTINGLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.my_tab_fragment, LAYOUT_MYTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    // A new layout's entry goes after this one, with the next unused LAYOUT_ number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmenex.live.R.layout.splash_root_activity, LAYOUT_SPLASHROOTACTIVITY);
  }

  /**
   * Returns the mappers of the other modules and libraries whose layouts the app inflates with
   * data binding, so layouts and binding ids missing from this class's tables can be resolved by
   * them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below. Each call creates fresh instances, so
    // nothing is shared with the list from an earlier call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx base adapters mapper comes first, followed by the five mappers from other
    // packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.velronor.calories.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    // The caller owns the returned list, and this class keeps no reference to it.
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. Example: for layoutId
   * R.layout.fragment_fans the lookup gives 21 and the switch takes the LAYOUT_FRAGMENTFANS case.
   * If view.getTag() is the string "layout/fragment_fans_0", a FragmentFansBindingImpl is created
   * over that view and returned. A layout id missing from the table returns null. A known layout
   * whose root has no tag throws RuntimeException. A known layout whose tag differs from the
   * expected string throws an IllegalArgumentException that quotes the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which sends layouts belonging to other mappers straight
    // to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in this table, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag fails at once instead of returning null, so the caller gets
        // an exception rather than a missing binding.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string constant, which also covers a tag that is not a
      // String: such a tag never matches and ends in that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        // Exactly one tag string is accepted per layout. A root carrying another layout's tag, for
        // instance "layout/activity_language_0" under this case, is rejected.
        case  LAYOUT_ACTIVITYHOSTINFOCENTER: {
          if ("layout/activity_host_info_center_0".equals(tag)) {
            return new ActivityHostInfoCenterBindingImpl(component, view);
          }
          // The message names the expected layout and appends the tag actually found, converted by
          // string concatenation, so a mismatch can be traced to the view's real tag.
          throw new IllegalArgumentException("The tag for activity_host_info_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPERSONAL: {
          if ("layout/activity_my_personal_0".equals(tag)) {
            return new ActivityMyPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANDOMHOME: {
          if ("layout/activity_random_home_0".equals(tag)) {
            return new ActivityRandomHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_random_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANDOMING: {
          if ("layout/activity_random_ing_0".equals(tag)) {
            return new ActivityRandomIngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_random_ing is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLINROOMACTIVITY: {
          if ("layout/all_in_room_activity_0".equals(tag)) {
            return new AllInRoomActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_in_room_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLBEINVITEACTIVITY: {
          if ("layout/call_be_invite_activity_0".equals(tag)) {
            return new CallBeInviteActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_be_invite_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLINVITEACTIVITY: {
          if ("layout/call_invite_activity_0".equals(tag)) {
            return new CallInviteActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_invite_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLEBARLAYOUT: {
          if ("layout/common_title_bar_layout_0".equals(tag)) {
            return new CommonTitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONACTIVITY: {
          if ("layout/conversation_activity_0".equals(tag)) {
            return new ConversationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONCALLEDFRAGMENT: {
          if ("layout/conversation_called_fragment_0".equals(tag)) {
            return new ConversationCalledFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_called_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONCHATACTIONBARLAYOUT: {
          if ("layout/conversation_chat_actionbar_layout_0".equals(tag)) {
            return new ConversationChatActionbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_chat_actionbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONEMPTYCALLEDLAYOUT: {
          if ("layout/conversation_empty_called_layout_0".equals(tag)) {
            return new ConversationEmptyCalledLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_empty_called_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONFOLLOWINGFRAGMENT: {
          if ("layout/conversation_following_fragment_0".equals(tag)) {
            return new ConversationFollowingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_following_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONSFRAGMENT: {
          if ("layout/conversations_fragment_0".equals(tag)) {
            return new ConversationsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversations_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCIRCULARPROGRESSBAR: {
          if ("layout/custom_circular_progress_bar_0".equals(tag)) {
            return new CustomCircularProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_circular_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECOMMONBUSYLAYOUT: {
          if ("layout/dialog_recommon_busy_layout_0".equals(tag)) {
            return new DialogRecommonBusyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recommon_busy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFULLFRAGMENT: {
          if ("layout/discover_full_fragment_0".equals(tag)) {
            return new DiscoverFullFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_full_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERTABFRAGMENT: {
          if ("layout/discover_tab_fragment_0".equals(tag)) {
            return new DiscoverTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDLOGIN: {
          if ("layout/fragment_bind_login_0".equals(tag)) {
            return new FragmentBindLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_login is invalid. Received: " + tag);
        }
        // This case is the one reached in the worked example above, with local number 21.
        case  LAYOUT_FRAGMENTFANS: {
          if ("layout/fragment_fans_0".equals(tag)) {
            return new FragmentFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGLANGUAGE: {
          if ("layout/fragment_setting_language_0".equals(tag)) {
            return new FragmentSettingLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTHOTFRAGMENT: {
          if ("layout/host_hot_fragment_0".equals(tag)) {
            return new HostHotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for host_hot_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTLIKEFRAGMENT: {
          if ("layout/host_like_fragment_0".equals(tag)) {
            return new HostLikeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for host_like_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTMATCHFRAGMENT: {
          if ("layout/host_match_fragment_0".equals(tag)) {
            return new HostMatchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for host_match_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTNEWFRAGMENT: {
          if ("layout/host_new_fragment_0".equals(tag)) {
            return new HostNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for host_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATPAGETOP: {
          if ("layout/layout_chat_page_top_0".equals(tag)) {
            return new LayoutChatPageTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_page_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYMSG: {
          if ("layout/layout_empty_msg_0".equals(tag)) {
            return new LayoutEmptyMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGROOTFRAGMENT: {
          if ("layout/msg_root_fragment_0".equals(tag)) {
            return new MsgRootFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_root_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSETTINGLANGUAGEITEM: {
          if ("layout/my_setting_language_item_0".equals(tag)) {
            return new MySettingLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_setting_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTABFRAGMENT: {
          if ("layout/my_tab_fragment_0".equals(tag)) {
            return new MyTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        // Last case, local number 38. A new layout's case belongs after it; a local number with no
        // case leaves the switch and reaches the null below.
        case  LAYOUT_SPLASHROOTACTIVITY: {
          if ("layout/splash_root_activity_0".equals(tag)) {
            return new SplashRootActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_root_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP or its local number has
    // no case. Every case that is entered either returns a binding or throws.
    return null;
  }

  /**
   * Variant that takes an array of views. Null or empty input returns null. For a known layout, a
   * null tag on the first view throws. In every other case the method returns null, because this
   * path has no switch over the layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or zero-length array never indexes out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view path: 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layout the tag is not read at all, so the method returns null even when
    // views[0] has no tag.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned whether or not the tag check ran.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Example: "layout/search_activity_0"
   * returns R.layout.search_activity, and passing that id to getDataBinder reaches local number
   * 37. The tag must match a table key exactly, including the layout/ prefix and the _0 suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. The map itself holds no null key.
    if (tag == null) {
      return 0;
    }
    // If nothing has touched InnerLayoutIdLookup before, this access initializes that nested class
    // and fills its map. The map is therefore built on first use rather than when this outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, the same value used for a null tag. The Integer is unboxed only after
    // the null check, so a miss cannot throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name, using the ids 0 to 9 in InnerBrLookup. Any
   * other id, including a negative one, returns null because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, this access initializes InnerBrLookup and fills its table if nothing has
    // touched that nested class before.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table behind convertBrIdToString. Keys are numeric binding variable ids and values are their
   * names. It is filled once, when the nested class is first initialized.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 10 matches the ten entries, whose keys run contiguously from 0 to 9.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 holds "_all" in the same table as the variable names, so convertBrIdToString(0)
      // returns it like any other entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "baseViewModel");
      sKeys.put(2, "languageVM");
      sKeys.put(3, "matchIndexVM");
      sKeys.put(4, "matchRandomVM");
      sKeys.put(5, "settingLanguageViewModel");
      sKeys.put(6, "settingVM");
      sKeys.put(7, "userCenterVM");
      sKeys.put(8, "videoHomeVM");
      sKeys.put(9, "webVM");
    }
  }

  /**
   * Table behind getLayoutId and the inverse of the tag checks in getDataBinder. Each key is
   * exactly the string a case accepts, and each value is the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to that case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 38 entries, one per layout. The capacity is only a sizing hint for the HashMap, so
     * entries beyond it still fit.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Keys must match the case strings character for character. Otherwise getLayoutId returns 0
      // for that layout while getDataBinder still accepts its tag.
      sKeys.put("layout/activity_host_info_center_0", com.obmenex.live.R.layout.activity_host_info_center);
      sKeys.put("layout/activity_language_0", com.obmenex.live.R.layout.activity_language);
      sKeys.put("layout/activity_my_personal_0", com.obmenex.live.R.layout.activity_my_personal);
      sKeys.put("layout/activity_random_home_0", com.obmenex.live.R.layout.activity_random_home);
      sKeys.put("layout/activity_random_ing_0", com.obmenex.live.R.layout.activity_random_ing);
      sKeys.put("layout/all_in_room_activity_0", com.obmenex.live.R.layout.all_in_room_activity);
      sKeys.put("layout/call_be_invite_activity_0", com.obmenex.live.R.layout.call_be_invite_activity);
      sKeys.put("layout/call_invite_activity_0", com.obmenex.live.R.layout.call_invite_activity);
      sKeys.put("layout/common_title_bar_layout_0", com.obmenex.live.R.layout.common_title_bar_layout);
      sKeys.put("layout/conversation_activity_0", com.obmenex.live.R.layout.conversation_activity);
      sKeys.put("layout/conversation_called_fragment_0", com.obmenex.live.R.layout.conversation_called_fragment);
      sKeys.put("layout/conversation_chat_actionbar_layout_0", com.obmenex.live.R.layout.conversation_chat_actionbar_layout);
      sKeys.put("layout/conversation_empty_called_layout_0", com.obmenex.live.R.layout.conversation_empty_called_layout);
      sKeys.put("layout/conversation_following_fragment_0", com.obmenex.live.R.layout.conversation_following_fragment);
      sKeys.put("layout/conversations_fragment_0", com.obmenex.live.R.layout.conversations_fragment);
      sKeys.put("layout/custom_circular_progress_bar_0", com.obmenex.live.R.layout.custom_circular_progress_bar);
      sKeys.put("layout/dialog_recommon_busy_layout_0", com.obmenex.live.R.layout.dialog_recommon_busy_layout);
      sKeys.put("layout/discover_full_fragment_0", com.obmenex.live.R.layout.discover_full_fragment);
      sKeys.put("layout/discover_tab_fragment_0", com.obmenex.live.R.layout.discover_tab_fragment);
      sKeys.put("layout/fragment_bind_login_0", com.obmenex.live.R.layout.fragment_bind_login);
      sKeys.put("layout/fragment_fans_0", com.obmenex.live.R.layout.fragment_fans);
      sKeys.put("layout/fragment_follow_0", com.obmenex.live.R.layout.fragment_follow);
      sKeys.put("layout/fragment_setting_0", com.obmenex.live.R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_language_0", com.obmenex.live.R.layout.fragment_setting_language);
      sKeys.put("layout/fragment_video_0", com.obmenex.live.R.layout.fragment_video);
      sKeys.put("layout/host_hot_fragment_0", com.obmenex.live.R.layout.host_hot_fragment);
      sKeys.put("layout/host_like_fragment_0", com.obmenex.live.R.layout.host_like_fragment);
      sKeys.put("layout/host_match_fragment_0", com.obmenex.live.R.layout.host_match_fragment);
      sKeys.put("layout/host_new_fragment_0", com.obmenex.live.R.layout.host_new_fragment);
      sKeys.put("layout/layout_chat_page_top_0", com.obmenex.live.R.layout.layout_chat_page_top);
      sKeys.put("layout/layout_empty_msg_0", com.obmenex.live.R.layout.layout_empty_msg);
      sKeys.put("layout/login_activity_0", com.obmenex.live.R.layout.login_activity);
      sKeys.put("layout/main_activity_0", com.obmenex.live.R.layout.main_activity);
      sKeys.put("layout/msg_root_fragment_0", com.obmenex.live.R.layout.msg_root_fragment);
      sKeys.put("layout/my_setting_language_item_0", com.obmenex.live.R.layout.my_setting_language_item);
      sKeys.put("layout/my_tab_fragment_0", com.obmenex.live.R.layout.my_tab_fragment);
      sKeys.put("layout/search_activity_0", com.obmenex.live.R.layout.search_activity);
      // Last entry, tied through its resource id to local number 38 in the switch.
      sKeys.put("layout/splash_root_activity_0", com.obmenex.live.R.layout.splash_root_activity);
    }
  }
}
