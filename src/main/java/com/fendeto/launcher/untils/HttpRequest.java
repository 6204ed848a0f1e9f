/*
 * The two-argument request methods build a URL by appending URL-encoded parameters, and every call
 * ends in the one-argument request. That method opens the connection and returns the body of a 200
 * response, or an empty string on any failure or other status.
 */
package com.fendeto.launcher.untils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequest {
	
	/**
	 * 请求平台,需要对json参数进行urlencode
	 * @param requestUrl
	 * @param params
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	public static String request(String requestUrl, String params) throws UnsupportedEncodingException{
		// params is appended with no separator, so requestUrl must already end with the parameter
		// name and '='. For example, {"a":1} becomes %7B%22a%22%3A1%7D.
		StringBuilder sb = new StringBuilder();
		sb.append(requestUrl);
		sb.append(URLEncoder.encode(params,"UTF-8"));
		
		return request(sb.toString());
	}
	
	public static String request(String requestUrl, Map<String, Object> params) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		StringBuilder sbParams = new StringBuilder();
		sb.append(requestUrl);
		// flag marks the first key, which gets '?', while later keys get '&', so requestUrl must
		// carry no query of its own. For example, userid "a b" yields ?userid=a+b.
		boolean flag = true;
		for (String key : params.keySet()) {
			if(flag){
				flag = false;
				sbParams.append("?");
			}else{
				sbParams.append("&");
			}
			sbParams.append(key);
			sbParams.append("=");
			// A null value throws NullPointerException here, before any connection is made.
			sbParams.append(URLEncoder.encode(params.get(key).toString(),"UTF-8"));
		}
		return request(sb.toString() + sbParams.toString());
	}

	/**
	 * http请求
	 * @param urlStr
	 * @return
	 */
	public static String request(String urlStr) {
		String info = "";
		HttpURLConnection connection = null;
		
		try {
			
			// 只打印地址部分,查询参数中可能含有密码和令牌
			int query = urlStr.indexOf('?');
			System.out.println(query >= 0 ? urlStr.substring(0, query) : urlStr);
			URL url = new URL(urlStr);
			
			connection = (HttpURLConnection)url.openConnection();
			
			// Any status other than 200 leaves info empty, the same result as a thrown exception.
			if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
				info = readStream(connection.getInputStream()).trim();
			}
		} catch (Exception e) {
			/* 请求失败*/
			e.printStackTrace();
		} finally {
			// 断开连接,释放流和套接字
			if(connection != null){
				connection.disconnect();
			}
		}
		return info;
	}

	/**
	 * 	流转字符串
	 * @param stream
	 * @return
	 * @throws Exception
	 */
	private static String readStream(InputStream stream)throws Exception {
		// Joins the lines without their line breaks and always decodes as UTF-8, whatever charset
		// the response declares.
		String line = "";
		InputStreamReader reader = new InputStreamReader(stream,"UTF-8");
		BufferedReader br = new BufferedReader(reader);
		StringBuffer sb = new StringBuffer();
		while ((line = br.readLine()) != null) {
			sb.append(line);
		}
		stream.close();
		reader.close();
		br.close();
		return sb.toString();
	}
}
