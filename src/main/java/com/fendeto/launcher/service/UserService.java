/*
 * Declares the account operations the launcher passes on to remote systems: registration, SMS
 * check codes, login, profile query and edit, password recovery and change, binding and unbinding
 * accounts, logout, and paged bill and message lists. Every method returns the remote reply as a
 * raw string. The paging methods userBill and messages declare no checked exception, while all the
 * others may throw Exception.
 */
package com.fendeto.launcher.service;

public interface UserService {
	
	//用户注册
	String register(Integer accType, String account, String remark, String checkcode) throws Exception;
	
	//发送短信验证码
	String sendSms(String mobilephone) throws Exception;
	
	//用户登录
	String login(Integer accType, String account, String password, Integer expireTimes) throws Exception;
	
	//用户信息
	String userInfo(Integer accType, String account, String userToken) throws Exception;
	
	//找回密码
	String findPwd(Integer accType, String account, String checkCode) throws Exception;
	
	//修改密码
	String repwd(String userId, Integer pwdType, String orgPwd, String newPwd, String userToken) throws Exception;
	
	//编辑用户信息
	String editUserInfo(String userId, String userData, String userToken) throws Exception;
	
	//绑定应用账号
	String bindAccount(Integer bindType, String userId, String account, String checkCode, String userToken) throws Exception;
	
	//退出登录
	String logout(String userId) throws Exception;
	
	//解绑
	String unbind(Integer bindType, String userId, String account, String checkCode, String userToken) throws Exception;
	
	//账户余额和账单记录
	String userBill(String userId, Integer pageIndex, Integer pageCount);
	
	//消息记录
	String messages(String userId, Integer pageIndex, Integer pageCount);
}
