/*
 * Shows the downloaded offline language packages as a bouncing list: one header row followed by
 * one row per language. getList rebuilds downloadedLanguages from AllLanguagesList, and refresh
 * reruns it and then redraws every row. The delete icon on a language row asks for confirmation,
 * removes the package and calls refresh. Data positions are shifted by one because the header
 * occupies position 0.
 */
package com.peldatec.scanandtranslate.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldatec.bouncerecyclerview.BounceRecyclerView;
import com.peldatec.languageslist.database.LanguageInfoApp;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

public class OfflineTranslationsAdapter extends BounceRecyclerView.BounceRecyclerAdapter<OfflineTranslationsAdapter.OfflineTranslationsHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and in the
     * holder constructor.
     */
    private static final int LANGUAGE = 2;
    private static final int DOWNLOADED = 3;

    private final AllLanguagesList allLanguagesList;

    /**
     * Read at position minus one. It is cleared and refilled in place, so the final reference
     * never changes.
     */
    private final ArrayList<LanguageInfoApp> downloadedLanguages = new ArrayList<>();

    private final Context context;
    private final CustomAlertUtils customAlertUtils;

    @Inject
    public OfflineTranslationsAdapter(Context context, AllLanguagesList allLanguagesList, CustomAlertUtils customAlertUtils) {
        this.context = context;
        this.allLanguagesList = allLanguagesList;
        this.customAlertUtils = customAlertUtils;
        // Filled during construction so the first layout pass already has rows.
        getList();
    }

    private void getList() {

        downloadedLanguages.clear();

        for (LanguageInfoApp info : allLanguagesList.getOfflineAvailableLanguages()) {

            // Among English entries only en_GB is kept. An en_US entry, for example, is skipped
            // while en_GB is added; every non-English entry is added as is.
            if (info.getIso_639_1().equals("en")) {

                if (info.getFullCode().equals("en_GB")) {

                    downloadedLanguages.add(info);
                }
            }
            else {

                downloadedLanguages.add(info);
            }
        }
    }

    @Override
    public int getItemCount() {

        // One extra row for the header. With no downloaded languages the list still shows the
        // header alone.
        return downloadedLanguages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {

            return DOWNLOADED;
        }

        return LANGUAGE;
    }

    @Override
    public void onBindViewHolder(final @NonNull OfflineTranslationsHolder holder, int position) {

        if (position == 0) {

            holder.bindHeader(context.getString(R.string.down_langs));
        }
        else {

            // Position 1 maps to index 0, skipping the header.
            holder.bind(downloadedLanguages.get(position - 1));
        }
    }

    @NonNull
    @Override
    public OfflineTranslationsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays -1 unless viewType matches one of the two codes.
        int layoutId = -1;

        switch (viewType) {

            case LANGUAGE:

                layoutId = R.layout.item_language;
                break;

            case DOWNLOADED:

                layoutId = R.layout.adapter_item_header;
                break;
        }

        return new OfflineTranslationsHolder(LayoutInflater.from(context).inflate(layoutId,
                parent, false), viewType);
    }

    public void refresh() {

        getList();
        // Redraws everything, since a deletion can shrink the list and shift every later row.
        notifyDataSetChanged();
    }

    /**
     * ViewHolder.
     */
    class OfflineTranslationsHolder extends BounceRecyclerView.BounceRecyclerHolder {

        private TextView name;
        private ImageView deleteIcon;
        /**
         * id and iso_1 record the language last bound, so the delete callback acts on the row
         * currently shown; bindHeader resets id to -1.
         */
        private int id = -1;
        private String iso_1 = "";

        OfflineTranslationsHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            // Header holders only look up the title view and leave deleteIcon null, so bind must
            // only be called on language-row holders.
            if (viewType == DOWNLOADED) {

                name = itemView.findViewById(R.id.header_text_view);
            }
            else {

                name = itemView.findViewById(R.id.language_text);
                View languageIcon = itemView.findViewById(R.id.language_icon_layout);
                name = itemView.findViewById(R.id.language_text);
                deleteIcon = itemView.findViewById(R.id.delete_icon);
                languageIcon.setVisibility(View.GONE);
                deleteIcon.setImageResource(R.drawable.ic_zdelete_ic_1);
                deleteIcon.setOnClickListener(view -> {

                    //Ask for confirmation, then delete the language package and reload the list.
                    customAlertUtils.deleteModelAlert(name.getText().toString(), () -> {
                        // id and iso_1 are read when the user confirms, so they reflect the latest
                        // bind of this recycled holder.
                        allLanguagesList.deleteOfflineLanguagePackage(iso_1, id);
                        refresh();
                        return Unit.INSTANCE;
                    });
                });
            }
        }


        /**
         * Method for binding {@link LanguageInfoApp} data
         * @param language downloaded {@link LanguageInfoApp}
         */
        void bind(LanguageInfoApp language) {

            id = language.getId();
            iso_1 = language.getIso_639_1();

            name.setText(language.getName());
            // English rows hide the delete icon, so the kept en_GB package cannot be deleted from
            // this list.
            deleteIcon.setVisibility(language.getIso_639_1().equals("en") ?
                    View.GONE:View.VISIBLE);
        }


        /**
         * Method for binding header.
         * @param headerText header title
         */
        void bindHeader(String headerText) {

            name.setText(headerText);
            id = -1;
        }
    }
}
