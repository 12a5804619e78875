package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * A user's share link: /invite/&lt;uid&gt; is a page where a friend registers (joining through that
 * user), /invite/&lt;uid&gt;.png the poster that links to it.
 */
class Invite {

    static void serve(StubServer server, HttpExchange exchange, String rest) throws IOException {
        boolean poster = rest.endsWith(".png");
        int uid;
        try {
            uid = Integer.parseInt(poster ? rest.substring(0, rest.length() - 4) : rest);
        } catch (NumberFormatException e) {
            uid = 0;
        }
        Store.User inviter;
        synchronized (server.store()) {
            inviter = server.store().userById(uid);
        }
        if (inviter == null) {
            StubServer.send(exchange, 404, "text/plain", "no such user".getBytes(StandardCharsets.UTF_8));
        } else if (poster) {
            StubServer.send(exchange, 200, "image/png", poster(inviter.name, server.url() + "/invite/" + uid));
        } else {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>旅行助手</title></head><body>"
                    + "<h3>" + inviter.name + " 邀请你加入旅行助手</h3>"
                    + "<form method=\"post\" action=\"/api/verifycode\" target=\"code\">"
                    + "<input type=\"hidden\" name=\"identitytype\" value=\"mobile\">"
                    + "区号 <input name=\"nation\" value=\"86\"> 手机号 <input name=\"identifier\"> <button>获取验证码</button></form>"
                    + "<form method=\"post\" action=\"/api/register\">"
                    + "<input type=\"hidden\" name=\"identitytype\" value=\"mobile\">"
                    + "<input type=\"hidden\" name=\"inviter\" value=\"" + uid + "\">"
                    + "区号 <input name=\"nation\" value=\"86\"><br>手机号 <input name=\"identifier\"><br>"
                    + "验证码 <input name=\"verifycode\"><br>密码 <input type=\"password\" name=\"credential\"><br>"
                    + "<button>注册</button></form><iframe name=\"code\" style=\"display:none\"></iframe></body></html>";
            StubServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A plain poster: the app's colour with a white card naming the inviter and the link to their page. */
    private static byte[] poster(String name, String link) throws IOException {
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFF7A1A));
        g.fillRect(0, 0, 300, 400);
        g.setColor(Color.WHITE);
        g.fillRoundRect(20, 120, 260, 200, 24, 24);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
        g.drawString(name + " 邀请你加入旅行助手", 35, 200);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
        g.drawString(link, 35, 250);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
