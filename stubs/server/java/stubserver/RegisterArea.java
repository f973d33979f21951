// Stand-in backend: signing up by phone: the image captcha (when on), the login tip, sending and checking SMS codes, the sign-up;
// signing in by SMS code.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class RegisterArea implements StubServer.Area {
    private final SecureRandom random = new SecureRandom();
    /** 1 when sending an SMS code needs the image captcha. */
    public volatile int imageVerifyOpen;
    /** The tip shown on the sign-in and sign-up pages. */
    public volatile String loginTip = "";
    /** The image code of each captcha session (sessKey). */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** The SMS code last sent to each phone (as the app sends it, e.g. "+86 13800000000"), until it is checked. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.on("user/image-verify-code", request -> {
            String sessKey = request.param("sessKey");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sessKey", sessKey == null || sessKey.isEmpty() ? UUID.randomUUID().toString() : sessKey);
            data.put("open", imageVerifyOpen);
            if (imageVerifyOpen == 1) {
                String code = digits(4);
                captchas.put((String) data.get("sessKey"), code);
                data.put("captcha", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(image(code)));
            }
            return data;
        });
        server.on("user/login-tip", request -> Map.of("login_tip", loginTip));
        server.on("user/register-sms", request -> {
            String phone = request.param("phone");
            if (phone == null || phone.isEmpty()) {
                throw new StubServer.Refusal(1, "请输入手机号");
            }
            if (server.users.byPhone(phone) != null) {
                throw new StubServer.Refusal(705, "该手机已被注册");
            }
            if (imageVerifyOpen == 1 && !String.valueOf(request.param("code")).equals(captchas.remove(String.valueOf(request.param("sessKey"))))) {
                throw new StubServer.Refusal(1, "图片验证码错误");
            }
            smsCodes.put(phone, digits(6));
            return "";
        });
        server.on("user/check-register-sms", request -> {
            String phone = request.param("phone");
            String code = smsCodes.get(String.valueOf(phone));
            String given = request.param("verifyCode") != null ? request.param("verifyCode") : request.param("code");
            if (code == null || !code.equals(given)) {
                throw new StubServer.Refusal(1, "验证码错误");
            }
            smsCodes.remove(phone);
            server.area(LoginArea.class).verifiedPhones.add(phone);
            return "";
        });
        server.on("user/login-sms", request -> {
            String phone = request.param("phone");
            if (phone == null || server.users.byPhone(phone) == null) {
                throw new StubServer.Refusal(709, "该手机号未注册");
            }
            if (imageVerifyOpen == 1 && !String.valueOf(request.param("code")).equals(captchas.remove(String.valueOf(request.param("sessKey"))))) {
                throw new StubServer.Refusal(1, "图片验证码错误");
            }
            smsCodes.put(phone, digits(6));
            return "";
        });
        server.on("user/sms-login", request -> {
            String phone = String.valueOf(request.param("phone"));
            String code = smsCodes.get(phone);
            Users.User user = server.users.byPhone(phone);
            if (code == null || !code.equals(request.param("verifyCode")) || user == null) {
                throw new StubServer.Refusal(1, "验证码错误");
            }
            smsCodes.remove(phone);
            return user.toData(server.users.openSession(user));
        });
        server.on("user/register", request -> {
            String username = request.param("username"), password = request.param("password"), phone = request.param("phone");
            if (password != null && request.intParam("encode", 0) == 1) {
                password = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
            }
            if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
                throw new StubServer.Refusal(1, "参数错误");
            }
            Set<String> verified = server.area(LoginArea.class).verifiedPhones;
            if (phone != null && !phone.isEmpty()) {
                if (!verified.contains(phone)) {
                    throw new StubServer.Refusal(10004, "验证码已失效");
                }
            } else if (String.valueOf(server.area(SettingsArea.class).baseSetting.get("register_mode")).matches("[12]")) {
                throw new StubServer.Refusal(1, "请先验证手机号");
            } else if (imageVerifyOpen == 1 && !String.valueOf(request.param("code")).equals(captchas.remove(String.valueOf(request.param("sessKey"))))) {
                throw new StubServer.Refusal(1, "图片验证码错误");
            }
            if (server.users.byName(username) != null) {
                throw new StubServer.Refusal(1, "用户名已存在");
            }
            Users.User user = server.users.add(username, password);
            if (phone != null && verified.remove(phone)) {
                user.phone = phone;
            }
            server.area(LoginArea.class).genders.put(user.uid, request.intParam("gender", 0));
            return user.toData(server.users.openSession(user));
        });
    }

    private String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private static byte[] image(String code) {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.drawString(code, 30, 25);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
