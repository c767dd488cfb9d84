// Stand-in for media.example, and the pictures of any host no route claims.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * media.example: a page (data/page.html) that loads pictures, a song and a video, and the media
 * themselves, typed by extension: a small PNG, JPEG or GIF, a second of silent MP3, an MP4 header.
 */
class MediaRoutes {
    /** A picture's address, its format in group 1. */
    static final Pattern PICTURE = Pattern.compile(".*\\.(png|jpg|gif)");

    static void addTo(StubServer server) {
        server.add("media.example/page.html", params -> new String(Files.readAllBytes(StubServer.DATA.resolve("page.html")), "UTF-8"));
        server.add("media.example/*", MediaRoutes::media);
    }

    /** Also the picture (.png, .jpg, .gif) at an address of a host no route claims. */
    static byte[] media(Map<String, String> params) throws IOException {
        String name = params.get("*");
        Matcher picture = PICTURE.matcher(name);
        if (picture.matches()) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) image.setRGB(x, y, new Color(name.hashCode() | 0x404040).getRGB());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, picture.group(1), bytes);
            return bytes.toByteArray();
        }
        if (name.endsWith(".mp3")) {
            // 38 MPEG-1 Layer III frames, 128 kbit/s at 44.1 kHz (417 bytes each), all silent.
            byte[] mp3 = new byte[38 * 417];
            for (int i = 0; i < mp3.length; i += 417) {
                mp3[i] = (byte) 0xFF;
                mp3[i + 1] = (byte) 0xFB;
                mp3[i + 2] = (byte) 0x90;
            }
            return mp3;
        }
        if (name.endsWith(".mp4")) {
            return new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1', 0, 0, 0, 8, 'm', 'd', 'a', 't'};
        }
        return null;
    }
}
