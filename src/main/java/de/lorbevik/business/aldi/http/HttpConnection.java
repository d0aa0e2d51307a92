/*
 * Runs each get or bitmap call on a new thread. run opens the url, requires HTTP 200, reads the
 * body and reports through send. Every failure is caught and sent as what=1, including a non-200
 * status, an unknown encoding name or an undecodable image.
 */
package de.lorbevik.business.aldi.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET on a worker thread. The handler gets what=0 when it starts, what=1 with the Exception
 * when it fails, what=2 with the body (a String, or a Bitmap for bitmap()) when it is done; arg1
 * carries the value set with setValue.
 */
public class HttpConnection implements Runnable {

	protected Handler handler;
	protected String url;
	private String encoding = "UTF-8";
	private int value;
	private boolean asBitmap;
	/**
	 * Volatile so the worker thread sees a cancel made from the main thread.
	 */
	private volatile boolean cancelled;

	public HttpConnection() {
	}

	public HttpConnection(Handler handler) {
		this.handler = handler;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/** Loads url as text, decoded with the encoding set. */
	public void get(String url) {
		this.url = url;
		asBitmap = false;
		new Thread(this, "HttpConnection").start();
	}

	public void bitmap(String url) {
		this.url = url;
		asBitmap = true;
		new Thread(this, "HttpConnection").start();
	}

	/** No further message is sent. */
	public void cancel() {
		cancelled = true;
	}

	protected void connectionError() {
	}

	@Override
	public void run() {
		send(0, null);
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Thirty-second limits on both connecting and reading, so a stalled server ends in a
			// what=1 message.
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// A non-200 response becomes an exception, so it takes the same what=1 path as
				// network errors.
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			try (InputStream in = connection.getInputStream()) {
				if (asBitmap) {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap == null) {
						throw new IOException("No image at " + url);
					}
					send(2, bitmap);
				} else {
					send(2, new String(in.readAllBytes(), encoding));
				}
			}
		} catch (Exception e) {
			send(1, e);
		} finally {
			// Disconnects on success and on failure alike.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void send(int what, Object obj) {
		// Checked per message: cancel stops messages not yet sent, but one already queued still
		// reaches the handler. Without a handler nothing is sent.
		if (!cancelled && handler != null) {
			handler.sendMessage(handler.obtainMessage(what, value, 0, obj));
		}
	}
}
