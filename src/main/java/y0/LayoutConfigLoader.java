/*
 * Builds a LayoutConfig by walking an XML pull parser over start tags only. loadDefault reads the
 * packaged resource, and loadFromFile reads the downloaded file and falls back to loadDefault.
 * Neither method throws on parse or I/O errors. parse keeps two pieces of state across tags: the
 * menu that receives items, and whether a floatMenu tag was seen. End tags are ignored, so an item
 * belongs to whichever section tag came before it.
 */
package y0;

import android.content.Context;
import android.util.Xml;

import com.obdara.app.ke.R;
import com.obdara.app.modes.FloatMenuItem;
import com.obdara.app.uiconfig.LayoutItem;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the layout settings: a &lt;layout&gt; document whose &lt;leftMenu&gt;, &lt;bottomMenu&gt; and
 * &lt;tabs&gt; (attribute selectedIndex) hold &lt;item&gt; elements with LayoutItem's fields as
 * attributes, and whose &lt;floatMenu&gt; holds &lt;item&gt; elements with FloatMenuItem's.
 */
public class LayoutConfigLoader {

    /**
     * The settings that ship with the app (R.xml.layout_config).
     */
    public static LayoutConfig loadDefault(Context context) {
        try {
            // getXml gives a parser already positioned at the document start, which parse can walk
            // directly.
            return parse(context.getResources().getXml(R.xml.layout_config));
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            // The partly built config is thrown away, so a failure leaves callers with empty menus
            // whose selectedIndex is 0 instead of an exception.
            return new LayoutConfig();
        }
    }

    /**
     * The settings an update downloaded to layout_Config.xml in the app's external "xml" files;
     * the default ones when that file cannot be read.
     */
    public static LayoutConfig loadFromFile(Context context) {
        // A missing file makes the FileInputStream constructor throw FileNotFoundException, an
        // IOException, which leads to the defaults below.
        File file = new File(context.getExternalFilesDir("xml"), "layout_Config.xml");
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            // Giving the encoding explicitly makes the parser read the stream as UTF-8.
            parser.setInput(in, "UTF-8");
            return parse(parser);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            // Keeps the result non-null. If the packaged settings also fail, the caller still gets
            // an empty config.
            return loadDefault(context);
        }
    }

    private static LayoutConfig parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        LayoutConfig config = new LayoutConfig();
        LayoutConfig.Menu menu = null;
        boolean floatMenu = false;
        // Starting from getEventType instead of calling next first means the current event is not
        // skipped.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Text and end tags are skipped, so closing a section does not end it. A later item
            // still joins the last section opened.
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("floatMenu".equals(name)) {
                floatMenu = true;
            } else if ("item".equals(name) && floatMenu) {
                // This branch is tested before the menu branch. Once floatMenu has started, every
                // item goes to the float menu until leftMenu, bottomMenu or tabs starts again.
                // Missing attributes are passed as null.
                config.getFloatMenu().add(new FloatMenuItem(parser.getAttributeValue(null, "btnImage"),
                        parser.getAttributeValue(null, "btnText"), parser.getAttributeValue(null, "function")));
            } else if ("leftMenu".equals(name) || "bottomMenu".equals(name) || "tabs".equals(name)) {
                // Reset so items after this tag go to the menu just chosen, not the float menu.
                floatMenu = false;
                // For example, <tabs selectedIndex="2"> picks config.getTabs() and sets its index
                // to 2. Without the attribute the index is 0. A repeated section tag reuses the
                // same Menu, adding items and overwriting the index.
                menu = "leftMenu".equals(name) ? config.getLeftMenu()
                        : "bottomMenu".equals(name) ? config.getBottomMenu() : config.getTabs();
                String selectedIndex = parser.getAttributeValue(null, "selectedIndex");
                menu.setSelectedIndex(selectedIndex == null ? 0 : Integer.parseInt(selectedIndex));
            } else if ("item".equals(name) && menu != null) {
                // An item that comes before any section tag is ignored, because menu is still
                // null. Each attribute missing from the tag is set as null.
                LayoutItem item = new LayoutItem();
                item.setName(parser.getAttributeValue(null, "name"));
                item.setUrl(parser.getAttributeValue(null, "url"));
                item.setLeftTitle(parser.getAttributeValue(null, "leftTitle"));
                item.setLeftAction(parser.getAttributeValue(null, "leftAction"));
                item.setBottomAction(parser.getAttributeValue(null, "bottomAction"));
                item.setNormalIcon(parser.getAttributeValue(null, "normalIcon"));
                item.setSelectedIcon(parser.getAttributeValue(null, "selectedIcon"));
                menu.getItems().add(item);
            }
        }
        return config;
    }
}
