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

typedef struct { unsigned char r, s; } mjtile;   /* rank 1-9 (honours 1-7), suit 0-3; 0,0 none */
#define SAME(a, b) ((a).r == (b).r && (a).s == (b).s)

typedef struct {
    mjtile hand[20]; int n;     /* concealed tiles, sorted */
    mjtile held; int has_held;  /* the tile drawn or the one to discard after a pung */
    mjtile pung[5]; int npung;
    mjtile gived[60]; int ngived;
    int action;                 /* what getplayeraction reports: 1 pung, 3 win, 4 dealt in */
    int hu; mjtile hu_tile;
    int score, delta;           /* the match's points and this hand's */
    int lack;                   /* Sichuan: the suit given up, plus one; 0 before it is chosen */
    mjtile wins[20]; int nwins; /* Sichuan's bloody-river rule: the tiles won on, play going on */
} mjseat;

enum { PH_DISCARD, PH_DRAW, PH_CLAIM, PH_END, PH_EXCHANGE, PH_LACK };

typedef struct {
    int state;                  /* 0 not started, 1 playing, 2 hand over (scores) */
    int nseats, handsize, phase, turn, dealer;
    mjtile wall[144]; int wall_n, wall_pos;
    mjseat seat[4];
    mjtile last; int last_from, has_last;   /* the discard that may still be claimed */
    int offer_peng, offer_hu;                /* what seat 0, the player, may do now */
    int changed, acted;                      /* what ontimer reports next */
    long long due;                           /* when the next computer step is due (ms) */
    long long shown_until;                   /* when the seats' actions stop showing (ms) */
    unsigned char sound[16][4]; int nsound;
    int dice[3];
    unsigned seed;
    int sichuan, exchange, river;            /* Sichuan: its hand, three-tile exchange, play on after wins */
} mjtable;

typedef struct mjlib {
    const char *name;          /* library name, for messages */
    int ruleset;               /* the rule set (joymjtype) that the table plays */
    int chosen;                /* 1 when setrull's first argument names the rule set (djmj) */
    pthread_mutex_t lock;      /* the timer, the UI and a loader thread call in */
    int rule[3];               /* the rules of the last setrull call */
    int ids[4];                /* the seat avatars saved with the game */
    mjtable t;
} mjlib;

#define MJLIB(var, libname, set, chosen) \
    static mjlib var = { libname, set, chosen, PTHREAD_MUTEX_INITIALIZER, { 0, 0, 0 }, { 0, 1, 2, 3 } }

#define MJ_FN(prefix, name) Java_com_raldebex_mahjong_GameEngine_##prefix##name

/* The table (mjtable.c). */
extern int mj_pace;
long long mj_now(void);
int mj_wins(const mjtile *tiles, int n);
int mj_can_win(const mjseat *st, const mjtile *extra);
int mj_count(const mjseat *st, mjtile t);
void mj_deal(mjtable *t, int nseats, int handsize, int honours);
int mj_discard(mjtable *t, int s, mjtile tile);
void mj_peng(mjtable *t, int s);
void mj_win(mjtable *t, int s, int from);
void mj_pass(mjtable *t);
void mj_step(mjtable *t);
void mj_exchange_pick(const mjseat *st, mjtile out[3]);
int mj_exchange(mjtable *t, const mjtile give[3]);
void mj_lack(mjtable *t, int suit);

/* The buffers each rule set's view reads (mjwrite.c). */
int mj_initial_score(int ruleset);
void mj_write_info(const mjlib *lib, jchar *b, int size);
void mj_write_score(const mjlib *lib, jint *b, int size);

/* The natives (mjcore.c). */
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
