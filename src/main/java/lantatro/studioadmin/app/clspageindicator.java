package lantatro.studioadmin.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * This pager draws one small square per page inside a holder panel. A larger focus square sits
 * behind the current page's indicator and is moved by animation.
 */
public class clspageindicator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The sub lookup map is static, so it is built by reflection only for the first instance and
     * then shared by all later ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "lantatro.studioadmin.app.clspageindicator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are set up through reflection. Otherwise they are set up
        // through the event mechanism, and either way Class_Globals runs before Initialize
        // continues.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clspageindicator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlholder = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _pnls = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfocus = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfocus2 = null;
public int _indicatorsize = 0;
public int _focussize = 0;
public double _x = 0.0;
public int _newx = 0;
public Object _pmodule = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public lantatro.studioadmin.app.main _main = null;
public lantatro.studioadmin.app.slidingpage _slidingpage = null;
public lantatro.studioadmin.app.table1 _table1 = null;
public lantatro.studioadmin.app.studioadmin _studioadmin = null;
public lantatro.studioadmin.app.slidingpanels _slidingpanels = null;
public String  _addtoparent(anywheresoftware.b4a.objects.PanelWrapper _toppanel,int _left,int _top,int _width,int _height) throws Exception{
 //BA.debugLineNum = 150;BA.debugLine="Sub AddToParent(TopPanel As Panel, Left As Int, Top As Int, Width As Int, Height As Int)";
 //BA.debugLineNum = 151;BA.debugLine="TopPanel.AddView(pnlHolder, Left, Top, Width, Height)";
_toppanel.AddView((android.view.View)(_pnlholder.getObject()),_left,_top,_width,_height);
 //BA.debugLineNum = 152;BA.debugLine="createPager";
_createpager();
 //BA.debugLineNum = 153;BA.debugLine="End Sub";
return "";
}
public String  _anim_animationend() throws Exception{
 //BA.debugLineNum = 181;BA.debugLine="Sub anim_AnimationEnd";
 //BA.debugLineNum = 182;BA.debugLine="pnlFocus.left = pnlFocus.Left + newx";
_pnlfocus.setLeft((int) (_pnlfocus.getLeft()+_newx));
 //BA.debugLineNum = 183;BA.debugLine="End Sub";
return "";
}
public String  _animalpha1_animationend() throws Exception{
 //BA.debugLineNum = 175;BA.debugLine="Sub AnimAlpha1_AnimationEnd";
 //BA.debugLineNum = 177;BA.debugLine="End Sub";
return "";
}
public String  _animalpha2_animationend() throws Exception{
 //BA.debugLineNum = 169;BA.debugLine="Sub AnimAlpha2_AnimationEnd";
 //BA.debugLineNum = 170;BA.debugLine="pnlFocus.RemoveView";
_pnlfocus.RemoveView();
 //BA.debugLineNum = 171;BA.debugLine="pnlFocus = pnlFocus2";
_pnlfocus = _pnlfocus2;
 //BA.debugLineNum = 173;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 5;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 7;BA.debugLine="Private anim As AnimationPlus";
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private pnlHolder As Panel";
_pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private pnls(0) As Panel";
_pnls = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
// pnls starts with length zero, so this loop creates nothing until Initialize replaces the array.
int d0 = _pnls.length;
for (int i0 = 0;i0 < d0;i0++) {
_pnls[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
 //BA.debugLineNum = 10;BA.debugLine="Private pnlFocus As Panel";
_pnlfocus = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private pnlFocus2 As Panel";
_pnlfocus2 = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private indicatorSize As Int = 20dip";
_indicatorsize = __c.DipToCurrent((int) (20));
 //BA.debugLineNum = 13;BA.debugLine="Private focusSize As Int = 30dip";
_focussize = __c.DipToCurrent((int) (30));
 //BA.debugLineNum = 14;BA.debugLine="Private x As Double = (focusSize - indicatorSize)";
_x = (_focussize-_indicatorsize)/(double)2;
 //BA.debugLineNum = 15;BA.debugLine="Private newx As Int";
_newx = 0;
 //BA.debugLineNum = 17;BA.debugLine="Private Pmodule As Object";
_pmodule = new Object();
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
public String  _createpager() throws Exception{
int _g = 0;
int _i = 0;
 //BA.debugLineNum = 135;BA.debugLine="Sub createPager";
 // gap between indicators, spread evenly across the holder
_g = (int) ((_pnlholder.getWidth()-_pnls.length*_indicatorsize)/(double)_pnls.length);
 // one indicator per page
{
int step2 = 1;
int limit2 = (int) (_pnls.length-1);
// limit2 is count - 1, so i takes each index from 0 to count - 1 once.
for (_i = 0 ;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
 //BA.debugLineNum = 138;BA.debugLine="pnlHolder.AddView(pnls(i),g * 0.5 + (g+indicato";
_pnlholder.AddView((android.view.View)(_pnls[_i].getObject()),(int) ((_g*0.5+(_g+_indicatorsize)*_i)),(int) ((_pnlholder.getHeight()-_indicatorsize)/(double)2),_indicatorsize,_indicatorsize);
 //BA.debugLineNum = 139;BA.debugLine="pnls(i).color = Colors.RGB(50, 205, 50)";
_pnls[_i].setColor(__c.Colors.RGB((int) (50),(int) (205),(int) (50)));
 }
};
 //BA.debugLineNum = 141;BA.debugLine="pnlHolder.AddView(pnlFocus, pnls(0).Left - x,pnls";
_pnlholder.AddView((android.view.View)(_pnlfocus.getObject()),(int) ((_pnls[(int) (0)].getLeft()-_x)),(int) ((_pnls[(int) (0)].getTop()-_x)),_focussize,_focussize);
 //BA.debugLineNum = 142;BA.debugLine="pnlFocus.Color = Colors.RGB(185, 100, 80)";
_pnlfocus.setColor(__c.Colors.RGB((int) (185),(int) (100),(int) (80)));
 //BA.debugLineNum = 143;BA.debugLine="pnlFocus.SendToBack";
_pnlfocus.SendToBack();
 //BA.debugLineNum = 145;BA.debugLine="End Sub";
return "";
}
/**
 * The holder has no size until AddToParent is called, which is where the indicators are laid out,
 * so this must be called first.
 */
public String  _initialize(anywheresoftware.b4a.BA _vba,Object _module,int _icount) throws Exception{
int _i = 0;
innerInitialize(_vba);
 //BA.debugLineNum = 58;BA.debugLine="Public Sub Initialize (module As Object,iCount As";
 //BA.debugLineNum = 59;BA.debugLine="pnlHolder.Initialize(\"\")";
_pnlholder.Initialize(ba,"");
 //BA.debugLineNum = 60;BA.debugLine="pnlHolder.Color = Colors.Transparent";
_pnlholder.setColor(__c.Colors.Transparent);
 // one panel per page
_pnls = new anywheresoftware.b4a.objects.PanelWrapper[_icount];
{
int d0 = _pnls.length;
for (int i0 = 0;i0 < d0;i0++) {
_pnls[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
 //BA.debugLineNum = 62;BA.debugLine="For i = 0 To iCount -1";
{
int step2 = 1;
int limit2 = (int) (_icount-1);
for (_i = 0 ;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
 //BA.debugLineNum = 63;BA.debugLine="pnls(i).Initialize(\"pnlIndicator\")";
_pnls[_i].Initialize(ba,"pnlIndicator");
 //BA.debugLineNum = 64;BA.debugLine="pnls(i).Tag = i";
_pnls[_i].setTag((Object)(_i));
 }
};
 //BA.debugLineNum = 66;BA.debugLine="pnlFocus.Initialize(\"\")";
_pnlfocus.Initialize(ba,"");
 //BA.debugLineNum = 67;BA.debugLine="Pmodule = module";
_pmodule = _module;
 //BA.debugLineNum = 68;BA.debugLine="End Sub";
return "";
}
public String  _pnlindicator_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
 //BA.debugLineNum = 70;BA.debugLine="Sub pnlIndicator_Click";
 //BA.debugLineNum = 71;BA.debugLine="Dim pnl As Panel = Sender";
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the indicator panel that raised the click. All indicators share the pnlIndicator event
// name.
_pnl.setObject((android.view.ViewGroup)(__c.Sender(ba)));
 //BA.debugLineNum = 72;BA.debugLine="CallSubNew2(Pmodule,\"IndicatorClicked\",pnl.Tag)";
__c.CallSubNew2(ba,_pmodule,"IndicatorClicked",_pnl.getTag());
 //BA.debugLineNum = 73;BA.debugLine="End Sub";
return "";
}
public String  _setfocus(int _findex) throws Exception{
double _tox = 0;
double _fx = 0;
double _targetx = 0;
 //BA.debugLineNum = 155;BA.debugLine="Public Sub SetFocus(fIndex As Int)";
 //BA.debugLineNum = 156;BA.debugLine="If fIndex <= pnls.Length -1 Then";
if (_findex<=_pnls.length-1) { 
 //BA.debugLineNum = 157;BA.debugLine="Dim toX As Double = pnls(fIndex).Left - x";
_tox = _pnls[_findex].getLeft()-_x;
 //BA.debugLineNum = 158;BA.debugLine="Dim fx As Double = pnlFocus.Left + pnlFocus.Widt";
_fx = _pnlfocus.getLeft()+_pnlfocus.getWidth()/(double)2;
 //BA.debugLineNum = 160;BA.debugLine="Dim newX As Double = toX + pnlFocus.Width/2";
_targetx = _tox+_pnlfocus.getWidth()/(double)2;
 //BA.debugLineNum = 161;BA.debugLine="newx = newX - fx";
_newx = (int) (_targetx-_fx);
 //BA.debugLineNum = 163;BA.debugLine="anim.InitializeTranslate(\"Anim\", 0, 0, newx, 0)";
_anim.InitializeTranslate(ba,"Anim",(float) (0),(float) (0),(float) (_targetx-_fx),(float) (0));
 //BA.debugLineNum = 164;BA.debugLine="anim.Duration = 400";
_anim.setDuration((long) (400));
 // combine interpolator modes 3 and 6
_anim.SetInterpolator(__c.Bit.Or((int) (3),(int) (6)));
 //BA.debugLineNum = 166;BA.debugLine="anim.Start(pnlFocus)";
_anim.Start((android.view.View)(_pnlfocus.getObject()));
 };
 //BA.debugLineNum = 168;BA.debugLine="End Sub";
return "";
}
public String  _setfocus2(int _fnewindex,String _atype) throws Exception{
double _tox = 0;
double _fx = 0;
flm.b4a.animationplus.AnimationPlusWrapper _anim2 = null;
 //BA.debugLineNum = 185;BA.debugLine="Public Sub SetFocus2(fNewIndex As Int,atype As Str";
 //BA.debugLineNum = 186;BA.debugLine="If fNewIndex <= pnls.Length -1 Then";
if (_fnewindex<=_pnls.length-1) { 
 //BA.debugLineNum = 187;BA.debugLine="Dim toX As Double = pnls(fNewIndex).Left - x";
_tox = _pnls[_fnewindex].getLeft()-_x;
 //BA.debugLineNum = 188;BA.debugLine="Dim fx As Double = pnlFocus.Left + pnlFocus.Widt";
_fx = _pnlfocus.getLeft()+_pnlfocus.getWidth()/(double)2;
 //BA.debugLineNum = 192;BA.debugLine="newx = (toX + pnlFocus.Width/2) - fx";
_newx = (int) ((_tox+_pnlfocus.getWidth()/(double)2)-_fx);
 //BA.debugLineNum = 193;BA.debugLine="Dim anim2 As AnimationPlus";
_anim2 = new flm.b4a.animationplus.AnimationPlusWrapper();
 // fresh focus panel that fades or scales in at the new index
_pnlfocus2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfocus2.Initialize(ba,"");
 //BA.debugLineNum = 195;BA.debugLine="If fNewIndex = pnls.length Then fNewIndex = 0";
if (_fnewindex==_pnls.length) { 
_fnewindex = (int) (0);};
 //BA.debugLineNum = 196;BA.debugLine="pnlHolder.AddView(pnlFocus2, pnls(fNewIndex).Left";
_pnlholder.AddView((android.view.View)(_pnlfocus2.getObject()),(int) ((_pnls[_fnewindex].getLeft()-_x)),(int) ((_pnls[_fnewindex].getTop()-_x)),_focussize,_focussize);
 //BA.debugLineNum = 197;BA.debugLine="pnlFocus2.Color = Colors.RGB(185, 100, 80)";
_pnlfocus2.setColor(__c.Colors.RGB((int) (185),(int) (100),(int) (80)));
 //BA.debugLineNum = 198;BA.debugLine="pnlFocus2.SendToBack";
_pnlfocus2.SendToBack();
 //BA.debugLineNum = 199;BA.debugLine="If atype = \"Alpha\" Then";
if ((_atype).equals("Alpha")) { 
 //BA.debugLineNum = 200;BA.debugLine="anim.InitializeAlpha(\"AnimAlpha1\",1,0)";
_anim.InitializeAlpha(ba,"AnimAlpha1",(float) (1),(float) (0));
 //BA.debugLineNum = 201;BA.debugLine="anim2.InitializeAlpha(\"AnimAlpha2\",0,1)";
_anim2.InitializeAlpha(ba,"AnimAlpha2",(float) (0),(float) (1));
 }else {
 //BA.debugLineNum = 203;BA.debugLine="anim.InitializeScaleCenter(\"AnimAlpha1\", 1.0f, 1";
_anim.InitializeScaleCenter(ba,"AnimAlpha1",(float) (1),(float) (1),(float) (0.5),(float) (0.5),(android.view.View)(_pnlfocus.getObject()));
 //BA.debugLineNum = 204;BA.debugLine="anim2.InitializeScaleCenter(\"AnimAlpha2\",0.5, 0.5";
_anim2.InitializeScaleCenter(ba,"AnimAlpha2",(float) (0.5),(float) (0.5),(float) (1),(float) (1),(android.view.View)(_pnlfocus2.getObject()));
 };
 //BA.debugLineNum = 206;BA.debugLine="anim.Duration = 400";
_anim.setDuration((long) (400));
 //BA.debugLineNum = 207;BA.debugLine="anim.Start(pnlFocus)";
_anim.Start((android.view.View)(_pnlfocus.getObject()));
 //BA.debugLineNum = 208;BA.debugLine="anim2.Duration = 400";
_anim2.setDuration((long) (400));
 //BA.debugLineNum = 209;BA.debugLine="anim2.Start(pnlFocus2)";
_anim2.Start((android.view.View)(_pnlfocus2.getObject()));
 };
 //BA.debugLineNum = 213;BA.debugLine="End Sub";
return "";
}
/**
 * This must be called before AddToParent, because createPager reads these sizes. The values are
 * taken as given, with no dip conversion, unlike the 20dip and 30dip defaults.
 */
public String  _setindicatorsize(int _iindicatorsize,int _ifocussize) throws Exception{
 //BA.debugLineNum = 50;BA.debugLine="Public Sub SetIndicatorSize(iIndicatorSize As Int,";
 //BA.debugLineNum = 51;BA.debugLine="indicatorSize = iIndicatorSize";
_indicatorsize = _iindicatorsize;
 //BA.debugLineNum = 52;BA.debugLine="focusSize = iFocusSize";
_focussize = _ifocussize;
 //BA.debugLineNum = 53;BA.debugLine="x = (focusSize - indicatorSize) /2";
_x = (_focussize-_indicatorsize)/(double)2;
 //BA.debugLineNum = 54;BA.debugLine="End Sub";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored so that Sender works inside the sub. Returning SubNotFound signals that no
// sub is handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
