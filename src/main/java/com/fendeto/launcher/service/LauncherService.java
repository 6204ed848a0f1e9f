/*
 * Contract for fetching the launcher home page information as text.
 */
package com.fendeto.launcher.service;

public interface LauncherService {
	
	//获取Launcher首页信息
	String info() throws Exception;
}
