/*
 * Builds the ordered list of rows for the settings screen and keeps it in one shared instance.
 * Each row gets a numeric id, a row type and a decoration style. Premium state comes from
 * InAppPurchase in getInstance, or from the caller in createNewInstance. Stored preferences supply
 * the current font size, speech rate, crop colour and autosave flag. Both constructors go through
 * initializeList, which appends every row in display order.
 */
package com.peldatec.scanandtranslate.utils;

import android.content.Context;
import android.graphics.Color;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.settingsItems.SettingsHeader;
import com.peldatec.scanandtranslate.settingsItems.SettingsIconText;
import com.peldatec.scanandtranslate.settingsItems.SettingsIconTextIcon;
import com.peldatec.scanandtranslate.settingsItems.SettingsIconTextText;
import com.peldatec.scanandtranslate.settingsItems.SettingsItem;
import com.peldatec.scanandtranslate.settingsItems.SettingsPremium;
import com.peldatec.scanandtranslate.settingsItems.SettingsSlider;
import com.peldatec.scanandtranslate.settingsItems.SettingsSwitch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SettingsList {

    /**
     * Shared instance. It stays null until the first getInstance or createNewInstance call, and
     * createNewInstance replaces it outright.
     */
    private static SettingsList settingsList;

    /**
     * Rows in the order they were appended. The ids are not sequential (18 and 19 come before 3),
     * so code reacting to a row should match on its id, not its position.
     */
    public ArrayList<SettingsItem> settingsItems = new ArrayList();

    /**
     * Used by createNewInstance when the caller already knows the purchase state, so InAppPurchase
     * is not queried.
     */
    private SettingsList(Context context, boolean premiumUser, Date expirationDate) {
        initializeList(context, premiumUser, expirationDate);
    }

    private SettingsList(Context context) {
        // The expiration date is only looked up for premium users; free users always get null
        // here.
        boolean premiumUser = InAppPurchase.isPremiumVersion();
        Date expirationDate = null;
        if (premiumUser) {
            expirationDate = InAppPurchase.getExpirationDate();
        }
        initializeList(context, premiumUser, expirationDate);
    }

    /**
     * Formats the date as two-digit day, two-digit month and four-digit year in the default
     * locale, then inserts it into the renewal string resource with String.format. expirationDate
     * must be non-null, or format throws.
     */
    private String getStringDate(Context context, Date expirationDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String strDate = sdf.format(expirationDate);
        return String.format(context.getString(R.string.your_subscription_will_renew_on), strDate);
    }

    /**
     * Appends to settingsItems without clearing it first. Each constructor calls it exactly once,
     * so every instance holds one copy of each row.
     */
    private void initializeList(Context context, boolean premiumUser, Date expirationDate) {
        SharedPreferencesUtils sharedPrefs = SharedPreferencesUtils.getInstance(context);

        settingsItems.add(new SettingsHeader(-1, context.getString(R.string.in_app), SettingsItemDecorator.SettingsDecorType.NO_DECOR));
        // Free users get the upgrade row with id 0. Premium users get id 2 instead, so the two
        // rows never appear together.
        if (!premiumUser)
            settingsItems.add(new SettingsPremium(0, context.getString(R.string.get_premium_user), R.drawable.ic_premium_act,SettingsItemDecorator.SettingsDecorType.SHADOW_DECOR));
        else {
            // A premium user with no expiration date is shown as a purchased premium user with -1
            // in the trailing slot. With a date, the trailing slot holds the renewal text from
            // getStringDate.
            if (expirationDate == null)
            settingsItems.add(new SettingsIconTextIcon(2, String.format("%s (%s)",context.getString(R.string.premium_user), context.getString(R.string.purchased)), R.drawable.ic_zic_premium, -1, SettingsItemDecorator.SettingsDecorType.SHADOW_DECOR));
            else
            settingsItems.add(new SettingsIconTextIcon(2, context.getString(R.string.premium_user), R.drawable.ic_zic_premium, getStringDate(context, expirationDate), SettingsItemDecorator.SettingsDecorType.SHADOW_DECOR));
        }

        //account settings
        settingsItems.add(new SettingsHeader(18, context.getString(R.string.my_account), SettingsItemDecorator.SettingsDecorType.NO_DECOR));
        // The value slot is 1 when UserStatus reports a signed-in account with an email and an id,
        // and 0 otherwise.
        settingsItems.add(new SettingsIconTextText(19, context.getString(R.string.your_email), R.drawable.ic_email_ic, UserStatus.getInstance(context).isUserAuthorized() ? 1 : 0, SettingsItemDecorator.SettingsDecorType.SHADOW_DECOR));

        settingsItems.add(new SettingsHeader(3, context.getString(R.string.translator_settings), SettingsItemDecorator.SettingsDecorType.NO_DECOR));
        // Falls back to 14 when "text_size" has never been stored.
        settingsItems.add(new SettingsIconTextText(6, context.getString(R.string.translator_font_size), R.drawable.ic_text_icon, sharedPrefs.getInt("text_size", 14), SettingsItemDecorator.SettingsDecorType.SIMPLE_DECOR));
        settingsItems.add(new SettingsIconText(21, context.getString(R.string.offline_translation), R.drawable.ic_download_oc, SettingsItemDecorator.SettingsDecorType.SHADOW_DECOR));
        settingsItems.add(new SettingsHeader(7, context.getString(R.string.speaking_rate), SettingsItemDecorator.SettingsDecorType.NO_DECOR));
        // The slider has an empty title because the speaking-rate header above labels it. It
        // starts at 0.5 when "speech_rate" is unset.
        settingsItems.add(new SettingsSlider(8, "", sharedPrefs.getFloat("speech_rate", 0.5f), SettingsItemDecorator.SettingsDecorType.SHADOW_DECOR));

        //editor-settings
        settingsItems.add(new SettingsHeader(9, context.getString(R.string.editor_settings), SettingsItemDecorator.SettingsDecorType.NO_DECOR));
        // The crop frame colour is stored as an int colour under "border_color" and defaults to
        // white.
        settingsItems.add(new SettingsIconTextIcon(10, context.getString(R.string.crop_frame_color), R.drawable.ic_crop, sharedPrefs.getInt("border_color", Color.WHITE), SettingsItemDecorator.SettingsDecorType.SIMPLE_DECOR));
        // Autosave is on unless "auto_save_key" was saved as false.
        settingsItems.add(new SettingsSwitch(11, context.getString(R.string.image_autosave), R.drawable.ic_autosave, sharedPrefs.getBoolean("auto_save_key", true), SettingsItemDecorator.SettingsDecorType.SHADOW_DECOR));

        // feedback settings
        settingsItems.add(new SettingsHeader(12, context.getString(R.string.feedback), SettingsItemDecorator.SettingsDecorType.NO_DECOR));
        settingsItems.add(new SettingsIconText(20, context.getString(R.string.reset_tips), R.drawable.ic_tips, SettingsItemDecorator.SettingsDecorType.SIMPLE_DECOR));
        settingsItems.add(new SettingsIconText(13, context.getString(R.string.help), R.drawable.ic_help, SettingsItemDecorator.SettingsDecorType.SIMPLE_DECOR));
        settingsItems.add(new SettingsIconText(14, context.getString(R.string.send_a_suggestion), R.drawable.ic_send, SettingsItemDecorator.SettingsDecorType.SIMPLE_DECOR));
        settingsItems.add(new SettingsIconText(15, context.getString(R.string.report_a_bug), R.drawable.ic_report_bug, SettingsItemDecorator.SettingsDecorType.SIMPLE_DECOR));
        settingsItems.add(new SettingsIconText(16, context.getString(R.string.tell_a_friend), R.drawable.ic_tell_friend, SettingsItemDecorator.SettingsDecorType.SIMPLE_DECOR));
        // Within each group, inner rows use SIMPLE_DECOR and the closing row uses SHADOW_DECOR.
        // This final row of the whole list is the exception and uses NO_DECOR.
        settingsItems.add(new SettingsIconText(17, context.getString(R.string.rate_this_app), R.drawable.ic_rate_settings, SettingsItemDecorator.SettingsDecorType.NO_DECOR));
    }

    /**
     * Builds the list from the current purchase state on the first call only. Later calls return
     * the same rows even if purchases or preferences have changed, until createNewInstance
     * replaces it. Not synchronized.
     */
    public static SettingsList getInstance(Context context) {
        if (settingsList == null)
            settingsList = new SettingsList(context);
        return settingsList;
    }

    /**
     * Replaces the shared instance with a fresh one built from the given premium flag and date.
     * Callers still holding the old instance or its list keep seeing the old rows.
     */
    public static void createNewInstance(Context context, boolean premiumUser, Date expirationDate)  {
        settingsList = new SettingsList(context, premiumUser, expirationDate);
    }

}
