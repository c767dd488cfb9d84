package http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ActivityCallback;
import app.util.UiHelper;

/**
 * One HTTP request on a worker thread: GET with params as query, form POST after post(), or
 * multipart POST when files are added. With the system property app.server set, the request for
 * scheme://host/path?query goes to app.server/host/path?query.
 */
public class HttpRequest {
    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();
    public List<FilePart> files = new ArrayList<>();
    /**
     * Set by post(); without files it turns the params into a form body instead of a query.
     */
    private boolean post;

    /** Shows the loading dialog first; the caller's callback dismisses it. */
    public static HttpRequest create(Context context) {
        UiHelper.showLoadingDialog(context);
        return new HttpRequest();
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void header(String name, String value) {
        headers.put(name, value);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    /**
     * Returns the same request and sends nothing, as do the other chaining steps below. Only
     * enqueue, or execute with a callback, opens a connection.
     */
    public HttpRequest execute() {
        return this;
    }

    public HttpRequest send() {
        return this;
    }

    public HttpRequest build() {
        return this;
    }

    public HttpRequest newCall() {
        return this;
    }

    public HttpRequest get() {
        return this;
    }

    public HttpRequest post() {
        post = true;
        return this;
    }

    public void execute(ActivityCallback callback) {
        enqueue(callback);
    }

    @SuppressWarnings("unchecked")
    public void enqueue(ActivityCallback callback) {
        // Callbacks of any mode but 0 are posted here, to run on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Runnable done;
            try {
                HttpURLConnection connection = open();
                // Mode 0 reads only the response head: the content type and the length, which is
                // -1 when the server sends none.
                if (callback.mode == 0) {
                    connection.getResponseCode();
                    String[] facts = {connection.getContentType(), String.valueOf(connection.getContentLength())};
                    connection.disconnect();
                    done = () -> callback.onSuccess(facts);
                } else {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        copy(in, body);
                    }
                    // The body is always decoded as UTF-8, whatever charset the response declares.
                    String text = body.toString("UTF-8");
                    done = () -> callback.onSuccess(text);
                }
            } catch (Exception e) {
                // Any failure reaches both onFailure and onError. This includes an error status,
                // because getInputStream throws for it.
                done = () -> {
                    callback.onFailure(e);
                    callback.onError(e);
                };
            }
            // Mode 0 runs its callback on this worker thread; every other mode runs on the main
            // thread.
            if (callback.mode == 0) {
                done.run();
            } else {
                main.post(done);
            }
        }).start();
    }

    private HttpURLConnection open() throws Exception {
        String address = url;
        String server = System.getProperty("app.server");
        if (server != null) {
            address = server + "/" + address.substring(address.indexOf("://") + 3);
        }
        boolean multipart = !files.isEmpty();
        String form = encode(params);
        // A GET appends the params to the query, after & when the url already has one.
        if (!post && !multipart && !form.isEmpty()) {
            address += (address.contains("?") ? "&" : "?") + form;
        }
        // spaces and non-ASCII text (keywords are added as typed) go percent-encoded
        StringBuilder ascii = new StringBuilder();
        // Example: "a b" becomes a%20b and 中 becomes %E4%B8%AD. Other ASCII, including % and
        // reserved characters, passes through unchanged.
        address.codePoints().forEach(c -> ascii.append(c == ' ' ? "%20" : c < 128 ? String.valueOf((char) c)
                : URLEncoder.encode(new String(Character.toChars(c)), StandardCharsets.UTF_8)));
        HttpURLConnection connection = (HttpURLConnection) new URL(ascii.toString()).openConnection();
        // Headers are set before the body. A Content-Type set below replaces any header of that
        // name.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (multipart) {
            // The boundary is the current time in milliseconds, so part contents must not contain
            // that text.
            String boundary = "----" + System.currentTimeMillis();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                // Params come first, as text parts written as they are in UTF-8.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                            + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes("UTF-8"));
                }
                for (FilePart part : files) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name
                            + "\"; filename=\"" + part.file.getName()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    try (InputStream in = new FileInputStream(part.file)) {
                        copy(in, out);
                    }
                    // Each file's bytes end with CRLF before the next boundary line.
                    out.write("\r\n".getBytes("UTF-8"));
                }
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            }
        } else if (post) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        return connection;
    }

    /**
     * Copies until end of stream and closes neither stream.
     */
    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Example: {q: "a b"} gives q=a+b. Pairs follow HashMap order, and an empty map gives an empty
     * string.
     */
    private static String encode(Map<String, String> values) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> value : values.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(value.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value.getValue(), "UTF-8"));
        }
        return form.toString();
    }

    /** A file sent as one part of a multipart POST. */
    public static class FilePart {
        public final String name;
        public final File file;

        public FilePart(String name, File file) {
            this.name = name;
            this.file = file;
        }
    }
}
