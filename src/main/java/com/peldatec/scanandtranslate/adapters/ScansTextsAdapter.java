/*
 * Feeds a BounceRecyclerView list of either saved scans (image files and folders) or saved
 * translated texts, chosen once by isScans, grouped under date headers for today, yesterday, the
 * last seven days and older ("recently"). getList reads the records through DBUtils, sorts them
 * newest first, and builds one flat list in which each header comes just before the elements of
 * its age bucket and keeps a count of them. In edit mode, clicks toggle single items or a whole
 * header group. Each such change reports a title, a menu resource and a SELECTED_* code to the
 * hosting activity through ChangeMenuListener. Outside edit mode, clicks open TranslateActivity or
 * PhotoDetailsActivity, and getItemCount also records the ad type and tells Listener when the row
 * count changes.
 */
package com.peldatec.scanandtranslate.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.peldatec.bouncerecyclerview.BounceRecyclerView;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.PhotoDetailsActivity;
import com.peldatec.scanandtranslate.activities.translate.TranslateActivity;
import com.peldatec.scanandtranslate.adapterItems.ScanTextBannerItem;
import com.peldatec.scanandtranslate.adapterItems.ScanTextElementItem;
import com.peldatec.scanandtranslate.adapterItems.ScanTextElementScanFileItem;
import com.peldatec.scanandtranslate.adapterItems.ScanTextElementScanFolderItem;
import com.peldatec.scanandtranslate.adapterItems.ScanTextElementScanItem;
import com.peldatec.scanandtranslate.adapterItems.ScanTextElementTextItem;
import com.peldatec.scanandtranslate.adapterItems.ScanTextHeaderItem;
import com.peldatec.scanandtranslate.adapterItems.ScanTextItem;
import com.peldatec.scanandtranslate.ads.legacy.AdsUtils;
import com.peldatec.scanandtranslate.customview.CustomAdView;
import com.peldatec.scanandtranslate.dataBase.DBUtils;
import com.peldatec.scanandtranslate.interfaces.ChangeMenuListener;
import com.peldatec.scanandtranslate.interfaces.EditMode;
import com.peldatec.scanandtranslate.interfaces.SortInterface;
import com.peldatec.scanandtranslate.structures.TranslateInfo;
import com.peldatec.scanandtranslate.utils.CustomFile;
import com.peldatec.scanandtranslate.utils.CustomFolder;
import com.peldatec.scanandtranslate.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * After getList, items holds only ScanTextHeaderItem and ScanTextElementItem subtypes, and each
 * header sits directly before the elements of its group, so a group is read by walking forward
 * from its header until the next header.
 */
public class ScansTextsAdapter extends BounceRecyclerView.BounceRecyclerAdapter<ScansTextsAdapter.ScanTextHolder> {
    /**
     * Two days in milliseconds, 2 × 86,400,000; it is the lower bound of the seven-day bucket.
     */
    private static final int MS_IN_2DAYS = 172800000;
    private final EditMode editMode;
    private final CustomAdView customAdView;
    /**
     * Kept up to date step by step by the select and deselect methods rather than recounted, and
     * reset to 0 whenever the list is rebuilt.
     */
    private int selectedItemsCount;
    private ArrayList<ScanTextItem> items;
    private final Activity context;
    private final boolean isScans;
    private final Listener listener;
    /**
     * Starts at -1 so that the first getItemCount call always notifies the listener, even when the
     * list is empty.
     */
    private int currentCount = -1;
    /**
     * Stays -1 until getItemCount has run at least once.
     */
    private int currentAdType = -1;
    /**
     * Number of header rows; getItemCount() minus this is the number of selectable elements, which
     * is how "everything is selected" is detected.
     */
    private int headerCount;
    /**
     * Static, so shared by every adapter instance; it is appended to Picasso stable keys, so
     * changing it through updatePicassoKey gives every image a new cache key and forces a reload
     * on the next bind.
     */
    private static long current = System.currentTimeMillis();

