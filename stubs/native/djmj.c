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

/* The game's server is not rebuilt: these answer as when no server can be reached. */
JNIEXPORT jint JNICALL MJ_FN(, connectsvr)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, sendmsg)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, recvmsg)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, getmsgbuf)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, quickreg)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, quickreginfo)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, recvregmsg)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, recvreginfomsg)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, netgetgameinfo)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, getroominfo)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, getonline)(JNIEnv *e, jobject o, jintArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, ontime)(JNIEnv *e, jobject o) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, chicount)(JNIEnv *e, jobject o) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, gangcount)(JNIEnv *e, jobject o) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(, chimj)(JNIEnv *e, jobject o, jint index) { return 0; }
JNIEXPORT jstring JNICALL MJ_FN(, getmessage)(JNIEnv *e, jobject o) { return (*e)->NewStringUTF(e, ""); }
JNIEXPORT jstring JNICALL MJ_FN(, getplayername)(JNIEnv *e, jobject o, jint m) { return (*e)->NewStringUTF(e, ""); }
JNIEXPORT jstring JNICALL MJ_FN(, getroomname)(JNIEnv *e, jobject o, jint m) { return (*e)->NewStringUTF(e, ""); }
