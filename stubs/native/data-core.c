/*
 * Stand-in for the native libdata-core used by com.bratevex.crypt.DataCore (not available here).
 * init returns the caller's package name; encrypt and decrypt hand the bytes back unchanged.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_bratevex_crypt_DataCore_init(JNIEnv *env, jobject self, jobject context) {
    jclass cls = (*env)->GetObjectClass(env, context);
    jmethodID getPackageName = (*env)->GetMethodID(env, cls, "getPackageName", "()Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, context, getPackageName);
}

static jbyteArray copy(JNIEnv *env, jbyteArray data) {
    jsize n = (*env)->GetArrayLength(env, data);
    jbyteArray out = (*env)->NewByteArray(env, n);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    (*env)->SetByteArrayRegion(env, out, 0, n, bytes);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_com_bratevex_crypt_DataCore_encrypt(JNIEnv *env, jobject self, jbyteArray data) {
    return copy(env, data);
}

JNIEXPORT jbyteArray JNICALL Java_com_bratevex_crypt_DataCore_decrypt(JNIEnv *env, jobject self, jbyteArray data) {
    return copy(env, data);
}
