/*
 * Stand-in for the rules engines that GameEngine loads as 14 native libraries (djmj, hrbmj, whmj,
 * csmj, hnmj, hzmj, shmj, sxmj, hbmj, hfmj, szmj, chinamj, mj16, scmj). The real engines are not
 * part of this project; this shared core is linked into each library and keeps, per library, the
 * chosen rules, the saved game file and the state that the table views read.
 */
#ifndef MJCORE_H
#define MJCORE_H

#include <jni.h>
#include <pthread.h>

typedef struct mjlib {
    const char *name;          /* library name, for messages */
    int ruleset;               /* the rule set (joymjtype) that the table plays */
    int chosen;                /* 1 when setrull's first argument names the rule set (djmj) */
    pthread_mutex_t lock;      /* the timer, the UI and a loader thread call in */
    int rule[3];               /* the rules of the last setrull call */
    int ids[4];                /* the seat avatars saved with the game */
} mjlib;

#define MJLIB(var, libname, set, chosen) \
    static mjlib var = { libname, set, chosen, PTHREAD_MUTEX_INITIALIZER, { 0, 0, 0 }, { 0, 1, 2, 3 } }

#define MJ_FN(prefix, name) Java_com_raldebex_mahjong_GameEngine_##prefix##name

int mj_setrull(mjlib *lib, int a, int b, int c);
int mj_haverec(JNIEnv *env, mjlib *lib);
int mj_newgame(JNIEnv *env, mjlib *lib);
int mj_newplay(JNIEnv *env, mjlib *lib);
int mj_loadgame(JNIEnv *env, mjlib *lib);
int mj_savegame(JNIEnv *env, mjlib *lib, jcharArray ids);
int mj_getplayerid(JNIEnv *env, mjlib *lib, jcharArray out);
int mj_getgameinfo(JNIEnv *env, mjlib *lib, jcharArray out);
int mj_getscore(JNIEnv *env, mjlib *lib, jintArray out);
int mj_getplayeraction(JNIEnv *env, mjlib *lib, jcharArray out);
int mj_getsoundlist(JNIEnv *env, mjlib *lib, jcharArray out);
int mj_ontimer(JNIEnv *env, mjlib *lib);
int mj_playmj(JNIEnv *env, mjlib *lib, jcharArray in);
int mj_chooseaction(JNIEnv *env, mjlib *lib, jcharArray in);

/* The natives that every rule set's view calls, under that rule set's prefix. */
#define MJ_EXPORTS(P, L) \
    JNIEXPORT jint JNICALL MJ_FN(P, haverec)(JNIEnv *e, jobject o) { return mj_haverec(e, &L); } \
    JNIEXPORT jint JNICALL MJ_FN(P, loadgame)(JNIEnv *e, jobject o) { return mj_loadgame(e, &L); } \
    JNIEXPORT jint JNICALL MJ_FN(P, savegame)(JNIEnv *e, jobject o, jcharArray a) { return mj_savegame(e, &L, a); } \
    JNIEXPORT jint JNICALL MJ_FN(P, getplayerid)(JNIEnv *e, jobject o, jcharArray a) { return mj_getplayerid(e, &L, a); } \
    JNIEXPORT jint JNICALL MJ_FN(P, getgameinfo)(JNIEnv *e, jobject o, jcharArray a) { return mj_getgameinfo(e, &L, a); } \
    JNIEXPORT jint JNICALL MJ_FN(P, getgamepalyerscore)(JNIEnv *e, jobject o, jintArray a) { return mj_getscore(e, &L, a); } \
    JNIEXPORT jint JNICALL MJ_FN(P, getplayeraction)(JNIEnv *e, jobject o, jcharArray a) { return mj_getplayeraction(e, &L, a); } \
    JNIEXPORT jint JNICALL MJ_FN(P, ontimer)(JNIEnv *e, jobject o) { return mj_ontimer(e, &L); } \
    JNIEXPORT jint JNICALL MJ_FN(P, playmj)(JNIEnv *e, jobject o, jcharArray a) { return mj_playmj(e, &L, a); } \
    JNIEXPORT jint JNICALL MJ_FN(P, chooseaction)(JNIEnv *e, jobject o, jcharArray a) { return mj_chooseaction(e, &L, a); }

/* newgame and newplay return int everywhere but in scmj. */
#define MJ_NEW_EXPORTS(P, L) \
    JNIEXPORT jint JNICALL MJ_FN(P, newgame)(JNIEnv *e, jobject o, jcharArray a) { return mj_newgame(e, &L); } \
    JNIEXPORT jint JNICALL MJ_FN(P, newplay)(JNIEnv *e, jobject o, jcharArray a) { return mj_newplay(e, &L); }

#define MJ_SETRULL2(P, L) \
    JNIEXPORT jint JNICALL MJ_FN(P, setrull)(JNIEnv *e, jobject o, jint a, jint b) { return mj_setrull(&L, a, b, 0); }

#endif
