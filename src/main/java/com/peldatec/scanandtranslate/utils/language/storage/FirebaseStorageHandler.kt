/*
 * Compresses a bitmap to JPEG and uploads it to Firebase Storage under the "/android" root, in a
 * folder per language and named by the current time in milliseconds.
 */
package com.peldatec.scanandtranslate.utils.language.storage

import android.graphics.Bitmap
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseStorageHandler @Inject constructor() {

    private val storageReference: StorageReference

    init {
        storageReference = FirebaseStorage.getInstance().reference.child("/android")
    }

    fun uploadImage(bitmap: Bitmap, language: String) {
        // The object path is android/<language>/<epoch milliseconds>.
        val imageRef = storageReference.child(language).child(System.currentTimeMillis().toString())
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG quality setting.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()

        // The upload task is not kept, so this method returns before the upload completes.
        imageRef.putBytes(byteArray)

    }

}
