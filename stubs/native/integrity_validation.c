/* Stand-in for the app's native library "integrity-validation-lib", which cannot be had here. It cannot verify the
 * installed app, so it answers "not valid" ("cannot verify") every time: the launch then ends on the tamper screen. */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_com_melretro_ui_launch_LaunchScreenActivity_validateChecksum(JNIEnv *env, jobject thiz) {
    (void) env;
    (void) thiz;
    return JNI_FALSE;
}
