// Stand-in for search.huluxia.com, floor.huluxia.com and www.vxat.com (the app searches).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** App search: huluxia games and vxat pages over data/apps.tsv, huluxia forum posts over posts.tsv. */
class ApkRoutes {
    private static final int VXAT_PAGE = 4;

    static void addTo(StubServer server) {
        server.add("search.huluxia.com/game/search/ANDROID/4.1.5", ApkRoutes::games);
        server.add("floor.huluxia.com/post/search/ANDROID/4.1.8", ApkRoutes::posts);
        server.add("www.vxat.com/search.php", ApkRoutes::search);
        server.add("www.vxat.com/view.php", ApkRoutes::view);
    }

    private static List<String[]> apps(String keyword) throws IOException {
        List<String[]> apps = new ArrayList<>();
        for (String[] row : StubServer.table("apps.tsv")) {
            if (StubServer.matches(row[1], keyword)) apps.add(row);
        }
        return apps;
    }

    /** {"gameapps":[...]}: the apps whose title holds keyword, count from start on. */
    private static String games(Map<String, String> params) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.page(apps(params.get("keyword")), StubServer.number(params, "start", 0), StubServer.number(params, "count", 20))) {
            list.add(StubServer.map("applogo", "https://media.example/app/" + row[0] + ".png", "apptitle", row[1],
                    "categoryname", row[2], "appsize", row[3], "appdesc", row[6], "localurl", StubServer.map("url", "https://media.example/app/" + row[0] + ".apk")));
        }
        return StubServer.json(StubServer.map("gameapps", list));
    }

    /** {"posts":[...]}: the posts whose title or text holds keyword, count from start on. */
    private static String posts(Map<String, String> params) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.table("posts.tsv")) {
            if (StubServer.matches(row[0] + row[2], params.get("keyword"))) {
                list.add(StubServer.map("title", row[0], "createTime", Long.valueOf(row[1]), "detail", row[2].replace("\\n", "\n")));
            }
        }
        return StubServer.json(StubServer.map("posts", StubServer.page(list, StubServer.number(params, "start", 0), StubServer.number(params, "count", 20))));
    }

    /** The result page for q, VXAT_PAGE articles a page. */
    private static String search(Map<String, String> params) throws IOException {
        StringBuilder html = new StringBuilder("<html><body><div class=\"content\"><div data-async=\"append\">\n");
        for (String[] row : StubServer.page(apps(params.get("q")), (StubServer.number(params, "page", 1) - 1) * VXAT_PAGE, VXAT_PAGE)) {
            html.append("<article class=\"post\"><a href=\"https://www.vxat.com/view.php?id=").append(row[0]).append("\" title=\"").append(row[1])
                    .append("\"><img src=\"https://media.example/app/").append(row[0]).append(".png\"></a><p><span class=\"author\">").append(row[4])
                    .append("</span><span class=\"time\">").append(row[5]).append("</span></p></article>\n");
        }
        return html.append("</div><div class=\"pagination pagination-multi\"><ul></ul></div></div></body></html>").toString();
    }

    /** An app's page: its description and download list. */
    private static String view(Map<String, String> params) throws IOException {
        for (String[] row : StubServer.table("apps.tsv")) {
            if (row[0].equals(params.get("id"))) {
                return "<html><head><title>" + row[1] + "</title></head><body><h1>" + row[1] + "</h1><div class=\"article-content\"><h3>软件介绍</h3>" + row[6]
                        + "<h3>下载地址</h3><ul><li><a href=\"https://media.example/app/" + row[0] + ".apk\" target=\"_blank\">本地下载</a></li></ul></div></body></html>";
            }
        }
        return null;
    }
}
