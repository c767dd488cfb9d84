// Stand-in for www.lanzouy.com (the software folders and file pages).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lanzou cloud folders (data/lanzou.tsv): a share page /{share} with its sub-folders and the
 * script that names the listing request; filemoreajax.php lists a folder's files PAGE at a time by
 * fid and pg; a file's page /{id} and its download page /tp/{id}.
 */
class LanzouRoutes {
    private static final int PAGE = 3;

    static void addTo(StubServer server) {
        server.add("www.lanzouy.com/filemoreajax.php", LanzouRoutes::files);
        server.add("www.lanzouy.com/*", LanzouRoutes::page);
    }

    private static String page(Map<String, String> params) throws IOException {
        String path = params.get("*");
        if (path.startsWith("tp/")) {
            // a folder file's download page, else a share link's page (NetRoutes)
            params.put("*", path.substring(3));
            String page = download(path.substring(3));
            return page != null ? page : NetRoutes.lanzouPage(params);
        }
        StringBuilder html = new StringBuilder();
        String fid = null;
        for (String[] row : StubServer.table("lanzou.tsv")) {
            if (row[0].equals(path) && row[1].equals("share")) {
                fid = row[2];
                html.append("<html><head><title>").append(row[3]).append("</title></head><body>\n");
            } else if (row[0].equals(path) && row[1].equals("folder")) {
                html.append("<div class=\"mbx mbxfolder\"><a href=\"").append(row[2]).append("\"><div class=\"filename\">").append(row[3])
                        .append("<div class=\"filesize\"></div></div></a><div class=\"fico\" style=\"background:url(https://media.example/folder.png)\"></div></div>\n");
            } else if (row[2].equals(path) && row[1].equals("file")) {
                return "<html><head><meta name=\"description\" content=\"" + row[6] + " https://media.example/app/" + row[2] + ".png 官网 http://www.example.com/" + row[2]
                        + "\" /></head><body><div class=\"appname\">" + row[3] + "</div><a href=\"##\" id=\"submit\" target=\"_blank\" class=\"appa\" rel=\"noreferrer\">普通下载 (" + row[4] + ")</a></body></html>";
            }
        }
        if (fid == null) return null;
        return html.append("<script type=\"text/javascript\">\nvar pgs =1;\nvar ib3b = '1700000000';\nvar _h5 = 'k").append(fid)
                .append("';\nfunction file(){\n$.ajax({type : 'post', url : '/filemoreajax.php', data : { 'lx':2, 'fid':").append(fid)
                .append(", 'uid':'1001', 'pg':pgs, 'rep':'0', 't':ib3b, 'k':_h5, 'up':1, 'vip':'0', 'webfoldersign':'', },\n// 隐藏\n});}\n</script></body></html>").toString();
    }

    /** {"zt":1,"text":[...]}: the files of folder fid, page pg; "没有了" past the last. */
    private static String files(Map<String, String> params) throws IOException {
        String share = null;
        List<String[]> rows = StubServer.table("lanzou.tsv");
        for (String[] row : rows) {
            if (row[1].equals("share") && row[2].equals(params.get("fid")) && ("k" + row[2]).equals(params.get("k"))) share = row[0];
        }
        if (share == null) return StubServer.json(StubServer.map("zt", 0, "info", "来源错误", "text", null));
        List<Object> list = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equals(share) && row[1].equals("file")) {
                list.add(StubServer.map("icon", "apk", "id", row[2], "name_all", row[3], "size", row[4], "time", row[5], "ico", row[2] + ".png"));
            }
        }
        List<Object> shown = StubServer.page(list, (StubServer.number(params, "pg", 1) - 1) * PAGE, PAGE);
        return StubServer.json(shown.isEmpty() ? StubServer.map("zt", 2, "info", "没有了", "text", shown) : StubServer.map("zt", 1, "info", "sucess", "text", shown));
    }

    /** The download page: the two script variables whose joined values are the file's address. */
    private static String download(String id) throws IOException {
        for (String[] row : StubServer.table("lanzou.tsv")) {
            if (row[2].equals(id) && row[1].equals("file")) {
                return "<html><body><script type=\"text/javascript\">\nvar vkjxld = 'https://developer.lanzoug.com';\nvar hyggid = '/file/?" + row[2]
                        + "';\n</script></body></html>";
            }
        }
        return null;
    }
}
