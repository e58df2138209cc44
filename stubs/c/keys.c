/*
 * Stand-in for the app's native "keys" library (libkeys.so), which is not part of the sources.
 * It holds no key text and decodes nothing: every getter answers an empty string, so the app's
 * NDKNativeKeyHelper loads and runs, and the calls that need a key take their no-key paths.
 */
#include <jni.h>

#define EMPTY_KEY(name) \
    JNIEXPORT jstring JNICALL Java_solmenia_app_allcast_helpers_NDKNativeKeyHelper_##name(JNIEnv *env, jobject self) { \
        (void) self; \
        return (*env)->NewStringUTF(env, ""); \
    }

EMPTY_KEY(getNativeGoogleKeyApi)
EMPTY_KEY(getNativePasswordEncode)
EMPTY_KEY(getGoogleLicenseKeyPurchase)
EMPTY_KEY(getGoogleCustomSearchCX)
EMPTY_KEY(getClientID)
EMPTY_KEY(getClientSecret)
