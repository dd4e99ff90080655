/*
 * Hashes a string's default-charset bytes with MD5 and returns 32 uppercase hex characters. md516
 * returns the middle 16 of them.
 */
package com.ralmetia.card.common.util;

import java.security.MessageDigest;

public class Md5Util {

	public static String md5(String str) {
        try {
            // 声明加密算法
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // 获取字节数组
            byte[] bs = digest.digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            // 逐字节转成十六进制
            for (byte b : bs) {
                // Masking stops negative bytes from printing as ffffffxx.
                int number = b & 0xff;
                String hexString = Integer.toHexString(number);
                if (hexString.length() < 2) {
                    // 如果长度小于2 那么 就补零
                    stringBuffer.append("0");
                }
                stringBuffer.append(hexString);
            }
            // 返回 大写
             return stringBuffer.toString().toUpperCase();
        } catch (Exception e) {
            // Wrapped as unchecked so callers need no try block.
            throw new RuntimeException(e);
        }

    }

	public static String md516(String str) {
		String md5 = md5(str);
		// Drops the first and last eight characters, keeping indexes 8 to 23.
		return md5.substring(8, md5.length()-8);
	}

}
