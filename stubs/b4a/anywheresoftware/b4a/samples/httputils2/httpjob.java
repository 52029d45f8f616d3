// Stand-in for the B4A library HttpUtils2 (httpjob): a GET off the main thread; its end raises JobDone(job) in the module that started it.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	private BA ba;
	private java.io.File body;

	public String _initialize(BA _ba, String _name, Object _targetmodule) {
		ba = _ba;
		_jobname = _name;
		_target = _targetmodule;
		return "";
	}

	/** On an error status, _errormessage is its reason phrase; on an exception, its message. */
	public String _download(final String _link) {
		new Thread(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(_link).openConnection();
				if (c.getResponseCode() >= 300)
					_errormessage = c.getResponseMessage();
				else {
					java.io.File f = java.io.File.createTempFile("httpjob", null, BA.applicationContext.getCacheDir());
					try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(f)) {
						in.transferTo(out);
					}
					body = f;
					_success = true;
				}
			} catch (Exception e) {
				_errormessage = e.getMessage();
			}
			BA.handler.post(() -> Common.CallSubNew2(ba, _target, "JobDone", this));
		}).start();
		return "";
	}

	public File.InputStreamWrapper _getinputstream() throws IOException {
		return Common.File.OpenInput(body.getParent(), body.getName());
	}

	public String _release() {
		if (body != null)
			body.delete();
		return "";
	}
}
