/*
 * Stand-in core for the game's native rules engines (see mjcore.h and the README). It keeps the
 * rules each library is given and plays a plain table: the wall shuffled and dealt, seats drawing
 * and discarding in turn, computer seats discarding and claiming by a simple rule, paced by a clock,
 * the player offered a pung and a win when the hand allows, a win of four sets and a pair, the hand
 * ending on a win or an exhausted wall. No chi, kong, flowers or wild tile. The saved games live in
 * the directory that the system property mahjong.savedir, or else the environment variable
 * MAHJONG_SAVEDIR, names (/tmp when neither is set); mahjong.pace sets the computer seats' pace in
 * ms (600 when unset).
 */
#include "mjcore.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

/* A Java system property, or "" when it is not set. */
static void property(JNIEnv *env, const char *name, char *out, size_t size)
{
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring)(*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, name));
    out[0] = 0;
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(out, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, value, chars);
    }
}

static void save_path(JNIEnv *env, mjlib *lib, char *path, size_t size)
{
    const char *dir = getenv("MAHJONG_SAVEDIR");
    char prop[512];
    property(env, "mahjong.savedir", prop, sizeof prop);
    if (prop[0])
        dir = prop;
    snprintf(path, size, "%s/rule%d.sav", dir != NULL && *dir ? dir : "/tmp", lib->ruleset);
}

int mj_setrull(mjlib *lib, int a, int b, int c)
{
    pthread_mutex_lock(&lib->lock);
    if (lib->chosen)
        lib->ruleset = a;
    lib->rule[0] = a;
    lib->rule[1] = b;
    lib->rule[2] = c;
    pthread_mutex_unlock(&lib->lock);
    return 1;
}

int mj_haverec(JNIEnv *env, mjlib *lib)
{
    char path[600];
    save_path(env, lib, path, sizeof path);
    return access(path, F_OK) == 0 ? 1 : 0;
}


/* The computer seats' pace, and a fresh seed for each deal. */
static void settings(JNIEnv *env, mjlib *lib)
{
    char pace[32];
    property(env, "mahjong.pace", pace, sizeof pace);
    mj_pace = pace[0] ? atoi(pace) : 600;
    lib->t.seed ^= (unsigned)mj_now() * 2654435761u;
}

static void deal(mjlib *lib)
{
    /* Sichuan's rules come from scmjsetrull: the bloody river, then the three-tile exchange. */
    lib->t.sichuan = lib->ruleset == 2;
    lib->t.river = lib->t.sichuan && lib->rule[0];
    lib->t.exchange = lib->t.sichuan && lib->rule[1];
    /* Sichuan, Guiyang and Shaanxi without words (sxsetrull's 0) play the 108 suited tiles only. */
    int suited = lib->ruleset == 2 || lib->ruleset == 4 || (lib->ruleset == 12 && lib->rule[0] == 0);
    mj_deal(&lib->t, lib->ruleset == 1 ? 2 : 4, lib->ruleset == 6 ? 16 : 13, !suited);
}

int mj_newgame(JNIEnv *env, mjlib *lib)
{
    settings(env, lib);
    pthread_mutex_lock(&lib->lock);
    for (int s = 0; s < 4; s++)
        lib->t.seat[s].score = mj_initial_score(lib->ruleset);
    lib->t.dealer = 0;
    deal(lib);
    pthread_mutex_unlock(&lib->lock);
    return 1;
}

int mj_newplay(JNIEnv *env, mjlib *lib)
{
    settings(env, lib);
    pthread_mutex_lock(&lib->lock);
    deal(lib);
    pthread_mutex_unlock(&lib->lock);
    return 1;
}

/* What a saved game holds. */
typedef struct {
    int ruleset, rule[3], ids[4];
    mjtable t;
} mjsave;

int mj_savegame(JNIEnv *env, mjlib *lib, jcharArray ids)
{
    char path[600];
    jchar in[4];
    mjsave save;
    save_path(env, lib, path, sizeof path);
    (*env)->GetCharArrayRegion(env, ids, 0, 4, in);
    pthread_mutex_lock(&lib->lock);
    for (int i = 0; i < 4; i++)
        lib->ids[i] = in[i];
    save.ruleset = lib->ruleset;
    memcpy(save.rule, lib->rule, sizeof save.rule);
    memcpy(save.ids, lib->ids, sizeof save.ids);
    save.t = lib->t;
    FILE *f = fopen(path, "wb");
    int ok = f != NULL && fwrite(&save, sizeof save, 1, f) == 1;
    if (f != NULL)
        fclose(f);
    pthread_mutex_unlock(&lib->lock);
    return ok;
}

int mj_loadgame(JNIEnv *env, mjlib *lib)
{
    char path[600];
    mjsave save;
    settings(env, lib);
    save_path(env, lib, path, sizeof path);
    pthread_mutex_lock(&lib->lock);
    FILE *f = fopen(path, "rb");
    int ok = f != NULL && fread(&save, sizeof save, 1, f) == 1;
    if (f != NULL)
        fclose(f);
    if (ok) {
        memcpy(lib->rule, save.rule, sizeof save.rule);
        memcpy(lib->ids, save.ids, sizeof save.ids);
        unsigned seed = lib->t.seed;
        lib->t = save.t;
        lib->t.seed = seed;
        lib->t.due = mj_now() + mj_pace;
        lib->t.changed = lib->t.acted = 1;
    }
    pthread_mutex_unlock(&lib->lock);
    return ok;
}

