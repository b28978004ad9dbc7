/*
 * Maps Android layout resource ids and root-view tag strings to the ViewDataBinding classes that
 * wrap inflated views, for the androidx data binding framework. A layout id is first turned into a
 * dense local number from 1 to 64 through a static SparseIntArray. That number picks one of two
 * switch methods, each covering a block of 50. The chosen method checks the root view's tag
 * against the single string expected for that layout, then either constructs the matching binding
 * or throws. Two nested lookups, each built on first use, answer the reverse questions: a tag
 * string back to its layout id, and a BR field id to its property name. All tables are static,
 * filled once in class initializers and only read afterwards; unknown layout ids, tags and BR ids
 * give null or 0 rather than exceptions.
 */
package com.peldatec.scanandtranslate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActionButtonsBinding;
import app.databinding.AdsFreeBannerBinding;
import app.databinding.AttemptsListBinding;
import app.databinding.BannerLanguagesBinding;
import app.databinding.CameraBinding;
import app.databinding.CameraControlBinding;
import app.databinding.CameraFragmentBindingImpl;
import app.databinding.CameraViewBinding;
import app.databinding.CardActionBinding;
import app.databinding.CcpaBinding;
import app.databinding.CounterTextBinding;
import app.databinding.CounterTextBinding2;
import app.databinding.DecoratedTextBinding;
import app.databinding.DetailItemBinding;
import app.databinding.DrawerMenuBinding;
import app.databinding.EditFragmentBinding;
import app.databinding.EditorColorCorrectionMenuBinding;
import app.databinding.FeedbackSheetBinding;
import app.databinding.FragmentLanguagesBinding;
import app.databinding.GetNowCardBinding;
import app.databinding.IconBarBinding;
import app.databinding.InputFragmentBinding;
import app.databinding.IntroFragmentBindingImpl;
import app.databinding.ItemCounterBinding;
import app.databinding.ItemSentenceBinding;
import app.databinding.LanguageDownloadBindingImpl;
import app.databinding.LanguageDownloadItemBinding;
import app.databinding.LanguageItemBindingImpl;
import app.databinding.ListItemBindingImpl;
import app.databinding.LoadingBinding2;
import app.databinding.MainActivityBinding;
import app.databinding.OcrFragmentBindingImpl;
import app.databinding.OcrHistoryBinding2;
import app.databinding.OfflineTranslateListBinding;
import app.databinding.PhotoDetailsPagerBinding;
import app.databinding.PlainTextBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.RateAlertBinding;
import app.databinding.RewardScansBinding;
import app.databinding.RotateControlsBinding;
import app.databinding.SaleCardBinding;
import app.databinding.SaleItemBinding;
import app.databinding.ScanCardBinding;
import app.databinding.ScanLimitBinding;
import app.databinding.SeekBarBindingImpl;
import app.databinding.SettingsFragmentBinding;
import app.databinding.SettingsHelpBinding;
import app.databinding.SpinnerItemBinding;
import app.databinding.SubscriptionBannerBinding3;
import app.databinding.SubscriptionBannerBinding5;
import app.databinding.SubscriptionBannerBindingImpl;
import app.databinding.SubscriptionBannerBindingImpl2;
import app.databinding.SubscriptionBannerContentBinding;
import app.databinding.SwitchBinding;
import app.databinding.TextItemBindingImpl;
import app.databinding.TextItemBindingImpl2;
import app.databinding.TextOnlyBinding;
import app.databinding.TranslateFragmentBinding;
import app.databinding.TranslateHistoryBinding;
import app.databinding.TranslateInputBinding;
import app.databinding.TranslateTabsBindingImpl;
import app.databinding.TranslateTextBinding;
import app.databinding.TranslationInputBinding;
import app.databinding.TwoTextBinding2;

