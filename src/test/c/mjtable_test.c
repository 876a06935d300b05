/* The rules of the rules-engine stand-in's table (stubs/native/mjtable.c); exits 1 on a failure. */
#include "../../../stubs/native/mjcore.h"

#include <stdio.h>
#include <string.h>

static int failures;

#define CHECK(cond) do { if (!(cond)) { printf("FAILED %s:%d: %s\n", __FILE__, __LINE__, #cond); failures++; } } while (0)

/* Tiles written as rank and suit letter: "123m" is 1, 2 and 3 of suit 0 (m, p, s, z). */
static int tiles(const char *text, mjtile *out)
{
    int n = 0, start = 0;
    for (int i = 0; text[i]; i++) {
        const char *suits = "mpsz";
        const char *at = strchr(suits, text[i]);
        if (at == NULL)
            continue;
        for (int j = start; j < i; j++)
            if (text[j] >= '1' && text[j] <= '9')
                out[n].r = text[j] - '0', out[n++].s = at - suits;
        start = i + 1;
    }
    return n;
}

static void hand(mjseat *st, const char *text)
{
    st->n = tiles(text, st->hand);
    st->has_held = 0;
}

static mjtable table(void)
{
    mjtable t;
    memset(&t, 0, sizeof t);
    t.seed = 7;
    mj_pace = 0;
    mj_deal(&t, 4, 13, 1);
    return t;
}

static void win_check(void)
{
    mjtile t[20];
    CHECK(mj_wins(t, tiles("123456789m111p55s", t)));
    CHECK(!mj_wins(t, tiles("1112223m", t)));
    CHECK(!mj_wins(t, tiles("124456789m111p55s", t)));
    CHECK(mj_wins(t, tiles("11z", t)));
    CHECK(!mj_wins(t, tiles("123z55m", t)));
}

static void pung_offer_then_take_or_pass(void)
{
    mjtable t = table();
    mjtile five = { 5, 1 };
    hand(&t.seat[0], "55p1234567m111z");
    hand(&t.seat[1], "123456789m5p99s");
    t.seat[1].held = (mjtile){ 1, 3 }, t.seat[1].has_held = 1;
    hand(&t.seat[2], "147m258p369s1234z");
    hand(&t.seat[3], "147m258p369s1234z");
    t.turn = 1, t.phase = PH_DISCARD;
    CHECK(mj_discard(&t, 1, five));
    CHECK(t.offer_peng && !t.offer_hu && t.phase == PH_CLAIM);
    mjtable passed = t;
    mj_peng(&t, 0);
    CHECK(t.seat[0].npung == 1 && SAME(t.seat[0].pung[0], five) && t.seat[0].has_held);
    CHECK(t.turn == 0 && t.phase == PH_DISCARD && t.seat[1].ngived == 0 && t.seat[0].action == 1);
    mj_pass(&passed);
    CHECK(!passed.offer_peng && passed.phase == PH_DRAW && passed.turn == 2);
    mj_step(&passed);
    CHECK(passed.seat[2].ngived == 1 || passed.seat[2].hu || passed.seat[2].npung == 1);
    CHECK(passed.state == 2 || passed.turn == 0 || passed.phase == PH_CLAIM);
}

static void wins_on_a_discard_and_self_drawn(void)
{
    mjtable t = table();
    mjtile five = { 5, 2 };
    hand(&t.seat[0], "123456789m111p5s");
    hand(&t.seat[3], "147m258p369s1234z");
    t.seat[3].held = five, t.seat[3].has_held = 1;
    t.turn = 3, t.phase = PH_DISCARD;
    int before = t.seat[0].score;
    CHECK(mj_discard(&t, 3, five));
    CHECK(t.offer_hu && t.phase == PH_CLAIM);
    mj_win(&t, 0, 3);
    CHECK(t.state == 2 && t.seat[0].hu && t.seat[0].delta == 16 && t.seat[3].delta == -16);
    CHECK(t.seat[0].score == before + 16 && t.seat[0].action == 3 && t.seat[3].action == 4);

    mjtable c = table();
    hand(&c.seat[2], "123456789m111p5s");
    c.seat[2].held = five, c.seat[2].has_held = 1;
    c.turn = 2, c.phase = PH_DISCARD, c.due = 0;
    mj_step(&c);
    CHECK(c.state == 2 && c.seat[2].hu && c.seat[2].delta == 24 && c.seat[0].delta == -8);
}

static void exhausted_wall_ends_the_hand(void)
{
    mjtable t = table();
    t.wall_pos = t.wall_n;
    t.phase = PH_DRAW, t.turn = 1, t.due = 0;
    mj_step(&t);
    CHECK(t.state == 2 && t.phase == PH_END);
    for (int s = 0; s < 4; s++)
        CHECK(t.seat[s].delta == 0 && !t.seat[s].hu);
}

