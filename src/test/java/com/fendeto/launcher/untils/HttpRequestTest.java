package com.fendeto.launcher.untils;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.OttServer;

public class HttpRequestTest {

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
	public void requestGivesBodyOnOk() throws Exception {
		JSONObject json = new JSONObject(HttpRequest.request(base + "/ott_system/zsj_services/echo?q=", "{\"k\":\"值 &=\"}"));
		assertEquals("{\"k\":\"值 &=\"}", json.getString("q"));
	}

	@Test
	public void requestGivesEmptyOnNotFound() {
		assertEquals("", HttpRequest.request(base + "/missing"));
	}

	@Test
	public void requestGivesEmptyWhenServerIsDown() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		assertEquals("", HttpRequest.request("http://localhost:" + port + "/"));
	}
}
