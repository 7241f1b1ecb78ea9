/*
 * Plain JUnit tests of PatternMap. Its keys are regexes, and get or containsKey finds a value by
 * matching a concrete string. A string that matches through get is stored beside the pattern, so
 * it changes size and keySet. remove takes out only the key given, and clear empties everything.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PatternMapTest {

    @Test
    public void matchesRegexKeysAndCachesTheMatch() {
        PatternMap<String> map = new PatternMap<>();
        map.put("https://a\\.com/item/\\d+", "native");
        // "42" matches \d+, so get returns the pattern's value.
        assertEquals("native", map.get("https://a.com/item/42"));
        // "x" does not match \d+. A miss is not cached.
        assertNull(map.get("https://a.com/item/x"));
        assertTrue(map.containsKey("https://a.com/item/7"));
        // the matched key is cached beside its pattern
        assertEquals(2, map.size());
        assertTrue(map.keySet().contains("https://a.com/item/42"));
    }

    @Test
    public void removeDropsThePatternButKeepsCachedMatchesUntilClear() {
        PatternMap<String> map = new PatternMap<>();
        // The regex x.* matches any string that starts with x.
        map.put("x.*", "v");
        map.get("xyz");
        map.remove("x.*");
        // The cached entry for "xyz" outlives its pattern, so it still gives "v".
        assertEquals("v", map.get("xyz"));
        // "xab" was never cached, and its pattern is gone, so it finds nothing.
        assertNull(map.get("xab"));
        // clear removes the cached matches as well as the patterns.
        map.clear();
        assertNull(map.get("xyz"));
        assertTrue(map.isEmpty());
        assertFalse(map.containsValue("v"));
    }
}
