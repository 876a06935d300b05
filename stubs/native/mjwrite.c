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

/*
 * The index that a view turns into the tiles left in the wall: its formula is base - index
 * (Shaanxi's base is the length of its wall less one); views without a count read the wall's position.
 */
static int left_index(const mjtable *t, int ruleset)
{
    int left = t->wall_n - t->wall_pos, base;
    switch (ruleset) {
    case 1: base = 71; break;
    case 7: base = 111; break;
    case 12: base = t->wall_n - 1; break;
    case 15: base = 83; break;
    case 3: case 5: case 13: base = 143; break;
    case 10: case 11: case 14: base = 135; break;
    default: return t->wall_pos;
    }
    return left > base ? 0 : base - left;
}

/* Buttons 0 to count-1, each shown and enabled: pung, win, pass, and start once the hand is over. */
static void put_buttons(mjout *o, const mjtable *t, int count)
{
    int shown[8] = { t->offer_peng, 0, t->offer_hu, t->offer_peng || t->offer_hu, 0, t->state != 1, 0, 0 };
    for (int i = 0; i < count; i++) {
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
    put_buttons(o, t, 8);
    switch (kind) {
    case A_GAME:
        put(o, left_index(t, ruleset));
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
        put(o, left_index(t, ruleset));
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

/*
 * A seat of Guiyang and Sichuan (group C): the win before the melds, melds as a count and a tile.
 * While a seat holds its given-up suit, only those tiles may go; Sichuan then writes that suit,
 * Guiyang its last index and show-all flag.
 */
static void seat_c(mjout *o, const mjtable *t, int s, int sichuan)
{
    const mjseat *st = &t->seat[s];
    int shown = t->has_last && t->last_from == s, lacking = 0;
    for (int i = 0; i < st->n; i++)
        lacking |= st->lack && st->hand[i].s == st->lack - 1;
    lacking |= st->lack && st->has_held && st->held.s == st->lack - 1;
    put(o, st->n);
    for (int i = 0; i < st->n; i++)
        put_tile(o, st->hand[i]);
    put(o, st->has_held);
    put_tile(o, st->has_held ? st->held : none);
    put(o, st->hu);
    put_tile(o, st->hu ? st->hu_tile : none);
    put(o, st->npung);
    for (int m = 0; m < st->npung; m++) {
        put(o, 3);
        put_tile(o, st->pung[m]);
    }
    put(o, st->ngived);
    for (int i = 0; i < st->ngived; i++)
        put_tile(o, st->gived[i]);
    for (int i = 0; i <= st->n; i++) {
        mjtile tile = i < st->n ? st->hand[i] : st->held;
        put(o, !lacking || tile.s == st->lack - 1);
    }
    put(o, shown);
    put_tile(o, shown ? t->last : none);
    put(o, st->action);
    if (sichuan) {
        put(o, st->lack ? st->lack - 1 : 3);
    } else {
        put(o, 0);
        put(o, 0);
    }
}

/* Guiyang (rule set 4): seats follow the wall at once. */
static void info_gy(mjout *o, const mjtable *t)
{
    put(o, t->state);
    put_wall(o, t, 54);
    put(o, t->state == 1 && t->phase == PH_DISCARD && t->turn == 0);
    for (int s = 0; s < 4; s++)
        seat_c(o, t, s, 0);
    put_buttons(o, t, 6);
    for (int i = 0; i < 8; i++)
        put(o, 0);
    put(o, 0);
    put(o, t->turn);
    put(o, t->dice[0]);
    put(o, t->dice[1]);
    put(o, t->dealer);
}

/* Sichuan (rule set 2): the exchange, the suit given up and the bloody river's won tiles. */
static void info_sc(mjout *o, const mjtable *t)
{
    put(o, t->state);
    put_wall(o, t, 54);
    put(o, t->state == 1 && t->phase == PH_DISCARD && t->turn == 0);
    put(o, 0);
    put(o, t->river);
    put(o, t->exchange);
    o->p = 100;
    for (int s = 0; s < 4; s++)
        seat_c(o, t, s, 1);
    put_buttons(o, t, 6);
    for (int i = 0; i < 6; i++)
        put(o, t->phase == PH_LACK);
    put(o, 0), put(o, 0);
    put(o, t->phase == PH_EXCHANGE);
    put(o, t->phase == PH_EXCHANGE);
    put(o, 0);
    put(o, t->turn);
    put(o, t->dice[0]);
    put(o, t->dice[1]);
    put(o, t->dealer);
    put(o, t->seat[0].lack != 0);
    put(o, 0), put(o, 0);
    for (int s = 0; t->river && s < 4; s++) {
        put(o, t->seat[s].nwins);
        for (int i = 0; i < t->seat[s].nwins; i++) {
            put(o, t->seat[s].wins[i].s);
            put(o, t->seat[s].wins[i].r);
        }
    }
}

/*
 * Group B, the regional views of rule sets 7 to 16: one record shape told apart by the wall's
 * length, the order of a seat's tiles, the meld's size, the chars after a seat's winds, the
 * option buttons 11 to 15, and the tail after the buttons.
 */
typedef struct {
    int ruleset, wall, suit_first, meld, seat_tail, options, tail;
} mjgroupb;

static const mjgroupb group_b[] = {
    { 7, 72, 0, 22, 3, 0, 9 },  { 8, 72, 0, 22, 4, 0, 12 }, { 9, 72, 0, 22, 4, 0, 6 },
    { 10, 72, 1, 22, 3, 1, 7 }, { 11, 72, 0, 23, 2, 0, 8 }, { 12, 72, 0, 22, 3, 1, 8 },
    { 13, 72, 0, 23, 1, 0, 9 }, { 14, 72, 0, 22, 3, 0, 6 }, { 15, 72, 0, 22, 2, 0, 7 },
    { 16, 76, 1, 23, 3, 0, 6 },
};

static void put_seat_tile(mjout *o, mjtile t, int suit_first)
{
    put(o, suit_first ? t.s : t.r);
    put(o, suit_first ? t.r : t.s);
}

static void info_b(mjout *o, const mjtable *t, const mjgroupb *d)
{
    put(o, t->state);
    put_wall(o, t, d->wall);
    put(o, t->state == 1 && t->phase == PH_DISCARD && t->turn == 0);
    o->p = 100;
    for (int s = 0; s < 4; s++) {
        const mjseat *st = &t->seat[s];
        int shown = t->has_last && t->last_from == s;
        put(o, st->n);
        for (int i = 0; i < st->n; i++)
            put_seat_tile(o, st->hand[i], d->suit_first);
        put(o, st->has_held);
        put_seat_tile(o, st->has_held ? st->held : none, d->suit_first);
        put(o, st->npung);
        for (int m = 0; m < st->npung; m++) {
            put(o, 3);
            put(o, 0);
            for (int k = 0; k < 4; k++) {
                put_seat_tile(o, k < 3 ? st->pung[m] : none, d->suit_first);
                put(o, 0);
                put_seat_tile(o, none, d->suit_first);
            }
            if (d->meld == 23)
                put(o, 0);
        }
        put(o, st->ngived);
        for (int i = 0; i < st->ngived; i++)
            put_seat_tile(o, st->gived[i], d->suit_first);
        put(o, shown);
        put_seat_tile(o, shown ? t->last : none, d->suit_first);
        put(o, st->action);
        put(o, 0);
        put(o, 0);
        put(o, 0);
        for (int i = 0; i <= st->n; i++)
            put(o, 1);
        put(o, st->hu);
        put_seat_tile(o, st->hu ? st->hu_tile : none, d->suit_first);
        put(o, 0);
        put(o, 0);
        put(o, 0);
        put(o, s);
        for (int i = 0; i < d->seat_tail; i++)
            put(o, 0);
    }
    put_buttons(o, t, 8);
    for (int i = 0; d->options && i < 10; i++)
        put(o, 0);
    int tail[12] = { left_index(t, d->ruleset), t->dice[0], t->dice[1] };
    if (d->ruleset == 9)
        tail[0] = t->turn, tail[4] = t->dealer;
    if (d->ruleset == 12)
        tail[7] = t->wall_n == 108;
    for (int i = 0; i < d->tail; i++)
        put(o, tail[i]);
}

static const mjgroupb *find_b(int ruleset)
{
    for (unsigned i = 0; i < sizeof group_b / sizeof group_b[0]; i++)
        if (group_b[i].ruleset == ruleset)
            return &group_b[i];
    return NULL;
}

void mj_write_info(const mjlib *lib, jchar *b, int size)
{
    mjout o = { b, 0, size };
    switch (lib->ruleset) {
    case 0: case 1: case 3: case 5: case 6:
        info_a(&o, &lib->t, lib->ruleset);
        break;
    case 2:
        info_sc(&o, &lib->t);
        break;
    case 4:
        info_gy(&o, &lib->t);
        break;
    default:
        if (find_b(lib->ruleset) != NULL)
            info_b(&o, &lib->t, find_b(lib->ruleset));
        break;
    }
}

/*
 * Per seat: this hand's points, the fan (none counted here), the match's points, then flags; in
 * Sichuan's and Guiyang's (after the three ints of its marked tile) this hand's points and the match's.
 */
void mj_write_score(const mjlib *lib, jint *b, int size)
{
    static const int strides[17] = { 104, 91, 20, 50, 27, 50, 44, 7, 22, 27, 4, 10, 4, 23, 92, 23, 16 };
    int stride = lib->ruleset >= 0 && lib->ruleset < 17 ? strides[lib->ruleset] : 0;
    int first = lib->ruleset == 4 ? 3 : 0, total = lib->ruleset == 4 || lib->ruleset == 2 ? 1 : 2;
    for (int s = 0; stride > 0 && s < lib->t.nseats && first + (s + 1) * stride <= size; s++) {
        b[first + s * stride] = lib->t.seat[s].delta;
        b[first + s * stride + total] = lib->t.seat[s].score;
    }
}
