// 示例: 调用方如何使用本库
// 运行: java -cp "target/classes:target/dependency/*" example/Example.java http://localhost:8080
package example;

import com.fendeto.launcher.service.LauncherService;
import com.fendeto.launcher.service.PvService;
import com.fendeto.launcher.service.UserService;
import com.fendeto.launcher.service.impl.LauncherServiceImpl;
import com.fendeto.launcher.service.impl.PvServiceImpl;
import com.fendeto.launcher.service.impl.UserServiceImpl;
import com.fendeto.launcher.untils.EncryptUntil;
import com.fendeto.launcher.untils.HttpRequest;

public class Example {

	public static void main(String[] args) throws Exception {
		String base = args[0];
		System.setProperty("launcher.server", base + "/ott_system/zsj_services/");
		System.setProperty("launcher.billServer", base + "/ott_system/zsj_services/");
		System.setProperty("launcher.msgServer", base + "/launcher/message_list.action");
		System.setProperty("launcher.configUrl", base + "/ott-launcher/launcher.cfg");
		System.setProperty("launcher.pvServer", base + "/allocate_pv_ips.html");

		LauncherService launcherService = new LauncherServiceImpl();
		UserService userService = new UserServiceImpl();
		PvService pvService = new PvServiceImpl();

		System.out.println("info: " + launcherService.info());
		System.out.println("register: " + userService.register(1, "13800000000", "客厅电视", "1234"));
		System.out.println("sendSms: " + userService.sendSms("13800000000"));
		System.out.println("login: " + userService.login(1, "13800000000", "secret", 3600));
		System.out.println("userInfo: " + userService.userInfo(1, "13800000000", "token-1"));
		System.out.println("findPwd: " + userService.findPwd(1, "13800000000", "5678"));
		System.out.println("repwd: " + userService.repwd("1001", 1, "secret", "secret2", "token-1"));
		System.out.println("editUserInfo: " + userService.editUserInfo("1001", "{\"nick\":\"小明\"}", "token-1"));
		System.out.println("bindAccount: " + userService.bindAccount(2, "1001", "wx-42", "9999", "token-1"));
		System.out.println("logout: " + userService.logout("1001"));
		System.out.println("unbind: " + userService.unbind(2, "1001", "wx-42", "9999", "token-1"));
		System.out.println("userBill: " + userService.userBill("1001", 1, 20));
		System.out.println("messages: " + userService.messages("1001", 1, 20));
		pvService.sendPvData("launcher", "home", "首页", "btn_vod", "click", "1", "cp1", "c42", "live", base + "/vod", "1001");
		System.out.println("sendPvData: sent");
		System.out.println("encrypt: " + EncryptUntil.encrypt("userid=1001&usertoken=token-1"));
		System.out.println("request: " + HttpRequest.request(base + "/ott-launcher/launcher.cfg"));
	}
}
