/*
 * The buffers that each rule set's view of the rules-engine stand-in reads (see mjcore.h and the
 * README), laid out as its GetGameInfo and score readers read them.
 */
#include "mjcore.h"

typedef struct {
    jchar *b;
    int p, size;
} mjout;

static void put(mjout *o, int v)
{
    if (o->p < o->size)
        o->b[o->p] = (jchar)v;
    o->p++;
}

static void put_tile(mjout *o, mjtile t)
{
    put(o, t.r);
    put(o, t.s);
}

static const mjtile none = { 0, 0 };

int mj_initial_score(int ruleset)
{
    switch (ruleset) {
    case 1: case 3: case 5: case 6:
        return 18888;
    case 14: case 15:
        return 1000;
    case 11: case 13:
        return 88888;
    default:
        return 10000;
    }
}

/* The layouts of group A: GameView (rule set 1), ChinaMjGameView (0), HkGameView (3, 5), TwGameView (6). */
enum { A_GAME, A_CHINA, A_HK, A_TW };

static int kind_a(int ruleset)
{
    return ruleset == 1 ? A_GAME : ruleset == 0 ? A_CHINA : ruleset == 6 ? A_TW : A_HK;
}

/* The wall as stacks of two: the view counts what is left. */
static void put_wall(mjout *o, const mjtable *t, int stacks)
{
    int left = t->wall_n - t->wall_pos;
    for (int i = 0; i < stacks; i++)
        put(o, left - 2 * i >= 2 ? 2 : left - 2 * i > 0 ? 1 : 0);
}

static void put_buttons(mjout *o, const mjtable *t)
{
    int shown[8] = { t->offer_peng, 0, t->offer_hu, t->offer_peng || t->offer_hu, 0, t->state != 1, 0, 0 };
    for (int i = 0; i < 8; i++) {
        put(o, shown[i]);
        put(o, shown[i]);
    }
}

static void seat_a(mjout *o, const mjtable *t, int s, int kind)
{
    const mjseat *st = &t->seat[s];
    int shown = t->has_last && t->last_from == s;
    put(o, st->n);
    for (int i = 0; i < st->n; i++)
        put_tile(o, st->hand[i]);
    put(o, st->has_held);
    put_tile(o, st->has_held ? st->held : none);
    put(o, st->npung);
    for (int m = 0; m < st->npung; m++) {
        put(o, 3);
        put(o, 0);
        for (int k = 0; k < 4; k++) {
            put_tile(o, k < 3 ? st->pung[m] : none);
            put(o, 0);
            put_tile(o, none);
        }
        put(o, 0);
        put(o, 0);
        put_tile(o, none);
    }
    put(o, st->ngived);
    for (int i = 0; i < st->ngived; i++)
        put_tile(o, st->gived[i]);
    put(o, shown);
    put_tile(o, shown ? t->last : none);
    put(o, st->action);
    put(o, 0);
    put(o, (kind == A_GAME || kind == A_TW) && s == 0 && t->offer_peng);
    put(o, 0);
    for (int i = 0; i <= st->n; i++)
        put(o, 1);
    put(o, st->hu);
    put_tile(o, st->hu ? st->hu_tile : none);
    put(o, 0);
    put(o, 0);
    if (kind == A_GAME) {
        put(o, 0);
    } else {
        put(o, 0);
        put(o, s);
    }
    if (kind == A_TW) {
        put(o, 0);
        put(o, 0);
    }
}

static void info_a(mjout *o, const mjtable *t, int ruleset)
{
    int kind = kind_a(ruleset), two = t->nseats == 2;
    int allow = t->state == 1 && t->phase == PH_DISCARD && t->turn == 0;
    put(o, t->state);
    put_wall(o, t, kind == A_HK ? 68 : 72);
    put(o, allow);
    o->p = 100;
    for (int s = 0; s < t->nseats; s++)
        seat_a(o, t, s, kind);
    put_buttons(o, t);
    int left = t->wall_n - t->wall_pos;
    switch (kind) {
    case A_GAME:
        put(o, left > 71 ? 0 : 71 - left);
        put(o, t->dice[0]);
        put(o, t->dice[1]);
        put(o, two ? t->turn * 2 : t->turn);
        put(o, two ? t->dealer * 2 : t->dealer);
        put(o, 0), put(o, 0), put(o, 0);
        break;
    case A_CHINA:
        put(o, 0), put(o, 0);
        put(o, t->dealer);
        put(o, t->dice[0]);
        put(o, t->dice[1]);
        put(o, 0), put(o, 0), put(o, 0), put(o, 0);
        break;
    case A_HK:
        put(o, t->dealer);
        for (int i = 0; i < 3; i++)
            put(o, t->dice[i]);
        put(o, 0);
        put(o, t->turn);
        put(o, 0);
        break;
    default:
        put(o, 0), put(o, 0);
        put(o, t->dealer);
        for (int i = 0; i < 3; i++)
            put(o, t->dice[i]);
        for (int i = 0; i < 6; i++)
            put(o, 0);
    }
}

void mj_write_info(const mjlib *lib, jchar *b, int size)
{
    mjout o = { b, 0, size };
    switch (lib->ruleset) {
    case 0: case 1: case 3: case 5: case 6:
        info_a(&o, &lib->t, lib->ruleset);
        break;
    default:
        break;
    }
}

/* Per seat: this hand's points, the fan (none counted here), the match's points, then flags. */
void mj_write_score(const mjlib *lib, jint *b, int size)
{
    int stride;
    switch (lib->ruleset) {
    case 1: stride = 91; break;
    case 0: stride = 104; break;
    case 3: case 5: stride = 50; break;
    case 6: stride = 44; break;
    default: return;
    }
    for (int s = 0; s < lib->t.nseats && (s + 1) * stride <= size; s++) {
        b[s * stride] = lib->t.seat[s].delta;
        b[s * stride + 2] = lib->t.seat[s].score;
    }
}
