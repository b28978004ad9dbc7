/*
 * Declares image storage in suspend form: lookup by id or by folder id, listing all, inserting,
 * updating and deleting a batch, each resuming its Continuation with the result.
 */
package dao;

import com.peldatec.scanandtranslate.data.ml.database.model.ImageDB;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ImageDao {
    Object getImage(long id, Continuation<? super ImageDB> continuation);

    Object insertImage(ImageDB image, Continuation<? super Unit> continuation);

    Object updateImage(ImageDB image, Continuation<? super Unit> continuation);

    /**
     * The implementation matches lastId against each image's folderId column.
     */
    Object getImagesByFolderId(long lastId, Continuation<? super List<ImageDB>> continuation);

    Object getAllImages(Continuation<? super List<ImageDB>> continuation);

    Object deleteImages(List<ImageDB> list, Continuation<? super Unit> continuation);
}
