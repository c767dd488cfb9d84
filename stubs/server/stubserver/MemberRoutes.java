// Stand-in for the member server: login-server.example, member.example, vip.example and service.example (a sign-in service; the VIP check and the card key always refuse).
package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The member server: accounts registered while the server runs (name to password and nickname).
 * The VIP check and the card key always refuse.
 */
class MemberRoutes {
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();

    static void addTo(StubServer server) {
        MemberRoutes member = new MemberRoutes();
        server.add("login-server.example/userregister.php", member::register);
        server.add("login-server.example/userlogin.php", member::login);
        server.add("member.example/echouserdata.php", member::userData);
        server.add("vip.example/uservipif.php", params -> "您不是会员");
        server.add("member.example/kalmanuse.php", params -> "卡密无效，激活失败");
        server.add("service.example/kalmanuse.php", params -> "卡密无效，激活失败");
    }

    private String register(Map<String, String> params) {
        String user = params.getOrDefault("user", "");
        String pass = params.getOrDefault("pass", "");
        String name = params.getOrDefault("name", "");
        if (user.isEmpty() || pass.isEmpty() || name.isEmpty()) return "注册失败：信息不完整";
        return accounts.putIfAbsent(user, new String[] {pass, name}) == null ? "注册成功" : "注册失败：账号已存在";
    }

    private String login(Map<String, String> params) {
        String[] account = accounts.get(params.getOrDefault("user", ""));
        if (account == null) return "账号不存在";
        return account[0].equals(params.get("pass")) ? "登录成功" : "密码错误";
    }

    private String userData(Map<String, String> params) {
        String user = params.getOrDefault("user", "");
        String[] account = accounts.get(user);
        if (account == null) return "账号不存在";
        return "账号:" + user + "<br>昵称:" + account[1] + "<br>会员状态:非会员<br>";
    }
}
