// Stand-in backend: sign-in and its status, password change, binding a phone, the pay password, privacy status and
// account-deletion requests.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountArea implements StubServer.Area {
    /** The deletion agreement the site hands out (HTML); empty until the site (a test) sets it. */
    public volatile String deleteAgreement = "";
    public volatile String deleteAgreementLink = "";

    @Override
    public void register(StubServer server) {
        server.on("user/login", request -> {
            String password = request.param("password");
            if (request.intParam("encode", 0) == 1 && password != null) {
                password = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
            }
            Users.User user = server.users.byName(request.param("username"));
            if (user == null || !user.password.equals(password)) {
                throw new StubServer.Refusal(1, "用户名或密码错误");
            }
            return user.toData(server.users.openSession(user));
        });
        server.on("user/change-password", request -> {
            Users.User user = request.requireUser();
            if (!user.password.equals(request.param("old_password"))) {
                throw new StubServer.Refusal(1, "原密码错误");
            }
            user.password = request.param("new_password");
            return "";
        });
        server.on("user/bind-phone", request -> {
            Users.User user = request.requireUser();
            String phone = String.valueOf(request.param("phone"));
            Map<String, String> codes = server.area(RegisterArea.class).smsCodes;
            if (codes.get(phone) == null || !codes.get(phone).equals(request.param("code"))) {
                throw new StubServer.Refusal(1, "验证码错误");
            }
            codes.remove(phone);
            user.phone = phone;
            return "";
        });
        server.on("wallet/set-pay-password", request -> {
            String password = String.valueOf(request.param("password"));
            if (!password.matches("\\d{6}")) {
                throw new StubServer.Refusal(1, "支付密码需为六位数字");
            }
            request.requireUser().payPassword = password;
            return "";
        });
        server.on("user/login-status", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("login_status", request.user() == null ? 0 : 1);
            return data;
        });
        server.on("user/private-status", request -> {
            request.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("delete_user_agreement", deleteAgreement);
            data.put("delete_user_agreement_link", deleteAgreementLink);
            return data;
        });
        server.on("user/account-del", request -> {
            Users.User user = request.requireUser();
            if (user.deletionRequestedAt != 0) {
                throw new StubServer.Refusal(1, "您的注销申请正在审核中，请耐心等待");
            }
            user.deletionRequestedAt = System.currentTimeMillis();
            return "";
        });
    }
}
