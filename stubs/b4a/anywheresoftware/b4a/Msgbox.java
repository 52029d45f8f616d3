// Stand-in for the B4A runtime (anywheresoftware.b4a.Msgbox): the message box that is open, dismissed on pause.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;
	public static android.app.AlertDialog dialog;

	public static void dismiss(boolean force) {
		if (dialog != null)
			dialog.dismiss();
		dialog = null;
	}
}
