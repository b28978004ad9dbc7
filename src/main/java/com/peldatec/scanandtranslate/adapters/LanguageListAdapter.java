/*
 * Feeds a RecyclerView with a two-section language picker. The rows are a header, the recently
 * used languages read from shared preferences, a second header, then every language from
 * AllLanguagesList. updateAdapter builds the recent list and caches the row count.
 * getLanguagePosition turns an adapter position into an index in the full list, for both binding
 * and clicks. changeList switches between the OCR (input) and output recent lists and sets which
 * language shows the selection arrow. Each language row's holder keeps the LanguageInfo from its
 * last bind, which its click handler uses to start, offer or cancel an offline model download.
 */
package com.peldatec.scanandtranslate.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.offer.OfferWithReward;
import com.peldatec.scanandtranslate.interfaces.LanguagesClickListener;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.structures.LanguageInfo;
import com.peldatec.scanandtranslate.structures.LanguageItem;
import com.peldatec.scanandtranslate.utils.AlertUtils;
import com.peldatec.scanandtranslate.utils.InAppPurchase;
import com.peldatec.scanandtranslate.utils.SettingsItemDecorator;
import com.peldatec.scanandtranslate.utils.SharedPreferencesUtils;
import com.peldatec.scanandtranslate.utils.Utils;

