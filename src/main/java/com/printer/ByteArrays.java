/*
 * Static byte-array helpers for the printer code: hex dumps for logging, range comparison, random
 * filling and concatenation.
 */
package com.printer;

import java.security.SecureRandom;
import java.util.Locale;

class ByteArrays {
	/**
	 * Each byte becomes 0x plus two uppercase hex digits, so -1 gives 0xFF and 10 gives 0x0A. A
	 * space follows each byte and a newline follows every 16th. Null input gives "".
	 */
	public static String toHexDump(byte[] buffer){
		
		if(buffer!=null){
		StringBuilder ret = new StringBuilder();

		for(int i=0 ; i<buffer.length; i++){
		  String x = Integer.toHexString(buffer[i]&0xff).toUpperCase(Locale.getDefault());
		     if(x.length() == 1)
		        ret.append("0x"+"0"+x);
		     else
		        ret.append("0x"+x);
		     if(i%16!=15)
		     ret.append(" ");
		     else
			ret.append("\n");  
		}

		return ret.toString();
		}
		return "";
	}
	
	public static boolean regionEquals(byte[] a, int offsetA, byte[] b, int offsetB, int length){
		boolean ret =false;
		// Returns false when either array is null or either range runs past the end of its array,
		// so callers need no bounds checks of their own.
		if((a!=null && b!=null) && (offsetA+length<=a.length) && (offsetB+length<=b.length)){
			
			for(int i=0; i<length;i++){
				if(a[i+offsetA] != b[i+offsetB]){
				return ret;
				}
			}
			
			ret = true;
			
		}
	return ret;
	}
	
	public static byte[] randomBytes(int length){
		byte[] ret = new byte[length];
		SecureRandom r = new SecureRandom();
		r.nextBytes(ret);
		
		return ret;
	}

	public static byte[] concat(byte[][] buffers){
		
		int totalLength =0;
		// Sums all lengths first so the result is allocated once, then copies the parts in array
		// order.
		for(int i=0; i<buffers.length; i++){
			totalLength += buffers[i].length;
		}
		byte[] ret = new byte[totalLength];
		int counter =0;
		
		for(int i =0 ; i<buffers.length; i++){
			for(int j =0 ; j<buffers[i].length; j++){
				ret[counter++] = buffers[i][j];
			}
		}
		
		return ret;
	}
}
