package com.fendeto.launcher.untils;

import static org.junit.Assert.assertEquals;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class EncryptUntilTest {

	//用同一密钥解密
	private static String decrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DES3.KEY, "DESede"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(text)), "UTF-8");
	}

	@Test
	public void encryptGivesBase64ThatDecryptsBack() throws Exception {
		String a = "userid=1001&usertoken=abc";
		String b = "userid=1002&usertoken=xyz";
		String ea = EncryptUntil.encrypt(a);
		String eb = EncryptUntil.encrypt(b);
		assertEquals(a, decrypt(ea));
		assertEquals(b, decrypt(eb));
	}
}
