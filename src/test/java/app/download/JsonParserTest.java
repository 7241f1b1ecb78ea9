/*
 * Plain JUnit tests of JsonParser.parseJsonToMap. They check how it splits one flat JSON object
 * into key/value text pairs and stores them in a PatternMap, so that keys act as regex rules.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JsonParserTest {

    @Test
    public void parsesQuotedBareObjectAndArrayValues() {
        // String values lose their quotes. Numbers, booleans, nested objects and arrays stay as
        // their raw JSON text.
        PatternMap<String> map = JsonParser.parseJsonToMap(
                "{\"a\":\"b\",\"n\":12,\"o\":{\"x\":\"y\"},\"l\":[1,2],\"last\":true}");
        assertEquals("b", map.get("a"));
        assertEquals("12", map.get("n"));
        assertEquals("{\"x\":\"y\"}", map.get("o"));
        assertEquals("[1,2]", map.get("l"));
        // The last pair has no trailing comma and is still read.
        assertEquals("true", map.get("last"));
    }

    @Test
    public void keysAreRegexRules() {
        PatternMap<String> map = JsonParser.parseJsonToMap("{\"http://h/.*php\":\"http://h/new\"}");
        assertEquals("http://h/new", map.get("http://h/a.php"));
    }

    @Test
    public void bracesInStringsAndSpacesAfterColonsKeepEachPair() {
        // The brace inside "x{y" does not end the value. Spaces after each colon are dropped, but
        // the space inside the array is kept.
        PatternMap<String> map = JsonParser.parseJsonToMap("{\"a\": \"x{y\", \"b\": [1, 2], \"c\": 3}");
        assertEquals("x{y", map.get("a"));
        assertEquals("[1, 2]", map.get("b"));
        assertEquals("3", map.get("c"));
    }

    @Test
    public void aKeyWithoutItsValueIsLeftOut() {
        // A key with no colon and no value gives no pair.
        assertTrue(JsonParser.parseJsonToMap("\"only a key\"").isEmpty());
        // The second value is never closed, so only the first pair is kept and the size is 1.
        PatternMap<String> truncated = JsonParser.parseJsonToMap("{\"a\":\"b\",\"c\":\"d");
        assertEquals(1, truncated.size());
        assertEquals("b", truncated.get("a"));
    }

    @Test
    public void emptyObjectGivesEmptyMap() {
        assertTrue(JsonParser.parseJsonToMap("{}").isEmpty());
    }
}
