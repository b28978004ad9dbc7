/*
 * Declares the folder storage operations in suspend form: each takes a Kotlin Continuation and
 * returns Object, and the Continuation's type parameter names the real result.
 */
package dao;

import com.peldatec.scanandtranslate.data.ml.database.model.FolderDB;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FolderDao {
    /**
     * The implementation resumes with null when no folder has this id.
     */
    Object getFolderById(long id, Continuation<? super FolderDB> continuation);

    Object insertFolder(FolderDB folder, Continuation<? super Long> continuation);

    Object deleteFolders(List<FolderDB> list, Continuation<? super Unit> continuation);

    Object getAllFolders(Continuation<? super List<FolderDB>> continuation);

    Object deleteFolderById(long id, Continuation<? super Unit> continuation);

    Object updateFolder(FolderDB folder, Continuation<? super Unit> continuation);
}
