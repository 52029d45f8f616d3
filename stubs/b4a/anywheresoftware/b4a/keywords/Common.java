// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.Common): the keywords the modules call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class Common {
	public static final boolean True = true, False = false;
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Colors Colors = new Colors();
	public static final Regex Regex = new Regex();
	public static final DateTime DateTime = new DateTime();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final Bit Bit = new Bit();
	public static final Gravity Gravity = new Gravity();

	public static class Colors {
		public final int Transparent = 0, Black = 0xff000000, White = 0xffffffff, Red = 0xffff0000, Blue = 0xff0000ff;

		public int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}

		public int ARGB(int a, int r, int g, int b) {
			return android.graphics.Color.argb(a, r, g, b);
		}
	}

	public static class Regex {
		public String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	public static class DateTime {
		public long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class KeyCodes {
		public final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	public static class Bit {
		public int Or(int a, int b) {
			return a | b;
		}
	}

	public static class Gravity {
		public final int FILL = android.view.Gravity.FILL, CENTER = android.view.Gravity.CENTER;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(Arrays.asList(array));
		return l;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	/** activity: an Intent, an activity class or its name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, activity instanceof Class
				? (Class<?>) activity : Class.forName(BA.packageName + "." + ((String) activity).toLowerCase(BA.cul))));
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callSub(component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callSub(component, sub, arg1, arg2);
	}

	/** component: a class instance, or an activity class, which is called only while it runs. */
	private static Object callSub(Object component, String sub, Object... args) {
		BA target;
		if (component instanceof B4AClass.ImplB4AClass)
			target = ((B4AClass.ImplB4AClass) component).ba;
		else {
			try {
				target = (BA) ((Class<?>) component).getField("processBA").get(null);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			if (target == null || target.sharedProcessBA.isActivityPaused)
				return null;
		}
		return target.raiseEvent2(null, true, sub, false, args);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * This stub returns as soon as the dialog is shown, unlike B4A's Msgbox, which is modal and
	 * waits until the user closes it.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		anywheresoftware.b4a.Msgbox.dialog = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	/**
	 * This stub ignores color and logs like Log, whereas B4A's LogColor shows the message in the
	 * IDE in that color.
	 */
	public static void LogColor(String message, int color) {
		android.util.Log.i("B4A", message);
	}

	/** The main looper handles the pending messages once the running sub returns. */
	public static void DoEvents() {
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
			b.setObject(BitmapFactory.decodeStream(in));
		}
		return b;
	}
}
