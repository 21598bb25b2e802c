/* Stand-in for the game's native library petbots (its C++ game and engine are not in this
 * project): each native of com.ralvarel.NativeInterface logs its name and arguments through
 * android.util.Log, tag "petbots". */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *name, jstring first, jstring second)
{
	char message[1024];
	const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : NULL;
	const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : NULL;
	snprintf(message, sizeof message, "%s%s%s%s%s", name, a ? " " : "", a ? a : "", b ? " " : "", b ? b : "");
	if(a) (*env)->ReleaseStringUTFChars(env, first, a);
	if(b) (*env)->ReleaseStringUTFChars(env, second, b);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "petbots"), (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_ralvarel_NativeInterface_setKeepRunning(JNIEnv *env, jclass c, jboolean keepRunning) { say(env, keepRunning ? "setKeepRunning true" : "setKeepRunning false", NULL, NULL); }
JNIEXPORT void JNICALL Java_com_ralvarel_NativeInterface_onOfferwallCancel(JNIEnv *env, jclass c) { say(env, "onOfferwallCancel", NULL, NULL); }
JNIEXPORT void JNICALL Java_com_ralvarel_NativeInterface_onOfferwallSuccess(JNIEnv *env, jclass c, jint credits)
{
	char name[64];
	snprintf(name, sizeof name, "onOfferwallSuccess %d", (int) credits);
	say(env, name, NULL, NULL);
}
JNIEXPORT void JNICALL Java_com_ralvarel_NativeInterface_onOfferwallFail(JNIEnv *env, jclass c, jstring error) { say(env, "onOfferwallFail", error, NULL); }
JNIEXPORT void JNICALL Java_com_ralvarel_NativeInterface_onVideoSuccess(JNIEnv *env, jclass c, jstring placementId) { say(env, "onVideoSuccess", placementId, NULL); }
JNIEXPORT void JNICALL Java_com_ralvarel_NativeInterface_onVideoFail(JNIEnv *env, jclass c, jstring placementId, jstring error) { say(env, "onVideoFail", placementId, error); }
JNIEXPORT void JNICALL Java_com_ralvarel_NativeInterface_onVideoCancel(JNIEnv *env, jclass c, jstring placementId) { say(env, "onVideoCancel", placementId, NULL); }