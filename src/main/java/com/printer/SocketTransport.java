/*
 * TCP transport for the printer. connect opens a socket with a timeout and wraps its streams,
 * write and read work through those streams, and close tears them down. The streams and the
 * isConnect flag are set by connect and cleared by close, so write and read report failure until
 * connect has succeeded.
 */
package com.printer;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketTransport extends PrinterTransport {
	private Socket socket = null;
	private DataInputStream in = null;
	private DataOutputStream out = null;
	private boolean isConnect = false;

	@Override
	public int write(byte[] data, int offset, int length) {
		// Returns the full length once the data is flushed, or -1 when there is no stream or the
		// write throws.
		int result = -1;
		if (out != null) {
			try {
				out.write(data, offset, length);
				out.flush();
				result = length;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public int read(byte[] data, int offset, int length, int delayMS) {
		int totalRead = 0;
		boolean hasError = false;
		int n = 0;
		if (in != null) {
			try {
				long initTime = System.currentTimeMillis();
				// Polls until length bytes have arrived or delayMS has elapsed, sleeping 10 ms
				// whenever nothing is available. A delayMS of zero or less skips the loop and
				// returns 0.
				while ((System.currentTimeMillis() - initTime) < delayMS) {
					if (totalRead == length) {
						break;
					}
					if (in.available() > 0) {
						// read one byte at a time so each can be logged
						if ((n = in.read(data, offset + totalRead, 1)) > 0) {
							Log.i("NETPrinting", "" + data[offset + totalRead]);
							totalRead += n;
						} else {
							hasError = true;
							break;
						}
					} else {
						Thread.sleep(10);
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
				hasError = true;
			}
		}
		// A partial read followed by an error still reports the bytes it got; -1 is returned only
		// when nothing arrived.
		if (hasError && totalRead == 0) {
			totalRead = -1;
		}
		return totalRead;
	}

	public void close() {
		try {
			if (in != null) {
				in.close();
				in = null;
			}
			if (out != null) {
				out.close();
				out = null;
			}
			if (socket != null) {
				socket.close();
				socket = null;
			}
			Log.v("NETRWThread Close", "Close Socket");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared outside the try, so the transport is marked disconnected even when a close
		// throws.
		isConnect = false;
	}

	public boolean connect(String ip, int port) {
		boolean result = false;
		try {

			InetSocketAddress socketAddress = new InetSocketAddress(ip, port);
			Socket newSocket = new Socket();
			// Waits at most 10 seconds. The socket field is assigned only after this succeeds.
			newSocket.connect(socketAddress, 10000);
			socket = newSocket;
			socket.setKeepAlive(true);
			out = new DataOutputStream(socket.getOutputStream());
			in = new DataInputStream(socket.getInputStream());
			result = true;
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (result) {
			isConnect = true;
		} else {
			isConnect = false;
			socket = null;
		}
		// Listeners are notified after both success and failure.
		onConnectStateChanged();
		return result;
	}

	@Override
	public boolean isConnected() {
		return isConnect;
	}
}
