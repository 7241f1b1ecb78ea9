package app.download;

/**
 * The head of an image data URL and the file extension it saves under.
 */
public class MimeTypes {
    /**
     * Heads end in ";" so they match the start of "data:image/png;base64,..." by prefix; "jpeg"
     * and "jpg" both save as ".jpg".
     */
    public static String[][] entries = {
            {"data:image/png;", ".png"},
            {"data:image/jpeg;", ".jpg"},
            {"data:image/jpg;", ".jpg"},
            {"data:image/gif;", ".gif"},
            {"data:image/webp;", ".webp"},
            {"data:image/bmp;", ".bmp"},
            {"data:image/x-icon;", ".ico"},
            {"data:image/svg+xml;", ".svg"},
    };
}
