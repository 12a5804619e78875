/*
 * Appends map entries to a URL as query parameters, using Uri.Builder to build and encode them.
 */
package com.belmetor.australia.network;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public class ParamUtil {

    /**
     * 直接在url后面拼接请求参数
     *
     * @param params
     * @return
     */
    public static String jointParams(String url, Map<String, Object> params) {
        // A null url, a null map or an empty map returns url unchanged.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        //创建一个可以创建URL的被统一资源标识符引用的对象(也就是一个建造者模式)
        Uri.Builder builder = Uri.parse(url).buildUpon();
        //遍历取出所有参数
        for (String key : params.keySet()) {
            // Values that are null or whose toString is empty are skipped; for example,
            // {"a":1,"b":""} on "/p" gives "/p?a=1".
            if (params.get(key) != null && !TextUtils.isEmpty(params.get(key).toString())) {
                //将遍历出来的key value添加到url中去
                builder.appendQueryParameter(key, params.get(key).toString());
            }
        }
        //build出URL并转化为字符串
        return builder.build()
                .toString();
    }
}
