/*
 * Stand-in for the game's native library libtankio: each native method of
 * com.util.game.DeviceUtil prints what it receives to the Android log (tag "tankio").
 */
#include <jni.h>
#include <stdio.h>

static void print(JNIEnv *env, const char *what, jstring value) {
	const char *s = value ? (*env)->GetStringUTFChars(env, value, NULL) : "null";
	char line[1024];
	snprintf(line, sizeof line, "%s %s", what, s);
	if (value) (*env)->ReleaseStringUTFChars(env, value, s);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "tankio"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_util_game_DeviceUtil_nativeFangKaResult(JNIEnv *env, jclass c, jstring s) {
	print(env, "nativeFangKaResult", s);
}

JNIEXPORT void JNICALL Java_com_util_game_DeviceUtil_nativeInviteResult(JNIEnv *env, jclass c, jstring s) {
	print(env, "nativeInviteResult", s);
}

JNIEXPORT void JNICALL Java_com_util_game_DeviceUtil_nativeScanOpenResult(JNIEnv *env, jclass c, jstring s) {
	print(env, "nativeScanOpenResult", s);
}

JNIEXPORT void JNICALL Java_com_util_game_DeviceUtil_nativeLoginResult(JNIEnv *env, jclass c, jboolean ok, jstring s) {
	print(env, ok ? "nativeLoginResult true" : "nativeLoginResult false", s);
}

JNIEXPORT void JNICALL Java_com_util_game_DeviceUtil_nativePayResult(JNIEnv *env, jclass c, jstring s) {
	print(env, "nativePayResult", s);
}
