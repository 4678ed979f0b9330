package dordalix.code.zombiefarmer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.facebook.FriendsList;
import com.facebook.Utility;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The market hub, the shop of coins and diamonds, the helpers screen, inviting and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MarketSocialTest {

	/**
	 * Every tap point below is worked out from the screen size, most often from its centre, where
	 * the panels are centred.
	 */
	private static final int W = GameHost.WIDTH, H = GameHost.HEIGHT;
	private GameHost host;
	private CastAwayCanvas c;

	@After
	public void stopServer() {
		// The host is still null if farm() failed before GameHost.start returned, so there is no
		// server to stop.
		if (host != null) host.server.stop();
	}

	@Test
	public void marketHubPagesOpenPageAndCloseAndTipsLeadOn() throws Exception {
		farm();
		openHub();
		// collections: arrow
		hubItem(0);
		assertTrue(host.untilState(20, 3000));
		// The right arrow sits against the background's right edge. It is tapped at its horizontal
		// centre, halfway down the screen.
		host.tap(bgRight() - Constants.Flech_Market_Der.getWidth() / 2, H / 2);
		assertEquals(2, c.indiceCollect);
		backArrow();
		// seeds: arrow pages three items on
		hubItem(1);
		assertTrue(host.untilState(17, 3000));
		int first = c.inicioObjects;
		host.tap(bgRight() - Constants.Flech_Market_Der.getWidth() / 2, H / 2);
		// Paging slides. The wait needs cropsMove to be over as well as the start index moved on
		// three, or the next tap would land mid-slide.
		assertTrue(host.until(() -> c.inicioObjects == first + 3 && !c.cropsMove, 3000));
		backArrow();
		// animals: a drag to the left pages on
		hubItem(2);
		assertTrue(host.untilState(18, 3000));
		int firstAnimal = c.inicioObjects;
		// The centre of the item row: the background's top, plus the row's offset, plus half an
		// item's height.
		int itemsY = bgTop() + Constants.Pos_Init_Crops_Y + Constants.BG_Item_Shop.getHeight() / 2;
		// A 120 px drag to the left across the centre, on the row itself.
		host.drag(W / 2 + 60, itemsY, W / 2 - 60, itemsY);
		assertTrue(host.until(() -> c.inicioObjects == firstAnimal + 3 && !c.cropsMove, 3000));
		backArrow();
		// decorations: arrow
		hubItem(3);
		assertTrue(host.untilState(19, 3000));
		int firstDeco = c.inicioObjects;
		host.tap(bgRight() - Constants.Flech_Market_Der.getWidth() / 2, H / 2);
		assertTrue(host.until(() -> c.inicioObjects == firstDeco + 3 && !c.cropsMove, 3000));
		backArrow();
		// build & expand: arrow
		hubItem(4);
		assertTrue(host.untilState(21, 3000));
		int firstExpand = c.inicioObjects;
		host.tap(bgRight() - Constants.Flech_Market_Der.getWidth() / 2, H / 2);
		assertTrue(host.until(() -> c.inicioObjects == firstExpand + 3 && !c.cropsMove, 3000));
		backArrow();
		// buy diamonds: its page, the arrow to the coins, closed by its X back to the hub
		hubItem(5);
		assertTrue(host.untilState(24, 3000));
		// The diamonds item opens the shop at page 1, and the left arrow steps to page 0, the
		// coins.
		assertEquals(1, c.indexPaing);
		host.tap(bgLeft() + Constants.Flech_Market_Izq.getWidth() / 2, H / 2);
		assertEquals(0, c.indexPaing);
		// The first X goes back to the hub (state 5), the second to the farm (state 4).
		closeX();
		assertTrue(host.untilState(5, 3000));
		closeX();
		assertTrue(host.untilState(4, 3000));

		// That was the first visit; the tip shows on every fifth, and its button leads on.
		for (int visit = 2; visit <= 4; visit++) {
			openHub();
			assertFalse(c.showTipsMarket);
			closeX();
			assertTrue(host.untilState(4, 3000));
		}
		openHub();
		assertTrue(c.showTipsMarket);
		int tip = c.tipsChoosed;
		// The tip's button is posMarketTips[3] right of centre, 4 px up from the message's bottom
		// edge.
		host.tap(W / 2 + Constants.posMarketTips[3], Constants.tipsMens_Y + Constants.tipsMensaje.getHeight() - Constants.tipsButton.getHeight() / 2 - 4);
		assertFalse(c.showTipsMarket);
		// Tips 0 to 2 lead to the collections (state 20), 3 to 5 to the shop (24), and the rest to
		// the decorations (19).
		assertEquals(tip <= 2 ? 20 : tip <= 5 ? 24 : 19, c.State_Game);

		// Forty visits later every tip but the first list entry has shown: the next one is still chosen.
		host.key(KeyEvent.KEYCODE_BACK);
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.untilState(4, 3000));
		// Every entry but index 0 is marked shown, and a count of 4 makes the next visit the
		// fifth, so the choice can only land on entry 0.
		for (int i = 1; i < c.MsjTipsMarketSelected.length; i++) c.MsjTipsMarketSelected[i] = 1;
		c.contTipShowMartket = 4;
		host.tap(Constants.Pos_Menu_Closed_X + Constants.Menu_Closed.getWidth() / 2, H - Constants.Menu_Closed.getHeight() / 2);
		// The open menu's image holds five slots. The market is the third (index 2), tapped at its
		// centre.
		int slot = Constants.MenuOpen_Img.Aux_Image.getWidth() / 5;
		// The touch runs on its own thread so that a choice that never ends fails the test after 5
		// s instead of hanging it. It is a daemon so a stuck thread cannot keep the run alive.
		Thread down = new Thread(() -> host.touch(MotionEvent.ACTION_DOWN, Constants.Pos_Menu_Open_X + slot * 2 + slot / 2, H - Constants.MenuOpen_Img.Aux_Image.getHeight() / 2));
		down.setDaemon(true);
		down.start();
		down.join(5000);
		assertFalse("the tip choice never ends", down.isAlive());
		assertTrue(c.showTipsMarket);
		assertEquals(5, c.State_Game);
	}

	@Test
	public void shopCreditsAPackOnlyWhenBillingAnswersPaid() throws Exception {
		farm();
		// The amounts before any purchase, checked again once the unpaid purchases are made.
		int coins = Constants.QuantityCoins, diamonds = Constants.QuantityDiamants;
		// the coins half of the money panel opens the coins page
		host.tap(Constants.panelMoney_X + Constants.Panel_Money.getWidth() / 4, 10 + Constants.Panel_Money.getHeight() / 2);
		assertTrue(host.untilState(24, 3000));
		assertEquals(0, c.indexPaing);
		pack(0);
		assertTrue(host.until(() -> "zf_coins_500".equals(Constants.SKU_BUY), 3000));
		assertEquals(0, Constants.SendPayMarket);
		// the arrow to the diamonds page, its third pack
		host.tap(bgRight() - Constants.Flech_Market_Der.getWidth() / 2, H / 2);
		assertEquals(1, c.indexPaing);
		pack(2);
		assertTrue(host.until(() -> "zf_diamondsbuy0120".equals(Constants.SKU_BUY), 3000));
		assertEquals(8, Constants.SendPayMarket);
		// Ten frames give an unpaid purchase time to be credited if it were going to be.
		host.frames(10);
		assertEquals(coins, Constants.QuantityCoins);
		assertEquals(diamonds, Constants.QuantityDiamants);
		// paid: a diamond pack and a coin pack, each credited by its amount
		standin.Billing.setPaidForTest(true);
		pack(1);
		// The diamonds grow by exactly pack 1's amount in buyDiamonds.
		assertTrue(host.until(() -> Constants.QuantityDiamants == diamonds + c.thread.buyDiamonds[1], 3000));
		host.tap(bgLeft() + Constants.Flech_Market_Izq.getWidth() / 2, H / 2);
		assertEquals(0, c.indexPaing);
		pack(1);
		assertTrue(host.until(() -> Constants.QuantityCoins == coins + c.thread.buyCoins[1], 3000));
		standin.Billing.setPaidForTest(false);
		// the game goes on: the shop closes back to the farm
		closeX();
		assertTrue(host.untilState(4, 3000));
	}

	@Test
	public void helpersSignInListFriendsPageAndAddHelpers() throws Exception {
		farm();
		// Level 3 opens the helpers. With 25 diamonds, two helpers at 10 each leave 15, then 5.
		Constants.NNivel = 3;
		Constants.QuantityDiamants = 25;
		social();
		// not signed in: the invite button signs in, then the screen lists the friends who play, named at once
		host.tap(W / 2 + c.buttonInvite.getWidth() / 2, H / 2 - (int) host.get("posButtonInviteY") - c.buttonInvite.getHeight() / 2);
		// Friends arrive from a background runner. The wait needs both the three profiles and that
		// runner gone, so the draw below sees them complete.
		assertTrue(host.until(() -> c.profilesFace.size() == 3 && idleRunner(), 5000));
		GameHost.Drawn listing = host.drawn();
		assertTrue(listing.texts.containsAll(List.of("Ana", "Carla")));
		assertTrue(listing.bitmaps.contains(c.profilesFace.get(1).getPicture()));
		assertEquals(3, c.friendsFacebok);
		assertEquals(3, c.totalfriends);
		// the second page shows the third friend once, then an empty card
		host.tap(bgRight() - Constants.Flech_Market_Der.getWidth() / 2, helpersY() + c.backgFaceHelpers.getHeight() / 2);
		// One tap on the arrow moves the first friend shown to index 2.
		assertEquals(2, c.indexProFace);
		assertTrue(host.until(() -> c.loadFriends && idleRunner(), 5000));
		// A few frames so the loaded page is drawn before the names are read.
		host.frames(3);
		List<String> shown = new ArrayList<>();
		for (CastAwayCanvas.Profile p : c.profilesFace) shown.add(p.getName());
		assertEquals(List.of("Ana Torres", "Carla Ruiz", "Diego Morales"), shown);
		// helpers bought for diamonds: on the empty card, then with the add button
		host.tap(card(1), cardsY() + c.itemBackgFace.getHeight() / 2);
		assertTrue(host.until(() -> c.totalfriends == 4, 3000));
		assertEquals(15, Constants.QuantityDiamants);
		host.tap(W / 2 + c.buttonAddHelper.getWidth() / 2, H / 2 - (int) host.get("posButtonAddFriendY") + c.buttonAddHelper.getHeight() / 2);
		assertTrue(host.until(() -> c.totalfriends == 5, 3000));
		// The two helpers bought, one on the card and one with the add button.
		assertEquals(2, c.fakeFriends);
		assertEquals(5, Constants.QuantityDiamants);
		closeX();
		assertTrue(host.untilState(4, 3000));
	}

	@Test
	public void inviteAndWallSharesGoThroughSignInAndBack() throws Exception {
		farm();
		Constants.NNivel = 3;
		social();
		// invite: the helpers' third slot signs in, asks for all friends and hands them to the list
		host.tap(card(2), cardsY() + c.itemBackgFace.getHeight() / 2);
		Intent list = null;
		// Frames keep running while the test polls for the started activity, for 5 s at most. A
		// null result fails at the getComponent call.
		for (long end = System.currentTimeMillis() + 5000; list == null && System.currentTimeMillis() < end; host.frame())
			list = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(FriendsList.class.getName(), list.getComponent().getClassName());
		// The friends list is handed all five friends in one JSON array.
		assertEquals(5, new JSONArray(list.getStringExtra("API_RESPONSE")).length());
		// the list in front and back: the game is kept, not closed, at the helpers screen
		host.leave();
		assertFalse(host.activity.isFinishing());
		host.comeBack();
		// pressedMarket is cleared once the game is back in front.
		assertTrue(host.until(() -> !Constants.pressedMarket, 5000));
		assertEquals(29, c.State_Game);
		closeX();
		assertTrue(host.untilState(4, 3000));

		// a level-up shared on the wall, signed in anew: the post closes the level-up
		Utility.mFacebook = null;
		Constants.levelUp = true;
		host.frames(3);
		// The share button sits left of the continue button, 3 px above the background's bottom.
		host.tap(bgRight() - c.valuePutButtonContinue - c.shareProgress.getWidth() / 2, bgTop() + Constants.newBackg.getHeight() - c.shareProgress.getHeight() / 2 - 3);
		assertTrue(host.until(() -> !Constants.levelUp, 3000));
		assertEquals(4, c.State_Game);

		// a mission's reward shared on the wall, signed in anew: the post leads back to the missions
		// (the material reward after a mission's cash-in is a random draw: its screen is set here)
		Utility.mFacebook = null;
		// The material reward's screen is set by hand, since its draw is random.
		c.State_Game = 33;
		host.frames(3);
		host.tap(bgRight() - c.valuePutButtonContinue - c.shareReward.getWidth() / 2, bgTop() + Constants.newBackg.getHeight() - c.shareReward.getHeight() / 2 - 3);
		assertTrue(host.untilState(12, 3000));
	}

	/** A new game, saved by the game and continued from the menu: the farm, its tutorial done. */
	private void farm() throws Exception {
		host = GameHost.start();
		c = host.canvas;
		assertTrue(host.toMenu(10000));
		host.tapPlay();
		// A new game opens at state 12, the farm with its tutorial introduction. The save written
		// here is what Continue loads.
		assertTrue(host.untilState(12, 25000));
		c.thread.saveMap();
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.untilState(4, 3000));
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.untilState(3, 10000));
		assertTrue(host.continueSaved(4, 25000));
		assertFalse(Constants.tutorialActive);
		// Ten frames for the daily bonus, if one is due, to show.
		host.frames(10);
		// the daily bonus of the day, taken
		if (c.wonDaily) {
			// The bonus panel's OK button, centred, at the bottom of its background.
			host.tap(W / 2, H / 2 + Constants.BG_BonusDaily.getHeight() / 2 - Constants.tipsButton.getHeight() / 2);
			assertTrue(host.until(() -> !c.wonDaily, 3000));
		}
	}

	/** The helpers screen from the farm's social button. */
	private void social() {
		host.tap(Constants.posButtonMission_X + c.buttonSocial.getWidth() / 2, Constants.Panel_Money.getHeight() + 20 + c.buttonSocial.getHeight() / 2);
		assertTrue(host.untilState(29, 3000));
	}

	private int cardsY() throws Exception {
		// The top of the cards' row; the offset is a private field read through host.get.
		return H - Constants.itemMarket.getHeight() - (int) host.get("posBackgItemFriends");
	}

	private int helpersY() throws Exception {
		// The helpers' background sits diffBackgItemFriends above the cards.
		return cardsY() - (int) host.get("diffBackgItemFriends");
	}

	/** The centre x of the helpers' card i (0 to 2), as Paint_State_FriendFacebook draws the row. */
	private int card(int i) throws Exception {
		int step = c.itemBackgFace.getWidth() + (int) host.get("diffItemButtonFriends");
		// Three cards centred on the screen. With cards 100 px wide and a 10 px gap, step is 110
		// and card 0's centre is W/2 - 165 + 50 = W/2 - 115.
		return W / 2 - step * 3 / 2 + i * step + c.itemBackgFace.getWidth() / 2;
	}

	/** No friends query still running. */
	private static boolean idleRunner() {
		// The runner is recognised only by its thread's name.
		return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("AsyncFacebookRunner"));
	}

	/** Pack i of the shop's page: down, then up on it. */
	private void pack(int i) {
		// Three packs to a row: i % 3 is the column and i / 3 the row. Spacing uses the first coin
		// icon, and centring uses icon i.
		host.tap(W / 2 - (c.iconCoinsMarket[0].getWidth() + c.diff_X) * 3 / 2 + (i % 3) * (c.iconCoinsMarket[0].getWidth() + c.diff_X) + c.iconDiamondsMarket[i].getWidth() / 2,
				bgTop() + c.diff_Y + (i / 3) * (c.iconCoinsMarket[0].getHeight() + c.diff_Bettewn) + c.iconDiamondsMarket[i].getHeight() / 2);
	}

	/** The farm menu opened, then its market slot. */
	private void openHub() {
		host.tap(Constants.Pos_Menu_Closed_X + Constants.Menu_Closed.getWidth() / 2, H - Constants.Menu_Closed.getHeight() / 2);
		int slot = Constants.MenuOpen_Img.Aux_Image.getWidth() / 5;
		host.tap(Constants.Pos_Menu_Open_X + slot * 2 + slot / 2, H - Constants.MenuOpen_Img.Aux_Image.getHeight() / 2);
		assertTrue(host.untilState(5, 3000));
	}

	private void hubItem(int i) {
		// The hub is a grid three items wide, with a 15 px gap between columns and Pos_Market_Diff
		// between rows.
		host.tap(bgLeft() + c.Pos_Market_X + (i % 3) * (Constants.itemMarket.getWidth() + 15) + Constants.itemMarket.getWidth() / 2,
				bgTop() + c.Pos_Market_Y + (i / 3) * (Constants.itemMarket.getHeight() + c.Pos_Market_Diff) + Constants.itemMarket.getHeight() / 2);
	}

	/** The page's top-left arrow, back to the hub. */
	private void backArrow() {
		host.tap(bgLeft() + Constants.flecha_Izq.getWidth() / 2, bgTop() + Constants.flecha_Izq.getHeight() / 2);
		assertTrue(host.untilState(5, 3000));
	}

	private void closeX() {
		host.tap(bgRight() - Constants.tipsX.getWidth() / 2, bgTop() + Constants.tipsX.getHeight() / 2);
	}

	private static int bgLeft() {
		// The background is centred on the screen; the three helpers below give its edges.
		return W / 2 - Constants.newBackg.getWidth() / 2;
	}

	private static int bgRight() {
		return W / 2 + Constants.newBackg.getWidth() / 2;
	}

	private static int bgTop() {
		return H / 2 - Constants.newBackg.getHeight() / 2;
	}
}
