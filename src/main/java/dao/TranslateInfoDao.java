/*
 * Declares translation-record storage in suspend form; insert resumes with a Long row id, and the
 * other operations resume with a record, a list or Unit through their Continuation.
 */
package dao;

import app.translate.TranslateInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TranslateInfoDao {
    Object insertTranslateInfo(TranslateInfo translateInfo, Continuation<? super Long> continuation);

    Object deleteTranslateInfos(List<TranslateInfo> list, Continuation<? super Unit> continuation);

    /**
     * The implementation resumes with null when no record has this id.
     */
    Object getTranslateInfo(long id, Continuation<? super TranslateInfo> continuation);

    Object updateTranslateInfo(TranslateInfo translateInfo, Continuation<? super Unit> continuation);

    Object getAllTranslateInfos(Continuation<? super List<TranslateInfo>> continuation);
}
