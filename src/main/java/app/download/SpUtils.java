/*
 * Stores values in two separate preference files. The "share_data" file holds typed primitives,
 * strings and string sets, while the default preferences hold Java-serialized objects as Base64
 * text. A value must be read, written and removed through the matching methods: getPreference,
 * putPreference and removePreference for "share_data", and getObject, putObject and
 * removeDefaultPreference for the default file. Most writes go through EditorCompat, which prefers
 * the asynchronous apply and falls back to commit.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public class SpUtils {

    /**
     * 获取保存在Sp里面的数据
     */
    public static Object getPreference(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        //按默认值的类型读取，类型不支持时返回 null
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Set) {
            return sp.getStringSet(key,(Set) defaultObject);
        }
        return null;
    }



    /**
     * 获取保存在Sp里面的数据
     */
    public static Object getObject(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            String preferenceString = preferences.getString(key, "");
            // An empty string counts as absent, the same as a missing key.
            if (preferenceString == null || preferenceString.equals("")) {
                return null;
            }
            byte[] base64buffer = Base64.decode(preferenceString.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64buffer);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            Object o = objectInputStream.readObject();
            byteArrayInputStream.close();
            objectInputStream.close();
            return o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存数据到Sp里面
     */
    public static void putPreference(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Other types are stored through toString, so a Double 2.5 is saved as the string "2.5"
        // and must be read back with a String default. A null object skips every instanceof check
        // and throws at toString.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Set) {
            editor.putStringSet(key, (Set) object);
        } else {
            editor.putString(key, object.toString());
        }
        EditorCompat.applyOrCommit(editor);
    }

    /**
     * 保存数据到Sp里面
     */
    public static void putObject(Context context, String key, Serializable object) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Passing null removes the key instead of serializing it.
        if (object == null) {
            sp.edit().remove(key).apply();
            return;
        }
        //将对象序列化为byte数组
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        String result = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks, which decoding with DEFAULT in getObject
            // accepts.
            result = new String(Base64.encode(bytes, Base64.DEFAULT));
            byteArrayOutputStream.close();
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a serialization error the key keeps its previous value.
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, result);
        EditorCompat.applyOrCommit(editor);
    }

    /**
     * 从Sp里面删除数据
     */
    public static void removePreference(Context context,  String key) {
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        EditorCompat.applyOrCommit(editor);
    }

    /**
     * 从Sp里面删除数据
     */
    public static void removeDefaultPreference(Context context,  String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }


    /**
     * Commits an editor's changes, looking up Editor.apply once through reflection when the class
     * loads.
     */
    private static class EditorCompat {
        private static final Method applyMethod = findApplyMethod();

        /**
         * If apply was not found or invoking it throws, commit writes the changes synchronously
         * instead, so the edit still reaches storage.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
            }
            return null;
        }
    }


}
