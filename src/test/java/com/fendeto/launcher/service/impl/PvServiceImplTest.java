package com.fendeto.launcher.service.impl;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fendeto.launcher.service.PvService;
import com.sun.net.httpserver.HttpServer;

import stubs.OttServer;

public class PvServiceImplTest {

	private static HttpServer server;
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		server = OttServer.start(0);
		base = "http://localhost:" + server.getAddress().getPort();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	@Test
	public void sendPvDataReachesAllocatedServer() throws Exception {
		System.setProperty("launcher.pvServer", base + "/allocate_pv_ips.html");
		PvService pvService = new PvServiceImpl();
		int before = OttServer.pvs.size();
		pvService.sendPvData("prod", "home", "首页 & 推荐", "btn1", "click", "v=1", "cp", "c42", "from", "http://x/y?a=b", "1001");
		assertEquals(before + 1, OttServer.pvs.size());
		JSONObject pv = new JSONObject(OttServer.pvs.get(before));
		assertEquals(10, pv.length());
		assertEquals("home", pv.getString("page_key"));
		assertEquals("首页 & 推荐", pv.getString("page_title"));
		assertEquals("btn1", pv.getString("button_key"));
		assertEquals("click", pv.getString("pv_class"));
		assertEquals("v=1", pv.getString("value"));
		assertEquals("cp", pv.getString("res_providers"));
		assertEquals("c42", pv.getString("content_id"));
		assertEquals("from", pv.getString("from_key"));
		assertEquals("http://x/y?a=b", pv.getString("to_url"));
		assertEquals("1001", pv.getString("userid"));
	}

	//分配服务器无应答时不发送
	@Test
	public void sendsNothingWhenAllocationFails() throws Exception {
		System.setProperty("launcher.pvServer", base + "/missing.html");
		PvService pvService = new PvServiceImpl();
		int before = OttServer.pvs.size();
		pvService.sendPvData("prod", "home", "t", "b", "c", "v", "r", "c1", "f", "u", "1001");
		assertEquals(before, OttServer.pvs.size());
	}
}
