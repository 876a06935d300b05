/*
 * Stand-in core for the game's native rules engines (see mjcore.h and the README). It keeps the
 * rules each library is given and the saved game file of each rule set. The saved games live in
 * the directory that the system property mahjong.savedir, or else the environment variable
 * MAHJONG_SAVEDIR, names (/tmp when neither is set).
 */
#include "mjcore.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

static void save_path(JNIEnv *env, mjlib *lib, char *path, size_t size)
{
    const char *dir = getenv("MAHJONG_SAVEDIR");
    char prop[512] = "";
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring)(*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "mahjong.savedir"));
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(prop, sizeof prop, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, value, chars);
        dir = prop;
    }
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

int mj_newgame(JNIEnv *env, mjlib *lib)
{
    return 1;
}

int mj_newplay(JNIEnv *env, mjlib *lib)
{
    return 1;
}

int mj_savegame(JNIEnv *env, mjlib *lib, jcharArray ids)
{
    char path[600];
    jchar in[4];
    save_path(env, lib, path, sizeof path);
    (*env)->GetCharArrayRegion(env, ids, 0, 4, in);
    pthread_mutex_lock(&lib->lock);
    for (int i = 0; i < 4; i++)
        lib->ids[i] = in[i];
    FILE *f = fopen(path, "wb");
    int ok = f != NULL && fwrite(lib->ids, sizeof lib->ids, 1, f) == 1;
    if (f != NULL)
        fclose(f);
    pthread_mutex_unlock(&lib->lock);
    return ok;
}

int mj_loadgame(JNIEnv *env, mjlib *lib)
{
    char path[600];
    save_path(env, lib, path, sizeof path);
    pthread_mutex_lock(&lib->lock);
    FILE *f = fopen(path, "rb");
    int ok = f != NULL && fread(lib->ids, sizeof lib->ids, 1, f) == 1;
    if (f != NULL)
        fclose(f);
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

/* No hand is dealt yet: every count the views read is 0, so the table shows empty. */
int mj_getgameinfo(JNIEnv *env, mjlib *lib, jcharArray out)
{
    jsize n = (*env)->GetArrayLength(env, out);
    jchar *zero = calloc(n, sizeof(jchar));
    (*env)->SetCharArrayRegion(env, out, 0, n, zero);
    free(zero);
    return 1;
}

int mj_getscore(JNIEnv *env, mjlib *lib, jintArray out)
{
    jsize n = (*env)->GetArrayLength(env, out);
    jint *zero = calloc(n, sizeof(jint));
    (*env)->SetIntArrayRegion(env, out, 0, n, zero);
    free(zero);
    return 1;
}

int mj_getplayeraction(JNIEnv *env, mjlib *lib, jcharArray out)
{
    jchar none[4] = { 0, 0, 0, 0 };
    (*env)->SetCharArrayRegion(env, out, 0, 4, none);
    return 0;
}

int mj_getsoundlist(JNIEnv *env, mjlib *lib, jcharArray out)
{
    return 0;
}

int mj_ontimer(JNIEnv *env, mjlib *lib)
{
    return 0;
}

int mj_playmj(JNIEnv *env, mjlib *lib, jcharArray in)
{
    return 0;
}

int mj_chooseaction(JNIEnv *env, mjlib *lib, jcharArray in)
{
    return 0;
}