int mj_getplayerid(JNIEnv *env, mjlib *lib, jcharArray out)
{
    jchar ids[4];
    pthread_mutex_lock(&lib->lock);
    for (int i = 0; i < 4; i++)
        ids[i] = (jchar)lib->ids[i];
    pthread_mutex_unlock(&lib->lock);
    (*env)->SetCharArrayRegion(env, out, 0, 4, ids);
    return 1;
}

int mj_getgameinfo(JNIEnv *env, mjlib *lib, jcharArray out)
{
    jsize n = (*env)->GetArrayLength(env, out);
    jchar *b = calloc(n, sizeof(jchar));
    pthread_mutex_lock(&lib->lock);
    mj_write_info(lib, b, n);
    pthread_mutex_unlock(&lib->lock);
    (*env)->SetCharArrayRegion(env, out, 0, n, b);
    free(b);
    return 1;
}

int mj_getscore(JNIEnv *env, mjlib *lib, jintArray out)
{
    jsize n = (*env)->GetArrayLength(env, out);
    jint *b = calloc(n, sizeof(jint));
    pthread_mutex_lock(&lib->lock);
    mj_write_score(lib, b, n);
    pthread_mutex_unlock(&lib->lock);
    (*env)->SetIntArrayRegion(env, out, 0, n, b);
    free(b);
    return 1;
}

/* The action of each seat of the view: two-seat tables sit at the view's seats 0 and 2. */
int mj_getplayeraction(JNIEnv *env, mjlib *lib, jcharArray out)
{
    jchar act[4] = { 0, 0, 0, 0 };
    pthread_mutex_lock(&lib->lock);
    for (int s = 0; s < lib->t.nseats; s++)
        act[lib->t.nseats == 2 ? s * 2 : s] = (jchar)lib->t.seat[s].action;
    pthread_mutex_unlock(&lib->lock);
    (*env)->SetCharArrayRegion(env, out, 0, 4, act);
    return 1;
}

/* One queued sound a call: [0] code, [1] seat, [2] suit, [3] rank; 0 when none is left. */
int mj_getsoundlist(JNIEnv *env, mjlib *lib, jcharArray out)
{
    jchar e[4];
    int got = 0;
    pthread_mutex_lock(&lib->lock);
    mjtable *t = &lib->t;
    if (t->nsound > 0) {
        for (int i = 0; i < 4; i++)
            e[i] = t->sound[0][i];
        if (t->nseats == 2)
            e[1] *= 2;
        memmove(t->sound[0], t->sound[1], sizeof t->sound[0] * (t->nsound - 1));
        t->nsound--;
        got = 1;
    }
    pthread_mutex_unlock(&lib->lock);
    if (got)
        (*env)->SetCharArrayRegion(env, out, 0, 4, e);
    return got;
}

/*
 * 1: the table changed, 2: the actions changed, 3: both, for the views that read 3; the others
 * take the table first and the actions on their next tick.
 */
int mj_ontimer(JNIEnv *env, mjlib *lib)
{
    static const char reads_both[17] = { 1, 1, 0, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1 };
    pthread_mutex_lock(&lib->lock);
    mjtable *t = &lib->t;
    mj_step(t);
    int r = 0;
    if (t->changed) {
        r = 1;
        t->changed = 0;
        if (t->acted && reads_both[lib->ruleset % 17]) {
            r = 3;
            t->acted = 0;
        }
    } else if (t->acted) {
        r = 2;
        t->acted = 0;
    }
    pthread_mutex_unlock(&lib->lock);
    return r;
}

/* The player's discard, sent as (rank, suit), or (suit, rank) by Sichuan and Changsha. */
int mj_playmj(JNIEnv *env, mjlib *lib, jcharArray in)
{
    jchar a[2];
    int ok = 0;
    (*env)->GetCharArrayRegion(env, in, 0, 2, a);
    pthread_mutex_lock(&lib->lock);
    mjtable *t = &lib->t;
    int suit_first = lib->ruleset == 2 || lib->ruleset == 9;
    mjtile tile = { (unsigned char)(suit_first ? a[1] : a[0]), (unsigned char)(suit_first ? a[0] : a[1]) };
    if (t->state == 1 && t->phase == PH_DISCARD && t->turn == 0)
        ok = mj_discard(t, 0, tile);
    pthread_mutex_unlock(&lib->lock);
    return ok;
}

/* The player's buttons: 0 pung, 2 win, 3 pass; Sichuan's 6, 7 and 8 give up a suit. */
int mj_chooseaction(JNIEnv *env, mjlib *lib, jcharArray in)
{
    jchar a[1];
    (*env)->GetCharArrayRegion(env, in, 0, 1, a);
    pthread_mutex_lock(&lib->lock);
    mjtable *t = &lib->t;
    if (a[0] == 0 && t->offer_peng)
        mj_peng(t, 0);
    else if (a[0] == 2 && t->offer_hu)
        mj_win(t, 0, t->phase == PH_CLAIM ? t->last_from : -1);
    else if (a[0] == 3)
        mj_pass(t);
    else if (a[0] >= 6 && a[0] <= 8 && t->phase == PH_LACK)
        mj_lack(t, a[0] - 6);
    pthread_mutex_unlock(&lib->lock);
    return 1;
}
