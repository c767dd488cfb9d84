// Stand-in for service.aibizhi.adesk.com, m.adesk.com and m.woyaogexing.com (the avatars).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Avatar categories and pictures (data/adesk_avatars.tsv) for m.adesk.com and service.aibizhi.adesk.com.
 * Avatar sets by category (data/avatars.tsv): /touxiang/{category}/index.html and index_{n}.html list
 * PAGE sets each (404 past the last page), /touxiang/{category}/{id}.html shows a set's pictures.
 */
class AvatarRoutes {
    private static final int PAGE = 2;

    static void addTo(StubServer server) {
        server.add("m.woyaogexing.com/touxiang/*", AvatarRoutes::list);
        server.add("m.adesk.com/v1/avatar/category", AvatarRoutes::categories);
        server.add("service.aibizhi.adesk.com/v1/avatar/avatar", AvatarRoutes::avatars);
    }

    /** {"res":{"category":[...]}}: each category of data/adesk_avatars.tsv once, in file order. */
    private static String categories(Map<String, String> params) throws IOException {
        List<Object> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String[] row : StubServer.table("adesk_avatars.tsv")) {
            if (seen.contains(row[1])) continue;
            seen.add(row[1]);
            list.add(StubServer.map("_id", row[1], "name", row[2], "img", "https://media.example/avatar/" + row[1] + ".png"));
        }
        return StubServer.json(StubServer.map("res", StubServer.map("category", list)));
    }

    /** {"res":{"avatar":[...]}}: category cid's avatars, hottest first with order=hot, paged by skip and limit. */
    private static String avatars(Map<String, String> params) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : StubServer.table("adesk_avatars.tsv")) {
            if (row[1].equals(params.get("cid"))) rows.add(row);
        }
        if ("hot".equals(params.get("order"))) rows.sort((a, b) -> Integer.parseInt(b[3]) - Integer.parseInt(a[3]));
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.page(rows, StubServer.number(params, "skip", 0), StubServer.number(params, "limit", 30))) {
            list.add(StubServer.map("id", row[0], "thumb", "https://media.example/avatar/" + row[0] + ".png?size=thumb"));
        }
        return StubServer.json(StubServer.map("res", StubServer.map("avatar", list)));
    }

    private static String list(Map<String, String> params) throws IOException {
        String[] path = params.get("*").split("/");
        if (path.length != 2) return null;
        List<String[]> sets = new ArrayList<>();
        for (String[] row : StubServer.table("avatars.tsv")) {
            if (row[1].equals(path[0])) sets.add(row);
        }
        if (!path[1].startsWith("index")) return set(sets, path[1]);
        int page = path[1].equals("index.html") ? 1 : Integer.parseInt(path[1].replaceAll("\\D", ""));
        List<String[]> shown = StubServer.page(sets, (page - 1) * PAGE, PAGE);
        if (shown.isEmpty()) return null;
        StringBuilder html = new StringBuilder("<html><body><ul class=\"list\">\n");
        for (String[] row : shown) {
            html.append("<li><div class=\"m-pic-list\"><a href=\"/touxiang/").append(row[1]).append('/').append(row[0]).append(".html\"><img class=\"lazy\" data-src=\"//media.example/avatar/")
                    .append(row[0]).append("-1.png\" title=\"").append(row[2]).append("\"></a>\n<div class=\"f-flex u-img-user-info\">\n<p>").append(row[3])
                    .append("</p>\n<p>").append(row[4]).append("</p>\n</div></div></li>\n");
        }
        return html.append("</ul></body></html>").toString();
    }

    /** The page of the set named "{id}.html", one picture per image. */
    private static String set(List<String[]> sets, String file) {
        for (String[] row : sets) {
            if (file.equals(row[0] + ".html")) {
                StringBuilder html = new StringBuilder("<html><head><title>" + row[2] + "</title></head><body><h1>" + row[2] + "</h1>\n");
                for (int i = 1; i <= Integer.parseInt(row[5]); i++) {
                    html.append("<img class=\"lazy\" data-src=\"//media.example/avatar/").append(row[0]).append('-').append(i).append(".png\">\n");
                }
                return html.append("</body></html>").toString();
            }
        }
        return null;
    }
}
