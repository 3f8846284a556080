/*
 * Builds printer command byte sequences and sends them through a replaceable PrinterTransport.
 * Each print or setting method checks its arguments and patches parameter bytes into the command
 * templates held by the PrinterCommands instance. It then concatenates those templates with any
 * encoded text and issues one write; out-of-range arguments make the call return without sending.
 * Because templates are patched in place, a value written by one call stays in its template until
 * another call overwrites it. Bitmaps pass through resize, grayscale, one-value-per-pixel
 * conversion and raster packing, while authenticate and waitReady also read replies, so they need
 * a transport whose read works.
 */
package com.printer;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class ThermalPrinter {

	/**
	 * Starts as a plain PrinterTransport; setTransport replaces it, for example with a connected
	 * SocketTransport or UsbPrinterTransport.
	 */
	public PrinterTransport transport = new PrinterTransport();
	private PrinterCommands commands = new PrinterCommands();

	/**
	 * Reads the pixels row by row into an int array and has BitmapConverter write one byte per
	 * pixel, in the same row-major order, into an array of equal size.
	 */
	private byte[] bitmapToBinaryBytes(Bitmap bitmap) {
		int[] rgbInts = new int[bitmap.getWidth() * bitmap.getHeight()];
		byte[] rgbBytes = new byte[(bitmap.getWidth()) * (bitmap.getHeight())];
		bitmap.getPixels(rgbInts, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		BitmapConverter.toBinaryBytes(rgbInts, bitmap.getWidth(), bitmap.getHeight(), rgbBytes);
		return rgbBytes;
	}

	/**
	 * Turns one-value-per-pixel data into raster commands, one command per pixel row. Each pixel
	 * value must be 0 or 1, because it indexes the two-entry bit tables, and eight pixels fill one
	 * byte with the first pixel in the high bit. Example: width 16 and 32 pixels give h_lo 2 rows,
	 * rasterBytes 2, and 2 × (3 + 5 + 2) = 20 output bytes.
	 */
	private byte[] packRaster(byte[] rasterBits, int rasterBitmapWidth, int mode) {
		int[] bit7 = { 0, 128 };
		int[] bit6 = { 0, 64 };
		int[] bit5 = { 0, 32 };
		int[] bit4 = { 0, 16 };
		int[] bit3 = { 0, 8 };
		int[] bit2 = { 0, 4 };
		int[] bit1 = { 0, 2 };
		int[] baseHeader = { 0x1D, 0x76, 0x30 };

		// Only the lowest bit of mode is kept.
		int m = mode & 0x01;
		int h_lo = rasterBits.length / rasterBitmapWidth;
		int l_lo, l_hi;
		// Callers pass a width already rounded up to a multiple of 8, so each row maps to exactly
		// width / 8 bytes.
		int rasterBytes = rasterBitmapWidth / 8;
		/*
		 * 1D 76 30 [m] [xL xH] [yL yH] [d1...dk], one raster line per command
		 */
		int nPackedRasterBytes = (baseHeader.length + 5 + rasterBytes) * h_lo;
		int retiidx = 0;
		byte[] ret = new byte[nPackedRasterBytes];

		int srciidx = 0;

		for (int i = 0; i < h_lo; i++) {
			// set base header
			for (int idx = 0; idx < baseHeader.length; idx++) {
				ret[retiidx++] = (byte) baseHeader[idx];
			}

			// set m
			ret[retiidx++] = (byte) m;

			// set line bytes
			l_lo = rasterBytes % 256;
			// The row byte count is split little-endian, so 300 bytes would be sent as 44, 1.
			l_hi = rasterBytes / 256;
			ret[retiidx++] = (byte) l_lo;
			ret[retiidx++] = (byte) l_hi;

			// set line count: yL = 1, yH = 0
			ret[retiidx++] = (byte) 1;
			ret[retiidx++] = (byte) 0;

			// srciidx advances 8 per output byte and is never reset, so the rows are consumed one
			// after another from rasterBits.
			for (int j = 0; j < rasterBytes; j++) {
				// The last pixel is added as is, because its bit weight is 1.
				ret[retiidx++] = (byte) (bit7[rasterBits[srciidx++]] + bit6[rasterBits[srciidx++]]
						+ bit5[rasterBits[srciidx++]] + bit4[rasterBits[srciidx++]] + bit3[rasterBits[srciidx++]]
						+ bit2[rasterBits[srciidx++]] + bit1[rasterBits[srciidx++]] + (rasterBits[srciidx++]));
			}
		}

		return ret;
	}

	public void setPrintMode(int mode) {
		// Modes outside 0-2 are ignored.
		if (mode >= 0 && mode <= 2) {
			byte[] tmp = commands.printModeCommand;
			tmp[2] = (byte) mode;
			transport.write(tmp, 0, tmp.length);
		}
	}

	public void setPosition(int x, int y) {
		// Accepts x 0-15 and y 0-10 or 16-19; a y of 11 to 15 is rejected. Both position commands
		// go out in one write.
		if (!((y < 16 & y > 10) | (x < 0 | x > 15) | (y < 0 | y > 19))) {
			commands.positionXCommand[2] = (byte) x;
			commands.positionYCommand[2] = (byte) y;
			byte[] tmp = ByteArrays.concat(new byte[][] { commands.positionXCommand, commands.positionYCommand });
			transport.write(tmp, 0, tmp.length);
		}
	}

	public void printBitmap(Bitmap bitmap, int width, int xmode) {

		int alignedWidth = width;
		// Rounds the width up to a multiple of 8 and scales the height by the same factor, also
		// rounded up. Example: width 100 and a 200×50 bitmap give 104, and 104 × 50 / 200 = 26,
		// rounded to 32.
		alignedWidth = (alignedWidth + 7) / 8 * 8;
		int alignedHeight = (alignedWidth * bitmap.getHeight() / bitmap.getWidth());
		alignedHeight = (alignedHeight + 7) / 8 * 8;

		Bitmap scaled_1bit = BitmapConverter
				.toGrayscale(BitmapConverter.resize(bitmap, alignedWidth, alignedHeight));
		byte[] byte_1bit_new = bitmapToBinaryBytes(scaled_1bit);
		byte[] rasterBitmap = packRaster(byte_1bit_new, alignedWidth, xmode);
		transport.write(rasterBitmap, 0, rasterBitmap.length);
	}

	public void setTransport(PrinterTransport transport) {
		this.transport = transport;
	}

	/**
	 * Print Text
	 *
	 * @param text
	 *            The text to print
	 * @param fontType
	 *            Range 2-6
	 * @param lineSpace
	 *            Range 0-16
	 * @param wordSpace
	 *            Range 1-4
	 */
	public void printText(String text, int fontType, int lineSpace, int wordSpace) {
		// Any out-of-range fontType, wordSpace or lineSpace returns without sending.
		if (!((fontType < 2 | fontType > 6) | (wordSpace < 1 | wordSpace > 4))) {
			if (lineSpace < 0 | lineSpace > 16) {
				return;
			}
			byte[] textBytes = null;
			try {
				// If the runtime has no GBK charset, the call returns silently.
				textBytes = text.getBytes("GBK");
			} catch (UnsupportedEncodingException e) {
				return;
			}
			commands.fontTypeCommand[2] = (byte) fontType;
			commands.textCommand[3] = (byte) lineSpace;
			commands.textCommand[4] = (byte) (wordSpace);
			// The text length is stored little-endian in bytes 5 and 6, so 300 text bytes become
			// 0x2C, 0x01. Only the low 16 bits of the length are kept.
			commands.textCommand[5] = (byte) ((textBytes.length) & 0xff);
			commands.textCommand[6] = (byte) (((textBytes.length) & 0xff00) >> 8);
			// The font-type command goes ahead of the text command in the same write.
			byte[] tmp = ByteArrays.concat(new byte[][] { commands.fontTypeCommand, commands.textCommand, textBytes });
			transport.write(tmp, 0, tmp.length);
		}
	}

	/**
	 * Print text with font
	 *
	 * @param text
	 *            The text to print
	 * @param fontWidth
	 *            Range 0-65535
	 * @param fontSign
	 *            Range 65-73
	 * @param fontType
	 *            Range 2-6
	 * @param fontHeight
	 *            Range 1-255
	 * @param isHalfWidth
	 *            Only the lowest bit is used
	 * @param seekPosition
	 *            Only the lowest two bits are used
	 */
	public void printTextWithFont(String text, int fontWidth, int fontSign, int fontType, int fontHeight,
			int isHalfWidth, int seekPosition) {
		// All four checked parameters must be in range; isHalfWidth and seekPosition are masked to
		// their low bits instead of checked.
		if (!((fontWidth < 0 | fontWidth > 65535) | (fontSign < 65 | fontSign > 73) | (fontType < 2 | fontType > 6)
				| (fontHeight < 1 | fontHeight > 255))) {
			byte[] textBytes = null;
			try {
				textBytes = text.getBytes("GBK");
			} catch (UnsupportedEncodingException e) {
				return;
			}
			// fontWidth is split little-endian, so 1000 becomes 232, 3.
			commands.fontWidthCommand[2] = (byte) (fontWidth % 256);
			commands.fontWidthCommand[3] = (byte) (fontWidth / 256);
			commands.fontTypeCommand[2] = (byte) (fontType);
			commands.fontHeightCommand[2] = (byte) (fontHeight);
			commands.halfWidthCommand[2] = (byte) (isHalfWidth & 0x01);
			commands.seekPositionCommand[2] = (byte) (seekPosition & 0x03);
			commands.fontTextCommand[2] = (byte) (fontSign);
			// The text length takes one byte here, so only its low 8 bits are kept.
			commands.fontTextCommand[3] = (byte) textBytes.length;
			byte[] tmp = ByteArrays.concat(new byte[][]{commands.fontWidthCommand, commands.fontTypeCommand,
					commands.fontHeightCommand, commands.halfWidthCommand, commands.seekPositionCommand,
					commands.fontTextCommand, textBytes});
			transport.write(tmp, 0, tmp.length);
		}
	}

	/**
	 * @param text
	 *            The text to print, must not be empty.
	 * @param charEncode
	 *            The charset name used to encode the text
	 * @param fontWidth
	 *            Range 0-65535.
	 * @param charWord
	 *            Range 0-7.
	 * @param charLine
	 *            Range 0-7
	 * @param charGap
	 *            Range 0-4, only 0 and 1 are sent to the printer
	 * @param textMode
	 *            Bits 3, 7-8, 9, 10 and 12 are used
	 */
	public void printEncodedText(String text, String charEncode, int fontWidth, int charWord, int charLine, int charGap,
			int textMode) {

		// Any out-of-range value or empty text returns before any template is touched.
		if (fontWidth > 65535 | fontWidth < 0 | charWord > 7 | charWord < 0 | charLine > 7 | charLine < 0 | charGap < 0 | charGap > 4
				| text.length() == 0) {
			return;
		}
		commands.fontWidthCommand[2] = (byte) (fontWidth % 256);
		commands.fontWidthCommand[3] = (byte) (fontWidth / 256);
		byte[] charWordList = { (byte) 0x00, (byte) 0x10, (byte) 0x20, (byte) 0x30, (byte) 0x40, (byte) 0x50,
				(byte) 0x60, (byte) 0x70 };
		byte[] charLineList = { (byte) 0x0, (byte) 0x01, (byte) 0x02, (byte) 0x03, (byte) 0x04, (byte) 0x05,
				(byte) 0x06, (byte) 0x07 };

		// charWord goes in the high nibble and charLine in the low one, so charWord 2 and charLine
		// 3 give 0x23.
		commands.charSizeCommand[2] = (byte) (charWordList[charWord] + charLineList[charLine]);

		byte[] gapCommand = commands.charGapCommand;
		// charGap values 2-4 pass the range check but drop the gap command: the empty array adds
		// nothing to the concatenation.
		if (charGap == 0 | charGap == 1) {
			gapCommand[2] = (byte) charGap;
		} else {
			gapCommand = new byte[] {};
		}

		// Each mode byte is one bit or bit pair of textMode. For 0x188, bit 3 gives 1, bits 7-8
		// give 3 and bits 9, 10 and 12 give 0.
		commands.modeBit3Command[2] = (byte) ((textMode >> 3) & 0x01);
		commands.modeBits7Command[2] = (byte) ((textMode >> 7) & 0x03);
		// The same bits 7-8 are written into a second template as well.
		commands.modeBits7RepeatCommand[2] = (byte) ((textMode >> 7) & 0x03);
		commands.modeBit9Command[2] = (byte) ((textMode >> 9) & 0x01);
		commands.modeBit10Command[2] = (byte) ((textMode >> 10) & 0x01);
		commands.modeBit12Command[2] = (byte) ((textMode >> 12) & 0x01);

		byte[] textBytes = null;
		try {

			textBytes = text.getBytes(charEncode);

		} catch (UnsupportedEncodingException e) {
			// An unknown charset name returns after the templates were already patched, so nothing
			// is sent, but the patched values remain in the templates.
			return;
		}
		byte[] tmp = ByteArrays.concat(
				new byte[][]{commands.fontWidthCommand, commands.charSizeCommand, gapCommand, commands.modeBit3Command,
						commands.modeBits7Command, commands.modeBits7RepeatCommand, commands.modeBit9Command,
						commands.modeBit10Command, commands.modeBit12Command, textBytes});
		transport.write(tmp, 0, tmp.length);
	}

	public void sendPayload(byte[] buf) {
		// Copies buf into the payload template from index 5 onward, overwriting it in place. The
		// template must be at least buf.length + 5 bytes long, and the whole template is sent
		// whatever buf's length.
		byte[] tmp = commands.payloadCommand;
		for (int i = 0; i < buf.length; i++) {
			tmp[5 + i] = buf[i];
		}
		transport.write(tmp, 0, tmp.length);

	}

	public boolean sendFramed(byte[] data, int offset, int length) {
		boolean success = false;
		// The four-byte header is two fixed bytes followed by the length big-endian, unlike the
		// little-endian lengths elsewhere; 300 becomes 0x01, 0x2C.
		byte[] temp = new byte[] { (byte) 0x1f, (byte) 0x52, (byte) ((length >> 8) & 0xff), (byte) (length & 0xff) };
		byte[] tmp = new byte[temp.length + length];
		System.arraycopy(temp, 0, tmp, 0, temp.length);
		System.arraycopy(data, offset, tmp, temp.length, length);
		// True only when the transport reports the whole frame written.
		success = transport.write(tmp, 0, tmp.length) == tmp.length;
		return success;
	}

	/**
	 *
	 * @param margin
	 *            Range 0-255
	 */
	public void setIndent(int margin) {
		// Margins outside 0-255 are ignored.
		if (margin >= 0 && margin <= 255) {
			byte[] tmp = commands.indentCommand;
			tmp[2] = (byte) margin;
			transport.write(tmp, 0, tmp.length);
		}
	}

	/**
	 * The width is rounded up to a multiple of 8; the bitmap is only resized
	 * when its width differs from that.
	 */
	public void printBitmapScaled(Bitmap bitmap, int whole_width, int xmode) {
		// Uses the same rounding as printBitmap but resizes only when the width differs, so a
		// bitmap already that wide keeps its own height.
		whole_width = ((whole_width + 7) / 8) * 8;
		int scaledHeight = (whole_width * bitmap.getHeight() / bitmap.getWidth());
		scaledHeight = ((scaledHeight + 7) / 8) * 8;
		Bitmap grayishBitmap = bitmap;
		if (bitmap.getWidth() != whole_width) {
			grayishBitmap = BitmapConverter.resize(bitmap, whole_width, scaledHeight);
		}
		byte[] bitmapBytes = bitmapToBinaryBytes(BitmapConverter.toGrayscale(grayishBitmap));
		byte[] rasterBitmap = packRaster(bitmapBytes, whole_width, xmode);
		transport.write(rasterBitmap, 0, rasterBitmap.length);

	}

	/**
	 * Print Gbk Text
	 *
	 * @param text
	 *            The text to print
	 * @param fontType
	 *            Range 2-6
	 * @param lineSpace
	 *            Range 0-16
	 * @param wordExpand
	 *            Range 1-4
	 */
	public void printGbkText(String text, int fontType, int lineSpace, int wordExpand) {
		// Any out-of-range fontType, wordExpand or lineSpace returns without sending.
		if (!((fontType < 2 | fontType > 6) | wordExpand < 1 | wordExpand > 4)) {
			if (lineSpace < 0 | lineSpace > 16) {
				return;
			}
			byte[] textBytes = null;
			try {
				textBytes = text.getBytes("GBK");
			} catch (UnsupportedEncodingException e) {
				return;
			}
			commands.fontTypeCommand[2] = (byte) fontType;
			commands.gbkLineSpaceCommand[7] = (byte) lineSpace;
			// wordExpand 1-4 is sent as 0x30-0x33.
			commands.gbkWordExpandCommand[7] = (byte) (wordExpand + 0x2f);
			// The length field counts three bytes beyond the text and is stored little-endian.
			commands.gbkTextLengthCommand[3] = (byte) ((textBytes.length + 3) & 0xff);
			commands.gbkTextLengthCommand[4] = (byte) (((textBytes.length + 3) & 0xff00) >> 8);
			// The end command follows the text bytes in the same write.
			byte[] tmp = ByteArrays.concat(new byte[][] { commands.fontTypeCommand, commands.gbkLineSpaceCommand,
					commands.gbkWordExpandCommand, commands.gbkTextLengthCommand, textBytes,
					commands.gbkTextEndCommand });
			transport.write(tmp, 0, tmp.length);
		}
	}

	public boolean authenticate(byte[] key) {
		boolean result = false;
		// Eight random bytes form the challenge. The request is the template, then the challenge
		// length little-endian, then the challenge.
		byte[] randomByteArray = ByteArrays.randomBytes(0x8);
		byte[] in = new byte[5];

		byte[] req = ByteArrays.concat(new byte[][] { commands.authRequestCommand,
				new byte[] { (byte) (randomByteArray.length & 0xff), (byte) ((randomByteArray.length >> 8) & 0xff) },
				randomByteArray });
		transport.write(req, 0, req.length);

		// Expects a 5-byte reply header, and each read waits up to 1000 ms. Bytes 3 and 4 hold the
		// little-endian length of the encrypted body, so 0x08, 0x00 means 8.
		if (transport.read(in, 0, 5, 1000) == 5) {
			int n = 0;
			n |= ((int) in[3]) & 0xff;
			n += (((int) in[4]) << 8) & 0xff00;

			byte[] enc = new byte[n];
			if (transport.read(enc, 0, enc.length, 1000) == enc.length) {
				// The decrypted buffer is one byte longer than the body, and only its first 8
				// bytes are compared with the challenge. A body shorter than 7 bytes fails the
				// range check in regionEquals.
				byte[] dec = new byte[enc.length + 1];
				StreamCipher sc = new StreamCipher();
				sc.setKey(key);
				sc.decrypt(enc, dec, enc.length);
				result = ByteArrays.regionEquals(randomByteArray, 0, dec, 0, randomByteArray.length);
				// On a mismatch, both the challenge and the decrypted reply are logged as hex
				// dumps.
				if (!result) {
					Log.v("Pos random", ByteArrays.toHexDump(randomByteArray));
					Log.v("Pos decryp", ByteArrays.toHexDump(dec));
				}
			}
		}

		return result;
	}

	/**
	 * Set Code-page
	 *
	 * @param codePage
	 *            Range 0-255
	 */
	public void setCodePage(int codePage) {
		// Code pages outside 0-255 are ignored.
		if (!(codePage > 255 | codePage < 0)) {
			commands.codePageCommand[2] = (byte) (codePage);
			byte[] tmp = commands.codePageCommand;
			transport.write(tmp, 0, tmp.length);
		}
	}

	public boolean waitReady(int delay) {
		boolean result = true;
		byte[] retryCommand = { 0x1d, 0x72, 0x01, 0x10, 0x04, 0x01 }, test = new byte[256];
		int n, nTries = 3;
		// drain pending input before polling
		transport.read(test, 0, test.length, 10);
		// Makes up to three tries, each sending the query and waiting up to delay ms for a single
		// reply byte. A reply breaks the loop while n is still positive.
		for (n = nTries; n > 0; n--) {
			transport.write(retryCommand, 0, retryCommand.length);
			if (transport.read(test, 0, 1, delay) == 1) {
				break;
			}
		}

		// If no try gets a reply, n ends at 0 and the result is false.
		result = n > 0;

		return result;
	}

}
