/* Stand-in for libscmj, the rules engine of rule set 2 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "scmj", 2, 0);

MJ_EXPORTS(scmj, table)
MJ_SETRULL2(scmj, table)

JNIEXPORT void JNICALL MJ_FN(scmj, newgame)(JNIEnv *e, jobject o, jcharArray a) { mj_newgame(e, &table); }
JNIEXPORT void JNICALL MJ_FN(scmj, newplay)(JNIEnv *e, jobject o, jcharArray a) { mj_newplay(e, &table); }
JNIEXPORT jint JNICALL MJ_FN(scmj, getsoundlist)(JNIEnv *e, jobject o, jcharArray a) { return mj_getsoundlist(e, &table, a); }
JNIEXPORT jint JNICALL MJ_FN(scmj, setspeed)(JNIEnv *e, jobject o, jint speed, jint id, jint q) { return 1; }

/* The game's server is not rebuilt: these answer as when no server can be reached. */
JNIEXPORT jint JNICALL MJ_FN(scmj, sendmsg)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(scmj, netgetgameinfo)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(scmj, onnettimer)(JNIEnv *e, jobject o) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(scmj, ontime)(JNIEnv *e, jobject o) { return 0; }
