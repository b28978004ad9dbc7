/*
 * Renders the settings screen from the item list held by the SettingsList singleton, choosing each
 * row's layout from the runtime class of its item. getItemViewType maps the item class to a view
 * type. onCreateViewHolder inflates the matching layout, the holder looks up only the views that
 * layout has, and onBindViewHolder fills them from the item. Row clicks and slider releases are
 * passed back, by adapter position, to the fragment given to the constructor, which is cast to
 * SettingsClickListener on each event. The list is read on every call, so its size and order must
 * match what the adapter was last notified about.
 */
package com.peldatec.scanandtranslate.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.interfaces.SettingsClickListener;
import com.peldatec.scanandtranslate.settingsItems.SettingsHeader;
import com.peldatec.scanandtranslate.settingsItems.SettingsIconText;
import com.peldatec.scanandtranslate.settingsItems.SettingsIconTextIcon;
import com.peldatec.scanandtranslate.settingsItems.SettingsIconTextText;
import com.peldatec.scanandtranslate.settingsItems.SettingsItem;
import com.peldatec.scanandtranslate.settingsItems.SettingsPremium;
import com.peldatec.scanandtranslate.settingsItems.SettingsSlider;
import com.peldatec.scanandtranslate.settingsItems.SettingsSwitch;
import com.peldatec.scanandtranslate.utils.SettingsList;
import com.peldatec.scanandtranslate.utils.UserStatus;

import java.util.Locale;

public class SettingsFragmentAdapter extends RecyclerView.Adapter {

    /**
     * Each view type maps to one layout in onCreateViewHolder and one set of looked-up views in
     * SettingsHolder.
     */
    private static final int HEADER = 0;
    private static final int ICON_TEXT = 1;
    private static final int ICON_TEXT_ICON = 2;
    private static final int SLIDER = 3;
    private static final int SWITCH = 4;
    private static final int PREMIUM = 5;
    private static final int ICON_TEXT_TEXT = 6;

    /**
     * Serves both as the context source for SettingsList and as the click target. It must
     * implement SettingsClickListener, or onClick and onStopTrackingTouch throw
     * ClassCastException.
     */
    private Fragment context;

