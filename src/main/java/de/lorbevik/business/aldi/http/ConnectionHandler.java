/*
 * Handler bound to the main looper, so HttpConnection results are handled on the UI thread.
 */
package de.lorbevik.business.aldi.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Receives an HttpConnection's messages on the main thread; getData() is the payload of the one being handled. */
public class ConnectionHandler extends Handler {

	private Object data;

	public ConnectionHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Stored before handleMessage runs, so getData() called there returns this message's obj.
		data = msg.obj;
		super.dispatchMessage(msg);
	}

	public Object getData() {
		return data;
	}
}
