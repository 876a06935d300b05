/* Stand-in for libchinamj, the rules engine of rule set 0 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "chinamj", 0, 0);

MJ_EXPORTS(chinamj, table)
MJ_NEW_EXPORTS(chinamj, table)
MJ_SETRULL2(chinamj, table)

JNIEXPORT jint JNICALL MJ_FN(chinamj, getsoundlist)(JNIEnv *e, jobject o, jcharArray a) { return mj_getsoundlist(e, &table, a); }
JNIEXPORT jint JNICALL MJ_FN(chinamj, setcancleting)(JNIEnv *e, jobject o) { return 1; }
JNIEXPORT jint JNICALL MJ_FN(chinamj, setdaoju)(JNIEnv *e, jobject o, jint id) { return 1; }
JNIEXPORT jint JNICALL MJ_FN(chinamj, initgame)(JNIEnv *e, jobject o) { return 1; }
