/*
 * Maps each account operation to one HTTP request and returns the reply text. Most methods join
 * the account-system base URL with a fixed path segment and pass a map of remote parameter names
 * to HttpRequest, which builds the URL-encoded query. userBill and messages build their query
 * strings by hand, without encoding. Each base URL can be replaced by a system property, read when
 * the instance is created.
 */
package com.fendeto.launcher.service.impl;

import com.fendeto.launcher.service.UserService;
import com.fendeto.launcher.untils.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class UserServiceImpl implements UserService {

	//账户系统
	private final String server = System.getProperty("launcher.server", "http://203.0.113.10:8831/ott_system/zsj_services/");
	
	//账户系统充值账单
	private final String billServer = System.getProperty("launcher.billServer", "http://203.0.113.10:8831/ott_system/zsj_services/");
	
	//消息系统
	private final String msgServer = System.getProperty("launcher.msgServer", "http://ott.example:8543/launcher/message_list.action");

	
	/**
	 * Path segments are appended to server with no separator, so server must end with '/' for the
	 * URL to be well formed.
	 */
	private final String registerUri = "register_user";
	
	private final String sendPhoneCheckcodeUri = "send_phone_checkcode";
	
	private final String loginUri = "login";
	
	private final String userInfoUri = "query_userinfo";

	private final String findPwdUri = "find_password_back";
	
	private final String rePwdUri = "change_password";
	
	private final String editUserInfoUri = "update_userinfo";
	
	private final String bindAccountUri = "bind_unique_account2userid";
	
	private final String logoutUri = "login_out";
	
	private final String unbindUri = "unbind";
	
	/**
	 * All four arguments must be non-null, because HttpRequest calls toString on every map value
	 * and a null throws NullPointerException before any connection is made.
	 */
	@Override
	public String register(Integer accType, String account,	String remark, String checkcode) throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append(server);
		sb.append(registerUri);
		
		// HashMap keeps no fixed key order, so the order of query parameters in the URL can differ
		// between calls.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("register_type", accType);
		params.put("unique_s", account);
		params.put("remark", remark);
		params.put("checkcode", checkcode);
		
		return HttpRequest.request(sb.toString(), params);
	}

	@Override
	public String sendSms(String mobilephone) throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append(server);
		sb.append(sendPhoneCheckcodeUri);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobilephone", mobilephone);
		
		return HttpRequest.request(sb.toString(),params);
	}

	/**
	 * Uses the same login_type and unique_s pair as userInfo and findPwd, and passes expireTimes
	 * through as expire_times.
	 */
	@Override
	public String login(Integer accType, String account, String password, Integer expireTimes) throws Exception {
		
		StringBuilder sb = new StringBuilder();
		sb.append(server);
		sb.append(loginUri);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("login_type", accType);
		params.put("unique_s", account);
		params.put("password", password);
		params.put("expire_times", expireTimes);
		
		return HttpRequest.request(sb.toString(), params);
	}

	/**
	 * Sends the token as usertoken together with the login type and account.
	 */
	@Override
	public String userInfo(Integer accType, String account, String userToken) throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append(server);
		sb.append(userInfoUri);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("login_type", accType);
		params.put("unique_s", account);
		params.put("usertoken", userToken);
		
		return HttpRequest.request(sb.toString(), params);
	}

	/**
	 * Requests password recovery with a check code in place of a password.
	 */
	@Override
	public String findPwd(Integer accType, String account, String checkCode) throws Exception{
		StringBuilder sb = new StringBuilder();
		sb.append(server);
		sb.append(findPwdUri);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("login_type", accType);
		params.put("unique_s", account);
		params.put("checkcode", checkCode);
		
		return HttpRequest.request(sb.toString(), params);
	}

	/**
	 * Both passwords and the token travel as query parameters. HttpRequest logs only the part of
	 * the URL before '?', so these values are not printed.
	 */
	@Override
	public String repwd(String userId, Integer pwdType, String orgPwd, String newPwd, String userToken) throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append(server);
		sb.append(rePwdUri);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userid", userId);
		params.put("password_type", pwdType);
		params.put("org_password", orgPwd);
		params.put("new_password", newPwd);
		params.put("usertoken", userToken);
		
		return HttpRequest.request(sb.toString(), params);
	}

	/**
	 * userData travels as one user_data value and is URL-encoded as a whole.
	 */
	@Override
	public String editUserInfo(String userId, String userData, String userToken) throws Exception {
		StringBuilder sb= new StringBuilder();
		sb.append(server);
		sb.append(editUserInfoUri);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userid", userId);
		params.put("user_data", userData);
		params.put("usertoken", userToken);
		
		return HttpRequest.request(sb.toString(), params);
	}

	/**
	 * Uses the same parameter names (bind_type, unique_s, checkcode, usertoken) as unbind.
	 */
	@Override
	public String bindAccount(Integer bindType, String userId, String account,
			String checkCode, String userToken) throws Exception {
		StringBuilder sb= new StringBuilder();
		sb.append(server);
		sb.append(bindAccountUri);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bind_type", bindType);
		params.put("userid", userId);
		params.put("unique_s", account);
		params.put("checkcode", checkCode);
		params.put("usertoken", userToken);
		
		return HttpRequest.request(sb.toString(), params);
	}

	/**
	 * Sends only the user id, with no token.
	 */
	@Override
	public String logout(String userId) throws Exception {
		StringBuilder sb= new StringBuilder();
		sb.append(server);
		sb.append(logoutUri);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userid", userId);
		
		return HttpRequest.request(sb.toString(), params);
	}

	@Override
	public String unbind(Integer bindType, String userId, String account, String checkCode,
			String userToken) throws Exception {
		StringBuilder sb= new StringBuilder();
		sb.append(server);
		sb.append(unbindUri);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userid", userId);
		params.put("bind_type", bindType);
		params.put("unique_s", account);
		params.put("checkcode", checkCode);
		params.put("usertoken", userToken);
		
		return HttpRequest.request(sb.toString(), params);
	}

	/**
	 * 账户余额和账单记录
	 * @param userId
	 * @param pageIndex
	 * @param pageCount
	 * @return
	 */
	@Override
	public String userBill(String userId, Integer pageIndex, Integer pageCount) {
		// Builds the query on billServer with no URL encoding, so values go into the URL as
		// written and a null Integer appears as the text null. For user u1, page 1 and count 10,
		// the URL ends with ?userid=u1&p=1&l=10.
		StringBuilder sb= new StringBuilder(billServer);
		sb.append("?userid=");
		sb.append(userId);
		sb.append("&p=");
		sb.append(pageIndex);
		sb.append("&l=");
		sb.append(pageCount);
		
		// No checked exception escapes, because the one-argument request catches every failure and
		// returns an empty string.
		return HttpRequest.request(sb.toString());
	}

	/**
	 * 消息记录
	 * @param userId
	 * @param pageIndex
	 * @param pageCount
	 * @return
	 */
	@Override
	public String messages(String userId, Integer pageIndex, Integer pageCount) {
		// Follows the same pattern on msgServer, but with the names userId, page and rows. User
		// u1, page 2 and 20 rows give ?userId=u1&page=2&rows=20.
		StringBuilder sb= new StringBuilder(msgServer);
		sb.append("?userId=");
		sb.append(userId);
		sb.append("&page=");
		sb.append(pageIndex);
		sb.append("&rows=");
		sb.append(pageCount);
		
		return HttpRequest.request(sb.toString());
	}

}
