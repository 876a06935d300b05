/*
 * Stand-in for libdjmj, the rules engine of rule sets 1, 3, 4 and 5 (and of the unprefixed natives
 * that every view shares); setrull's first argument names the rule set (see mjcore.h, the README).
 */
#include "mjcore.h"

MJLIB(table, "djmj", 1, 1);

MJ_EXPORTS(, table)
MJ_NEW_EXPORTS(, table)

JNIEXPORT jint JNICALL MJ_FN(, setrull)(JNIEnv *e, jobject o, jint set, jint a, jint b)
{
    return mj_setrull(&table, set, a, b);
}

JNIEXPORT jint JNICALL MJ_FN(, getsoundlist)(JNIEnv *e, jobject o, jcharArray a) { return mj_getsoundlist(e, &table, a); }
JNIEXPORT jint JNICALL MJ_FN(, setspeed)(JNIEnv *e, jobject o, jint speed, jint id) { return 1; }
JNIEXPORT jint JNICALL MJ_FN(, setdaoju)(JNIEnv *e, jobject o, jint id) { return 1; }
JNIEXPORT jint JNICALL MJ_FN(, initgame)(JNIEnv *e, jobject o) { return 1; }
