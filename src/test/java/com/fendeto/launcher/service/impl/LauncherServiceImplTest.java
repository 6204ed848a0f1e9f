package com.fendeto.launcher.service.impl;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import com.fendeto.launcher.service.LauncherService;
import com.sun.net.httpserver.HttpServer;

import stubs.OttServer;

public class LauncherServiceImplTest {

	@Test
	public void infoGivesConfigText() throws Exception {
		HttpServer server = OttServer.start(0);
		try {
			System.setProperty("launcher.configUrl", "http://localhost:" + server.getAddress().getPort() + "/ott-launcher/launcher.cfg");
			LauncherService launcherService = new LauncherServiceImpl();
			String cfg = new String(Files.readAllBytes(Paths.get("stubs/launcher.cfg")), "UTF-8").trim();
			assertEquals(cfg, launcherService.info());
		} finally {
			server.stop(0);
		}
	}
}
