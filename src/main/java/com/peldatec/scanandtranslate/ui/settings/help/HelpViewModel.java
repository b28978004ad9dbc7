/*
 * Holds the help screen's list in an observable field. loadItems reads the help items from the
 * content provider, turns each into a list item through HelpTextItem and publishes the new list in
 * place of the old one. The field stays empty until loadItems runs.
 */
package com.peldatec.scanandtranslate.ui.settings.help;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.ui.binding.RecyclerViewItem;
import app.help.HelpContentProvider;
import app.help.HelpItem;
import app.helptext.HelpTextItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HelpViewModel extends ViewModel {

    private final HelpContentProvider resourceProvider;
    private final ObservableField<List<RecyclerViewItem>> items = new ObservableField<>();

    public HelpViewModel(HelpContentProvider stringResourceProvider) {
        // Throws NullPointerException if the provider is null.
        Intrinsics.checkNotNullParameter(stringResourceProvider, "stringResourceProvider");
        this.resourceProvider = stringResourceProvider;
    }

    public final ObservableField<List<RecyclerViewItem>> getItems() {
        return items;
    }

    public final void loadItems() {
        ObservableField<List<RecyclerViewItem>> items = this.items;

        Iterable<HelpItem> helpItems = resourceProvider.getHelpItems();
        // The list is sized to the item count when the source is a Collection, and to 10
        // otherwise.
        Collection<RecyclerViewItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(helpItems, 10));

        for (HelpItem item : helpItems) {
            destination.add(new HelpTextItem(item).toListItem());
        }

        // A new list object is set on every call, so observers are notified even if the contents
        // are unchanged.
        items.set((List<RecyclerViewItem>) destination);
    }
}
