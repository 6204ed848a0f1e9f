/*
 * Fetches the launcher home page information with one HTTP request to a configuration URL, which
 * the launcher.configUrl system property can replace. A failed request, or one that does not
 * return status 200, gives an empty string.
 */
package com.fendeto.launcher.service.impl;

import com.fendeto.launcher.service.LauncherService;
import com.fendeto.launcher.untils.HttpRequest;

public class LauncherServiceImpl implements LauncherService {

	//配置文件地址
	private final String configUrl = System.getProperty("launcher.configUrl", "http://ott.example:9090/ott-launcher/launcher.cfg");
	
	@Override
	public String info() throws Exception {
		return HttpRequest.request(configUrl);
	}

}
