package items

import androidx.databinding.ObservableField

/**
 * One page of a scan on the photo-details pager (item_photo_details, LanguageItemBindingImpl).
 * Written from its callers: PhotoDetailsViewModel builds it with the page's image path and sets its
 * date; the page binding loads imageUrl together with imageId (the date).
 */
class ItemState(val imageUrl: String) {
    val imageId = ObservableField<Long>()

    val date: ObservableField<Long>
        get() = imageId
}
