/*
 * The table of the rules-engine stand-in (see mjcore.h and the README): one plain game of
 * mahjong for every rule set, without chi, kong, flowers or wild tile.
 */
#include "mjcore.h"

#include <stdlib.h>
#include <string.h>
#include <time.h>

int mj_pace = 600;

long long mj_now(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000LL + ts.tv_nsec / 1000000;
}

static int tile_cmp(const void *a, const void *b)
{
    const mjtile *x = a, *y = b;
    return x->s != y->s ? x->s - y->s : x->r - y->r;
}

static void counts_of(const mjtile *tiles, int n, int c[5][10])
{
    memset(c, 0, sizeof(int) * 50);
    for (int i = 0; i < n; i++)
        c[tiles[i].s][tiles[i].r]++;
}

/* Whether every tile counted forms a pung or a run. */
static int all_sets(int c[5][10])
{
    for (int s = 0; s < 4; s++)
        for (int r = 1; r <= 9; r++) {
            if (c[s][r] == 0)
                continue;
            if (c[s][r] >= 3) {
                c[s][r] -= 3;
                int ok = all_sets(c);
                c[s][r] += 3;
                if (ok)
                    return 1;
            }
            if (s < 3 && r <= 7 && c[s][r + 1] > 0 && c[s][r + 2] > 0) {
                c[s][r]--, c[s][r + 1]--, c[s][r + 2]--;
                int ok = all_sets(c);
                c[s][r]++, c[s][r + 1]++, c[s][r + 2]++;
                if (ok)
                    return 1;
            }
            return 0;
        }
    return 1;
}

/* Whether the concealed tiles make sets and one pair (the pungs already laid down aside). */
int mj_wins(const mjtile *tiles, int n)
{
    int c[5][10];
    if (n % 3 != 2)
        return 0;
    counts_of(tiles, n, c);
    for (int s = 0; s < 4; s++)
        for (int r = 1; r <= 9; r++)
            if (c[s][r] >= 2) {
                c[s][r] -= 2;
                int ok = all_sets(c);
                c[s][r] += 2;
                if (ok)
                    return 1;
            }
    return 0;
}

/* Whether the seat wins with its hand, its held tile and the tile given (NULL for none). */
int mj_can_win(const mjseat *st, const mjtile *extra)
{
    mjtile all[22];
    int n = st->n;
    memcpy(all, st->hand, sizeof(mjtile) * n);
    if (st->has_held)
        all[n++] = st->held;
    if (extra != NULL)
        all[n++] = *extra;
    for (int i = 0; i < n; i++)
        if (st->lack && all[i].s == st->lack - 1)
            return 0;
    return mj_wins(all, n);
}

/* Sichuan without the bloody river: a seat that has won plays no more this hand. */
static int out(const mjtable *t, int s)
{
    return t->sichuan && !t->river && t->seat[s].hu;
}

static int can_pung(const mjtable *t, int s, mjtile tile)
{
    const mjseat *st = &t->seat[s];
    return !out(t, s) && mj_count(st, tile) >= 2 && st->npung < 4 && !(st->lack && tile.s == st->lack - 1);
}

static int next_seat(const mjtable *t, int s)
{
    for (int k = 1; k < t->nseats; k++)
        if (!out(t, (s + k) % t->nseats))
            return (s + k) % t->nseats;
    return s;
}

int mj_count(const mjseat *st, mjtile t)
{
    int k = 0;
    for (int i = 0; i < st->n; i++)
        k += SAME(st->hand[i], t);
    return k;
}

static void sound(mjtable *t, int code, int seat, mjtile tile)
{
    if (t->nsound == 16) {
        memmove(t->sound[0], t->sound[1], sizeof t->sound[0] * 15);
        t->nsound--;
    }
    unsigned char *e = t->sound[t->nsound++];
    e[0] = code, e[1] = seat, e[2] = tile.s, e[3] = tile.r;
}

static void remove_at(mjseat *st, int i)
{
    memmove(&st->hand[i], &st->hand[i + 1], sizeof(mjtile) * (st->n - i - 1));
    st->n--;
}

/* Takes one tile like the one given out of the hand; 0 when there is none. */
static int take(mjseat *st, mjtile tile)
{
    for (int i = 0; i < st->n; i++)
        if (SAME(st->hand[i], tile)) {
            remove_at(st, i);
            return 1;
        }
    return 0;
}

