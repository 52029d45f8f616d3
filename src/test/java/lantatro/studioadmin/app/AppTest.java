/*
 * Robolectric tests that drive the app's screens end to end. Before each test the activities'
 * isFirst flags and the process globals are reset. A local HTTP server on a free port answers each
 * path user/file with the body stored in portal, or with 404, and records every path asked.
 * Helpers start activities, advance the main looper, find shown TextViews by their text and follow
 * started intents. signIn serves a sample user's files and logs in, so the data tests start from
 * synced records.
 */
package lantatro.studioadmin.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Maps a path without its leading slash, such as ann_pw/login.txt, to the body served for it.
	 */
	final Map<String, String> portal = new HashMap<>();
	/**
	 * Every requested path in request order, checked by the sync tests.
	 */
	final List<String> asked = new ArrayList<>();
	HttpServer server;

	@Before
	public void setUp() throws Exception {
		// Each activity then builds its processBA again, as on a first launch.
		main.isFirst = studioadmin.isFirst = slidingpage.isFirst = table1.isFirst = true;
		// main.initializeProcessGlobals does nothing once its flag is set, so slidingpage's
		// globals and _loggedin are reset directly.
		slidingpage._process_globals(); // a new process per test
		main.initializeProcessGlobals();
		main._loggedin = false;
		// Port 0 lets the system pick a free port, which serve reads back.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", x -> {
			String path = x.getRequestURI().getPath().substring(1);
			asked.add(path);
			byte[] body = portal.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
			// A length of -1 sends the 404 with no body; writing the empty array then adds
			// nothing.
			x.sendResponseHeaders(portal.containsKey(path) ? 200 : 404, portal.containsKey(path) ? body.length : -1);
			try (OutputStream out = x.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	static void idle() {
		// Advances the main looper clock by 600 ms, enough for the 5 ms layout polls and the 300
		// ms slides to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	static <T extends Activity> T start(Class<T> c, Intent i) {
		// setup drives create, start and resume before the looper is idled.
		T a = Robolectric.buildActivity(c, i).setup().get();
		idle();
		return a;
	}

	static <T extends Activity> T next(Class<T> c) {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Robolectric records the intent but does not launch it, so the test checks its class and
		// starts it by hand.
		assertEquals(c.getName(), i.getComponent().getClassName());
		return start(c, i);
	}

	static slidingpage topic(String t) {
		studioadmin._topictitle = t;
		return start(slidingpage.class, null);
	}

	static List<View> views(View v, List<View> found) {
		// Depth-first with the parent before its children, so texts come in view-tree order.
		found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), found);
		return found;
	}

	static List<String> texts(Activity a) {
		List<String> t = new ArrayList<>();
		for (View v : views(a.getWindow().getDecorView(), new ArrayList<>()))
			if (v instanceof TextView && v.isShown())
				t.add(((TextView) v).getText().toString());
		return t;
	}

	static TextView view(Activity a, String text) {
		for (View v : views(a.getWindow().getDecorView(), new ArrayList<>()))
			if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text))
				return (TextView) v;
		throw new AssertionError("no view " + text + " in " + texts(a));
	}

	static void click(Activity a, String text) {
		assertTrue(view(a, text).performClick());
		idle();
	}

	static ListView list(Activity a) {
		for (View v : views(a.getWindow().getDecorView(), new ArrayList<>()))
			if (v instanceof ListView)
				return (ListView) v;
		throw new AssertionError("no list");
	}

	static List<Object> items(ListView l) {
		List<Object> i = new ArrayList<>();
		for (int p = 0; p < l.getCount(); p++)
			i.add(l.getItemAtPosition(p));
		return i;
	}

	static void choose(ListView l, Object item) {
		// indexOf gives -1 for a missing item.
		l.performItemClick(null, items(l).indexOf(item), 0);
		idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String msgbox() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : shadowOf(d).getMessage().toString();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of a 10 ms real sleep plus a looper idle, so work on the HTTP thread
		// can finish; the assert fails if it never does.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Serves a user's portal folder; null leaves a file out (404). */
	void serve(String user, String login, String collection, String balances, String calendar) {
		// Points the app's downloads at the local server.
		slidingpage._baseurl = "http://localhost:" + server.getAddress().getPort() + "/";
		String[] names = {"login.txt", "collection.txt", "balances.txt", "calendar.txt"}, bodies = {login, collection, balances, calendar};
		for (int i = 0; i < 4; i++)
			if (bodies[i] != null)
				portal.put(user + "/" + names[i], bodies[i]);
	}

	static slidingpage enter(String user, String password) {
		slidingpage s = topic("Login");
		view(s, "User Name :");
		s._edittext.setText(user);
		s._edittext1.setText(password);
		click(s, "OK");
		return s;
	}

	void signIn() throws InterruptedException {
		// Entering Ann and PW asks for folder ann_pw, as loginDownloadsAndSyncsTheRecords shows.
		// Collection lines are date`amount`desc`C or D: C rows count as collection and D rows as
		// expenses.
		serve("ann_pw", "ann:pw", "2024-01-02`500`Prints`C\n2024-01-02`120`Film`D\n2024-01-03`80`Frame`C\n2024-01-01`40`Ink`D\n",
				"Name`Due\nBob`300\n", "Day`Event\nMon`Wedding\n");
		slidingpage s = enter("Ann", "PW");
		// The Login screen is finishing once the sync completes.
		waitFor(s::isFinishing);
	}

	// 1. Start
	@Test
	public void startShowsTheWizardAndItsLastNextStartsTheHome() {
		main m = start(main.class, null);
		// Only the first page's label shows, followed by the wizard's Skip and Next.
		assertEquals(Arrays.asList("Welcome to StudioAdmin", "Skip", "Next"), texts(m));
		assertEquals(3, m._wizard._pi._pnls.length);
		click(m, "Next");
		click(m, "Next");
		// Two Next clicks reach the last page, index 2, where Start appears.
		assertEquals(2, m._wizard._pager.getCurrentPage());
		assertTrue(texts(m).contains("Start"));
		click(m, "Start");
		assertEquals("Please Wait...", toast());
		assertTrue(m.isFinishing());
		next(studioadmin.class);
	}

	@Test
	public void skipStartsTheHomeAndFinishesMain() {
		main m = start(main.class, null);
		click(m, "Skip");
		assertEquals("Please Wait...", toast());
		assertTrue(m.isFinishing());
		next(studioadmin.class);
	}

	// 2. Page indicator
	static void assertFocusOn(clspageindicator pi, int page) {
		// The focus square sits _x to the left of the page's square and is the holder's first
		// child.
		assertEquals((int) (pi._pnls[page].getLeft() - pi._x), pi._pnlfocus.getLeft());
		assertEquals(pi._pnlfocus.getObject(), pi._pnlholder.getObject().getChildAt(0));
	}

	@Test
	public void aClickOnASquareMovesThePagerAndTheFocus() {
		main m = start(main.class, null);
		clspageindicator pi = m._wizard._pi;
		assertFocusOn(pi, 0);
		assertTrue(pi._pnls[2].getObject().performClick());
		idle();
		assertEquals(2, m._wizard._pager.getCurrentPage());
		assertFocusOn(pi, 2);
		// The holder has one square per page plus the focus.
		assertEquals(pi._pnls.length + 1, pi._pnlholder.getObject().getChildCount());
	}

	@Test
	public void theFocusMovesByTranslateAndByScale() throws Exception {
		main m = start(main.class, null);
		// The same check runs for an empty type and for Scale, each on a new wizard over the same
		// activity.
		for (String type : new String[] {"", "Scale"}) {
			clsstartwizard w = new clsstartwizard();
			w._initialize(m.activityBA, 3, true, type);
			w._show(m._activity);
			idle();
			w._pager.GotoPage(1, true);
			idle();
			assertFocusOn(w._pi, 1);
			assertEquals(4, w._pi._pnlholder.getObject().getChildCount());
		}
	}

	// 3. Home
	@Test
	public void theHomeListsTheTopicsAndAChoiceOpensIt() {
		studioadmin h = start(studioadmin.class, null);
		assertEquals(Arrays.asList("Login", "StudioAdmin", "HiTechCreatives", "Logout"), items(list(h)));
		choose(list(h), "HiTechCreatives");
		assertEquals("HiTechCreatives", studioadmin._topictitle);
		next(slidingpage.class);
	}

	@Test
	public void onceLoggedInTheHomeListsTheDataTopics() {
		// Set before the start, since the list is built on resume.
		main._loggedin = true;
		assertEquals(Arrays.asList("Login", "Collection", "Expenses", "Income", "OutStanding", "Calendar", "StudioAdmin",
				"HiTechCreatives", "Logout"), items(list(start(studioadmin.class, null))));
	}

	// 4. Topic screen bar
	@Test
	public void closeWhenNotLoggedInClosesTheScreen() {
		slidingpage s = topic("Login");
		assertTrue(texts(s).containsAll(Arrays.asList("Login", "Close")));
		click(s, "Close");
		assertTrue(s.isFinishing());
		// When logged out, Close starts nothing.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void closeWhenLoggedInAndBackGoHome() {
		main._loggedin = true;
		slidingpage s = topic("Login");
		click(s, "Close");
		assertTrue(s.isFinishing());
		next(studioadmin.class);
		s = topic("Login");
		// Back while logged in also returns home.
		s.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		idle();
		assertTrue(s.isFinishing());
		next(studioadmin.class);
	}

	// 5. Login form
	@Test
	public void theLoginFormChecksItsFieldsAndCancelCloses() {
		slidingpage s = topic("Login");
		assertTrue(texts(s).containsAll(Arrays.asList("User Name :", "Password :", "OK", "Cancel")));
		assertTrue(s._edittext1.getObject().getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
		click(s, "OK");
		assertEquals("Please Enter the User Name", toast());
		s._edittext.setText("ann");
		click(s, "OK");
		assertEquals("Please Enter the Password...", toast());
		click(s, "Cancel");
		assertEquals("Cancel Clicked", toast());
		assertTrue(s.isFinishing());
	}

	@Test
	public void withoutAConnectionTheFormSaysSo() {
		// With no active network, the warning appears on opening and again on OK.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
		topic("Login");
		assertEquals("Internet Connection Not Available", msgbox());
		ShadowAlertDialog.reset();
		enter("ann", "pw");
		assertEquals("Internet Connection Not Available", msgbox());
	}

	// 6. Login and sync
	@Test
	public void loginDownloadsAndSyncsTheRecords() throws Exception {
		signIn();
		// Files are fetched in this order, one after another.
		assertEquals(Arrays.asList("ann_pw/login.txt", "ann_pw/collection.txt", "ann_pw/balances.txt", "ann_pw/calendar.txt"), asked);
		assertEquals("Sync Complete", toast());
		assertTrue(main._loggedin);
		assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), slidingpage._sqlfilename).exists());
	}

	@Test
	public void anUnknownUserIsToldToTryAgain() throws Exception {
		serve("ann_pw", "ann:pw", "", "", "");
		slidingpage s = enter("ann", "nope");
		waitFor(() -> msgbox() != null);
		assertEquals("Invalid Username or Password. Try Again ", msgbox());
		assertFalse(s.isFinishing());
		assertFalse(main._loggedin);
	}

	@Test
	public void aLoginFileForAnotherUserIsRefused() throws Exception {
		serve("ann_pw", "bob:pw", "", "", "");
		slidingpage s = enter("ann", "pw");
		waitFor(() -> msgbox() != null);
		assertEquals("Invalid Username or Password. Try Again ", msgbox());
		// A login file naming another user stops the sync after the first file.
		assertEquals(Arrays.asList("ann_pw/login.txt"), asked);
		assertFalse(s.isFinishing());
		assertFalse(main._loggedin);
	}

	@Test
	public void aMissingFileStopsTheSyncWithItsToast() throws Exception {
		// null leaves balances.txt out, so the third request fails and the toast names Balances.
		serve("ann_pw", "ann:pw", "2024-01-02`500`Prints`C\n", null, "");
		slidingpage s = enter("ann", "pw");
		waitFor(() -> asked.size() == 3 && "No Records Found for Balances".equals(toast()));
		assertFalse(s.isFinishing());
		// With collection.txt also gone, the sync stops with the Expenses toast.
		portal.remove("ann_pw/collection.txt");
		serve("ann_pw", "ann:pw", null, null, null);
		s = enter("ann", "pw");
		waitFor(() -> "No Records Found for Expenses".equals(toast()));
	}

	// 7, 9. Collection / Expenses / Income, and their tables
	@Test
	public void collectionListsItsDatesAndADateShowsItsTable() throws Exception {
		signIn();
		slidingpage s = topic("Collection");
		// Dates of the C rows, newest first, then the *EXIT* item.
		assertEquals(Arrays.asList("2024-01-03", "2024-01-02", "*EXIT*"), items(list(s)));
		choose(list(s), "2024-01-02");
		// The table for 2024-01-02 lists only its C row: the header, then Prints and 500.
		assertEquals(Arrays.asList("Desc", "Amount", "Prints", "500"), texts(next(table1.class)));
		choose(list(s), "*EXIT*");
		assertTrue(s.isFinishing());
	}

	@Test
	public void expensesListTheDebitDates() throws Exception {
		signIn();
		slidingpage s = topic("Expenses");
		assertEquals(Arrays.asList("2024-01-02", "2024-01-01", "*EXIT*"), items(list(s)));
		choose(list(s), "2024-01-01");
		assertEquals(Arrays.asList("Desc", "Amount", "Ink", "40"), texts(next(table1.class)));
	}

	@Test
	public void incomeIsTheDaysCollectionLessItsExpenses() throws Exception {
		signIn();
		slidingpage s = topic("Income");
		assertEquals(Arrays.asList("2024-01-03", "2024-01-02", "2024-01-01", "*EXIT*"), items(list(s)));
		choose(list(s), "2024-01-02");
		// 2024-01-02: collection 500 less expense 120 gives 380.
		assertEquals(Arrays.asList("Income Rs.", "380"), texts(next(table1.class)));
		choose(list(s), "2024-01-01");
		// 2024-01-01 has no collection, so 0 - 40 = -40.
		assertEquals(Arrays.asList("Income Rs.", "-40"), texts(next(table1.class)));
	}

	// 8. OutStanding / Calendar
	@Test
	public void outstandingAndCalendarShowTheDownloadedFiles() throws Exception {
		signIn();
		topic("OutStanding");
		// Each file's first line becomes the header row.
		assertEquals(Arrays.asList("Name", "Due", "Bob", "300"), texts(next(table1.class)));
		topic("Calendar");
		assertEquals(Arrays.asList("Day", "Event", "Mon", "Wedding"), texts(next(table1.class)));
	}

	// 10. StudioAdmin / HiTechCreatives
	@Test
	public void theStudiosTopicsOpenItsSite() {
		for (String t : new String[] {"StudioAdmin", "HiTechCreatives"}) {
			slidingpage s = topic(t);
			Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, i.getAction());
			assertEquals("http://www.creative-studio.example", i.getDataString());
			assertTrue(s.isFinishing());
		}
	}

	// 11. Logout
	@Test
	public void logoutClosesAndExits() {
		slidingpage s = topic("Logout");
		assertTrue(s.isFinishing());
		// Logout also kills the process.
		assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	// 12. Any other topic
	@Test
	public void otherTopicsAreUnderDevelopmentAndTemplatesDoNothing() {
		topic("Gallery");
		assertEquals("Under Development", toast());
		ShadowToast.reset();
		slidingpage s = topic("Dr.X.Y");
		// Dr.X.Y shows no toast and keeps the screen open, unlike Gallery.
		assertNull(toast());
		assertFalse(s.isFinishing());
	}
}
