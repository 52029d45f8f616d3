// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ServiceHelper): the starter service's hand-over.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** This app has no starter service, so the activity posts its own WaitForLayout. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean always) {
			return true;
		}
	}
}