static void end_hand(mjtable *t)
{
    t->state = 2;
    t->phase = PH_END;
    t->offer_hu = t->offer_peng = 0;
    t->changed = 1;
}

static void draw(mjtable *t, int s)
{
    mjseat *st = &t->seat[s];
    t->has_last = 0;
    if (t->wall_pos >= t->wall_n) {
        for (int i = 0; i < t->nseats; i++)
            t->seat[i].delta = 0;
        end_hand(t);
        return;
    }
    st->held = t->wall[t->wall_pos++];
    st->has_held = 1;
    t->turn = s;
    t->phase = PH_DISCARD;
    t->offer_hu = s == 0 && mj_can_win(st, NULL);
    t->due = mj_now() + mj_pace;
    t->changed = 1;
}

void mj_deal(mjtable *t, int nseats, int handsize, int honours)
{
    int k = 0;
    t->nseats = nseats;
    t->handsize = handsize;
    for (int s = 0; s < 4; s++) {
        int score = t->seat[s].score;
        memset(&t->seat[s], 0, sizeof t->seat[s]);
        t->seat[s].score = score;
    }
    for (int s = 0; s < (honours ? 4 : 3); s++)
        for (int r = 1; r <= (s == 3 ? 7 : 9); r++)
            for (int i = 0; i < 4; i++)
                t->wall[k].s = s, t->wall[k++].r = r;
    for (int i = k - 1; i > 0; i--) {
        int j = rand_r(&t->seed) % (i + 1);
        mjtile x = t->wall[i];
        t->wall[i] = t->wall[j];
        t->wall[j] = x;
    }
    /* Two seats play a shorter wall: what is dealt and 72 more, so the discards fit the view. */
    t->wall_n = nseats == 2 ? nseats * handsize + 72 : k;
    t->wall_pos = 0;
    for (int s = 0; s < nseats; s++) {
        for (int i = 0; i < handsize; i++)
            t->seat[s].hand[i] = t->wall[t->wall_pos++];
        t->seat[s].n = handsize;
        qsort(t->seat[s].hand, handsize, sizeof(mjtile), tile_cmp);
    }
    for (int i = 0; i < 3; i++)
        t->dice[i] = 1 + rand_r(&t->seed) % 6;
    t->nsound = 0;
    t->has_last = 0;
    t->offer_peng = t->offer_hu = 0;
    t->state = 1;
    draw(t, t->dealer % nseats);
    if (t->sichuan) {
        t->phase = t->exchange ? PH_EXCHANGE : PH_LACK;
        t->offer_hu = 0;
    }
    t->acted = 1;
}

void mj_win(mjtable *t, int s, int from)
{
    mjseat *st = &t->seat[s];
    int winners = 0;
    st->hu = 1;
    st->hu_tile = from >= 0 ? t->last : st->held;
    if (from >= 0) {
        t->seat[from].ngived--;
        t->has_last = 0;
    }
    if (t->sichuan && t->river) {
        /* The tile won on is set aside and the seat plays on. */
        if (st->nwins < 20)
            st->wins[st->nwins++] = st->hu_tile;
        if (from < 0)
            st->has_held = 0;
    } else {
        /* The winning tile joins the hand, which the views show laid down. */
        st->hand[st->n++] = st->hu_tile;
        st->has_held = 0;
        qsort(st->hand, st->n, sizeof(mjtile), tile_cmp);
    }
    for (int i = 0; i < t->nseats; i++) {
        mjseat *o = &t->seat[i];
        int delta = i == s ? (from >= 0 ? 16 : 8 * (t->nseats - 1)) : (from < 0 ? -8 : i == from ? -16 : 0);
        o->delta += delta;
        o->score += delta;
        o->action = i == s ? 3 : i == from ? 4 : 0;
        winners += o->hu;
    }
    t->acted = 1;
    t->shown_until = mj_now() + 2 * mj_pace + 200;
    sound(t, from >= 0 ? 4 : 3, s, st->hu_tile);
    t->offer_hu = t->offer_peng = 0;
    if (t->sichuan && (t->river || winners < t->nseats - 1)) {
        t->phase = PH_DRAW;
        t->turn = next_seat(t, s);
        t->due = mj_now() + mj_pace;
        t->changed = 1;
        return;
    }
    if (s != t->dealer)
        t->dealer = (t->dealer + 1) % t->nseats;
    end_hand(t);
}

