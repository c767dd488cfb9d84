// Stand-in for gitee.com and m.xzw.com (the horoscope card).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The signs to choose from and each sign's fortune page (data/horoscope.tsv: sign, name, title, heading, text). */
class HoroscopeRoutes {
    static void addTo(StubServer server) {
        server.add("gitee.com/example-user/toolss/raw/master/xingzuo", HoroscopeRoutes::signs);
        server.add("m.xzw.com/fortune/*", HoroscopeRoutes::page);
    }

    /** [{name, img, url}], one per sign. */
    private static String signs(Map<String, String> params) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.table("horoscope.tsv")) {
            list.add(StubServer.map("name", row[1], "img", "https://m.xzw.com/static/images/" + row[0] + ".png",
                    "url", "https://m.xzw.com/fortune/" + row[0] + "/"));
        }
        return StubServer.json(list);
    }

    /** The page "{sign}/" with the image, title, heading and description between the markers the app reads. */
    private static String page(Map<String, String> params) throws IOException {
        for (String[] row : StubServer.table("horoscope.tsv")) {
            if (params.get("*").replace("/", "").equals(row[0])) {
                return "<html><head><meta name=\"description\" content=\"" + row[4] + "\"><title>" + row[1] + "</title></head><body>\n"
                        + "<dl><dt><em><img src=\"/static/images/" + row[0] + ".png\" alt=\"" + row[1] + "\"></em><h2>" + row[2] + "<i></i></h2></dt>\n"
                        + "<dd><h3><i></i>" + row[3] + "<i></i></h3></dd></dl>\n</body></html>";
            }
        }
        return null;
    }
}
