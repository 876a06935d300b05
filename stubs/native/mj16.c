/* Stand-in for libmj16, the rules engine of rule set 6 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "mj16", 6, 0);

MJ_EXPORTS(tw, table)
MJ_NEW_EXPORTS(tw, table)

JNIEXPORT jint JNICALL MJ_FN(tw, getsoundlist)(JNIEnv *e, jobject o, jcharArray a) { return mj_getsoundlist(e, &table, a); }
JNIEXPORT jint JNICALL MJ_FN(tw, setspeed)(JNIEnv *e, jobject o, jint speed, jint id) { return 1; }
JNIEXPORT jint JNICALL MJ_FN(tw, setdaoju)(JNIEnv *e, jobject o, jint id) { return 1; }
JNIEXPORT jint JNICALL MJ_FN(tw, initgame)(JNIEnv *e, jobject o) { return 1; }