void mj_peng(mjtable *t, int s)
{
    mjseat *st = &t->seat[s];
    take(st, t->last);
    take(st, t->last);
    st->pung[st->npung++] = t->last;
    t->seat[t->last_from].ngived--;
    t->has_last = 0;
    for (int i = 0; i < t->nseats; i++)
        t->seat[i].action = i == s ? 1 : 0;
    t->acted = 1;
    t->shown_until = mj_now() + 2 * mj_pace + 200;
    sound(t, 0, s, t->last);
    /* The seat discards next: its last tile is the one it holds out. */
    st->held = st->hand[--st->n];
    st->has_held = 1;
    t->turn = s;
    t->phase = PH_DISCARD;
    t->offer_hu = t->offer_peng = 0;
    t->due = mj_now() + mj_pace;
    t->changed = 1;
}

/* After a discard that no one claimed, or that the player passed: computer pungs, else a draw. */
static void after_discard(mjtable *t, int skip_player)
{
    for (int k = 1; k < t->nseats; k++) {
        int s = (t->last_from + k) % t->nseats;
        if (s != 0 && can_pung(t, s, t->last)) {
            mj_peng(t, s);
            return;
        }
    }
    (void)skip_player;
    t->phase = PH_DRAW;
    t->turn = next_seat(t, t->last_from);
    t->due = mj_now() + mj_pace;
    t->changed = 1;
}

int mj_discard(mjtable *t, int s, mjtile tile)
{
    mjseat *st = &t->seat[s];
    if (st->has_held && SAME(st->held, tile)) {
        st->has_held = 0;
    } else {
        if (!take(st, tile))
            return 0;
        if (st->has_held) {
            st->hand[st->n++] = st->held;
            st->has_held = 0;
        }
        qsort(st->hand, st->n, sizeof(mjtile), tile_cmp);
    }
    st->gived[st->ngived++] = tile;
    t->last = tile;
    t->last_from = s;
    t->has_last = 1;
    t->offer_hu = t->offer_peng = 0;
    for (int i = 0; i < t->nseats; i++)
        t->seat[i].action = 0;
    t->acted = 1;
    t->changed = 1;
    sound(t, 18, s, tile);
    for (int k = 1; k < t->nseats; k++) {
        int w = (s + k) % t->nseats;
        if (!out(t, w) && mj_can_win(&t->seat[w], &tile)) {
            if (w != 0) {
                mj_win(t, w, s);
                return 1;
            }
            t->offer_hu = 1;
            break;
        }
    }
    if (s != 0 && can_pung(t, 0, tile))
        t->offer_peng = 1;
    if (t->offer_hu || t->offer_peng)
        t->phase = PH_CLAIM;
    else
        after_discard(t, 0);
    return 1;
}

/* The player's pass: a claim given up goes on to the others, a self-drawn win is left. */
void mj_pass(mjtable *t)
{
    if (t->phase == PH_CLAIM) {
        t->offer_hu = t->offer_peng = 0;
        after_discard(t, 1);
    } else if (t->phase == PH_DISCARD && t->turn == 0) {
        t->offer_hu = 0;
        t->changed = 1;
    }
}

/* A simple rule: give up the tile with the fewest others of its kind and neighbours in the hand. */
static mjtile choose_discard(const mjseat *st)
{
    mjtile all[21];
    int n = st->n, best = 0, best_w = 1 << 30;
    memcpy(all, st->hand, sizeof(mjtile) * n);
    if (st->has_held)
        all[n++] = st->held;
    for (int i = 0; i < n; i++)
        if (st->lack && all[i].s == st->lack - 1)
            return all[i];
    for (int i = 0; i < n; i++) {
        int w = 0;
        for (int j = 0; j < n; j++) {
            int d = all[j].r - all[i].r;
            if (j == i || all[j].s != all[i].s)
                continue;
            if (d == 0)
                w += 4;
            else if (all[i].s < 3 && (d == 1 || d == -1))
                w += 2;
            else if (all[i].s < 3 && (d == 2 || d == -2))
                w += 1;
        }
        if (w <= best_w)
            best_w = w, best = i;
    }
    return all[best];
}

