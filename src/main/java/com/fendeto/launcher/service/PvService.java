package com.fendeto.launcher.service;

public interface PvService {
	
	//向PV平台发送日志数据
	void sendPvData(String productKey, String pageKey, String pageTitle, String buttonKey, String pvClass, String value, String resProviders, String contentId, String formKey, String toUrl, String userId) throws Exception;
}