    public SettingsFragmentAdapter(Fragment context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout_id = -1;
        switch (viewType) {
            case HEADER:
                layout_id = R.layout.adapter_item_header;
                break;
            case ICON_TEXT:
                layout_id = R.layout.settings_fragment_adapter_text_row;
                break;
            case ICON_TEXT_ICON:
                layout_id = R.layout.settings_fragment_adapter_icon_row;
                break;
            case SLIDER:
                layout_id = R.layout.settings_fragment_adapter_slider_row;
                break;
            case SWITCH:
                layout_id = R.layout.settings_fragment_adapter_switch_row;
                break;
            case PREMIUM:
                layout_id = R.layout.settings_fragment_adapter_premium_row;
                break;
            case ICON_TEXT_TEXT:
                layout_id = R.layout.settings_fragment_adapter_icon_text_text;
        }
        return new SettingsHolder(LayoutInflater.from(parent.getContext()).inflate(layout_id, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingsHolder h = (SettingsHolder) holder;
        SettingsItem item = SettingsList.getInstance(context.getContext()).settingsItems.get(position);
        // Every row, headers included, is tagged with its item's decor type on each bind, so a
        // recycled view never keeps an earlier item's tag.
        holder.itemView.setTag(item.settingsDecorType);
        // Each case only touches the views SettingsHolder looked up for that type; the holder's
        // other view fields stay null.
        switch (getItemViewType(position)) {
            case HEADER:
                h.textView.setText(item.text);
                break;
            case SWITCH:
                h.textView.setText(item.text);
                // The switch is reset from the item's switch1 on every bind. After a tap, the
                // shown state matches the item only once the item is updated and the row rebound.
                h.aSwitch.setChecked(((SettingsSwitch) item).switch1);
                h.leftIcon.setImageResource(((SettingsSwitch) item).iconID);
                break;
            case SLIDER:
                // Item progress is a 0..1 fraction and the seek bar works in whole percent, so
                // 0.35 becomes 35. The cast truncates, so 0.357 also gives 35.
                h.seekBar.setProgress((int) (100 * ((SettingsSlider) item).progress));
                break;
            case PREMIUM:
                h.textView.setText(item.text);
                h.leftIcon.setImageResource(((SettingsPremium) item).leftIconID);
                break;
            case ICON_TEXT:
                h.textView.setText(item.text);
                h.leftIcon.setImageResource(((SettingsIconText) item).leftIconID);
                break;
            case ICON_TEXT_TEXT:
                h.textView.setText(item.text);
                h.leftIcon.setImageResource(((SettingsIconTextText) item).leftIconID);

                // Restore the layout's label and colour so a recycled holder does not keep the
                // account row's state.
                h.textSize.setText(h.textSizeDefaultText);
                h.textSize.setTextColor(h.textSizeDefaultColors);
                // Item 6 shows its numeric value in the right-hand text. Locale.ENGLISH keeps the
                // digits in ASCII whatever the device locale.
                if (item.id == 6) {
                    h.textSize.setText(String.format(Locale.ENGLISH, "%d", ((SettingsIconTextText) item).textSize));
                } else if (item.id == 19) {
                    // Account row: shows login, or the user's e-mail with logout
                    if (((SettingsIconTextText) item).textSize == 0) {
                        // A textSize of 0 shows the login label. Any other value replaces the
                        // title with the account e-mail and shows logout.
                        h.textSize.setText(R.string.login);
                        h.textSize.setTextColor(Color.parseColor("#FF7C7C7C"));
                    } else {
                        h.textView.setText(UserStatus.getInstance(context.getContext()).getUserEmail());
                        h.textSize.setText(R.string.logout);
                        h.textSize.setTextColor(Color.parseColor("#FFFF233F"));
                    }
                }
                break;
            case ICON_TEXT_ICON:
                h.textView.setText(item.text);
                h.leftIcon.setImageResource(((SettingsIconTextIcon) item).leftIconID);

                // -2 and -3 pick the white and blue circles; every other value shows the red
                // circle.
                switch (((SettingsIconTextIcon) item).rightIconID) {
                    case -2:
                        h.rightIcon.setImageResource(R.drawable.settings_white_circle);
                        break;
                    case -3:
                        h.rightIcon.setImageResource(R.drawable.settings_blue_circle);
                        break;
                    default:
                        h.rightIcon.setImageResource(R.drawable.settings_red_circle);
                        break;
                }
                // Item 2 replaces the right icon with its small text, which is hidden when null.
                // Both branches set both visibilities, so a recycled holder does not keep the
                // other row's state.
                if (item.id == 2) {
                    h.smallText.setText(((SettingsIconTextIcon) item).smallText);
                    h.smallText.setVisibility(((SettingsIconTextIcon) item).smallText == null ? View.GONE : View.VISIBLE);
                    h.rightIcon.setVisibility(View.GONE);
                } else {
                    h.smallText.setVisibility(View.GONE);
                    h.rightIcon.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        return SettingsList.getInstance(context.getContext()).settingsItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        SettingsItem item = SettingsList.getInstance(context.getContext()).settingsItems.get(position);
        // Classes are tested in this order and the first match wins. Any other class gives -1.
        if (item instanceof SettingsHeader) return HEADER;
        else if (item instanceof SettingsIconText) return ICON_TEXT;
        else if (item instanceof SettingsIconTextIcon) return ICON_TEXT_ICON;
        else if (item instanceof SettingsSlider) return SLIDER;
        else if (item instanceof SettingsSwitch) return SWITCH;
        else if (item instanceof SettingsPremium) return PREMIUM;
        else if (item instanceof SettingsIconTextText) return ICON_TEXT_TEXT;

        return -1;
    }

    public class SettingsHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

        /**
         * Only the fields used by the holder's view type are assigned; the rest stay null for its
         * lifetime.
         */
        Switch aSwitch;
        ImageView leftIcon;
        ImageView rightIcon;
        TextView textView;
        TextView textSize;
        /**
         * Captured once per holder from the inflated layout, so onBindViewHolder can restore the
         * right-hand text and colour before applying the account row's overrides.
         */
        CharSequence textSizeDefaultText;
        ColorStateList textSizeDefaultColors;
        TextView smallText;
        SeekBar seekBar;

        SettingsHolder(View itemView, int viewType) {
            super(itemView);

            switch (viewType) {
                case HEADER:
                    textView = itemView.findViewById(R.id.settings_fragment_adapter_text);
                    break;
                case SWITCH:
                    textView = itemView.findViewById(R.id.settings_fragment_adapter_text);
                    aSwitch = itemView.findViewById(R.id.switch1);
                    // The listener sits on the switch itself, not the row, so only taps on the
                    // switch reach onClick.
                    aSwitch.setOnClickListener(this);
                    leftIcon = itemView.findViewById(R.id.settings_fragment_left_icon);
                    break;
                case ICON_TEXT_TEXT:
                    textView = itemView.findViewById(R.id.settings_fragment_adapter_text);
                    leftIcon = itemView.findViewById(R.id.settings_fragment_left_icon);
                    textSize = itemView.findViewById(R.id.settings_fragment_text_size);
                    textSizeDefaultText = textSize.getText();
                    textSizeDefaultColors = textSize.getTextColors();
                    itemView.setOnClickListener(this);
                    break;
                case ICON_TEXT_ICON:
                    textView = itemView.findViewById(R.id.settings_fragment_adapter_text);
                    leftIcon = itemView.findViewById(R.id.settings_fragment_left_icon);
                    rightIcon = itemView.findViewById(R.id.settings_fragment_right_icon);
                    itemView.setOnClickListener(this);
                    smallText = itemView.findViewById(R.id.settings_fragment_adapter_small_text);
                    break;
                case ICON_TEXT:
                case PREMIUM:
                    textView = itemView.findViewById(R.id.settings_fragment_adapter_text);
                    leftIcon = itemView.findViewById(R.id.settings_fragment_left_icon);
                    itemView.setOnClickListener(this);
                    break;
                case SLIDER:
                    seekBar = itemView.findViewById(R.id.seekBar);
                    seekBar.setOnSeekBarChangeListener(this);
                    break;
            }

        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than captured at bind, so it stays correct
            // after items move. Taps with NO_POSITION are dropped.
            int position = getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((SettingsClickListener) context).click(position);
            }
        }

        /**
         * Dragging reports nothing; the value is only sent when the touch ends.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Converts whole percent back to the item's 0..1 scale, so 35 becomes 0.35f. The
            // position is passed along so the fragment can find the slider item.
            int position = getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((SettingsClickListener) context).changeProgress(seekBar.getProgress() / 100f, position);
            }
        }
    }
}