/* What the computer seats do when their time comes; the player's own turns wait for the player. */
void mj_step(mjtable *t)
{
    if (t->shown_until != 0 && mj_now() >= t->shown_until) {
        for (int i = 0; i < t->nseats; i++)
            t->seat[i].action = 0;
        t->shown_until = 0;
        t->acted = 1;
    }
    while (t->state == 1 && mj_now() >= t->due) {
        if (t->phase == PH_DRAW) {
            draw(t, t->turn);
        } else if (t->phase == PH_DISCARD && t->turn != 0) {
            mjseat *st = &t->seat[t->turn];
            if (mj_can_win(st, NULL))
                mj_win(t, t->turn, -1);
            else
                mj_discard(t, t->turn, choose_discard(st));
        } else {
            break;
        }
    }
}

/* Sichuan's exchange: three tiles of the suit the seat holds fewest of, three at least. */
void mj_exchange_pick(const mjseat *st, mjtile out[3])
{
    mjtile all[21];
    int n = st->n, count[3] = { 0, 0, 0 }, suit = -1, k = 0;
    memcpy(all, st->hand, sizeof(mjtile) * n);
    if (st->has_held)
        all[n++] = st->held;
    qsort(all, n, sizeof(mjtile), tile_cmp);
    for (int i = 0; i < n; i++)
        if (all[i].s < 3)
            count[all[i].s]++;
    for (int c = 0; c < 3; c++)
        if (count[c] >= 3 && (suit < 0 || count[c] < count[suit]))
            suit = c;
    for (int i = 0; i < n && k < 3; i++)
        if (all[i].s == suit)
            out[k++] = all[i];
}

/* Each seat passes three tiles to the next; the player's are the three given. */
int mj_exchange(mjtable *t, const mjtile give[3])
{
    mjtile pass[4][3];
    if (t->phase != PH_EXCHANGE)
        return 0;
    for (int s = 0; s < t->nseats; s++) {
        mjseat *st = &t->seat[s];
        if (s == 0)
            memcpy(pass[0], give, sizeof pass[0]);
        else
            mj_exchange_pick(st, pass[s]);
    }
    mjseat check = t->seat[0];
    if (check.has_held)
        check.hand[check.n++] = check.held;
    for (int i = 0; i < 3; i++)
        if (!take(&check, give[i]))
            return 0;
    for (int s = 0; s < t->nseats; s++) {
        mjseat *st = &t->seat[s];
        if (st->has_held)
            st->hand[st->n++] = st->held;
        st->has_held = 0;
        for (int i = 0; i < 3; i++)
            take(st, pass[s][i]);
    }
    for (int s = 0; s < t->nseats; s++) {
        mjseat *st = &t->seat[(s + 1) % t->nseats];
        for (int i = 0; i < 3; i++)
            st->hand[st->n++] = pass[s][i];
        qsort(st->hand, st->n, sizeof(mjtile), tile_cmp);
    }
    mjseat *dealer = &t->seat[t->dealer];
    dealer->held = dealer->hand[--dealer->n];
    dealer->has_held = 1;
    t->phase = PH_LACK;
    t->changed = 1;
    return 1;
}

/* The player gives up a suit; each computer seat the suit it holds fewest of. Then play starts. */
void mj_lack(mjtable *t, int suit)
{
    if (t->phase != PH_LACK || suit < 0 || suit > 2)
        return;
    for (int s = 0; s < t->nseats; s++) {
        mjseat *st = &t->seat[s];
        int count[3] = { 0, 0, 0 }, fewest = 0;
        for (int i = 0; i < st->n; i++)
            count[st->hand[i].s % 3]++;
        if (st->has_held)
            count[st->held.s % 3]++;
        for (int c = 1; c < 3; c++)
            if (count[c] < count[fewest])
                fewest = c;
        st->lack = (s == 0 ? suit : fewest) + 1;
    }
    t->phase = PH_DISCARD;
    t->turn = t->dealer;
    t->offer_hu = t->dealer == 0 && mj_can_win(&t->seat[0], NULL);
    t->due = mj_now() + mj_pace;
    t->changed = 1;
}
