// Stand-in for yiso.fun, www.maoliyun.com, www.xiongdipan.com and www.aipanso.com (the cloud-disk search).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Cloud-disk search over data/pan.tsv: yiso's JSON and the result pages and share pages of three sites. */
class PanRoutes {
    private static final int PAGE = 4;

    static void addTo(StubServer server) {
        server.add("yiso.fun/api/search", PanRoutes::yiso);
        for (String host : new String[] {"www.maoliyun.com", "www.xiongdipan.com", "www.aipanso.com"}) {
            server.add(host + "/search", PanRoutes::search);
            server.add(host + "/s/*", PanRoutes::share);
            server.add(host + "/cv/*", PanRoutes::share);
        }
    }

    /** The shares whose name holds keyword, on the given page (from 1). */
    private static List<String[]> shares(String keyword, int page) throws IOException {
        List<String[]> shares = new ArrayList<>();
        for (String[] row : StubServer.table("pan.tsv")) {
            if (StubServer.matches(row[1], keyword)) shares.add(row);
        }
        return StubServer.page(shares, (page - 1) * PAGE, PAGE);
    }

    private static String yiso(Map<String, String> params) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] row : shares(params.get("name"), StubServer.number(params, "pageNo", 1))) {
            list.add(StubServer.map("fileInfos", List.of(StubServer.map("fileName", row[1])), "type", row[2], "gmtShare", row[3]));
        }
        return StubServer.json(StubServer.map("data", StubServer.map("list", list)));
    }

    /** A result page: one <van-row> a share, the keyword marked red as these sites do. */
    private static String search(Map<String, String> params) throws IOException {
        String keyword = params.getOrDefault("k", "");
        StringBuilder html = new StringBuilder("<html><body><van-dropdown-menu><van-dropdown-item title=\"类型\"></van-dropdown-item></van-dropdown-menu>\n");
        List<String[]> shares = shares(keyword, StubServer.number(params, "page", 1));
        for (String[] row : shares) {
            String name = keyword.isEmpty() ? row[1] : row[1].replace(keyword, "<span style=\"color:red\">" + keyword + "</span>");
            html.append("<van-row><a href=\"/s/").append(row[0]).append("\"><van-cell thumb=\"/static/").append(row[2]).append(".png\"><template #title>")
                    .append(name).append("</template><template #bottom>").append(row[3]).append("</template></van-cell></a></van-row>\n");
        }
        if (shares.isEmpty()) html.append("<p>没有找到与关键词相关的资源，请换个关键词再试试。</p>\n");
        return html.append("<div>到底了</div></body></html>").toString();
    }

    /** A share's page, /s/{id} or /cv/{id}. */
    private static String share(Map<String, String> params) throws IOException {
        for (String[] row : StubServer.table("pan.tsv")) {
            if (row[0].equals(params.get("*"))) {
                return "<html><head><title>" + row[1] + "</title></head><body><h1>" + row[1] + "</h1><p>" + row[3] + "</p></body></html>";
            }
        }
        return null;
    }
}
