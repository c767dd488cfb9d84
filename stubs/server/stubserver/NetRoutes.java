// Stand-in for news.example, developer.lanzoug.com, pic.sogou.com, video-api.example, video-two.example, cdn.jsdelivr.net and www.sapi.run (the network tools).
package stubserver;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The network tools' hosts: the daily news (data/news.tsv), Lanzou share and download pages
 * (data/lanzou-links.tsv), the picture upload and its similar-picture page, two short-video interfaces
 * (data/videos.tsv), the TV list (data/iptv.txt) and the hero power query (data/power.tsv).
 */
class NetRoutes {
    /** The pictures uploaded while the server runs, by their name. */
    private static final Map<String, byte[]> PICTURES = new HashMap<>();

    static void addTo(StubServer server) {
        server.add("news.example/api/getMiniNews", NetRoutes::news);
        server.add("developer.lanzoug.com/file/", NetRoutes::lanzouFile);
        server.add("pic.sogou.com/pic/upload_pic.jsp", NetRoutes::upload);
        server.add("pic.sogou.com/pic/upload/*", params -> PICTURES.get(params.get("*")));
        server.add("pic.sogou.com/pic/ris_searchList.jsp", NetRoutes::similar);
        server.add("video-api.example/parse", params -> video(params.get("url"), false));
        server.add("video-two.example/api/parse", params -> video(params.get("link"), true));
        server.add("cdn.jsdelivr.net/gh/sampleuser/iptv/iptv.txt", params -> new String(Files.readAllBytes(StubServer.DATA.resolve("iptv.txt")), StandardCharsets.UTF_8));
        server.add("www.sapi.run/hero/select.php", NetRoutes::power);
    }

    /** {"data":{head_image,image,news:[..],date,weiyu}}: the latest day. */
    private static String news(Map<String, String> params) throws IOException {
        List<String[]> days = StubServer.table("news.tsv");
        String[] day = days.get(days.size() - 1);
        return StubServer.json(StubServer.map("data", StubServer.map("head_image", day[2], "image", day[3],
                "news", List.of(day[4].split("\\|")), "date", day[0], "weiyu", day[1])));
    }

    private static String[] lanzou(String id) throws IOException {
        for (String[] row : StubServer.table("lanzou-links.tsv")) {
            if (row[0].equals(id)) return row;
        }
        return null;
    }

    /** The share's mobile page, whose script names the download host and the file's address. */
    static String lanzouPage(Map<String, String> params) throws IOException {
        String[] row = lanzou(params.get("*").replace("/", ""));
        if (row == null) return null;
        return "<html><head><title>" + row[1] + "</title></head><body><div class=\"md\">" + row[1] + "</div>\n<script>\n"
                + "var tedomain = 'https://developer.lanzoug.com/file/';\nvar domianload = '?f=" + row[0] + "';\n</script></body></html>";
    }

    /** The file itself (size bytes). */
    private static byte[] lanzouFile(Map<String, String> params) throws IOException {
        String[] row = lanzou(params.get("f"));
        return row == null ? null : new byte[Integer.parseInt(row[2])];
    }

    /** Stores the multipart's picture and answers its address. */
    private static String upload(Map<String, String> params) throws IOException {
        for (Map.Entry<String, String> part : params.entrySet()) {
            String file = params.get(part.getKey() + ".filename");
            if (file == null) continue;
            byte[] bytes = part.getValue().getBytes(StandardCharsets.ISO_8859_1);
            String name = digest(bytes) + (file.lastIndexOf('.') < 0 ? "" : file.substring(file.lastIndexOf('.')));
            PICTURES.put(name, bytes);
            return "https://pic.sogou.com/pic/upload/" + name;
        }
        return null;
    }

    /** The similar-picture page of an uploaded picture. */
    private static String similar(Map<String, String> params) {
        String keyword = params.getOrDefault("keyword", "");
        if (!PICTURES.containsKey(keyword.substring(keyword.lastIndexOf('/') + 1))) return null;
        return "<html><head><title>相似图片</title></head><body><img src=\"" + keyword + "\"></body></html>";
    }

    private static String digest(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A share link's video address: plain text from the first interface, JSON from the second
     * (whose link comes URL-encoded once more inside its form).
     */
    private static String video(String link, boolean json) throws IOException {
        if (link == null) return null;
        if (json) link = URLDecoder.decode(link, StandardCharsets.UTF_8);
        for (String[] row : StubServer.table("videos.tsv")) {
            if (link.contains("/" + row[0])) {
                String address = "https://media.example/video/" + row[2];
                return json ? StubServer.json(StubServer.map("code", 200, "data", StubServer.map("title", row[1], "url", address))) : address;
            }
        }
        return json ? StubServer.json(StubServer.map("code", 404, "msg", "解析失败")) : "解析失败";
    }

    /** {"data":{alias,updatetime,area,areaPower,city,cityPower,province,provincePower}} of a hero in a region (qq|wx). */
    private static String power(Map<String, String> params) throws IOException {
        for (String[] row : StubServer.table("power.tsv")) {
            if (row[0].equals(params.get("hero")) && row[1].equals(params.get("type"))) {
                return StubServer.json(StubServer.map("data", StubServer.map("alias", row[0], "updatetime", row[8], "area", row[2], "areaPower", row[3],
                        "city", row[4], "cityPower", row[5], "province", row[6], "provincePower", row[7])));
            }
        }
        return StubServer.json(StubServer.map("code", 404, "msg", "未找到该英雄"));
    }
}
