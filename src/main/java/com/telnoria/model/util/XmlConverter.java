/*
 * Converts between XML text and org.json objects. parseXml yields null for blank or malformed
 * input instead of throwing. toXml writes each key as an element, recursing into nested objects.
 */
package com.telnoria.model.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * xml转换工具类
 * 
 */
public class XmlConverter {

	/**
	 * 解析xml字符串
	 * @param xml
	 * @return
	 */
	public static JSONObject parseXml(String xml) {
		if (JsonUtil.isBlank(xml)) {
			return null;
		}
		
		try {
			return XML.toJSONObject(xml);
		} catch (JSONException e) {
			return null;
		}
	}
	
	/**
	 * 将JsonObject转成xml
	 * @param jsonObject
	 * @return
	 */
	public static String toXml(JSONObject jsonObject) {
		// A null object yields an empty string, not an empty element.
		if (jsonObject == null) {
			return "";
		}
		
		StringBuilder sb = new StringBuilder();
		for (String key : jsonObject.keySet()) {
			Object value = jsonObject.get(key);
			// No root element is added, so the result is a run of sibling elements.
			if (value instanceof JSONObject) {
				sb.append("<").append(key).append(">");
				sb.append(toXml((JSONObject)value));
				sb.append("</").append(key).append(">");
			} else if (value instanceof JSONArray) {
				JSONArray jsonArray = (JSONArray)value;
				// Each array entry becomes its own element under the same key; for example
				// {"a":[1,2]} gives <a>1</a><a>2</a>.
				for (int i = 0; i < jsonArray.length(); i++) {
					sb.append("<").append(key).append(">");
					Object item = jsonArray.get(i);
					if (item instanceof JSONObject) {
						sb.append(toXml((JSONObject)item));
					} else {
						// Only element text is escaped; key names are written as they stand.
						sb.append(XML.escape(String.valueOf(item)));
					}
					sb.append("</").append(key).append(">");
				}
			} else {
				sb.append("<").append(key).append(">");
				sb.append(XML.escape(String.valueOf(value)));
				sb.append("</").append(key).append(">");
			}
		}
		
		return sb.toString();
	}
}
