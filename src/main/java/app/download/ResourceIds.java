/*
 * Look up resource ids by name in this app's own package through Resources.getIdentifier, with one
 * helper each for drawable, mipmap, raw and string. getIdentifier returns 0 when no resource
 * matches.
 */
package app.download;

import android.content.Context;

/**
 * 提供用户根据name获取资源Id的工具类
 */
public class ResourceIds {

    public static int getDrawableId(Context context,String name) {
        return context.getResources().getIdentifier(name,"drawable", context.getPackageName());
    }

    public static int getMipmapId(Context context,String name) {
        // -1 is returned only if getIdentifier throws. A missing name still gives 0.
        int id = -1;
        try {
            id = context.getResources().getIdentifier(name,"mipmap", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static int getRawId(Context context,String name) {
        return context.getResources().getIdentifier(name,"raw", context.getPackageName());
    }

    public static int getStringId(Context context,String name) {
        return context.getResources().getIdentifier(name,"string", context.getPackageName());
    }
}
