/*
 * Converts between numbers, hex text, timestamps and byte arrays, and masks buffers byte by byte.
 * Byte order depends on width. int and long are big-endian, while short and the two-byte year
 * inside the eight-byte time record are little-endian, which is why bcdToTimeStamp reads the year
 * through bytesToShort. All methods are static and keep no state.
 */
package com.ralmetia.card.common.util;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ByteUtil {

	public static byte[] maskInvertXor(byte[] inBuffer, byte mask) {
		byte invByte;
		byte[] ret = new byte[inBuffer.length];
		if (inBuffer.length > 0) {
			for (int i = 0; i < inBuffer.length; i++) {
				// ~b ^ mask equals ~(b ^ mask), so this and maskXorInvert give the same bytes and
				// each undoes itself: with mask 0xF0, 0x0F becomes 0x00 and 0x00 becomes 0x0F
				// again.
				invByte = (byte) ~inBuffer[i];
				ret[i] = (byte) (invByte ^ mask);
			}
		}

		return ret;
	}

	public static byte[] maskXorInvert(byte[] inBuffer, byte mask) {
		byte xorByte;
		byte[] ret = new byte[inBuffer.length];
		if (inBuffer.length > 0) {
			for (int i = 0; i < inBuffer.length; i++) {
				xorByte = (byte) (inBuffer[i] ^ mask);
				ret[i] = (byte) ~xorByte;
			}
		}

		return ret;
	}

	public static byte[] intToBytes(int value) {
		// Most significant byte first: 0x01020304 gives {1, 2, 3, 4}. bytesToInt reverses it and
		// needs at least four bytes.
		return new byte[] { (byte) (0xFF & value >> 24),
				(byte) (0xFF & value >> 16), (byte) (0xFF & value >> 8),
				(byte) (value & 0xFF) };
	}

	public static int bytesToInt(byte[] bytes) {
		return (0xFF & bytes[0]) << 24
				| (0xFF & bytes[1]) << 16
				| (0xFF & bytes[2]) << 8 | 0xFF
				& bytes[3];
	}

	/**
	 * 已废弃，请用bytesToShort代替
	 */
	@Deprecated
	public static int bytesToShortLegacy(byte[] bytes) {
		return 0xFF & bytes[0] | 0xFF00 & bytes[1] << 8;
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF stops a negative byte from widening to ffffffff, so -1 becomes
			// "FF" and 10 is padded to "0A".
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	public static String byteToHex(byte b) {
		byte[] bytes = new byte[1];
		bytes[0] = b;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	public static String[] bytesToHexArray(byte[] bytes) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			// Unlike bytesToHex, these stay lowercase and carry a 0x prefix, so 10 gives "0x0a".
			list.add("0x" + hex);
		}
		return list.toArray(new String[] {});
	}

	public static byte[] longToBytes(long x) {
		// 创建一个大小为8的ByteBuffer用于存储数据 (one per call, so results and concurrent callers stay apart)
		ByteBuffer buffer = ByteBuffer.allocate(8);
		buffer.putLong(0, x);
		return buffer.array();
	}

	public static long bytesToLong(byte[] bytes) {
		ByteBuffer buffer = ByteBuffer.allocate(8);
		buffer.put(bytes, 0, bytes.length);
		((Buffer) buffer).flip(); // need flip
		return buffer.getLong();
	}

	public static byte[] shortToBytes(short value) {
		byte[] bytes = new byte[2];
		// Low byte first: 0x1234 gives {0x34, 0x12}, the order bytesToShort reads back.
		bytes[1] = (byte) (0xFF & (value >> 8));
		bytes[0] = (byte) (0xFF & value);
		return bytes;
	}

	public static short bytesToShort(byte[] bytes) {
		return (short) ((0xff & bytes[0]) | (0xff & bytes[1]) << 8);
	}

	public static int indexOfNull(byte[] bytes) {
		int i;
		for (i = 0; i < bytes.length; ++i) {
			if (bytes[i] == 0) {
				break;
			}
		}
		// Equals bytes.length when there is no zero byte, and {65, 66, 0} gives 2.
		return i;
	}

	public static long bcdToTimeStamp(byte[] date) {
		long timestamp = 0;
		// Record layout is hour, minute, second, a two-byte little-endian year, month, day,
		// weekday. The weekday is read but left out of the parsed string.
		byte hour = date[0];
		byte min = date[1];
		byte sec = date[2];
		byte[] yearBytes = { date[3], date[4] };
		short year = ByteUtil.bytesToShort(yearBytes);
		byte month = date[5];
		byte day = date[6];
		byte week = date[7];
		String monthStr, dayStr, hourStr, minStr, secStr;
		monthStr = month + "";
		dayStr = day + "";
		hourStr = hour + "";
		minStr = min + "";
		secStr = sec + "";
		// Each field is padded to two digits, so hour 9 becomes "09", and then parsed with the
		// fixed pattern in the default time zone. A ParseException leaves the result at 0.
		if (month < 10) {
			monthStr = "0" + month;
		}
		if (day < 10) {
			dayStr = "0" + day;
		}
		if (hour < 10) {
			hourStr = "0" + hour;
		}
		if (min < 10) {
			minStr = "0" + min;
		}
		if (sec < 10) {
			secStr = "0" + sec;
		}
		String dateStr = year + "-" + monthStr + "-" + dayStr + " " + hourStr
				+ ":" + minStr + ":" + secStr;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			timestamp = sdf.parse(dateStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timestamp;
	}

	public static byte[] timeStampToBcd(long timeStamp) {
		byte[] ret = new byte[8];
		Date date = new Date(timeStamp);
		int year = date.getYear() + 1900;
		int month = date.getMonth() + 1;

		int day = date.getDate();
		int hour = date.getHours();
		int min = date.getMinutes();
		int sec = date.getSeconds();
		int week = date.getDay();
		// Date.getDay counts Sunday as 0, so it is moved to 7, giving Monday 1 through Sunday 7.
		if (week == 0) {// 0 means sunday
			week = 7;
		}
		byte[] yearBytes = shortToBytes((short) year);
		ret[0] = (byte) hour;
		ret[1] = (byte) min;
		ret[2] = (byte) sec;
		ret[3] = yearBytes[0];
		ret[4] = yearBytes[1];
		ret[5] = (byte) month;
		ret[6] = (byte) day;
		ret[7] = (byte) week;
		Log.e("dev", "" + ret);
		return ret;
	}

	/**
	 * Returns a new array: buffer, then length bytes of source starting at offset. buffer itself is
	 * unchanged.
	 */
	public static byte[] appendBytes(byte[] buffer, byte[] source, int offset, int length) {
		byte[] copy = Arrays.copyOf(buffer, buffer.length + length);
		// copyOf zero-fills the added tail, which arraycopy then overwrites. An offset plus length
		// past the end of source throws.
		System.arraycopy(source, offset, copy, copy.length - length, length);
		return copy;
	}

	public static byte[] hexToBytes(String hex) {
		int len = hex.length();
		byte[] ret = new byte[len / 2];
		char[] array = hex.toCharArray();
		// An odd trailing character is dropped by len / 2. "1F" gives 1 << 4 | 15 = 0x1F.
		for (int i = 0; i < ret.length; ++i) {
			ret[i] = (byte) (hexCharToNibble(array[i * 2]) << 4
					| hexCharToNibble(array[i * 2 + 1]));
		}
		return ret;
	}

	private static int hexCharToNibble(char hexChar) {
		// Recognises only the uppercase digits that bytesToHex produces. Any other character gives
		// -1 from indexOf.
		return (byte) "0123456789ABCDEF".indexOf(hexChar);
	}

}
