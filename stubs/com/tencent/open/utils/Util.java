// Stand-in for the helpers of QQ's open SDK, which no registry serves.
package com.tencent.open.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
	public static JSONObject parseJson(String text) throws JSONException {
		return new JSONObject(text);
	}
}