static void deal_gives_each_seat_its_hand(void)
{
    mjtable t;
    memset(&t, 0, sizeof t);
    t.offer_peng = 1, t.phase = PH_CLAIM;
    mj_deal(&t, 4, 16, 1);
    CHECK(!t.offer_peng);
    CHECK(t.state == 1 && t.wall_n == 136 && t.wall_pos == 4 * 16 + 1);
    CHECK(t.seat[0].n == 16 && t.seat[0].has_held && t.turn == 0 && t.phase == PH_DISCARD);
    CHECK(t.seat[3].n == 16 && !t.seat[3].has_held);
}

static mjtable sichuan(int exchange, int river)
{
    mjtable t;
    memset(&t, 0, sizeof t);
    t.seed = 11, t.sichuan = 1, t.exchange = exchange, t.river = river;
    mj_pace = 0;
    mj_deal(&t, 4, 13, 0);
    return t;
}

static void exchange_passes_three_tiles_to_the_next_seat(void)
{
    mjtable t = sichuan(1, 0);
    CHECK(t.phase == PH_EXCHANGE && t.wall_n == 108);
    hand(&t.seat[0], "11123455678999m");
    hand(&t.seat[1], "123m456p789s1155p");
    mjtile give[3] = { { 1, 0 }, { 1, 0 }, { 1, 0 } }, pick[3];
    mj_exchange_pick(&t.seat[1], pick);
    CHECK(pick[0].s == 0 && pick[2].s == 0);
    mjtile wrong[3] = { { 1, 2 }, { 1, 2 }, { 1, 2 } };
    CHECK(!mj_exchange(&t, wrong) && t.phase == PH_EXCHANGE);
    CHECK(mj_exchange(&t, give));
    CHECK(t.phase == PH_LACK && mj_count(&t.seat[1], give[0]) == 3);
    CHECK(t.seat[0].n == 13 && t.seat[0].has_held && t.seat[1].n == 13);
}

static void the_suit_given_up_goes_first_and_bars_wins_and_pungs(void)
{
    mjtable t = sichuan(0, 0);
    CHECK(t.phase == PH_LACK);
    hand(&t.seat[0], "123456789m11p55s");
    hand(&t.seat[1], "1234567m55p111s");
    hand(&t.seat[2], "1m123456789p55s");
    mj_lack(&t, 1);
    CHECK(t.seat[0].lack == 2 && t.seat[1].lack == 2 && t.seat[2].lack == 1);
    CHECK(t.phase == PH_DISCARD && t.turn == 0);
    mjtile five = { 5, 2 }, one = { 1, 1 };
    CHECK(!mj_can_win(&t.seat[0], &five));
    CHECK(mj_can_win(&t.seat[2], &five) == 0);
    t.seat[0].has_held = 0;
    CHECK(mj_discard(&t, 0, one));
    CHECK(!t.offer_peng && t.seat[1].npung == 0);
}

static void sichuan_plays_on_after_a_win(void)
{
    mjtable t = sichuan(0, 0), river = sichuan(0, 1);
    mjtile five = { 5, 2 };
    for (mjtable *x = &t; x != NULL; x = x == &t ? &river : NULL) {
        mj_lack(x, 1);
        hand(&x->seat[2], "123456789m111m5s");
        x->seat[2].held = five, x->seat[2].has_held = 1, x->seat[2].lack = 2;
        x->turn = 2, x->phase = PH_DISCARD;
        CHECK(mj_can_win(&x->seat[2], NULL));
        mj_win(x, 2, -1);
        CHECK(x->state == 1 && x->phase == PH_DRAW && x->turn == 3 && x->seat[2].delta == 24);
    }
    CHECK(t.seat[2].n == 14 && river.seat[2].n == 13 && !river.seat[2].has_held);
    CHECK(river.seat[2].nwins == 1 && SAME(river.seat[2].wins[0], five));
    t.seat[0].hu = t.seat[1].hu = 1;
    t.seat[3].held = five, t.seat[3].has_held = 1;
    mj_win(&t, 3, -1);
    CHECK(t.state == 2);
}

int main(void)
{
    exchange_passes_three_tiles_to_the_next_seat();
    the_suit_given_up_goes_first_and_bars_wins_and_pungs();
    sichuan_plays_on_after_a_win();
    win_check();
    pung_offer_then_take_or_pass();
    wins_on_a_discard_and_self_drawn();
    exhausted_wall_ends_the_hand();
    deal_gives_each_seat_its_hand();
    printf("mjtable_test: %d failed\n", failures);
    return failures != 0;
}
