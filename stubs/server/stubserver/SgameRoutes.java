// Stand-in for pvp.qq.com (the game heroes).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The hero list and each hero's page with its skin pictures (data/heroes.tsv: ename, cname, skins). */
class SgameRoutes {
    static void addTo(StubServer server) {
        server.add("pvp.qq.com/web201605/js/herolist.json", SgameRoutes::heroes);
        server.add("pvp.qq.com/web201605/herodetail/m/*", SgameRoutes::hero);
    }

    private static String heroes(Map<String, String> params) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.table("heroes.tsv")) {
            list.add(StubServer.map("ename", Integer.valueOf(row[0]), "cname", row[1], "skin_name", row[2]));
        }
        return StubServer.json(list);
    }

    /** The page "{ename}.html": one picture per skin. */
    private static String hero(Map<String, String> params) throws IOException {
        for (String[] row : StubServer.table("heroes.tsv")) {
            if (params.get("*").equals(row[0] + ".html")) {
                StringBuilder html = new StringBuilder("<html><head><title>" + row[1] + "</title></head><body><h1>" + row[1] + "</h1>\n");
                String[] skins = row[2].split("\\|");
                for (int i = 0; i < skins.length; i++) {
                    html.append("<img data-src=\"//media.example/hero/").append(row[0]).append('-').append(i + 1).append(".png\" alt=\"").append(skins[i]).append("\">\n");
                }
                return html.append("</body></html>").toString();
            }
        }
        return null;
    }
}
