/*
 * USB transport for the printer, built on Android's USB host API. connect picks an interface with
 * a bulk OUT endpoint, opens the device and claims that interface; write and read then move data
 * by bulk transfers on the chosen endpoints. The interface, endpoint and connection fields are
 * filled by connect and used by every transfer, and close releases the interface and closes the
 * connection. Permission for the device must already be granted, because connect only checks it.
 */
package com.printer;

import android.annotation.TargetApi;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class UsbPrinterTransport extends PrinterTransport {
	private UsbManager usbManager = null;
	private UsbDevice device = null;
	private UsbInterface usbInterface = null;
	private UsbEndpoint outPoint = null;
	private UsbEndpoint inPoint = null;
	private UsbDeviceConnection connection = null;
	private boolean isConnect = false;

	/**
	 * Copies the range into a fresh array, since bulkTransfer is given the array from index 0.
	 * Waits up to 5000 ms and returns the bytes sent or a negative value, with -1 when not
	 * connected.
	 */
	private int writeChunk(byte[] data, int offset, int length) {
		int result = -1;
		if (outPoint != null && connection != null) {
			byte[] tmp = new byte[length];
			System.arraycopy(data, offset, tmp, 0, length);
			result = connection.bulkTransfer(outPoint, tmp, tmp.length, 5000);
		}
		return result;
	}

	@Override
	public int write(byte[] data, int offset, int length) {
		int result = 0;
		// Repeats until every byte is sent, each chunk starting where the previous one stopped.
		// Any negative chunk result makes the whole write return -1.
		while (result < length) {
			int bytesWrittenOrError = writeChunk(data, offset + result, length - result);
			if (bytesWrittenOrError < 0) {
				result = -1;
				break;
			} else {
				result += bytesWrittenOrError;
			}
		}
		return result;
	}

	@Override
	public int read(byte[] data, int offset, int length, int timeout) {
		int result = -1;
		if (inPoint != null && connection != null) {
			byte[] tmp = new byte[length];
			// A single transfer, so it can return fewer bytes than length. Only the bytes received
			// are copied into data at offset.
			int bytesReadOrError = connection.bulkTransfer(inPoint, tmp, tmp.length, timeout);
			if (bytesReadOrError >= 0) {
				result = bytesReadOrError;
				System.arraycopy(tmp, 0, data, offset, result);
			}
		}
		return result;
	}

	public void close() {
		if (usbInterface != null && connection != null) {
			connection.releaseInterface(usbInterface);
			connection.close();
		}
		isConnect = false;
	}

	public boolean connect(UsbManager usbManager, UsbDevice usbDevice) {
		boolean result = false;
		if (usbManager != null && usbDevice != null) {
			this.usbManager = usbManager;
			this.device = usbDevice;
			if (this.usbManager.hasPermission(this.device)) {
				usbInterface = null;
				// Searches the interfaces in order and stops at the first with a bulk OUT
				// endpoint. The IN endpoint is taken only from that same interface; if it has
				// none, inPoint stays null and read returns -1.
				for (int i = 0; i < device.getInterfaceCount(); i++) {
					usbInterface = device.getInterface(i);
					outPoint = null;
					inPoint = null;
					for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
						UsbEndpoint tmp = usbInterface.getEndpoint(j);
						if (tmp.getDirection() == UsbConstants.USB_DIR_OUT
								&& (tmp.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK)) {
							outPoint = tmp;
						} else {
							if (tmp.getDirection() == UsbConstants.USB_DIR_IN
									&& (tmp.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK)) {
								inPoint = tmp;
							}
						}
						// Stops scanning endpoints once both directions are found.
						if (outPoint != null && inPoint != null) {
							break;
						}
					}

					if (outPoint != null) {
						break;
					}
				}
				// If no interface had a bulk OUT endpoint, nothing is opened and result stays
				// false.
				if (usbInterface != null && outPoint != null) {
					connection = this.usbManager.openDevice(device);
					// Claims the interface with force set, detaching any kernel driver. If the
					// claim fails, the opened connection is closed and cleared.
					if (connection != null && connection.claimInterface(usbInterface, true)) {
						isConnect = true;
						result = true;
					} else if (connection != null) {
						connection.close();
						connection = null;
					}
				}
			}

		}
		return result;

	}

	@Override
	public boolean isConnected() {
		return isConnect;
	}
}