/**
 * Subclass of the library's DataBinderMapper; the data binding framework calls these overrides to
 * turn an inflated view and a layout id into a binding object. The class keeps no instance state,
 * so every instance behaves identically and all lookups go through static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 64 with no gaps and no repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats any number
   * not above 0 as an unknown layout. Each number must appear in a put in the static block below
   * and in a case of one of the two dispatch methods.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * The numbers follow the alphabetical order of the layout names. Inserting a layout in the
   * middle therefore shifts every later number, which then has to be updated consistently. It can
   * also push a layout across the 50 boundary into the other dispatch method.
   */
  private static final int LAYOUT_ADAPTERITEMHEADER = 2;

  private static final int LAYOUT_ALERTGDPR = 3;

  private static final int LAYOUT_ALERTRATE = 4;

  private static final int LAYOUT_ALERTTRANSLATEFULLSCREEN = 5;

  private static final int LAYOUT_BOTTOMBARLANGUAGESLIST = 6;

  private static final int LAYOUT_BOTTOMBARML = 7;

  private static final int LAYOUT_CAMERABOTTOMBAR = 8;

  private static final int LAYOUT_CAMERAVIEW = 9;

  private static final int LAYOUT_CAMERAVIEWNOPERMISSION = 10;

  private static final int LAYOUT_DETAILSBOTTOMSHEET = 11;

  private static final int LAYOUT_DRAWERMENULAYOUT = 12;

  private static final int LAYOUT_EDITORCOLORCORRECTIONMENU = 13;

  private static final int LAYOUT_EDITORIMAGEFILTERMENU = 14;

  private static final int LAYOUT_EDITORROTATEMENU = 15;

  private static final int LAYOUT_FRAGMENTATTEMPTSBOTTOMSHEET = 16;

  private static final int LAYOUT_FRAGMENTCAMERA = 17;

  private static final int LAYOUT_FRAGMENTCCPA = 18;

  private static final int LAYOUT_FRAGMENTEDITOR = 19;

  private static final int LAYOUT_FRAGMENTHELP = 20;

  private static final int LAYOUT_FRAGMENTINTRO = 21;

  private static final int LAYOUT_FRAGMENTLANGUAGES = 22;

  private static final int LAYOUT_FRAGMENTOCR = 23;

  private static final int LAYOUT_FRAGMENTOCRHISTORY = 24;

  private static final int LAYOUT_FRAGMENTPHOTODETAILS = 25;

  private static final int LAYOUT_FRAGMENTSETTINGS = 26;

  private static final int LAYOUT_FRAGMENTSETTINGSOFFLINETRANSLATE = 27;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONBANNER = 28;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONBANNEROFFER = 29;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONBANNEROFFEROLDDESIGN = 30;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONBANNERSTART = 31;

  private static final int LAYOUT_FRAGMENTTRANSLATE = 32;

  private static final int LAYOUT_FRAGMENTTRANSLATEHISTORY = 33;

  private static final int LAYOUT_FRAGMENTTRANSLATEHORIZONTALSTATE = 34;

  private static final int LAYOUT_FRAGMENTTRANSLATEVERTICALSTATE = 35;

  private static final int LAYOUT_GETBONUSSCANSBUTTON = 36;

  private static final int LAYOUT_ITEMATTEMPTSPACKAGE = 37;

  private static final int LAYOUT_ITEMBANNEROFFER = 38;

  private static final int LAYOUT_ITEMBANNEROFFEROLD = 39;

  private static final int LAYOUT_ITEMGETNOWBUTTON = 40;

  private static final int LAYOUT_ITEMGETREWARDEDVIDEO = 41;

  private static final int LAYOUT_ITEMHELPTEXT = 42;

  private static final int LAYOUT_ITEMLANGUAGE = 43;

  private static final int LAYOUT_ITEMLANGUAGESLISTHEADER = 44;

  private static final int LAYOUT_ITEMOCRHISTORY = 45;

  private static final int LAYOUT_ITEMOCRHISTORYHEADER = 46;

  private static final int LAYOUT_ITEMPHOTODETAILS = 47;

  private static final int LAYOUT_ITEMRATEALERTRATING = 48;

  private static final int LAYOUT_ITEMTRANSLATEHISTORY = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMTRANSLATEHISTORYHEADER = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMTRANSLATETEXTCARD = 51;

  private static final int LAYOUT_ITEMTRANSLATETEXTPAGE = 52;

  private static final int LAYOUT_SETTINGSAPPVERSION = 53;

  private static final int LAYOUT_SETTINGSFRAGMENTADAPTERICONROW = 54;

  private static final int LAYOUT_SETTINGSFRAGMENTADAPTERLANGUAGE = 55;

  private static final int LAYOUT_SETTINGSFRAGMENTADAPTERLOGIN = 56;

  private static final int LAYOUT_SETTINGSFRAGMENTADAPTERPREMIUMROW = 57;

  private static final int LAYOUT_SETTINGSFRAGMENTADAPTERRESTOREROW = 58;

  private static final int LAYOUT_SETTINGSFRAGMENTADAPTERSLIDERROW = 59;

  private static final int LAYOUT_SETTINGSFRAGMENTADAPTERSLIDERTEXTSIZEROW = 60;

  private static final int LAYOUT_SETTINGSFRAGMENTADAPTERSWITCHROW = 61;

  private static final int LAYOUT_SETTINGSFRAGMENTADAPTERTEXTROW = 62;

  private static final int LAYOUT_SETTINGSFRAGMENTADAPTERTEXTSUBTEXT = 63;

  /**
   * 64 is the highest number in use; (64 - 1) / 50 = 1, so it dispatches to
   * internalGetViewDataBinding1. A new layout numbered up to 100 would still land in that method.
   * Number 101 would give index 2, which getDataBinder's switch has no case for, so that layout
   * would resolve to null.
   */
  private static final int LAYOUT_SETTINGSSUGGESTIONBOTTOMSHEET = 64;

  /**
   * Keyed by R.layout resource id and valued by local layout number. The capacity of 64 matches
   * the 64 puts below, so the array does not need to grow. It is filled during class
   * initialization, before any method of this class can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // R.layout ids are arbitrary ints, so this table maps them onto the dense 1 to 64 range. The
    // block arithmetic in getDataBinder and the switch cases in the dispatch methods both rely on
    // that range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_header, LAYOUT_ADAPTERITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_gdpr, LAYOUT_ALERTGDPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_rate, LAYOUT_ALERTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_translate_fullscreen, LAYOUT_ALERTTRANSLATEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_bar_languages_list, LAYOUT_BOTTOMBARLANGUAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_bar_ml, LAYOUT_BOTTOMBARML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_bottom_bar, LAYOUT_CAMERABOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view, LAYOUT_CAMERAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view_no_permission, LAYOUT_CAMERAVIEWNOPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_bottom_sheet, LAYOUT_DETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_layout, LAYOUT_DRAWERMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_color_correction_menu, LAYOUT_EDITORCOLORCORRECTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_image_filter_menu, LAYOUT_EDITORIMAGEFILTERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_rotate_menu, LAYOUT_EDITORROTATEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attempts_bottom_sheet, LAYOUT_FRAGMENTATTEMPTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ccpa, LAYOUT_FRAGMENTCCPA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor, LAYOUT_FRAGMENTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_languages, LAYOUT_FRAGMENTLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr, LAYOUT_FRAGMENTOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr_history, LAYOUT_FRAGMENTOCRHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_details, LAYOUT_FRAGMENTPHOTODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_offline_translate, LAYOUT_FRAGMENTSETTINGSOFFLINETRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_banner, LAYOUT_FRAGMENTSUBSCRIPTIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_banner_offer, LAYOUT_FRAGMENTSUBSCRIPTIONBANNEROFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_banner_offer_old_design, LAYOUT_FRAGMENTSUBSCRIPTIONBANNEROFFEROLDDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_banner_start, LAYOUT_FRAGMENTSUBSCRIPTIONBANNERSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate, LAYOUT_FRAGMENTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_history, LAYOUT_FRAGMENTTRANSLATEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_horizontal_state, LAYOUT_FRAGMENTTRANSLATEHORIZONTALSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_vertical_state, LAYOUT_FRAGMENTTRANSLATEVERTICALSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_bonus_scans_button, LAYOUT_GETBONUSSCANSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attempts_package, LAYOUT_ITEMATTEMPTSPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_offer, LAYOUT_ITEMBANNEROFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_offer_old, LAYOUT_ITEMBANNEROFFEROLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_now_button, LAYOUT_ITEMGETNOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_rewarded_video, LAYOUT_ITEMGETREWARDEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_text, LAYOUT_ITEMHELPTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_languages_list_header, LAYOUT_ITEMLANGUAGESLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ocr_history, LAYOUT_ITEMOCRHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ocr_history_header, LAYOUT_ITEMOCRHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_details, LAYOUT_ITEMPHOTODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rate_alert_rating, LAYOUT_ITEMRATEALERTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_history, LAYOUT_ITEMTRANSLATEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_history_header, LAYOUT_ITEMTRANSLATEHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_text_card, LAYOUT_ITEMTRANSLATETEXTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_text_page, LAYOUT_ITEMTRANSLATETEXTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_app_version, LAYOUT_SETTINGSAPPVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_adapter_icon_row, LAYOUT_SETTINGSFRAGMENTADAPTERICONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_adapter_language, LAYOUT_SETTINGSFRAGMENTADAPTERLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_adapter_login, LAYOUT_SETTINGSFRAGMENTADAPTERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_adapter_premium_row, LAYOUT_SETTINGSFRAGMENTADAPTERPREMIUMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_adapter_restore_row, LAYOUT_SETTINGSFRAGMENTADAPTERRESTOREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_adapter_slider_row, LAYOUT_SETTINGSFRAGMENTADAPTERSLIDERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_adapter_slider_text_size_row, LAYOUT_SETTINGSFRAGMENTADAPTERSLIDERTEXTSIZEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_adapter_switch_row, LAYOUT_SETTINGSFRAGMENTADAPTERSWITCHROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_adapter_text_row, LAYOUT_SETTINGSFRAGMENTADAPTERTEXTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_adapter_text_subtext, LAYOUT_SETTINGSFRAGMENTADAPTERTEXTSUBTEXT);
    // Last of the 64 entries. The entries here, the keys of InnerLayoutIdLookup and the switch
    // cases must describe the same layouts. Otherwise a layout could resolve from its tag in
    // getLayoutId but not from its id in getDataBinder, or the reverse.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_suggestion_bottom_sheet, LAYOUT_SETTINGSSUGGESTIONBOTTOMSHEET);
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the androidx data binding
   * library, naming it as a further mapper the framework can consult besides this one. A new list
   * is built on every call, sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout with a single root view. It looks up the local number, requires the view to
   * carry a tag, then dispatches by block of 50. Example: a layout id that maps to 23 gives (23 -
   * 1) / 50 = 0 and goes to internalGetViewDataBinding0. Layout ids this mapper does not know
   * return null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id that is not in the table reads back as 0, the SparseIntArray default, and the next
    // check rejects it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout is known. An unknown layout whose view has no tag
      // therefore returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag stops here with a RuntimeException and never reaches the per-layout string
        // comparison in the dispatch methods.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 by separate methods
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Local numbers 1 to 50 give index 0 and 51 to 100 give index 1. Since the table stops at
      // 64, only these two cases can be reached today.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids (local number 0) and for any method index that has no case
    // above.
    return null;
  }

  /**
   * Array form of getDataBinder, used for layouts whose inflation yields several root views. A
   * null or empty array returns null. For a known layout it only requires a tag on the first view
   * and then returns null, so none of the 64 layouts here is resolved through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot index past an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case accepts exactly one tag string and builds the binding
   * class paired with that layout; any other tag throws IllegalArgumentException naming the layout
   * and the tag received. The constant string is on the left of equals, so the comparison never
   * calls a method on the tag itself. The pairing written in each case, not the class name,
   * decides which binding wraps which layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: R.layout.activity_main maps to 1, so a root view tagged "layout/activity_main_0"
      // yields a new MainActivityBinding. The same layout with any other tag throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Number 2 pairs adapter_item_header with PlainTextBinding. As in every case, a fresh
      // binding is constructed on each call; nothing is cached between calls.
      case  LAYOUT_ADAPTERITEMHEADER: {
        if("layout/adapter_item_header_0".equals(tag)) {
          return new PlainTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTGDPR: {
        if("layout/alert_gdpr_0".equals(tag)) {
          return new AdsFreeBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_gdpr is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTRATE: {
        if("layout/alert_rate_0".equals(tag)) {
          return new RateAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTTRANSLATEFULLSCREEN: {
        if("layout/alert_translate_fullscreen_0".equals(tag)) {
          return new TranslateInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_translate_fullscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMBARLANGUAGESLIST: {
        if("layout/bottom_bar_languages_list_0".equals(tag)) {
          return new FragmentLanguagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_bar_languages_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMBARML: {
        if("layout/bottom_bar_ml_0".equals(tag)) {
          return new CardActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_bar_ml is invalid. Received: " + tag);
      }
      // Number 8 pairs camera_bottom_bar with CameraFragmentBindingImpl. Renaming this layout
      // means editing this case, the static block above and InnerLayoutIdLookup together.
      case  LAYOUT_CAMERABOTTOMBAR: {
        if("layout/camera_bottom_bar_0".equals(tag)) {
          return new CameraFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for camera_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAVIEW: {
        if("layout/camera_view_0".equals(tag)) {
          return new CameraBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for camera_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAVIEWNOPERMISSION: {
        if("layout/camera_view_no_permission_0".equals(tag)) {
          return new CameraControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for camera_view_no_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILSBOTTOMSHEET: {
        if("layout/details_bottom_sheet_0".equals(tag)) {
          return new ActionButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERMENULAYOUT: {
        if("layout/drawer_menu_layout_0".equals(tag)) {
          return new DrawerMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORCOLORCORRECTIONMENU: {
        if("layout/editor_color_correction_menu_0".equals(tag)) {
          return new EditorColorCorrectionMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for editor_color_correction_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORIMAGEFILTERMENU: {
        if("layout/editor_image_filter_menu_0".equals(tag)) {
          return new IconBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for editor_image_filter_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORROTATEMENU: {
        if("layout/editor_rotate_menu_0".equals(tag)) {
          return new RotateControlsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for editor_rotate_menu is invalid. Received: " + tag);
      }
      // Number 16, fragment_attempts_bottom_sheet, is bound by AttemptsListBinding. The tag must
      // match exactly, including the "layout/" prefix and the "_0" suffix.
      case  LAYOUT_FRAGMENTATTEMPTSBOTTOMSHEET: {
        if("layout/fragment_attempts_bottom_sheet_0".equals(tag)) {
          return new AttemptsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attempts_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 17 pairs fragment_camera with CameraViewBinding. This is a different class from the
      // CameraBinding used for camera_view at number 9.
      case  LAYOUT_FRAGMENTCAMERA: {
        if("layout/fragment_camera_0".equals(tag)) {
          return new CameraViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCCPA: {
        if("layout/fragment_ccpa_0".equals(tag)) {
          return new CcpaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ccpa is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITOR: {
        if("layout/fragment_editor_0".equals(tag)) {
          return new EditFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELP: {
        if("layout/fragment_help_0".equals(tag)) {
          return new SettingsHelpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      // Number 21, fragment_intro, builds IntroFragmentBindingImpl. It goes through the same tag
      // check as every other layout in this block.
      case  LAYOUT_FRAGMENTINTRO: {
        if("layout/fragment_intro_0".equals(tag)) {
          return new IntroFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGES: {
        if("layout/fragment_languages_0".equals(tag)) {
          return new BannerLanguagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_languages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOCR: {
        if("layout/fragment_ocr_0".equals(tag)) {
          return new OcrFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ocr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOCRHISTORY: {
        if("layout/fragment_ocr_history_0".equals(tag)) {
          return new OcrHistoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ocr_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTODETAILS: {
        if("layout/fragment_photo_details_0".equals(tag)) {
          return new PhotoDetailsPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if("layout/fragment_settings_0".equals(tag)) {
          return new SettingsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSOFFLINETRANSLATE: {
        if("layout/fragment_settings_offline_translate_0".equals(tag)) {
          return new OfflineTranslateListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_offline_translate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONBANNER: {
        if("layout/fragment_subscription_banner_0".equals(tag)) {
          return new SubscriptionBannerContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_banner is invalid. Received: " + tag);
      }
      // Numbers 28 to 31 are four subscription banner layouts, and each maps to its own binding
      // class. A tag meant for one of them is rejected by the others' cases, because each case
      // compares against its own string only.
      case  LAYOUT_FRAGMENTSUBSCRIPTIONBANNEROFFER: {
        if("layout/fragment_subscription_banner_offer_0".equals(tag)) {
          return new SubscriptionBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_banner_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONBANNEROFFEROLDDESIGN: {
        if("layout/fragment_subscription_banner_offer_old_design_0".equals(tag)) {
          return new SubscriptionBannerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_banner_offer_old_design is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONBANNERSTART: {
        if("layout/fragment_subscription_banner_start_0".equals(tag)) {
          return new SubscriptionBannerBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_banner_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSLATE: {
        if("layout/fragment_translate_0".equals(tag)) {
          return new TranslateFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSLATEHISTORY: {
        if("layout/fragment_translate_history_0".equals(tag)) {
          return new TranslateHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSLATEHORIZONTALSTATE: {
        if("layout/fragment_translate_horizontal_state_0".equals(tag)) {
          return new TranslateTabsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate_horizontal_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSLATEVERTICALSTATE: {
        if("layout/fragment_translate_vertical_state_0".equals(tag)) {
          return new TranslateTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate_vertical_state is invalid. Received: " + tag);
      }
      // Number 36 pairs get_bonus_scans_button with SubscriptionBannerBindingImpl2; the case entry
      // is the only link between the two.
      case  LAYOUT_GETBONUSSCANSBUTTON: {
        if("layout/get_bonus_scans_button_0".equals(tag)) {
          return new SubscriptionBannerBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for get_bonus_scans_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTEMPTSPACKAGE: {
        if("layout/item_attempts_package_0".equals(tag)) {
          return new ProgressCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_attempts_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNEROFFER: {
        if("layout/item_banner_offer_0".equals(tag)) {
          return new SaleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNEROFFEROLD: {
        if("layout/item_banner_offer_old_0".equals(tag)) {
          return new SaleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_offer_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGETNOWBUTTON: {
        if("layout/item_get_now_button_0".equals(tag)) {
          return new GetNowCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_get_now_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGETREWARDEDVIDEO: {
        if("layout/item_get_rewarded_video_0".equals(tag)) {
          return new RewardScansBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_get_rewarded_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPTEXT: {
        if("layout/item_help_text_0".equals(tag)) {
          return new TextItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_help_text is invalid. Received: " + tag);
      }
      // Number 43, item_language, builds LanguageDownloadItemBinding. By contrast,
      // settings_fragment_adapter_language at 55 builds LanguageDownloadBindingImpl in the second
      // block.
      case  LAYOUT_ITEMLANGUAGE: {
        if("layout/item_language_0".equals(tag)) {
          return new LanguageDownloadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGESLISTHEADER: {
        if("layout/item_languages_list_header_0".equals(tag)) {
          return new TextOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_languages_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOCRHISTORY: {
        if("layout/item_ocr_history_0".equals(tag)) {
          return new ScanCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ocr_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOCRHISTORYHEADER: {
        if("layout/item_ocr_history_header_0".equals(tag)) {
          return new ItemCounterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ocr_history_header is invalid. Received: " + tag);
      }
      // Number 47 pairs item_photo_details with LanguageItemBindingImpl.
      case  LAYOUT_ITEMPHOTODETAILS: {
        if("layout/item_photo_details_0".equals(tag)) {
          return new LanguageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRATEALERTRATING: {
        if("layout/item_rate_alert_rating_0".equals(tag)) {
          return new CounterTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rate_alert_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSLATEHISTORY: {
        if("layout/item_translate_history_0".equals(tag)) {
          return new ListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_translate_history is invalid. Received: " + tag);
      }
      // Number 50 is the last case of this block; (50 - 1) / 50 = 0 keeps it here.
      case  LAYOUT_ITEMTRANSLATEHISTORYHEADER: {
        if("layout/item_translate_history_header_0".equals(tag)) {
          return new CounterTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_translate_history_header is invalid. Received: " + tag);
      }
    }
    // Only reached if a number outside 1 to 50 arrives. getDataBinder's block arithmetic prevents
    // that, and the caller would see null if it happened.
    return null;
  }

  /**
   * Handles local numbers 51 to 64 under the same rule as internalGetViewDataBinding0: one
   * accepted tag per layout, and IllegalArgumentException for any other tag. getDataBinder routes
   * here when (number - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51: (51 - 1) / 50 = 1, so this is the first case of the second block.
      case  LAYOUT_ITEMTRANSLATETEXTCARD: {
        if("layout/item_translate_text_card_0".equals(tag)) {
          return new TranslationInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_translate_text_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSLATETEXTPAGE: {
        if("layout/item_translate_text_page_0".equals(tag)) {
          return new InputFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_translate_text_page is invalid. Received: " + tag);
      }
      // Number 53 pairs settings_app_version with DecoratedTextBinding.
      case  LAYOUT_SETTINGSAPPVERSION: {
        if("layout/settings_app_version_0".equals(tag)) {
          return new DecoratedTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_app_version is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENTADAPTERICONROW: {
        if("layout/settings_fragment_adapter_icon_row_0".equals(tag)) {
          return new ScanLimitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_adapter_icon_row is invalid. Received: " + tag);
      }
      // Number 55, settings_fragment_adapter_language, builds LanguageDownloadBindingImpl.
      case  LAYOUT_SETTINGSFRAGMENTADAPTERLANGUAGE: {
        if("layout/settings_fragment_adapter_language_0".equals(tag)) {
          return new LanguageDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_adapter_language is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENTADAPTERLOGIN: {
        if("layout/settings_fragment_adapter_login_0".equals(tag)) {
          return new SpinnerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_adapter_login is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENTADAPTERPREMIUMROW: {
        if("layout/settings_fragment_adapter_premium_row_0".equals(tag)) {
          return new ItemSentenceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_adapter_premium_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENTADAPTERRESTOREROW: {
        if("layout/settings_fragment_adapter_restore_row_0".equals(tag)) {
          return new LoadingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_adapter_restore_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENTADAPTERSLIDERROW: {
        if("layout/settings_fragment_adapter_slider_row_0".equals(tag)) {
          return new TwoTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_adapter_slider_row is invalid. Received: " + tag);
      }
      // Number 60, the text size slider row, builds SeekBarBindingImpl. The plain slider row at 59
      // builds TwoTextBinding2 instead.
      case  LAYOUT_SETTINGSFRAGMENTADAPTERSLIDERTEXTSIZEROW: {
        if("layout/settings_fragment_adapter_slider_text_size_row_0".equals(tag)) {
          return new SeekBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_adapter_slider_text_size_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENTADAPTERSWITCHROW: {
        if("layout/settings_fragment_adapter_switch_row_0".equals(tag)) {
          return new SwitchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_adapter_switch_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENTADAPTERTEXTROW: {
        if("layout/settings_fragment_adapter_text_row_0".equals(tag)) {
          return new TextItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_adapter_text_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENTADAPTERTEXTSUBTEXT: {
        if("layout/settings_fragment_adapter_text_subtext_0".equals(tag)) {
          return new DetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_adapter_text_subtext is invalid. Received: " + tag);
      }
      // Number 64 is the last layout; (64 - 1) / 50 = 1 places it in this method.
      case  LAYOUT_SETTINGSSUGGESTIONBOTTOMSHEET: {
        if("layout/settings_suggestion_bottom_sheet_0".equals(tag)) {
          return new FeedbackSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_suggestion_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Numbers 65 to 100 would also be routed to this method but have no case here, so they fall
    // through to null.
    return null;
  }

  /**
   * Turns a BR field id back into its property name through InnerBrLookup. An id that is not
   * registered returns null, since SparseArray.get yields null for a missing key. The first call
   * also triggers InnerBrLookup's class initialization.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the tag check in the dispatch methods: maps a tag string such as
   * "layout/fragment_ocr_0" to R.layout.fragment_ocr. A null tag is answered before the HashMap is
   * touched, and a tag not in the table returns 0; both results mean no matching layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a missing entry into int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the BR id-to-name pairs in a nested class, so the table is built only when
   * convertBrIdToString is first called rather than when the mapper class loads. The capacity of 4
   * matches the four entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // BR._all, the library's catch-all id, is registered alongside the three named properties so
      // that it also converts back to a name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.bannerViewModel, "bannerViewModel");
      sKeys.put(BR.drawerViewModel, "drawerViewModel");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Maps each accepted root tag string to its R.layout id and is built on the first getLayoutId
   * call. Its keys must be exactly the tags the two dispatch methods accept. Otherwise getLayoutId
   * and getDataBinder will disagree about whether a layout is known.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Example: "layout/activity_main_0" maps to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP then maps to 1. That leads back to the activity_main case, which
      // accepts the same tag.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/adapter_item_header_0", R.layout.adapter_item_header);
      sKeys.put("layout/alert_gdpr_0", R.layout.alert_gdpr);
      sKeys.put("layout/alert_rate_0", R.layout.alert_rate);
      sKeys.put("layout/alert_translate_fullscreen_0", R.layout.alert_translate_fullscreen);
      sKeys.put("layout/bottom_bar_languages_list_0", R.layout.bottom_bar_languages_list);
      sKeys.put("layout/bottom_bar_ml_0", R.layout.bottom_bar_ml);
      sKeys.put("layout/camera_bottom_bar_0", R.layout.camera_bottom_bar);
      sKeys.put("layout/camera_view_0", R.layout.camera_view);
      sKeys.put("layout/camera_view_no_permission_0", R.layout.camera_view_no_permission);
      sKeys.put("layout/details_bottom_sheet_0", R.layout.details_bottom_sheet);
      sKeys.put("layout/drawer_menu_layout_0", R.layout.drawer_menu_layout);
      sKeys.put("layout/editor_color_correction_menu_0", R.layout.editor_color_correction_menu);
      sKeys.put("layout/editor_image_filter_menu_0", R.layout.editor_image_filter_menu);
      sKeys.put("layout/editor_rotate_menu_0", R.layout.editor_rotate_menu);
      sKeys.put("layout/fragment_attempts_bottom_sheet_0", R.layout.fragment_attempts_bottom_sheet);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_ccpa_0", R.layout.fragment_ccpa);
      sKeys.put("layout/fragment_editor_0", R.layout.fragment_editor);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
      sKeys.put("layout/fragment_languages_0", R.layout.fragment_languages);
      sKeys.put("layout/fragment_ocr_0", R.layout.fragment_ocr);
      sKeys.put("layout/fragment_ocr_history_0", R.layout.fragment_ocr_history);
      sKeys.put("layout/fragment_photo_details_0", R.layout.fragment_photo_details);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_offline_translate_0", R.layout.fragment_settings_offline_translate);
      sKeys.put("layout/fragment_subscription_banner_0", R.layout.fragment_subscription_banner);
      sKeys.put("layout/fragment_subscription_banner_offer_0", R.layout.fragment_subscription_banner_offer);
      sKeys.put("layout/fragment_subscription_banner_offer_old_design_0", R.layout.fragment_subscription_banner_offer_old_design);
      sKeys.put("layout/fragment_subscription_banner_start_0", R.layout.fragment_subscription_banner_start);
      sKeys.put("layout/fragment_translate_0", R.layout.fragment_translate);
      sKeys.put("layout/fragment_translate_history_0", R.layout.fragment_translate_history);
      sKeys.put("layout/fragment_translate_horizontal_state_0", R.layout.fragment_translate_horizontal_state);
      sKeys.put("layout/fragment_translate_vertical_state_0", R.layout.fragment_translate_vertical_state);
      sKeys.put("layout/get_bonus_scans_button_0", R.layout.get_bonus_scans_button);
      sKeys.put("layout/item_attempts_package_0", R.layout.item_attempts_package);
      sKeys.put("layout/item_banner_offer_0", R.layout.item_banner_offer);
      sKeys.put("layout/item_banner_offer_old_0", R.layout.item_banner_offer_old);
      sKeys.put("layout/item_get_now_button_0", R.layout.item_get_now_button);
      sKeys.put("layout/item_get_rewarded_video_0", R.layout.item_get_rewarded_video);
      sKeys.put("layout/item_help_text_0", R.layout.item_help_text);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_languages_list_header_0", R.layout.item_languages_list_header);
      sKeys.put("layout/item_ocr_history_0", R.layout.item_ocr_history);
      sKeys.put("layout/item_ocr_history_header_0", R.layout.item_ocr_history_header);
      sKeys.put("layout/item_photo_details_0", R.layout.item_photo_details);
      sKeys.put("layout/item_rate_alert_rating_0", R.layout.item_rate_alert_rating);
      sKeys.put("layout/item_translate_history_0", R.layout.item_translate_history);
      sKeys.put("layout/item_translate_history_header_0", R.layout.item_translate_history_header);
      sKeys.put("layout/item_translate_text_card_0", R.layout.item_translate_text_card);
      sKeys.put("layout/item_translate_text_page_0", R.layout.item_translate_text_page);
      sKeys.put("layout/settings_app_version_0", R.layout.settings_app_version);
      sKeys.put("layout/settings_fragment_adapter_icon_row_0", R.layout.settings_fragment_adapter_icon_row);
      sKeys.put("layout/settings_fragment_adapter_language_0", R.layout.settings_fragment_adapter_language);
      sKeys.put("layout/settings_fragment_adapter_login_0", R.layout.settings_fragment_adapter_login);
      sKeys.put("layout/settings_fragment_adapter_premium_row_0", R.layout.settings_fragment_adapter_premium_row);
      sKeys.put("layout/settings_fragment_adapter_restore_row_0", R.layout.settings_fragment_adapter_restore_row);
      sKeys.put("layout/settings_fragment_adapter_slider_row_0", R.layout.settings_fragment_adapter_slider_row);
      sKeys.put("layout/settings_fragment_adapter_slider_text_size_row_0", R.layout.settings_fragment_adapter_slider_text_size_row);
      sKeys.put("layout/settings_fragment_adapter_switch_row_0", R.layout.settings_fragment_adapter_switch_row);
      sKeys.put("layout/settings_fragment_adapter_text_row_0", R.layout.settings_fragment_adapter_text_row);
      sKeys.put("layout/settings_fragment_adapter_text_subtext_0", R.layout.settings_fragment_adapter_text_subtext);
      // Last of the 64 entries, one for each local layout number.
      sKeys.put("layout/settings_suggestion_bottom_sheet_0", R.layout.settings_suggestion_bottom_sheet);
    }
  }
}
