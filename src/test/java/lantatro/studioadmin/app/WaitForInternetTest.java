/*
 * Robolectric tests of the waitforinternet object held by the slidingpage module, covering the
 * connectivity broadcast, the connectivity check, pinging and the parsing of ping output. Before
 * each test, setUp rebuilds the process globals of main and slidingpage, so every test reads a
 * fresh instance from slidingpage._objwfi. setUp also clears the static pingError, which ping and
 * getPingStats set. Events are checked through the info log under the B4A tag, which logs()
 * filters out of ShadowLog, because Common.Log writes there.
 */
package lantatro.studioadmin.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.velreria.waitforinternet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WaitForInternetTest {
	waitforinternet wfi;

	@Before
	public void setUp() throws Exception {
		main.isFirst = slidingpage.isFirst = true;
		slidingpage._process_globals(); // a new process per test
		main.initializeProcessGlobals();
		AppTest.topic("Dr.X.Y");
		// This is read after topic, by which time the object has been initialized: the first test
		// finds its onInitialized event already logged.
		wfi = slidingpage._objwfi;
		// pingError is static, so a value left by an earlier test would otherwise break the
		// assertNull check in getPingStatsTellsEachOutcome.
		waitforinternet.pingError = null;
	}

	/**
	 * Returns the messages under the B4A tag at the given priority, in the order they were logged;
	 * Common.Log and BA.LogInfo both write at Log.INFO.
	 */
	static List<String> logs(int level) {
		List<String> found = new ArrayList<>();
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("B4A"))
			if (i.type == level)
				found.add(i.msg);
		return found;
	}

	// 13. Initialize and the connectivity broadcast; a second screen's Initialize replaces the first receiver
	@Test
	public void initializeRaisesOnInitializedThenEachBroadcastOnReceived() {
		assertTrue(logs(Log.INFO).contains("[objWFI_onInitialized]"));
		// The second topic call initializes the object again, so the frequency check below gives 2
		// instead of 1 if the first receiver still answers the broadcast.
		AppTest.topic("Dr.X.Y");
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
		AppTest.idle();
		List<String> said = logs(Log.INFO);
		// The receiver logs this message and then "false", so they are the last two info entries.
		assertEquals("There's no network connectivity", said.get(said.size() - 2));
		assertEquals("false", said.get(said.size() - 1));
		assertEquals(1, java.util.Collections.frequency(said, "There's no network connectivity"));
	}

	// 14. isConnectedToInternet
	@Test
	public void connectedOrConnectingCountsAsConnected() {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// No network has been set yet, so this uses Robolectric's default active network, which
		// counts as connected here.
		assertTrue(wfi.isConnectedToInternet());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		// A CONNECTING network also passes, so the check accepts connected or connecting.
		assertTrue(wfi.isConnectedToInternet());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(wfi.isConnectedToInternet());
		// A null active network must give false rather than throw.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(wfi.isConnectedToInternet());
	}

	// 15. ForcePing, demo build
	@Test
	public void forcePingIsNotAvailableInTheDemo() {
		wfi.PingHost = "localhost";
		assertFalse(wfi.ForcePing());
		assertEquals("Ping not available in Demo Version.** DONATIONWARE **", wfi.PingResult);
		// pingError becomes the empty string here, not the null that setUp left.
		assertEquals("", waitforinternet.pingError);
	}

	// 16. Version / About
	@Test
	public void versionAndAbout() {
		assertEquals("1.0.2", wfi.Version());
		assertEquals("WaitForInternet Library - By Jane Sample (jane@vendor.example)", wfi.About());
	}

	// 17. ping and getPingStats
	@Test
	public void pingGivesTheMaximumRoundTripOrItsExit() throws Exception {
		assertEquals(0, wfi.ping("localhost"));
		// On success, PingResult holds a non-negative round-trip time as a decimal string.
		assertTrue(Double.parseDouble(wfi.PingResult) >= 0);
		// The .invalid domain never resolves, so the exit status is 2, PingResult is left empty
		// and the exit code goes into pingError.
		assertEquals(2, wfi.ping("no-such-host.invalid"));
		assertEquals("", wfi.PingResult);
		assertEquals("error, exit = 2", waitforinternet.pingError);
	}

	@Test
	public void getPingStatsTellsEachOutcome() {
		// The result is the max field of min/avg/max/mdev, so 73.767/265.419/970.357/295.038 gives
		// "970.357", and pingError stays null.
		assertEquals("970.357", wfi.getPingStats("1 packets transmitted, 1 received, 0% packet loss, time 0ms\n"
				+ "rtt min/avg/max/mdev = 73.767/265.419/970.357/295.038 ms\n"));
		assertNull(waitforinternet.pingError);
		// Each pair is ping output and the pingError it must set; every one gives null, including
		// partial loss (9 of 10 received) and output not recognised at all.
		String[][] failures = {{"1 packets transmitted, 0 received, 100% packet loss, time 0ms\n", "100% packet loss"},
				{"10 packets transmitted, 9 received, 10% packet loss, time 9ms\n", "partial packet loss"},
				{"ping: unknown host nowhere\n", "unknown host"}, {"ping: socket: Operation not permitted\n", "unknown error in getPingStats"}};
		for (String[] f : failures) {
			assertNull(wfi.getPingStats(f[0]));
			assertEquals(f[1], waitforinternet.pingError);
		}
	}
}
