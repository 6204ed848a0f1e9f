package com.fendeto.launcher.service.impl;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fendeto.launcher.service.UserService;
import com.sun.net.httpserver.HttpServer;

import stubs.OttServer;

public class UserServiceImplTest {

	private static HttpServer server;
	private static UserService userService;

	@BeforeClass
	public static void start() throws Exception {
		server = OttServer.start(0);
		String base = "http://localhost:" + server.getAddress().getPort();
		System.setProperty("launcher.server", base + "/ott_system/zsj_services/");
		System.setProperty("launcher.billServer", base + "/ott_system/zsj_services/");
		System.setProperty("launcher.msgServer", base + "/launcher/message_list.action");
		userService = new UserServiceImpl();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	//校验回显的uri和参数
	private static void check(String answer, String uri, String... pairs) {
		JSONObject json = new JSONObject(answer);
		assertEquals(uri, json.getString("uri"));
		assertEquals(pairs.length / 2 + 1, json.length());
		for (int i = 0; i < pairs.length; i += 2) {
			assertEquals(pairs[i], pairs[i + 1], json.getString(pairs[i]));
		}
	}

	@Test
	public void register() throws Exception {
		check(userService.register(1, "13800000000", "tv", "1234"), "register_user",
				"register_type", "1", "unique_s", "13800000000", "remark", "tv", "checkcode", "1234");
	}

	@Test
	public void sendSms() throws Exception {
		check(userService.sendSms("13800000000"), "send_phone_checkcode", "mobilephone", "13800000000");
	}

	@Test
	public void login() throws Exception {
		check(userService.login(2, "bob", "secret", 3600), "login",
				"login_type", "2", "unique_s", "bob", "password", "secret", "expire_times", "3600");
	}

	@Test
	public void userInfo() throws Exception {
		check(userService.userInfo(2, "bob", "tok"), "query_userinfo",
				"login_type", "2", "unique_s", "bob", "usertoken", "tok");
	}

	@Test
	public void findPwd() throws Exception {
		check(userService.findPwd(1, "13800000000", "5678"), "find_password_back",
				"login_type", "1", "unique_s", "13800000000", "checkcode", "5678");
	}

	@Test
	public void repwd() throws Exception {
		check(userService.repwd("1001", 1, "old", "new", "tok"), "change_password",
				"userid", "1001", "password_type", "1", "org_password", "old", "new_password", "new", "usertoken", "tok");
	}

	//参数中的空格、&、=和中文原样到达
	@Test
	public void editUserInfo() throws Exception {
		String userData = "{\"nick\":\"张 三&a=b\"}";
		check(userService.editUserInfo("1001", userData, "tok"), "update_userinfo",
				"userid", "1001", "user_data", userData, "usertoken", "tok");
	}

	@Test
	public void bindAccount() throws Exception {
		check(userService.bindAccount(3, "1001", "wx-42", "9999", "tok"), "bind_unique_account2userid",
				"bind_type", "3", "userid", "1001", "unique_s", "wx-42", "checkcode", "9999", "usertoken", "tok");
	}

	@Test
	public void logout() throws Exception {
		check(userService.logout("1001"), "login_out", "userid", "1001");
	}

	@Test
	public void unbind() throws Exception {
		check(userService.unbind(3, "1001", "wx-42", "9999", "tok"), "unbind",
				"userid", "1001", "bind_type", "3", "unique_s", "wx-42", "checkcode", "9999", "usertoken", "tok");
	}

	@Test
	public void userBill() throws Exception {
		check(userService.userBill("1001", 2, 20), "", "userid", "1001", "p", "2", "l", "20");
	}

	@Test
	public void messages() throws Exception {
		check(userService.messages("1001", 3, 10), "message_list.action", "userId", "1001", "page", "3", "rows", "10");
	}
}
