/*
 * Map from String keys to values in which each stored key also works as a regular expression. get
 * checks cached matches first, then an exact lookup, then tries every stored key as a pattern
 * against the requested key, and caches the first hit under the requested key. put, putAll and
 * remove act only on stored keys, while size, keySet, values and entrySet combine stored entries
 * with cached ones.
 */
package app.download;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * <pre>
 * 用于存放某些配置的Map，其key为正则表达式。通过get获取value时先直接查找，找不到则用已存储的key作为正则表达式与传入的key进行匹配，
 * 匹配成功则返回对应的value，并把这个value缓存起来，下次可直接命中缓存
 * </pre>
 */
public class PatternMap<T> implements Map<String, T> {
    /**
     * Entries added by put or putAll. Their keys serve both as exact keys and as patterns.
     */
    private HashMap<String, T> literalEntries = new HashMap<>();
    /**
     * Requested keys that matched a pattern, mapped to the value found. Only get and
     * cacheMatchedValue fill it, and only clear empties it.
     */
    private HashMap<String, T> matchedEntries = new HashMap<>();

    @Override
    public T put(String key, T value) {
        return literalEntries.put(key, value);
    }

    public T cacheMatchedValue(String key, T value){
        return matchedEntries.put(key, value);
    }

    @Override
    public void clear() {
        literalEntries.clear();
        matchedEntries.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        // Same lookup order as get, but a pattern hit is not cached. A non-String key that misses
        // both maps fails the cast to String.
        if(matchedEntries.containsKey(key)){
            return true;
        }
        if(literalEntries.containsKey(key)){
            return true;
        }
        Set<String> keys = literalEntries.keySet();
        for(String k : keys){
            if (Pattern.matches(k, (String) key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsValue(Object value) {
        if(matchedEntries.containsValue(value)){
            return true;
        }
        if(literalEntries.containsValue(value)){
            return true;
        }
        return false;
    }

    @Override
    public Set<Entry<String, T>> entrySet() {
        HashSet<Entry<String, T>> entries = new HashSet<>();
        // Returns a new set, so changes to it do not reach the map. A key held in both maps
        // appears once if its values are equal, and twice otherwise.
        entries.addAll(literalEntries.entrySet());
        entries.addAll(matchedEntries.entrySet());
        return entries;
    }

    @Override
    public T get(Object key) {
        if(key == null){
            return null;
        }
        // The cache is checked before literalEntries, so once a key is cached, get returns the
        // cached value for it.
        T t = matchedEntries.get(key);
        if(t != null){
            return t;
        }
        t = literalEntries.get(key);
        if(t != null){
            return t;
        }
        Set<Entry<String, T>> entries = literalEntries.entrySet();
        // Pattern.matches must match the whole key: "img/.*" matches "img/a.png" but not
        // "x/img/a.png". HashMap order is unspecified, so when several patterns match, insertion
        // order does not decide which value is returned and cached.
        for(Entry<String, T> item : entries){
            String k = item.getKey();
            if (Pattern.matches(k, (String) key)) {
                cacheMatchedValue((String) key, item.getValue());
                return item.getValue();
            }
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return literalEntries.isEmpty() && matchedEntries.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        HashSet<String> keys = new HashSet<>();
        keys.addAll(literalEntries.keySet());
        keys.addAll(matchedEntries.keySet());
        return keys;
    }

    @Override
    public void putAll(Map<? extends String, ? extends T> map) {
        literalEntries.putAll(map);
    }

    @Override
    public T remove(Object key) {
        // Removes only from literalEntries. Values cached for keys that matched the removed
        // pattern stay in matchedEntries.
        return literalEntries.remove(key);
    }

    @Override
    public int size() {
        // Counts both maps. After put("img/.*", v) and then get("img/a.png"), size is 2.
        return literalEntries.size() + matchedEntries.size();
    }

    @Override
    public Collection<T> values() {
        HashSet<T> values = new HashSet<>();
        values.addAll(literalEntries.values());
        values.addAll(matchedEntries.values());
        return values;
    }
}
