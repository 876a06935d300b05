/*
 * Drives whole hands end to end under Robolectric. Device starts the launcher and presses buttons
 * by screen position and label, while TablePlayer reads the table and plays on it. setUp accepts
 * the agreement and waits for the menu. chooseRuleSet and openTable walk through the menu, a rules
 * page, an optional rule step and the avatar screen to a freshly dealt table. playsAHand and
 * nextHand then play it to the score screen and deal again. Saved games go to a temporary folder
 * for each test, so one test's save never reaches another.
 */
package com.raldebex.mahjong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mahjong.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hands played from the launcher through the device stand-in on the rules-engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    @Rule
    public TemporaryFolder saves = new TemporaryFolder();
    private Device device;

    @After
    public void tearDown() {
        device.stop();
    }

    @Before
    public void setUp() {
        // Both properties are set before Device.start, so they are in place when the launcher
        // starts.
        System.setProperty("mahjong.savedir", saves.getRoot().getPath());
        System.setProperty("mahjong.pace", "0");
        device = new Device().start(null);
        // Each fresh start shows the agreement first, and taps are held back until the menu's
        // loading has ended.
        device.press("同意");
        device.waitFor(() -> !((MenuView) device.screenView()).showingLoading, 5000);
    }

    private fhmjActivity activity() {
        return (fhmjActivity) device.activity;
    }

    /** Opens the rules screen, turns to the page and taps the rule set's button. */
    private void chooseRuleSet(int page, int x, int y) {
        // (488, 636) is the menu's rules button.
        device.tap(488, 636);
        assertTrue(device.waitFor(() -> device.screenView() instanceof RullView, 5000));
        device.waitFor(() -> !((RullView) device.screenView()).loading, 5000);
        // Each tap on the right arrow at (1224, 360) turns one page. page must be one the arrow
        // reaches, because the loop exits only when gameEngine.stateM equals it.
        while (activity().gameEngine.stateM != page) {
            device.tap(1224, 360);
        }
        // (x, y) is the rule set's button on that page; for example, (940, 260) on page 0 opens
        // the table that GameView plays.
        device.tap(x, y);
    }

    /** From the menu to a dealt table of the rule set, through the avatar screen. */
    private TablePlayer openTable(int page, int x, int y, Class<? extends View> table, int handSize) {
        return openTable(page, x, y, table, handSize, null, null);
    }

    /** The same, with the step that the rule set's own rule screen or question takes. */
    private TablePlayer openTable(int page, int x, int y, Class<? extends View> table, int handSize,
            Runnable rules, String choice) {
        chooseRuleSet(page, x, y);
        // rules covers a rule set with its own rule screen, such as HzRullView, and runs before
        // the avatar screen is awaited.
        if (rules != null) {
            rules.run();
        }
        assertTrue(device.waitFor(() -> device.screenView() instanceof InputView, 5000));
        device.waitFor(() -> !((InputView) device.screenView()).bShowLogin, 5000);
        // (1135, 628) is the avatar screen's start button. For a rule set that asks a question on
        // start, choice is pressed after 200 ms so that the dialog is up.
        device.tap(1135, 628);
        if (choice != null) {
            device.run(200);
            device.press(choice);
        }
        assertTrue(device.waitFor(() -> table.isInstance(device.screenView()), 5000));
        // TablePlayer is built only once the table view shows, and ready is awaited before any
        // seat is read.
        TablePlayer player = new TablePlayer(device);
        assertTrue(device.waitFor(player::ready, 10000));
        device.run(200);
        // State 1 with seat 0 holding handSize tiles marks a fresh deal: 13 tiles for most rule
        // sets, 16 for rule set 6.
        assertTrue(player.state() == 1 && player.count(0, "CardNum") == handSize);
        return player;
    }

    /** A hand dealt and shown, a discard by tap, the computer seats, the hand to its end, the next hand. */
    private void playsAHand(TablePlayer player, int handSize) {
        // The hand counts as under way once any computer seat (1 to 3) has discarded, the state
        // has reached 2, or button 2 shows.
        assertTrue(device.waitFor(() -> player.count(1, "GivedMjNum") + player.count(2, "GivedMjNum")
                + player.count(3, "GivedMjNum") > 0 || player.state() == 2 || player.shown(2)
                || (player.playing() && player.discard() && false), 15000));
        nextHand(player, handSize);
    }

    /** Plays the hand to its score screen, then button 5 deals the next one. */
    private void nextHand(TablePlayer player, int handSize) {
        assertTrue(player.playHand(60000));
        assertTrue(device.waitFor(() -> player.shown(5), 5000));
        device.run(500);
        // The draw thread shows button 5 anew each frame, so a tap may need another try.
        assertTrue(device.waitFor(() -> {
            if (player.state() == 2 && player.shown(5)) {
                player.press(5);
            }
            // The wait ends only when a new deal is seen, so the press on button 5 is repeated for
            // as long as the score screen still shows it.
            return player.state() == 1 && player.count(0, "CardNum") == handSize;
        }, 10000));
    }

    @Test
    public void playsRuleSet1() {
        TablePlayer player = openTable(0, 940, 260, GameView.class, 13);
        playsAHand(player, 13);
        // The score screen of a won hand asks for an interstitial (message 21); none fills.
        for (int hand = 0; hand < 10 && activity().adRequestCount == 0; hand++) {
            nextHand(player, 13);
        }
        assertTrue(activity().adRequestCount > 0);
        // From the twelfth discard on, a discard is drawn through DrawCCMjNullM: an honour shows as itself.
        GameView view = (GameView) player.view;
        // The tile is built by hand, with second as GameView.ZI and first as 1, so the draw does
        // not depend on the dealt tiles.
        CharPair east = new CharPair();
        east.second = GameView.ZI;
        east.first = 1;
        // A blank bitmap of the device size is drawn into at (0, 0), so its pixels line up with
        // the tile image's own pixels.
        Bitmap drawn = Bitmap.createBitmap(Device.WIDTH, Device.HEIGHT, Bitmap.Config.ARGB_8888);
        view.DrawCCMjNullM(new Canvas(drawn), east, 0, 0, 0);
        Bitmap tile = view.bottomSideTiles[27];
        // Column 2 at half the tile height is compared between the tile image and what
        // DrawCCMjNullM drew there.
        assertEquals(tile.getPixel(2, tile.getHeight() / 2), drawn.getPixel(2, tile.getHeight() / 2));
    }

    @Test
    public void aLoginThatCannotReachTheServerLeavesTheTablesOffline() {
        GameEngine engine = activity().gameEngine;
        // A return of 0 with loggedIn still false shows that the engine stays offline when the
        // login request cannot complete.
        assertEquals(0, engine.LoginGame("a name of more than twenty letters", "password"));
        assertFalse(engine.loggedIn);
    }

    @Test
    public void playsRuleSet3() {
        playsAHand(openTable(0, 610, 510, HkGameView.class, 13), 13);
    }

    @Test
    public void playsRuleSet5() {
        playsAHand(openTable(0, 610, 260, HkGameView.class, 13), 13);
    }

    @Test
    public void playsRuleSet0() {
        playsAHand(openTable(1, 290, 260, ChinaMjGameView.class, 13), 13);
    }

    @Test
    public void playsRuleSet6() {
        playsAHand(openTable(0, 290, 510, TwGameView.class, 16), 16);
    }

    @Test
    public void playsRuleSet2AfterTheExchangeAndTheSuitGivenUp() {
        // Choosing the exchange leads to button 16 and then button 9 on the table. Each is pressed
        // once it shows, and the next wait checks that it went away.
        TablePlayer player = openTable(1, 290, 510, ScGameView.class, 13, null, "换三张");
        assertTrue(device.waitFor(() -> player.shown(16), 5000));
        player.press(16);
        assertTrue(device.waitFor(() -> !player.shown(16) && player.shown(9), 5000));
        player.press(9);
        // After button 9, seat 0's DingZhangColor must read 0 before the hand is played.
        assertTrue(device.waitFor(() -> ((ScGameView) player.view).game.players[0].DingZhangColor == 0 && !player.shown(9), 5000));
        playsAHand(player, 13);
    }

    @Test
    public void playsRuleSet4() {
        playsAHand(openTable(1, 610, 510, GyGameView.class, 13), 13);
    }

    @Test
    public void playsRuleSet7() {
        playsAHand(openTable(1, 930, 510, HrbGameView.class, 13), 13);
    }

    @Test
    public void playsRuleSet8() {
        // Rule set 8 offers a rule list on start, and this picks the entry with that label.
        playsAHand(openTable(2, 290, 260, WhGameView.class, 13, null, "红中癞子杠开口番16倍起胡"), 13);
    }

    @Test
    public void playsRuleSet9() {
        playsAHand(openTable(2, 610, 260, CsGameView.class, 13), 13);
    }

    @Test
    public void playsRuleSet10() {
        playsAHand(openTable(2, 930, 260, HnGameView.class, 13), 13);
    }

    @Test
    public void playsRuleSet11() {
        // The rule step waits for HzRullView, lets it draw for 500 ms, and taps (640, 655) to go
        // on to the avatars.
        playsAHand(openTable(2, 290, 510, HzGameView.class, 13, () -> {
            assertTrue(device.waitFor(() -> device.screenView() instanceof HzRullView, 5000));
            device.run(500);
            device.tap(640, 655);
        }, null), 13);
    }

    @Test
    public void playsRuleSet12WithoutWordsOnTheSuitedTiles() {
        TablePlayer player = openTable(2, 610, 510, SxGameView.class, 13, () -> {
            device.run(200);
            device.press("无大字");
        }, null);
        // With the option chosen on the rules step, the game's MAX_SX_NUM must be 108.
        assertEquals(108, ((SxGameView) player.view).game.MAX_SX_NUM);
        playsAHand(player, 13);
    }

    @Test
    public void playsRuleSet13() {
        playsAHand(openTable(2, 930, 510, ShGameView.class, 13), 13);
    }

    @Test
    public void playsRuleSet14() {
        playsAHand(openTable(3, 290, 260, HbGameView.class, 13), 13);
    }

    @Test
    public void playsRuleSet15() {
        playsAHand(openTable(3, 610, 260, HfGameView.class, 13), 13);
    }

    @Test
    public void playsRuleSet16() {
        playsAHand(openTable(3, 930, 260, SzGameView.class, 13), 13);
    }

    @Test
    public void chinaMjItemShowsTheVideoThenDealsTheNextHand() {
        TablePlayer player = openTable(1, 290, 260, ChinaMjGameView.class, 13);
        // The hand is finished first. The listener is then called directly with a null dialog, as
        // the confirm tap would call it.
        assertTrue(player.playHand(60000));
        // The item dialog's confirm button: message 58 asks the ad stand-in for the video.
        new ChinaMjTipListener((ChinaMjGameView) player.view).onClick(null, 0);
        // A new deal within 5 s shows that the video path went on to the next hand.
        assertTrue(device.waitFor(() -> player.state() == 1 && player.count(0, "CardNum") == 13, 5000));
        device.step("wait 10");
        assertEquals("使用道具成功！", device.lastToast);
        assertEquals(3, activity().gameEngine.minPlayers);
    }

    private char[] hand(TablePlayer player) {
        Player seat = (Player) player.seat(0);
        // Each tile becomes two chars, first then second, so two hands compare as one ordered
        // string; 13 tiles give 26 chars.
        char[] tiles = new char[seat.CardNum * 2];
        for (int i = 0; i < seat.CardNum; i++) {
            tiles[2 * i] = seat.Mj[i].first;
            tiles[2 * i + 1] = seat.Mj[i].second;
        }
        return tiles;
    }

    @Test
    public void savingAndContinuingGivesBackTheSameTableAndRestartingDealsANewGame() {
        TablePlayer player = openTable(0, 940, 260, GameView.class, 13);
        char[] dealt = hand(player);
        // Back and the confirm leave the table and save it, so choosing the same rule set then
        // asks whether to continue.
        device.key("BACK");
        device.press("確定");
        assertTrue(device.waitFor(() -> device.screenView() instanceof MenuView, 5000));
        device.waitFor(() -> !((MenuView) device.screenView()).showingLoading, 5000);
        chooseRuleSet(0, 940, 260);
        device.run(200);
        device.press("繼續遊戲");
        assertTrue(device.waitFor(() -> device.screenView() instanceof GameView, 5000));
        TablePlayer again = new TablePlayer(device);
        // The view deals anew, then loads the saved table, then unlocks its input.
        assertTrue(device.waitFor(again::ready, 10000));
        device.run(200);
        // The continued table must show seat 0's tiles in the same order as when they were dealt.
        assertEquals(new String(dealt), new String(hand(again)));
        device.key("BACK");
        device.press("確定");
        assertTrue(device.waitFor(() -> device.screenView() instanceof MenuView, 5000));
        device.waitFor(() -> !((MenuView) device.screenView()).showingLoading, 5000);
        chooseRuleSet(0, 940, 260);
        device.run(200);
        // Restarting goes back to the avatar screen instead of a table, so a new game begins from
        // its setup.
        device.press("重新開始");
        assertTrue(device.waitFor(() -> device.screenView() instanceof InputView, 5000));
    }
}
