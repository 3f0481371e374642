/* Stand-in for the native library "game" (the game's C++ side and the Cocos2d-x engine):
 * it exports JavaCallCpp's natives, and each prints one line to stderr (System.err) with what it received. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID errField = (*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;");
	jobject err = (*env)->GetStaticObjectField(env, system, errField);
	jclass stream = (*env)->GetObjectClass(env, err);
	jmethodID println = (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_fenvetor_chess_JavaCallCpp_setPayResult(JNIEnv *env, jclass cls, jdouble money, jint payType)
{
	char line[96];
	snprintf(line, sizeof line, "libgame: setPayResult(%.2f, %d)", money, payType);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_fenvetor_chess_JavaCallCpp_exitGame(JNIEnv *env, jclass cls)
{
	say(env, "libgame: exitGame()");
}
