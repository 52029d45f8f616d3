// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.EditTextWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected View newView(Context context) {
		return new EditText(context);
	}

	public void setPasswordMode(boolean password) {
		getObject().setInputType(InputType.TYPE_CLASS_TEXT | (password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
	}
}