    private final ChangeMenuListener changeMenuListener;
    private static final int MS_IN_7DAYS = 604800000;
    /**
     * Row view types share one int space with the header ids TODAY, YESTERDAY, RECENTLY and DAYS_7
     * (1, 2, 3, 5); the values differ, so getItemViewType can return a header id directly as its
     * view type.
     */
    private static final int BANNER = 7;
    private static final int FOLDER = 4;
    private static final int TEXT = 6;
    private static final int FILE = 0;

    /**
     * Set by getItemCount: portrait when the list is empty, banner otherwise.
     */
    public static final int AD_TYPE_BANNER = 0;
    public static final int AD_TYPE_PORTRAIT = 2;

    /**
     * Header bucket ids; a header stores its id as a decimal string in its name, for example TODAY
     * as "1", and getItemViewType compares against that string.
     */
    public static final int TODAY = 1;
    public static final int YESTERDAY = 2;
    public static final int RECENTLY = 3;
    public static final int DAYS_7 = 5;

    /**
     * Codes passed to ChangeMenuListener.changeMenuEnabled to describe the current selection;
     * getSelectedItemsType picks one.
     */
    public static final int SELECTED_NONE = 10;
    public static final int SELECTED_FILE = 11;
    public static final int SELECTED_FOLDER = 12;
    public static final int SELECTED_FILE_FOLDER = 13;
    public static final int SELECTED_FILE_FILE = 14;
    public static final int SELECTED_FOLDER_FOLDER = 15;
    public static final int SELECTED_TEXT = 16;
    public static final int SELECTED_TEXT_TEXT = 17;

    public static final int MS_IN_DAY = 86400000;

    public int getCurrentAdType() {
        return currentAdType;
    }

    /**
     * Told the new row count each time getItemCount sees it change.
     */
    public interface Listener {
        void itemCountWasChanged(int count);
    }

    /**
     * The activity must be an AppCompatActivity that also implements ChangeMenuListener, or the
     * casts here and in changeToolbarCounter throw. The fields are assigned before getList because
     * it reads isScans and calls changeMenuListener, so the activity already receives
     * changeMenuEnabled(SELECTED_NONE) during construction.
     */
    public ScansTextsAdapter(Activity context, boolean isScans, EditMode editMode, Listener listener) {
        this.isScans = isScans;
        this.context = context;
        this.editMode = editMode;
        this.listener = listener;
        changeMenuListener = (ChangeMenuListener) context;
        customAdView = new CustomAdView(context);
        getList();
    }

