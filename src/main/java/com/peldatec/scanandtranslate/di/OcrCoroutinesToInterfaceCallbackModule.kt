/*
 * Dagger module that wraps the injected OcrRepository in an OcrCoroutinesToInterfaceCallback,
 * creating a new wrapper for each injection.
 */
package com.peldatec.scanandtranslate.di

import com.peldatec.scanandtranslate.utils.ocr.OcrCoroutinesToInterfaceCallback
import com.peldatec.scanandtranslate.utils.ocr.OcrRepository

import dagger.Module
import dagger.Provides

@Module
object OcrCoroutinesToInterfaceCallbackModule {

    @Provides
    fun providesOcrCoroutinesToInterface(ocrRepository: OcrRepository): OcrCoroutinesToInterfaceCallback {
        return OcrCoroutinesToInterfaceCallback(ocrRepository)
    }

}
