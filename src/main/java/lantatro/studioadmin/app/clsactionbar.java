/*
 * Builds a bar panel inside a parent and fills it with label buttons, each showing its icon as a
 * top compound drawable and holding its two callback sub names in its tag. Each new button and
 * each setter that changes widths re-runs _arrange, which sets each button's width and left edge
 * from left to right. For a bar that does not fill its parent, _arrange also resizes the panel to
 * fit. Clicks come back through the btn event prefix to _raisebutton, which takes the sub name
 * from the tag and calls it on the callback module. _initialize must run first, since it creates
 * the panel and sets the height every button uses.
 */
package lantatro.studioadmin.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A bar of buttons side by side, each an icon above its text, with a divider between them. A click calls the
 * module's click sub with (this bar, the button), a long click its long-click sub.
 */
public class clsactionbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: filled by reflection the first time any bar is initialized, then
     * handed to each later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "lantatro.studioadmin.app.clsactionbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs on every _initialize call, so _class_globals resets all fields, including a new
        // empty panel, before the caller's values are stored.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbar = null;
public Object _module = null;
public boolean _fillparent = false;
public boolean _samewidth = false;
public boolean _iconaswide = false;
public int _height = 0;
public int _dividerwidth = 0;
/**
 * When set, buttons added afterwards get it as their pressed-state background; buttons already
 * added keep theirs.
 */
public android.graphics.drawable.Drawable _presseddrawable = null;
public String  _class_globals() throws Exception{
_pnlbar = new anywheresoftware.b4a.objects.PanelWrapper();
_module = new Object();
_fillparent = false;
_samewidth = false;
_iconaswide = false;
_height = 0;
_dividerwidth = 0;
_presseddrawable = null;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,boolean _visible,boolean _fill,int _barheight,Object _callbackmodule) throws Exception{
innerInitialize(_ba);
_pnlbar.Initialize(ba,"");
_pnlbar.setVisible(_visible);
_fillparent = _fill;
_height = _barheight;
_module = _callbackmodule;
 // a bar that does not fill its parent grows with its buttons
_parent.AddView((android.view.View)(_pnlbar.getObject()),(int) (0),(int) (0),(_fillparent) ? _parent.getWidth() : 0,_height);
return "";
}
/**
 * Equal widths only take effect when the bar fills its parent; see _arrange.
 */
public String  _samewidthforall(boolean _same) throws Exception{
_samewidth = _same;
_arrange();
return "";
}
/**
 * Read only in _addbutton, so it changes the icon width of buttons added after the call and does
 * not re-run _arrange.
 */
public String  _seticonaswideastext(boolean _wide) throws Exception{
_iconaswide = _wide;
return "";
}
public String  _setbackground(android.graphics.drawable.Drawable _background) throws Exception{
_pnlbar.setBackground(_background);
return "";
}
public String  _replacepresseddrawable(android.graphics.drawable.Drawable _pressed) throws Exception{
_presseddrawable = _pressed;
return "";
}
/**
 * The width is a byte, so it ranges from -128 to 127 pixels.
 */
public String  _setdividerwidth(byte _width) throws Exception{
_dividerwidth = _width;
_arrange();
return "";
}
public anywheresoftware.b4a.objects.LabelWrapper  _addbutton(android.graphics.Bitmap _icon,String _text,byte _textposition,short _id,String _clicksub,String _longclicksub) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
android.graphics.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
int _iconsize = 0;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
// The event prefix btn routes both click kinds of every button to _btn_click and _btn_longclick
// below.
_btn.Initialize(ba,"btn");
_btn.setText(BA.ObjectToCharSequence(_text));
_btn.setTextSize((float) (12));
_btn.setTextColor(__c.Colors.White);
_btn.setGravity(__c.Gravity.CENTER);
// _raisebutton reads index 0 for a click and index 1 for a long click.
_btn.setTag((Object)(new String[]{_clicksub,_longclicksub}));
_iconsize = (int) (_height/(double)2);
_bd = new android.graphics.drawable.BitmapDrawable(ba.context.getResources(),_icon);
// The icon height is half the bar height, truncated; the width is the measured text width when
// _iconaswide is set, else square, so a 60 px bar gives a 30 x 30 icon.
_bd.setBounds(0,0,(_iconaswide) ? (int) (_btn.getObject().getPaint().measureText(_text)) : _iconsize,_iconsize);
_btn.getObject().setCompoundDrawables(null,_bd,null,null);
if (_presseddrawable != null) { 
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_sld.AddState(android.R.attr.state_pressed,_presseddrawable);
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
 };
// Added at x 0 with width 0; _arrange gives the real width and left right after.
_pnlbar.AddView((android.view.View)(_btn.getObject()),(int) (0),(int) (0),(int) (0),_height);
_arrange();
return _btn;
}
public String  _arrange() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
int _count = 0;
int _x = 0;
int _w = 0;
int _i = 0;
_count = _pnlbar.getObject().getChildCount();
_x = (int) (0);
for (_i = 0; _i <= _count-1; _i++) {
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn.setObject((android.widget.TextView)(_pnlbar.getObject().getChildAt(_i)));
// Equal shares need a known panel width, so only a bar that fills its parent uses them.
if (_samewidth && _fillparent) { 
// The panel width less all dividers is split evenly: 300 px, 3 buttons and divider 3 give (300 -
// 6) / 3 = 98 px each.
_w = (int) ((_pnlbar.getWidth()-_dividerwidth*(_count-1))/(double)_count);
 }else {
// Otherwise each button is its text width plus 16 dip of padding; the icon width is not counted.
_w = (int) (_btn.getObject().getPaint().measureText(_btn.getText())+__c.DipToCurrent((int) (16)));
 };
((anywheresoftware.b4a.BALayout.LayoutParams) _btn.getObject().getLayoutParams()).width = _w;
_btn.setLeft(_x);
_x = (int) (_x+_w+_dividerwidth);
 }
if (_fillparent==__c.False) { 
// The total width drops the trailing divider; with no buttons x is 0, and the max keeps the width
// from becoming -dividerwidth.
_pnlbar.getObject().getLayoutParams().width = (int) (Math.max(0,_x-_dividerwidth));
 };
return "";
}
public String  _btn_click() throws Exception{
_raisebutton((int) (0));
return "";
}
public String  _btn_longclick() throws Exception{
_raisebutton((int) (1));
return "";
}
public String  _raisebutton(int _which) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label whose click or long click fired, so its own tag picks the sub.
_btn.setObject((android.widget.TextView)(__c.Sender(ba)));
 // an empty name or a sub the module lacks calls nothing
__c.CallSubNew3(ba,_module,((String[]) _btn.getTag())[_which],clsactionbar.this,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for Sender(ba) and answers SubNotFound, so no sub is run from this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
