/*
 * Turns objects into Base64 text through Java serialization and back, and moves raw file bytes to
 * and from Base64 strings or plain text files. serialize and deserialize catch every exception and
 * return a fallback value. The three file methods let exceptions reach the caller. Both directions
 * use Base64.DEFAULT, so text made by one method is read back by its matching method.
 */
package com.ralmetia.card.common.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Base64Serializer {

	/** 
	    * 读取对象并序列成字符串 
	    * @param object 
	    * @return 
	    */  
	public static String serialize(Object object) {
		// Stays "" when writeObject fails, for example on an object that does not implement
		// Serializable, so callers get an empty string rather than an exception.
		String serialStr = "";

		try {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();  
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(  
					byteArrayOutputStream);  
			objectOutputStream.writeObject(object);  
			
			serialStr = Base64.encodeToString(
					byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

			byteArrayOutputStream.close();
			objectOutputStream.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return serialStr;
	}// serialize

	/** 
	    * 读取字符串并反序列成对象 
	    * @param serialStr 
	    * @return 
	    */  
	public static Object deserialize(String serialStr) {
		// On any failure, including a null or non-Base64 input, the String "" is returned instead
		// of the object, so callers must check the type before casting.
		Object object = "";
		try {
			byte[] buffer = Base64.decode(serialStr.getBytes(), Base64.DEFAULT);
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(  
					buffer);  
  
			ObjectInputStream objectInputStream = new ObjectInputStream(  
					byteArrayInputStream);
			
			object = objectInputStream.readObject();
			
			byteArrayInputStream.close();
			objectInputStream.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}// deserialize
	
	
	/**
	 * 把文件完整读取出来，再转成string返回
	 * @param sFileName
	 * @return
	 * @throws Exception
	 */
	public static String readFileToBase64(String sFileName) throws Exception {  
		File f = new File(sFileName);
		FileInputStream fis = new FileInputStream(f);
		// The buffer is sized from the file length cast to int, and one read call fills it.
		byte[] buff = new byte[(int) f.length()];
		fis.read(buff);
		fis.close();
		
		return Base64.encodeToString(buff, Base64.DEFAULT);
	}
	
	public static void decodeBase64ToFile(String sBase64Str, String sFileName)
			throws Exception {
		// Any existing file at sFileName is replaced by the decoded bytes.
		byte[] buff = Base64.decode(sBase64Str.getBytes(), Base64.DEFAULT);
		FileOutputStream fos = new FileOutputStream(sFileName);
		fos.write(buff);
		fos.close();
	}
	
	public static void writeStringToFile(String sContent, String sFileName)
			throws Exception {
		byte[] buff = sContent.getBytes();
		FileOutputStream fos = new FileOutputStream(sFileName);
		fos.write(buff);
		fos.close();
	}

}
