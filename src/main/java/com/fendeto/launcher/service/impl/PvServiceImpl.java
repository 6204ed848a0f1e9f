/*
 * Reports a page-view event in two requests. It first asks an allocation endpoint for a server
 * address, then sends the event fields as URL-encoded JSON to that server's pv.html. If the
 * allocation reply is too short, nothing is sent, and the reply to the second request is ignored.
 */
package com.fendeto.launcher.service.impl;

import com.fendeto.launcher.service.PvService;
import com.fendeto.launcher.untils.HttpRequest;

import org.json.JSONObject;

public class PvServiceImpl implements PvService {
	
	/**
	 * Allocation endpoint, which the launcher.pvServer system property can replace.
	 */
	private String pvServer = System.getProperty("launcher.pvServer", "http://203.0.113.10:8810/allocate_pv_ips.html");
	/**
	 * 向PV平台发送日志数据
	 * @param productKey
	 * @param pageKey
	 * @param pageTitle
	 * @param buttonKey
	 * @param pvClass
	 * @param value
	 * @param resProviders
	 * @param contentId
	 * @param formKey
	 * @param toUrl
	 * @param userId
	 * @throws Exception
	 */
	@Override
	public void sendPvData(String productKey, String pageKey, String pageTitle,
			String buttonKey, String pvClass, String value,
			String resProviders, String contentId, String formKey,
			String toUrl, String userId) throws Exception {

		String server = HttpRequest.request(pvServer);
		
		// A failed allocation returns an empty string, so it fails this test and no event is sent.
		if(server != null && server.trim().length() > 5){
			// Cuts two characters off each end, so a 9-character reply keeps the five characters
			// at indices 2 through 6.
			server = server.substring(2, server.length() - 2);
			
			StringBuilder sb = new StringBuilder();
			sb.append("http://");
			sb.append(server);
			sb.append("/pv.html?params=");
			
			JSONObject params = new JSONObject();
			params.put("page_key", pageKey);
			params.put("page_title", pageTitle);
			params.put("button_key", buttonKey);
			params.put("pv_class", pvClass);
			params.put("value", value);
			params.put("res_providers", resProviders);
			params.put("content_id", contentId);
			params.put("from_key", formKey);
			params.put("to_url", toUrl);
			params.put("userid", userId);
			
			// The JSON is URL-encoded and placed directly after params=.
			HttpRequest.request(sb.toString(), params.toString());
		}
		
	}

}
