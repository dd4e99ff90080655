/*
 * Every call site still evaluates its arguments, so building a message string costs work even
 * though these bodies discard it and nothing reaches the log.
 */
package com.ralmetia.card.common.util;

// 日志输出已关闭，所有方法均为空实现
public class Logger {

	public static void verbose(String tag, String content) {
	}
	
	public static void verbose(String tag, String content, Throwable e) {
	}
	
	public static void debug(String tag, String content) {
	}
	
	public static void debug(String tag, String content, Throwable e) {
	}
	
	public static void info(String tag, String content) {
	}
	
	public static void info(String tag, String content, Throwable e) {
	}
	
	public static void error(String tag, String content) {
	}
	
	public static void error(String tag, String content, Throwable e) {
	}
	
	
}
