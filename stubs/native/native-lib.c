/* Stand-in for the app's native library "native-lib" (System.loadLibrary("native-lib")).
 * The real library hands out the app's service keys; none is written here and nothing is decoded.
 * Each native method returns the value of the system property
 *   nativelib.<SimpleClassName>.<method>      e.g. nativelib.MicrosoftTranslateHandler.getFreeMicrosoftKey
 * and "" when it is not set. Tests and the README's run set these for the local stand-ins.
 * Built by build/prepare.sh (gcc, the JDK's JNI headers) into target/native/libnative-lib.so. */
#include <jni.h>
#include <stdio.h>

static jstring setting(JNIEnv *env, const char *cls, const char *method) {
    char key[256];
    snprintf(key, sizeof key, "nativelib.%s.%s", cls, method);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
        "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring k = (*env)->NewStringUTF(env, key);
    jstring empty = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, k, empty);
}

#define NATIVE(pkg, cls, method) \
    JNIEXPORT jstring JNICALL Java_##pkg##_##cls##_##method(JNIEnv *env, jobject self, jobject context) { \
        return setting(env, #cls, #method); }

NATIVE(com_peldatec_scanandtranslate_data_billing_security, HmacEncoder, stringFromJNI)
NATIVE(com_peldatec_scanandtranslate_data_ml_mldata_translate_microsoft, MicrosoftTranslateHandler, getFreeMicrosoftKey)
NATIVE(com_peldatec_scanandtranslate_data_ml_mldata_translate_microsoft, MicrosoftTranslateHandler, getPaidMicrosoftKey)
NATIVE(com_peldatec_scanandtranslate_data_ml_mldata_translate_lingvanex, LingvanexTranslateHandler, stringFromJNI)
NATIVE(com_peldatec_scanandtranslate_data_ml_mldata_translate_google, GoogleCloudTranslateHandler, stringFromJNI)
NATIVE(com_peldatec_scanandtranslate_data_ml_mldata_translate_jni, JniTranslateHandler, stringFromJNI)
