/*
 * Input checks for phone numbers and passwords, each matching the whole string with a regex; null
 * fails every check.
 */
package com.ralmetia.card.common.util;

import java.util.regex.Pattern;

public class RegexUtil {
    /** 手机号: 1 followed by ten digits. The other three names check the same. */
    public static boolean isPhoneNumber(String s) {
        // Pattern.matches must cover the whole string, so "12345678901" passes, while a leading
        // "+86" or a twelfth digit fails.
        return s != null && Pattern.matches("^1\\d{10}$", s);
    }

    public static boolean isMobileNumber(String s) {
        return isPhoneNumber(s);
    }

    public static boolean isMobilePhone(String s) {
        return isPhoneNumber(s);
    }

    public static boolean isValidPhone(String s) {
        return isPhoneNumber(s);
    }

    /** 6—20位数字、字母或组合 */
    public static boolean isValidPassword(String s) {
        // Allows only ASCII letters and digits, 6 to 20 of them: "abc123" passes, "abc12" fails.
        return s != null && Pattern.matches("^[A-Za-z0-9]{6,20}$", s);
    }
}
