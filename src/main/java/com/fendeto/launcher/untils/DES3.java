package com.fendeto.launcher.untils;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class DES3 {
	
	//24字节密钥
	static final byte[] KEY = "fendeto-launcher-3deskey".getBytes();
	
	/**
	 * 3DES加密,返回Base64字符串
	 * @param src
	 * @return
	 */
	public static String encryptMode(byte[] src) {
		try {
			SecretKey key = new SecretKeySpec(KEY, "DESede");
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64.getEncoder().encodeToString(cipher.doFinal(src));
		} catch (Exception e) {
			/* 加密失败*/
			e.printStackTrace();
		}
		return null;
	}
}
