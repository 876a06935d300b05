/* Stand-in for libscmj, the rules engine of rule set 2 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "scmj", 2, 0);

MJ_EXPORTS(scmj, table)
MJ_SETRULL2(scmj, table)

JNIEXPORT void JNICALL MJ_FN(scmj, newgame)(JNIEnv *e, jobject o, jcharArray a) { mj_newgame(e, &table); }
JNIEXPORT void JNICALL MJ_FN(scmj, newplay)(JNIEnv *e, jobject o, jcharArray a) { mj_newplay(e, &table); }
JNIEXPORT jint JNICALL MJ_FN(scmj, getsoundlist)(JNIEnv *e, jobject o, jcharArray a) { return mj_getsoundlist(e, &table, a); }
/* The three tiles the player's exchange suggests: a count, then each as (suit, rank). */
JNIEXPORT jint JNICALL MJ_FN(scmj, getselect)(JNIEnv *e, jobject o, jcharArray a)
{
    mjtile pick[3];
    jchar out[7] = { 3 };
    pthread_mutex_lock(&table.lock);
    mj_exchange_pick(&table.t.seat[0], pick);
    pthread_mutex_unlock(&table.lock);
    for (int i = 0; i < 3; i++)
        out[1 + 2 * i] = pick[i].s, out[2 + 2 * i] = pick[i].r;
    (*e)->SetCharArrayRegion(e, a, 0, 7, out);
    return 1;
}

/* The player's three tiles for the exchange, each as (rank, suit). */
JNIEXPORT jint JNICALL MJ_FN(scmj, huansanzhang)(JNIEnv *e, jobject o, jcharArray a)
{
    jchar in[6];
    mjtile give[3];
    (*e)->GetCharArrayRegion(e, a, 0, 6, in);
    for (int i = 0; i < 3; i++)
        give[i].r = (unsigned char)in[2 * i], give[i].s = (unsigned char)in[2 * i + 1];
    pthread_mutex_lock(&table.lock);
    int ok = mj_exchange(&table.t, give);
    pthread_mutex_unlock(&table.lock);
    return ok;
}

JNIEXPORT jint JNICALL MJ_FN(scmj, setspeed)(JNIEnv *e, jobject o, jint speed, jint id, jint q) { return 1; }

/* The game's server is not rebuilt: these answer as when no server can be reached. */
JNIEXPORT jint JNICALL MJ_FN(scmj, sendmsg)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(scmj, netgetgameinfo)(JNIEnv *e, jobject o, jcharArray a) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(scmj, onnettimer)(JNIEnv *e, jobject o) { return 0; }
JNIEXPORT jint JNICALL MJ_FN(scmj, ontime)(JNIEnv *e, jobject o) { return 0; }