    /**
     * Writes the selected count straight into the support action bar title; does nothing if the
     * activity has no support action bar.
     */
    private void changeToolbarCounter() {
        ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(context.getString(R.string.isSelected) + selectedItemsCount);
        }
    }

    /**
     * Header positions are ignored. After a deselect, not everything can be selected, so the "not
     * all" menu variant is always shown. The whole list is refreshed so that the header labels
     * computed by isAllSelected update too.
     */
    private void deSelectItem(int position) {
        ScanTextItem sti = items.get(position);
        if (sti instanceof ScanTextElementItem) {
            ((ScanTextElementItem) sti).isSelected = false;
            --selectedItemsCount;
            if (isScans) {
                changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.scans_menu_edit_mode_not_all);
            } else {
                changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.text_menu_edit_mode_not_all);
            }
            changeMenuListener.changeMenuEnabled(getSelectedItemsType());
        }
        notifyDataSetChanged();
    }

    /**
     * Grid column count: phone portrait 2, phone landscape 3, tablet portrait 3, tablet landscape
     * 4; any other orientation value gives 1.
     */
    public static int getItemsOnRowCount(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
        int itemsOnRow;
        if (isTablet && orientation == Configuration.ORIENTATION_PORTRAIT) {
            itemsOnRow = 3;
        } else if (!isTablet && orientation == Configuration.ORIENTATION_PORTRAIT) {
            itemsOnRow = 2;
        } else if (isTablet && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            itemsOnRow = 4;
        } else if (!isTablet && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            itemsOnRow = 3;
        } else {
            itemsOnRow = 1;
        }
        return itemsOnRow;
    }

    private void getScanList() {
        items = new ArrayList<>();
        // Database files are wrapped in CustomFile so that files and folders can be sorted
        // together as SortInterface.
        File[] files = DBUtils.getAllFiles().toArray(new File[0]);
        ArrayList<CustomFolder> folders = DBUtils.getAllFoldersFull();
        ArrayList<SortInterface> filesAndFolders = new ArrayList<>();
        for (File file : files) {
            filesAndFolders.add(new CustomFile(file.getAbsolutePath()));
        }
        filesAndFolders.addAll(folders);
        SortInterface[] array = filesAndFolders.toArray(new SortInterface[0]);
        // Newest first, so ages only grow along the loop; the buckets are therefore met in order
        // and each header is added once, just before the first element of its group.
        Arrays.sort(array, (lhs, rhs) -> {
            return Long.compare(rhs.getDate(), lhs.getDate());
        });
        boolean todayWasAdd = false;
        boolean yesterDayWasAdd = false;
        boolean recentlyWasAdd = false;
        boolean days7WasAdd = false;
        for (SortInterface file : array) {
            // Age in milliseconds. For example, an item 30 hours old gives 108,000,000, which is
            // above 86,400,000 and below 172,800,000, so it lands under YESTERDAY.
            long difference = Calendar.getInstance().getTime().getTime() - file.getDate();
            if (difference < MS_IN_DAY) {
                if (!todayWasAdd) {
                    items.add(new ScanTextHeaderItem("" + TODAY, 0));
                    todayWasAdd = true;
                }
            } else if (difference > MS_IN_DAY && difference < MS_IN_DAY * 2) {
                if (!yesterDayWasAdd) {
                    items.add(new ScanTextHeaderItem("" + YESTERDAY, 0));
                    yesterDayWasAdd = true;
                }
            } else if (difference > MS_IN_2DAYS && difference < MS_IN_7DAYS) {
                if (!days7WasAdd) {
                    items.add(new ScanTextHeaderItem("" + DAYS_7, 0));
                    days7WasAdd = true;
                }
            } else {
                if (!recentlyWasAdd) {
                    items.add(new ScanTextHeaderItem("" + RECENTLY, 0));
                    recentlyWasAdd = true;
                }
            }
            if (file instanceof CustomFile) {
                items.add(new ScanTextElementScanFileItem(((CustomFile) file).getAbsolutePath()));
                // Adds one to the header just placed for this item's bucket.
                incrementHeader();
            } else if (file instanceof CustomFolder) {
                // If reading a folder's files throws, the folder is left out and not counted, and
                // only the stack trace is printed.
                try {
                    items.add(new ScanTextElementScanFolderItem(((CustomFolder) file).name, DBUtils.getAllFiles(((CustomFolder) file).name).toArray(new File[0])));
                    incrementHeader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The list was just rebuilt, so the selection count restarts at zero.
        selectedItemsCount = 0;
        headerCount = 0;
        // Headers are recounted from the finished list rather than tracked during the loop.
        for (ScanTextItem sti : items) {
            if (sti instanceof ScanTextHeaderItem) {
                ++headerCount;
            }
        }
        notifyDataSetChanged();
        // Tells the host that nothing is selected after a reload.
        changeMenuListener.changeMenuEnabled(SELECTED_NONE);
    }

    /**
     * Maps the current selection to a SELECTED_* code. It is recomputed from getSelectedItems on
     * each call, so it does not depend on selectedItemsCount.
     */
    private int getSelectedItemsType() {
        ArrayList<ScanTextElementItem> list = getSelectedItems();
        if (list.size() == 0) {
            return SELECTED_NONE;
        }
        // In the texts list only the number of selected items matters: one gives SELECTED_TEXT,
        // more give SELECTED_TEXT_TEXT.
        if (!isScans) {
            if (list.size() == 1) {
                return SELECTED_TEXT;
            } else {
                return SELECTED_TEXT_TEXT;
            }
        }
        if (list.size() == 1) {
            if (list.get(0) instanceof ScanTextElementScanFileItem) {
                return SELECTED_FILE;
            } else if (list.get(0) instanceof ScanTextElementScanFolderItem) {
                return SELECTED_FOLDER;
            }
        } else {
            // account is set when any selected item is a file, program when any is a folder; both
            // together give the mixed code.
            boolean account = false;
            boolean program = false;
            for (ScanTextElementItem seti : list) {
                if (seti instanceof ScanTextElementScanFileItem) {
                    account = true;
                } else if (seti instanceof ScanTextElementScanFolderItem) {
                    program = true;
                }
            }

            if (account && program) {
                return SELECTED_FILE_FOLDER;
            } else if (account) {
                return SELECTED_FILE_FILE;
            } else if (program) {
                return SELECTED_FOLDER_FOLDER;
            }
        }
        // Reached when a single selected item is neither a file nor a folder item.
        return SELECTED_NONE;
    }

    private void getTextsList() {
        items = new ArrayList<>();
        // Uses the same bucketing as getScanList, but keyed on TranslateInfo.date.
        TranslateInfo[] files = DBUtils.getTextsInfo().toArray(new TranslateInfo[0]);
        Arrays.sort(files, (lhs, rhs) -> {
            return Long.compare(rhs.date, lhs.date);
        });
        Boolean todayWasAdd = false;
        Boolean yesterDayWasAdd = false;
        Boolean recentlyWasAdd = false;
        Boolean days7WasAdd = false;
        for (TranslateInfo info : files) {
            long difference = System.currentTimeMillis() - info.date;
            if (difference < MS_IN_DAY) {
                if (!todayWasAdd) {
                    items.add(new ScanTextHeaderItem("" + TODAY, 0));
                    todayWasAdd = true;
                }
            } else if (difference > MS_IN_DAY && difference < MS_IN_DAY * 2) {
                if (!yesterDayWasAdd) {
                    items.add(new ScanTextHeaderItem("" + YESTERDAY, 0));
                    yesterDayWasAdd = true;
                }
            } else if (difference > MS_IN_2DAYS && difference < MS_IN_7DAYS) {
                if (!days7WasAdd) {
                    items.add(new ScanTextHeaderItem("" + DAYS_7, 0));
                    days7WasAdd = true;
                }
            } else {
                if (!recentlyWasAdd) {
                    items.add(new ScanTextHeaderItem("" + RECENTLY, 0));
                    recentlyWasAdd = true;
                }
            }
            // Each text element gets an empty name; its row title comes from info.name in
            // onBindViewHolder.
            items.add(new ScanTextElementTextItem("", info));
            incrementHeader();
        }
        selectedItemsCount = 0;
        headerCount = 0;
        for (ScanTextItem sti : items) {
            if (sti instanceof ScanTextHeaderItem) {
                ++headerCount;
            }
        }
        notifyDataSetChanged();
        changeMenuListener.changeMenuEnabled(SELECTED_NONE);
    }

    /**
     * Walks back from the end of the list to the nearest header. Since items are appended in
     * order, that header is the current item's group header. With no header present, nothing
     * changes.
     */
    private void incrementHeader() {
        for (int i = items.size() - 1; i >= 0; --i) {
            if (items.get(i) instanceof ScanTextHeaderItem) {
                ++((ScanTextHeaderItem) items.get(i)).count;
                return;
            }
        }
    }

    /**
     * Scans the group from the row after the header up to the next header. It returns true when
     * every element there is selected, and also when the group has no elements.
     */
    private boolean isAllSelected(int position) {
        boolean result = true;
        for (int i = position + 1; i < items.size(); ++i) {
            if (items.get(i) instanceof ScanTextElementItem) {
                if (!((ScanTextElementItem) items.get(i)).isSelected) {
                    result = false;
                }
            } else if (items.get(i) instanceof ScanTextHeaderItem) {
                break;
            }
        }
        return result;
    }

    /**
     * Toggles the whole group. If every element is selected it deselects them all, otherwise it
     * selects the rest. count only tracks rows that actually change: in a group of 3 with 1
     * selected, the target is "selected", 2 rows change and count becomes +2.
     */
    private void selectAllForHeader(int position) {
        boolean isAllSelected = !isAllSelected(position);
        int count = 0;
        for (int i = position + 1; i < items.size(); ++i) {
            if (items.get(i) instanceof ScanTextHeaderItem) {
                break;
            } else {
                if (items.get(i) instanceof ScanTextElementItem && ((ScanTextElementItem) items.get(i)).isSelected != isAllSelected) {
                    ((ScanTextElementItem) items.get(i)).isSelected = isAllSelected;
                    count += isAllSelected ? 1 : -1;
                }
            }
        }
        selectedItemsCount += count;
        notifyDataSetChanged();

        // The "all" menu variant is used only when the selected count equals the number of
        // elements in the whole list, not just in this group.
        if (selectedItemsCount == getItemCount() - headerCount) {
            if (isScans) {
                changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.scans_menu_edit_mode_all);
            } else {
                changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.text_menu_edit_mode_all);
            }
        } else {
            if (isScans) {
                changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.scans_menu_edit_mode_not_all);
            } else {
                changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.text_menu_edit_mode_not_all);
            }

        }
        changeMenuListener.changeMenuEnabled(getSelectedItemsType());
    }

    /**
     * Header positions are ignored. For example, with 2 headers and 5 elements getItemCount is 7,
     * so the fifth selection makes 5 == 7 − 2 and the "all" menu variant is shown.
     */
    private void selectItem(int position) {
        ScanTextItem sti = items.get(position);
        if (sti instanceof ScanTextElementItem) {
            ((ScanTextElementItem) sti).isSelected = true;
            ++selectedItemsCount;
            if (selectedItemsCount == getItemCount() - headerCount) {
                if (isScans) {
                    changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.scans_menu_edit_mode_all);
                } else {
                    changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.text_menu_edit_mode_all);
                }
            } else {
                // Short of everything selected, only the title is refreshed and the menu resource
                // is left as it was.
                changeToolbarCounter();
            }
            changeMenuListener.changeMenuEnabled(getSelectedItemsType());
        }
        notifyDataSetChanged();
    }

    /**
     * Changes the key suffix used by every adapter, so images that changed on disk are loaded
     * fresh instead of from Picasso's cache.
     */
    public static void updatePicassoKey() {
        current = System.currentTimeMillis();
    }

    /**
     * Header rows return their bucket id. Element and banner rows return their row type. Anything
     * else, including a header with an unknown name, returns -1, which onCreateViewHolder handles
     * with the header layout.
     */
    @Override
    public int getItemViewType(int position) {
        int result = -1;
        ScanTextItem sti = items.get(position);
        if (sti instanceof ScanTextHeaderItem) {
            if (((ScanTextHeaderItem) sti).name.equals("" + TODAY)) {
                return TODAY;
            } else if (((ScanTextHeaderItem) sti).name.equals("" + YESTERDAY)) {
                return YESTERDAY;
            } else if (((ScanTextHeaderItem) sti).name.equals("" + RECENTLY)) {
                return RECENTLY;
            } else if (((ScanTextHeaderItem) sti).name.equals("" + DAYS_7)) {
                return DAYS_7;
            }
        }
        if (sti instanceof ScanTextElementScanFileItem) {
            result = FILE;
        } else if (sti instanceof ScanTextElementScanFolderItem) {
            result = FOLDER;
        } else if (sti instanceof ScanTextElementTextItem) {
            result = TEXT;
        } else if (sti instanceof ScanTextBannerItem) {
            result = BANNER;
        }
        return result;
    }

    /**
     * Loops up to getItemCount(), so it can also fire the listener if the count changed since the
     * last call.
     */
    public void deselectAll() {
        for (int i = 0; i < getItemCount(); ++i) {
            if (items.get(i) instanceof ScanTextElementItem) {
                ((ScanTextElementItem) items.get(i)).isSelected = false;
            }
        }
        selectedItemsCount = 0;
        notifyDataSetChanged();
        if (isScans) {
            changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.scans_menu_edit_mode_not_all);
        } else {
            changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.text_menu_edit_mode_not_all);
        }
        changeMenuListener.changeMenuEnabled(getSelectedItemsType());
    }

    /**
     * Rebuilds the whole list from the database and clears the selection; callers use it to reload
     * after the stored data changes.
     */
    public void getList() {
        if (isScans) {
            getScanList();
        } else {
            getTextsList();
        }
    }

    /**
     * Returns the selected elements in list order, that is newest first.
     */
    public ArrayList<ScanTextElementItem> getSelectedItems() {
        ArrayList<ScanTextElementItem> list = new ArrayList<>();
        for (ScanTextItem item : items) {
            if (item instanceof ScanTextElementItem) {
                if (((ScanTextElementItem) item).isSelected) {
                    list.add(((ScanTextElementItem) item));
                }
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(ScanTextHolder holder, int pos) {
        ScanTextItem item = items.get(pos);
        switch (getItemViewType(pos)) {
            case FOLDER:
                try {
                    String path = ((ScanTextElementItem) item).name;
                    // A folder with no files gets no thumbnail, and the image left by an earlier
                    // bind of this row is cleared. The count set below then shows 0.
                    if (((ScanTextElementScanFolderItem) item).files.length > 0) {
                        // The folder's first file is its thumbnail, cached under the folder name
                        // plus the shared key suffix.
                        File file = ((ScanTextElementScanFolderItem) item).files[0];
                        Picasso.get().load(file).stableKey(path + current).into(holder.image);
                    } else {
                        Picasso.get().cancelRequest(holder.image);
                        holder.image.setImageDrawable(null);
                    }
                    holder.text.setText(((ScanTextElementItem) item).name);
                    holder.circle.setVisibility(View.VISIBLE);
                    // In edit mode a selected folder swaps its dimmed file count for the check
                    // arrow.
                    if (editMode.editMode()) {
                        holder.itemCount.setVisibility(((ScanTextElementItem) item).isSelected ? View.GONE : View.VISIBLE);
                        holder.itemCount.setAlpha(0.3f);
                        holder.selectedArrow.setVisibility(((ScanTextElementItem) item).isSelected ? View.VISIBLE : View.GONE);
                    } else {
                        holder.itemCount.setAlpha(1f);
                        holder.itemCount.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The file count is written after the try block.
                holder.itemCount.setText(String.format(Locale.ENGLISH, "%d", ((ScanTextElementScanFolderItem) item).files.length));
                break;
            case FILE:
                // A file item's name is its absolute path; the row shows only the last path
                // segment and an empty count.
                String path = ((ScanTextElementItem) item).name;
                Picasso.get().load(new File(path)).stableKey(path + current).into(holder.image);
                holder.text.setText(new File(path).getName());
                holder.itemCount.setText("");
                // The circle behind the check arrow is shown only in edit mode.
                if (editMode.editMode()) {
                    holder.selectedArrow.setVisibility(((ScanTextElementItem) item).isSelected ? View.VISIBLE : View.GONE);
                    holder.circle.setVisibility(View.VISIBLE);
                } else {
                    holder.itemCount.setVisibility(View.GONE);
                    holder.circle.setVisibility(View.GONE);
                }
                break;
            case TEXT:
                // Text rows look up text under their own view id, so it is checked before use.
                if (holder.text != null) {
                    holder.text.setText((((ScanTextElementTextItem) item).info).name);
                }
                // The date pattern comes from a string resource and is applied in the device's
                // default locale; a new formatter is built on every bind.
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.data_format_for_default_name), Locale.getDefault());
                holder.date.setText(sdf.format(((ScanTextElementTextItem) item).info.date));
                if (editMode.editMode()) {
                    // In edit mode the arrow is always visible, and its drawable shows whether the
                    // row is selected.
                    holder.selectedArrow.setImageResource(((ScanTextElementItem) item).isSelected ? R.drawable.ic_check_w2 : R.drawable.ic_check_w1);
                    holder.selectedArrow.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedArrow.setVisibility(View.GONE);
                }
                break;
            // Outside edit mode a header shows its item count in translucent black; in edit mode
            // it shows "select all" or "deselect all" in the accent colour, chosen by
            // isAllSelected for this group.
            case TODAY:
                holder.text.setText(R.string.today);
                holder.selectAllItems.setTextColor(!editMode.editMode() ? Color.parseColor("#80000000") : ContextCompat.getColor(context, R.color.colorAccent));
                holder.selectAllItems.setText(!editMode.editMode() ? "" + ((ScanTextHeaderItem) item).count : isAllSelected(pos) ? context.getString(R.string.deselect_all) : context.getString(R.string.select_all));
                break;
            case YESTERDAY:
                holder.text.setText(R.string.yesterday);
                holder.selectAllItems.setTextColor(!editMode.editMode() ? Color.parseColor("#80000000") : ContextCompat.getColor(context, R.color.colorAccent));
                holder.selectAllItems.setText(!editMode.editMode() ? "" + ((ScanTextHeaderItem) item).count : isAllSelected(pos) ? context.getString(R.string.deselect_all) : context.getString(R.string.select_all));
                break;
            case DAYS_7:
                holder.text.setText(R.string.days_7);
                holder.selectAllItems.setTextColor(!editMode.editMode() ? Color.parseColor("#80000000") : ContextCompat.getColor(context, R.color.colorAccent));
                holder.selectAllItems.setText(!editMode.editMode() ? "" + ((ScanTextHeaderItem) item).count : isAllSelected(pos) ? context.getString(R.string.deselect_all) : context.getString(R.string.select_all));
                break;
            case RECENTLY:
                holder.text.setText(R.string.recently);
                holder.selectAllItems.setTextColor(!editMode.editMode() ? Color.parseColor("#80000000") : ContextCompat.getColor(context, R.color.colorAccent));
                holder.selectAllItems.setText(!editMode.editMode() ? "" + ((ScanTextHeaderItem) item).count : isAllSelected(pos) ? context.getString(R.string.deselect_all) : context.getString(R.string.select_all));
                break;
            // When ads are enabled a native ad view is added to the row on every bind. The scans
            // list also places the adapter's single customAdView at the top, and only if the row
            // does not already hold it.
            case BANNER:
                ViewGroup layout = (ViewGroup) holder.itemView;
                if (AdsUtils.isEnable()) {
                    layout.addView(AdsUtils.getInstance().getNativeView(v -> context.startActivity(Utils.generateIntentForSubscriptionBanner(context, "_spend_user"))));
                }
                if (isScans) {
                    if (layout.indexOfChild(customAdView) == -1) {
                        layout.addView(customAdView, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public ScanTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // File and folder rows share the image layout; unknown view types fall back to the header
        // layout.
        switch (viewType) {
            case FILE:
            case FOLDER:
                return new ScanTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scans_fragment_image_row, parent, false), viewType);
            case TODAY:
            case YESTERDAY:
            case DAYS_7:
            case RECENTLY:
                return new ScanTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scans_fragment_header_row, parent, false), viewType);
            case TEXT:
                return new ScanTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.texts_fragment_text_row, parent, false), viewType);
            case BANNER:
                return new ScanTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scans_text_banner_row, parent, false), viewType);
            default:
                return new ScanTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scans_fragment_header_row, parent, false), viewType);
        }
    }

    /**
     * Besides returning the size, this sets currentAdType and fires itemCountWasChanged only when
     * the size differs from the last call. For example, going from 0 to 3 items notifies once, and
     * later calls that still see 3 stay silent.
     */
    @Override
    public int getItemCount() {
        int count = items.size();
        if (count == 0) {
            currentAdType = AD_TYPE_PORTRAIT;
        } else {
            currentAdType = AD_TYPE_BANNER;
        }
        if (currentCount != count) {
            currentCount = count;
            listener.itemCountWasChanged(count);
        }
        return count;
    }

    /**
     * After marking every element, the count is set from the element total instead of being added
     * up.
     */
    public void selectAll() {
        for (int i = 0; i < getItemCount(); ++i) {
            if (items.get(i) instanceof ScanTextElementItem) {
                ((ScanTextElementItem) items.get(i)).isSelected = true;
            }
        }
        selectedItemsCount = getItemCount() - headerCount;
        notifyDataSetChanged();
        if (isScans) {
            changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.scans_menu_edit_mode_all);
        } else {
            changeMenuListener.changeMenu(context.getString(R.string.isSelected) + selectedItemsCount, R.menu.text_menu_edit_mode_all);
        }
        changeMenuListener.changeMenuEnabled(getSelectedItemsType());
    }

    /**
     * Each lookup by id leaves its field null when the inflated layout lacks that view; each bind
     * branch only touches the fields its layout provides.
     */
    public class ScanTextHolder extends BounceRecyclerView.BounceRecyclerHolder implements View.OnLongClickListener, View.OnClickListener {
        ImageView image;
        TextView text;
        TextView itemCount;
        ImageView selectedArrow;
        LinearLayout circle;
        TextView selectAllItems;
        TextView date;

        ScanTextHolder(View itemView, int viewType) {
            super(itemView);
            image = itemView.findViewById(R.id.scans_fragment_image);
            text = itemView.findViewById(R.id.scans_fragment_file_name);
            itemCount = itemView.findViewById(R.id.scans_fragment_file_count);
            selectedArrow = itemView.findViewById(R.id.scans_fragment_select_arrow);
            circle = itemView.findViewById(R.id.scans_fragment_circle);
            selectAllItems = itemView.findViewById(R.id.scans_fragment_items_select_all);
            // Banner rows get no listeners, and header rows respond only to plain clicks, so a
            // long press on a header does not open edit mode.
            if (viewType != BANNER) {
                itemView.setOnClickListener(this);
                if (!(viewType == RECENTLY || viewType == TODAY || viewType == DAYS_7 || viewType == YESTERDAY)) {
                    itemView.setOnLongClickListener(this);
                }
            }
            switch (viewType) {
                case FOLDER:
                case FILE:
                    // File and folder rows read their name from the same id already looked up
                    // above.
                    text = itemView.findViewById(R.id.scans_fragment_file_name);
                    break;
                case TEXT:
                    // Text rows use their own ids for the title and date, replacing the earlier
                    // lookup of text.
                    text = itemView.findViewById(R.id.texts_fragment_text_name);
                    date = itemView.findViewById(R.id.texts_fragment_text_date);
                    break;
                case TODAY:
                case YESTERDAY:
                case RECENTLY:
                case BANNER:
                case DAYS_7:
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // -1 is RecyclerView.NO_POSITION, returned while the row is being removed or not yet
            // laid out.
            int position = getAbsoluteAdapterPosition();
            if (position == -1) {
                return;
            }
            ScanTextItem sti = items.get(position);
            // In edit mode a header click toggles its whole group, and an element click toggles
            // that element.
            if (editMode.editMode()) {
                if (sti instanceof ScanTextHeaderItem) {
                    selectAllForHeader(position);
                } else if (sti instanceof ScanTextElementItem) {
                    if (((ScanTextElementItem) sti).isSelected) {
                        deSelectItem(position);
                    } else {
                        selectItem(position);
                    }
                    // Also refreshes the title after a deselect, since deSelectItem sets it only
                    // through changeMenu.
                    changeToolbarCounter();
                }
            } else {
                if (sti instanceof ScanTextElementTextItem) {
                    // The text is passed by its database id; the result comes back to the activity
                    // under request code 666.
                    Intent intent = new Intent(context, TranslateActivity.class);
                    intent.putExtra("databaseId", ((ScanTextElementTextItem) items.get(position)).info.getDatabaseId());
                    context.startActivityForResult(intent, 666);
                } else if (sti instanceof ScanTextElementScanItem) {
                    Intent intent = new Intent(context, PhotoDetailsActivity.class);
                    ArrayList<String> paths = new ArrayList<>();
                    // A single file is sent as one path and flagged with is_file_key; a folder
                    // sends the paths of all its files.
                    if (sti instanceof ScanTextElementScanFileItem) {
                        paths.add(((ScanTextElementScanFileItem) sti).name);
                        intent.putExtra("is_file_key", true);
                    } else if (sti instanceof ScanTextElementScanFolderItem) {
                        for (File file: ((ScanTextElementScanFolderItem) sti).files) {
                            paths.add(file.getAbsolutePath());
                        }
                    }
                    // A folder with no files opens nothing.
                    if (paths.size() != 0) {
                        intent.putExtra("name_key", ((ScanTextElementItem)sti).name);
                        intent.putExtra("paths", paths.toArray(new String[0]));
                        context.startActivityForResult(intent, 666);
                    }
                }
            }
        }

        /**
         * Only outside edit mode: it opens edit mode and then selects the pressed row. Returning
         * true consumes the press, so no click is delivered after it.
         */
        @Override
        public boolean onLongClick(View v) {
            if (!editMode.editMode()) {
                int position = getAbsoluteAdapterPosition();
                if (position != -1) {
                    editMode.openEditMode();
                    selectItem(position);
                }
            }
            return true;
        }
    }
}