import java.util.ArrayList;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguagesHolder> {

    /**
     * View types returned by getItemViewType. Only position 0 and the position just after the
     * recent languages are headers; every other position is a language row.
     */
    static final int LANGUAGE = 2;
    private static final int HEADER_LAST_LANGUAGES = 0;
    private static final int HEADER_ALL_LANGUAGES = 1;

    /**
     * Chooses the OCR input recent-language keys when true and the output keys when false. It
     * starts false, so the constructor builds the output list.
     */
    private boolean isOCR;
    /**
     * Language ID whose row shows the select arrow. It is set by changeList and by a row click.
     */
    private int currentSelectedLanguageID;
    /**
     * Cached row count, recomputed only by updateAdapter, so any change to the recent languages
     * must go through it before notifying.
     */
    private int viewCount;

    private LanguagesClickListener languagesClickListener;
    private LayoutInflater layoutInflater;
    /**
     * Holds indexes into AllLanguagesList, not language IDs, for the recent languages, in
     * preference-key order.
     */
    private ArrayList<Integer> listOfLastLanguage;
    private Context context;

    public LanguageListAdapter(Context context) {
        listOfLastLanguage = new ArrayList<>();
        this.context = context;
        // updateAdapter only reads preferences and the language list, so it does not need the
        // inflater assigned on the next line.
        updateAdapter();
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void updateAdapter() {
        listOfLastLanguage.clear();
        AllLanguagesList allLanguagesList = AllLanguagesList.getInstance(context);
        String[] lastLanguageArray = isOCR ? SharedPreferencesUtils.LAST_INPUT_LANGUAGES_KEYS : SharedPreferencesUtils.LAST_OUTPUT_LANGUAGES_KEYS;
        // Keys are read in order and the loop stops at the first one holding no ID (-1), so a gap
        // hides any later keys. For example, keys holding 5, -1, 9 give one recent language.
        for (String last_language_key : lastLanguageArray) {
            int languageID = SharedPreferencesUtils.getInstance(context).getInt(last_language_key, -1);
            if (languageID == -1) break;
            listOfLastLanguage.add(allLanguagesList.getLanguagePosition(languageID));
        }
        // The two extra rows are the headers. For example, 3 recent and 100 total languages give
        // 105 rows.
        viewCount = listOfLastLanguage.size() + AllLanguagesList.getLanguageCount() + 2;
    }

    /**
     * The selected ID is stored on every call, but the list is only rebuilt and refreshed when the
     * mode flips. With the same mode, the new arrow position appears at the next bind.
     */
    public void changeList(boolean isOCR, int currentLanguageID) {
        this.currentSelectedLanguageID = currentLanguageID;
        if (this.isOCR != isOCR) {
            this.isOCR = isOCR;
            updateAdapter();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public LanguagesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutID = -1;
        switch (viewType) {
            case HEADER_ALL_LANGUAGES:
            case HEADER_LAST_LANGUAGES:
                layoutID = R.layout.adapter_item_header;
                break;
            case LANGUAGE:
                layoutID = R.layout.language_item_title;
                break;
        }
        return new LanguagesHolder(layoutInflater.inflate(layoutID, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguagesHolder holder, int position) {
        switch (getItemViewType(position)) {
            case HEADER_LAST_LANGUAGES:
                holder.bindLastUsed();
                break;
            case HEADER_ALL_LANGUAGES:
                holder.bindLanguages();
                break;
            case LANGUAGE:
                // Recent and full sections both bind from the same AllLanguagesList entry, so a
                // recent language appears twice with identical content.
                LanguageItem languageItem = AllLanguagesList.getInstance(context).getLanguageItem(getLanguagePosition(position));
                holder.bindItem(languageItem);
                break;
        }
    }

    /**
     * Positions 1..n (n recent languages) index listOfLastLanguage, and positions after the second
     * header at n+1 are shifted back by n+2. With n=3, position 2 gives listOfLastLanguage.get(1)
     * and position 6 gives full-list index 2. Header positions must not be passed in, since
     * position 0 would call get(-1).
     */
    private int getLanguagePosition(int position) {
        if (position <= listOfLastLanguage.size()) return listOfLastLanguage.get(position - 1);
        else return position - listOfLastLanguage.size() - 2;
    }

    public void setLanguagesClickListener(LanguagesClickListener languagesClickListener) {
        this.languagesClickListener = languagesClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int lastLanguageCount = listOfLastLanguage.size();
        if (position == 0) {
            return HEADER_LAST_LANGUAGES;
        } else if (position == lastLanguageCount + 1) {
            return HEADER_ALL_LANGUAGES;
        } else {
            return LANGUAGE;
        }
    }

    @Override
    public int getItemCount() {
        return viewCount;
    }

    public class LanguagesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View progressBackground;
        private ImageView icon, selectArrow, downloadIcon;
        private TextView textView;
        private ProgressBar progressBar;
        private LanguageInfo languageInfo;

        /**
         * Only language rows are clickable: the row itself selects, while the download icon and
         * progress bar handle the offline model. Headers get no click handling and are tagged
         * NO_DECOR.
         */
        LanguagesHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case HEADER_LAST_LANGUAGES:
                case HEADER_ALL_LANGUAGES:
                    textView = itemView.findViewById(R.id.settings_fragment_adapter_text);
                    itemView.setOnClickListener(null);
                    itemView.setTag(SettingsItemDecorator.SettingsDecorType.NO_DECOR);
                    break;
                case LANGUAGE:
                    textView = itemView.findViewById(R.id.languageTitle);
                    icon = itemView.findViewById(R.id.languageIcon);
                    selectArrow = itemView.findViewById(R.id.selectArrow);
                    downloadIcon = itemView.findViewById(R.id.download);
                    progressBar = itemView.findViewById(R.id.download_progress);
                    progressBackground = itemView.findViewById(R.id.download_progress_background);
                    itemView.setOnClickListener(this);
                    downloadIcon.setOnClickListener(this);
                    progressBar.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // position < 0 covers RecyclerView.NO_POSITION, for example a tap while the row is
            // being removed. Clicks are also dropped until a listener is set.
            int position = getAbsoluteAdapterPosition();
            if (languagesClickListener == null || position < 0) return;
            // Dispatches on the clicked view's ID; a tap on the row itself falls to default.
            switch (v.getId()) {
                case R.id.download:
                    if (Utils.isNetworkActive(context)) {
                        if (InAppPurchase.isPremiumVersion()) {
                            // Uses the LanguageInfo stored by bindItem. A model that is already
                            // downloaded triggers nothing here.
                            if (!languageInfo.isDownloaded(context))
                                AlertUtils.showDownloadModelAlert(context,
                                        AllLanguagesList.getInstance(context).getLanguageID(languageInfo.getLanguageISO_639_1(), ""), () ->
                                                languageInfo.downloadOfflineTranslateModel(context, new LanguageInfo.DownloadModelCallBack() {
                                                    // Every download stage refreshes the whole list, so
                                                    // bindItem redraws the icon and progress bar from
                                                    // the model's new state, and closes any open alert.
                                                    @Override
                                                    public void onStartDownload() {
                                                        notifyDataSetChanged();
                                                        AlertUtils.dismissAlerts();
                                                    }

                                                    @Override
                                                    public void onModelSuccessDownloaded() {
                                                        notifyDataSetChanged();
                                                        AlertUtils.dismissAlerts();
                                                    }

                                                    @Override
                                                    public void onModelSuccessFailed() {
                                                        notifyDataSetChanged();
                                                        AlertUtils.dismissAlerts();
                                                    }
                                                }));
                        } else {
                            // Users without premium are sent to the offer screen instead of
                            // starting a download.
                            Intent intent = new Intent(context, OfferWithReward.class);
                            intent.putExtra("openedType", "_offline_translate");
                            intent.putExtra("needHideAdButton", true);
                            intent.putExtra("allPurchasesMode", true);
                            context.startActivity(intent);
                        }
                    } else {
                        // Shown when no network is active, before the premium check is reached.
                        AlertUtils.showErrorAlert(context, 1);
                    }
                    break;
                case R.id.download_progress:
                    // Cancellation only runs after the user confirms. The list is then redrawn
                    // from the model's new state.
                    AlertUtils.showCancelDownloadModelAlert(context, () -> {
                        languageInfo.cancelOfflineTranslationModel();
                        notifyDataSetChanged();
                    });
                    break;
                default:
                    // Converts the adapter position to a full-list index, so a recent row and its
                    // duplicate in the full section select the same language ID.
                    position = getLanguagePosition(position);
                    currentSelectedLanguageID = AllLanguagesList.getInstance(context).getLanguageItem(position).getLanguageID();
                    languagesClickListener.click(currentSelectedLanguageID);
                    // A full refresh is needed to move the select arrow from the old row to the
                    // new one.
                    notifyDataSetChanged();
                    break;
            }
        }

        void bindLastUsed() {
            textView.setText(R.string.lastLanguages);
            // Clears the stored info so a recycled header holder keeps no language from an earlier
            // bind.
            languageInfo = null;
        }

        void bindLanguages() {
            textView.setText(R.string.languages);
            languageInfo = null;
        }

        void bindItem(LanguageItem languageItem) {

            // This local shadows the field; the field is only updated at the end of the bind,
            // after all views are set.
            LanguageInfo languageInfo = AllLanguagesList.getLanguageInfo(languageItem.getLanguageID());

            // In OCR mode, languages without Google OCR support are collapsed out of the list
            if (isOCR && !languageInfo.isGoogleOCR()) {
                // Visibility and layout params change only when the state switches. The 0x0 layout
                // keeps the hidden row from taking space. The else branch restores full width and
                // wrap height when a recycled holder is reused for a visible language.
                if (itemView.getVisibility() != View.GONE) {
                    itemView.setVisibility(View.GONE);
                    itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
            } else {
                textView.setText(languageItem.getLanguageName());
                icon.setImageResource(languageItem.getLanguageIcon());
                selectArrow.setVisibility(languageItem.getLanguageID() == currentSelectedLanguageID ? View.VISIBLE : View.GONE);
                if (itemView.getVisibility() != View.VISIBLE) {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // Languages without offline translation show none of the download controls. Otherwise
            // the download icon and the progress pair are mutually exclusive, chosen by
            // isDownLoading, and the icon shows saved or download according to isDownloaded.
            if (!languageInfo.isOfflineTranslate()) {
                progressBar.setVisibility(View.GONE);
                progressBackground.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.GONE);
            } else {
                downloadIcon.setVisibility(languageInfo.isDownLoading() ? View.GONE : View.VISIBLE);
                downloadIcon.setImageResource(languageInfo.isDownloaded(context) ? R.drawable.ic_saved_ic : R.drawable.ic_download_oc);
                progressBackground.setVisibility(languageInfo.isDownLoading() ? View.VISIBLE : View.GONE);
                progressBar.setVisibility(languageInfo.isDownLoading() ? View.VISIBLE : View.GONE);

            }
            this.languageInfo = languageInfo;

            // Position n (n recent languages) is the last recent row, just above the second
            // header, and gets the shadow decor. With n=0 that position is the first header, so no
            // language row gets it.
            if (getAbsoluteAdapterPosition() == listOfLastLanguage.size()) {
                itemView.setTag(SettingsItemDecorator.SettingsDecorType.SHADOW_DECOR);
            } else {
                itemView.setTag(SettingsItemDecorator.SettingsDecorType.SIMPLE_DECOR);
            }
        }
    }
}
