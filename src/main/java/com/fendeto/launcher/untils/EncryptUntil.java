/*
 * Encrypts a string by passing its default-charset bytes to DES3.encryptMode.
 */
package com.fendeto.launcher.untils;

public class EncryptUntil {
	
	public static String encrypt(String params){
		return DES3.encryptMode(params.getBytes());
	}
	
}
