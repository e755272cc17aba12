/*
 * Encrypts UTF-8 text with AES and carries the result as Base64 text: encrypt runs the cipher and
 * then Base64, while decrypt runs Base64, then the cipher, then UTF-8. Both methods build their
 * key through getSecretKey, so both sides must pass the same key string. Any failure is printed
 * and returns null.
 */
package com.sylabex.king.encrypt;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {

	private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";// 默认的加密算法
	private static final String KEY_ALGORITHM = "AES";
	
	private static final String DEFAULT_VALUE = "0";
	private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;
	
	// 加密解密秘钥长度，单位为字节
	public final static int SECRET_KEY_LENGTH = 32;
    	/**
	 * aes加密
	 * 秘钥不足32字节时以"0"补足
	 */
    	public static String encrypt(String content, String key) {	
			// Any exception, such as null content or a key byte length that AES rejects, is caught
			// here and turns into a null result instead of being thrown.
			try {
				Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
				cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key));
				byte[] result = cipher.doFinal(content.getBytes(CHARSET_UTF8));
				return base64Encode(result);
			} catch (Exception e) {
				handleException(e);
			}
			return null;
    	}
    	
    	/**
	 * aes解密
	 * 秘钥不足32字节时以"0"补足
	 */	
    	public static String decrypt(String content, String key) {
			try {
				// Decoding has to come before decryption because encrypt applies Base64 last, to
				// the raw cipher bytes; malformed Base64 throws and also ends in null.
				byte[] contentBuffers = base64Decode(content);
				Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
				cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key));
				byte[] result = cipher.doFinal(contentBuffers);
				return new String(result, CHARSET_UTF8);
			} catch (Exception e) {
				handleException(e);
			}
			return null;
    	}

    	
	/**
	 * 生成密钥
	 * 按照字节数组的方式生成key
	 */
	public static SecretKeySpec getSecretKey(String key) {	
		// 不足32位时补足到32位
		key = toMakeKey(key, SECRET_KEY_LENGTH, DEFAULT_VALUE);
		// Example: the key "abc" has 3 characters, so 29 "0" characters are appended, giving 32
		// ASCII characters and a 32-byte key.
		return new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);	
	}
    	
	/**
	 * 使用指定的字符来将字符串以固定长度补全字符串,内部调用，请勿修改！
	 */
	private static String toMakeKey(String strSrc, int length, String key) {
		// Keys already at or above the target length are returned unchanged, so only short keys
		// are padded.
		int strLen = strSrc.length();
		if (strLen < length) {
			StringBuilder builder = new StringBuilder();
			builder.append(strSrc);
			for (int i = 0; i < length - strLen; i++) {
				builder.append(key);
			}
			strSrc = builder.toString();
		}
		return strSrc;
	}
    	
	/**
	 * 将base 64编码的字符串解码成byte数组,此处采用了 Base64.NO_WRAP 的方式，以除去转换后的\n
     */
	public static byte[] base64Decode(String string){
		return Base64.decode(string, Base64.NO_WRAP);
	}
	
	/**
     * base 64encode
     * @param bytes 待编码的byte[]
     * @return 编码后的base 64 code
     */
	public static String base64Encode(byte[] bytes){
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
	
	/**
	 * 统一处理异常
	 * @param e 异常对象
	 */
	private static void handleException(Exception e) {
		e.printStackTrace();
	}

}
