/*
 * Checks the screens before a table plays, under Robolectric. These cover the agreement, the menu,
 * the rules pages, the avatar screen, the questions some rule sets ask, save and continue, and the
 * back and volume keys. Each test starts a fresh Device from the launcher, with saves in its own
 * temporary folder. Helpers accept the agreement, open the rules screen, turn pages and open the
 * avatar screen, each waiting up to 5 s for the next screen. Dialog texts are read through the
 * shadow AlertDialog and compared with the exact strings the app shows.
 */
package com.raldebex.mahjong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.mahjong.device.Device;
import com.xiaomi.helper.XmApi;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The screens before a table plays, each run from the launcher through the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The message the continue dialog shows when the chosen rule set has a saved game.
     */
    static final String CONTINUE_QUESTION = "是否繼續之前的遊戲進度？";

    @Rule
    public TemporaryFolder saves = new TemporaryFolder();
    private Device device;

    @After
    public void tearDown() {
        device.stop();
    }

    @Before
    public void setUp() {
        // Set before start so that saves land in this test's folder and no earlier save brings up
        // the continue question.
        System.setProperty("mahjong.savedir", saves.getRoot().getPath());
        device = new Device().start(null);
    }

    private GameEngine engine() {
        return ((fhmjActivity) device.activity).gameEngine;
    }

    private void showsNext(Class<? extends View> screen) {
        // The failure message names both the screen expected and the one shown, since waitFor only
        // returns false.
        assertTrue("expected " + screen.getSimpleName() + ", saw " + device.screenView(),
                device.waitFor(() -> screen.isInstance(device.screenView()), 5000));
    }

    /** Accepts the agreement, then opens the rules screen and waits for its buttons. */
    private RullView openRules() {
        device.press("同意");
        // Taps are sent only after the menu's loading has ended.
        device.waitFor(() -> !((MenuView) device.screenView()).showingLoading, 5000);
        device.tap(488, 636);
        showsNext(RullView.class);
        RullView rules = (RullView) device.screenView();
        device.waitFor(() -> !rules.loading, 5000);
        return rules;
    }

    /** Turns the rules screen to the page given (0 to 3) with its right arrow. */
    private void page(int page) {
        while (engine().stateM != page) {
            device.tap(1224, 360);
        }
    }

    private void openAvatars(int x, int y) {
        device.tap(x, y);
        showsNext(InputView.class);
        // Waits for bShowLogin to clear before returning, so the caller's next tap reaches the
        // avatar screen.
        device.waitFor(() -> !((InputView) device.screenView()).bShowLogin, 5000);
    }

    private String dialogMessage() {
        // The 200 ms run lets a dialog raised by the last action show; when there is none, null is
        // returned instead of a message.
        device.run(200);
        return device.dialog() == null ? null : String.valueOf(((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract((AlertDialog) device.dialog())).getMessage());
    }

    @Test
    public void splashStoresTheScreenSizeAndTheMenuShows() {
        // The splash stores the size on the application before the menu shows, and Utils scales
        // from that size.
        assertEquals(1280, MelsaliaApplication.getInstance().screenWidth);
        assertEquals(720, MelsaliaApplication.getInstance().screenHeight);
        assertTrue(device.activity instanceof fhmjActivity);
        showsNext(MenuView.class);
        assertTrue(device.waitFor(() -> !((MenuView) device.screenView()).showingLoading, 5000));
    }

    @Test
    public void menuButtonsOpenRulesHelpAndAgeAndTheseGoBack() {
        openRules();
        // (1244, 36) is the back button on the rules, help and age screens alike, and each returns
        // to the menu.
        device.tap(1244, 36);
        showsNext(MenuView.class);
        device.waitFor(() -> !((MenuView) device.screenView()).showingLoading, 5000);
        device.tap(840, 636);
        showsNext(HelpView.class);
        device.tap(1244, 36);
        showsNext(MenuView.class);
        device.waitFor(() -> !((MenuView) device.screenView()).showingLoading, 5000);
        device.tap(1180, 646);
        showsNext(AgeView.class);
        device.tap(1244, 36);
        showsNext(MenuView.class);
    }

    @Test
    public void aTouchOutsideEveryButtonDoesNothing() {
        device.press("同意");
        device.waitFor(() -> !((MenuView) device.screenView()).showingLoading, 5000);
        View menu = device.screenView();
        // (100, 300) lies outside every menu button, so the same view and no dialog must follow.
        device.tap(100, 300);
        device.run(300);
        assertSame(menu, device.screenView());
        assertNull(device.dialog());
    }

    @Test
    public void acceptingTheAgreementStoresItStartsTheStandInsAndIsNotAskedAgain() throws Exception {
        // XmApi's static mAd is cleared first, so finding it set afterwards shows that accepting
        // the agreement created it.
        Field ad = XmApi.class.getDeclaredField("mAd");
        ad.setAccessible(true);
        ad.set(null, null);
        device.press("同意");
        device.run(300);
        // Acceptance is stored as privacy_setting 1 in the activity's private preferences.
        assertEquals(1, device.activity.getPreferences(Context.MODE_PRIVATE).getInt("privacy_setting", 0));
        assertNotNull(ad.get(null));
        assertNull(device.dialog());
        device.stop();
        // A second start on the same preferences must show no dialog and leave the app open.
        device = new Device().start(null);
        assertNull(device.dialog());
        assertFalse(device.closed);
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        device.press("不同意");
        device.run(300);
        assertTrue(device.closed);
    }

    @Test
    public void aRuleSetWithoutASavedGameGoesOnToTheAvatars() {
        openRules();
        openAvatars(940, 260);
        // joymjtype 1 belongs to the button at (940, 260) on page 0; with no save for it, no
        // continue dialog appears.
        assertEquals(1, engine().joymjtype);
        assertNull(device.dialog());
    }

    @Test
    public void backOnATableAsksThenSavingBringsTheContinueQuestionForThatRuleSetOnly() {
        openRules();
        openAvatars(940, 260);
        device.tap(1135, 628);
        showsNext(GameView.class);
        device.run(1000);
        device.key("BACK");
        // Back on a table asks first, and confirming leaves the table with rule set 1's game
        // saved.
        assertEquals("要退出遊戲嗎?", dialogMessage());
        device.press("確定");
        showsNext(MenuView.class);
        device.waitFor(() -> !((MenuView) device.screenView()).showingLoading, 5000);
        device.tap(488, 636);
        showsNext(RullView.class);
        RullView rules = (RullView) device.screenView();
        device.waitFor(() -> !rules.loading, 5000);
        // Rule set 3 shares rule set 1's natives but not its saved game.
        device.tap(480 + 130, 429 + 100);
        showsNext(InputView.class);
        assertEquals(3, engine().joymjtype);
        assertNull(device.dialog());
    }

    @Test
    public void continuingASavedGameOpensItsTable() {
        openRules();
        openAvatars(940, 260);
        device.tap(1135, 628);
        showsNext(GameView.class);
        device.run(1000);
        device.key("BACK");
        device.press("確定");
        showsNext(MenuView.class);
        device.waitFor(() -> !((MenuView) device.screenView()).showingLoading, 5000);
        device.tap(488, 636);
        showsNext(RullView.class);
        RullView rules = (RullView) device.screenView();
        device.waitFor(() -> !rules.loading, 5000);
        device.tap(940, 260);
        // The same rule set now finds the save and asks whether to continue.
        assertEquals(CONTINUE_QUESTION, dialogMessage());
        device.press("繼續遊戲");
        showsNext(GameView.class);
        // Continuing sets continuePlay on the engine.
        assertTrue(engine().continuePlay);
    }

    @Test
    public void hangzhouHasItsOwnRuleScreen() {
        openRules();
        page(2);
        device.tap(290, 510);
        // This rule set opens HzRullView before the avatars, and the tap at (640, 655) on it goes
        // on.
        showsNext(HzRullView.class);
        device.run(500);
        device.tap(640, 655);
        showsNext(InputView.class);
        assertEquals(11, engine().joymjtype);
    }

    @Test
    public void shaanxiAsksWithOrWithoutWords() {
        openRules();
        page(2);
        device.tap(610, 510);
        // The question comes as a dialog right after the rule set's tap, before the avatar screen.
        assertEquals("请选择陕西麻将规则", dialogMessage());
        device.press("无大字");
        showsNext(InputView.class);
        assertEquals(12, engine().joymjtype);
    }

    @Test
    public void sichuanAsksAboutTheExchangeOnTheAvatarScreen() {
        openRules();
        page(1);
        openAvatars(290, 510);
        device.tap(1135, 628);
        // Here the question waits for the start tap on the avatar screen, and choosing the
        // exchange sets bhuansanzhang.
        assertEquals("是否换三张", dialogMessage());
        device.press("换三张");
        showsNext(ScGameView.class);
        assertTrue(engine().bhuansanzhang);
    }

    @Test
    public void wuhanOffersItsRuleListOnTheAvatarScreen() {
        openRules();
        page(2);
        openAvatars(290, 260);
        device.tap(1135, 628);
        device.run(200);
        assertNotNull(device.dialog());
        device.press("红中癞子杠开口番32倍起胡");
        showsNext(WhGameView.class);
        // The entry pressed above is stored as whgameRull 1.
        assertEquals(1, engine().whgameRull);
    }

    @Test
    public void avatarArrowsChangeTheAvatarAndStartDrawsTheTable() {
        openRules();
        openAvatars(940, 260);
        int avatar = engine().randomIds[0];
        device.tap(990, 460);
        // Avatars wrap modulo 10. The right arrow adds one, and two taps on the left from avatar +
        // 1 give avatar - 1: for example 0 goes to 1, then 0, then 9 = (0 + 9) % 10.
        assertEquals((avatar + 1) % 10, engine().randomIds[0]);
        device.tap(603, 460);
        device.tap(603, 460);
        assertEquals((avatar + 9) % 10, engine().randomIds[0]);
        device.tap(1135, 628);
        showsNext(GameView.class);
        GameView table = (GameView) device.screenView();
        assertTrue(device.waitFor(() -> !table.inputLocked, 5000));
        device.run(500);
        Bitmap screen = device.screen();
        // A nonzero pixel at (640, 600) shows that the table drew to the screen once input
        // unlocked.
        assertTrue(screen.getPixel(640, 600) != 0);
    }

    @Test
    public void backOnTheMenuAsksTheSignInStandInToExit() {
        device.press("同意");
        device.key("BACK");
        // Back on the menu leaves the app closed after 300 ms.
        device.run(300);
        assertTrue(device.closed);
    }

    @Test
    public void volumeKeysRaiseAndLowerTheMusicVolume() {
        device.press("同意");
        int volume = device.musicVolume();
        device.key("VOLUME_UP");
        // Up followed by down is expected to return the music volume exactly to where it started.
        assertTrue(device.musicVolume() > volume);
        device.key("VOLUME_DOWN");
        assertEquals(volume, device.musicVolume());
    }
}
