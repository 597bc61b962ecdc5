package com.telnoria.model.util;

import java.text.NumberFormat;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * json解析工具类
 * 
 */
public final class JsonUtil {

	/**
	 * Allows an optional sign, one leading digit, then any digits and dots, so "1.2.3" matches
	 * here but then fails parsing and yields null.
	 */
	private final static Pattern NUMBER_PATTERN = Pattern.compile("^[-\\+]?[\\d][.\\d]*$");

	/**
	 * 字符串是否为空白. JsonUtil.isBlank(null) = true JsonUtil.isBlank("") =
	 * true JsonUtil.isBlank(" ") = true JsonUtil.isBlank("bob") = false
	 * JsonUtil.isBlank("  bob  ") = false
	 * 
	 * @param cs
	 *            待判断的字符串
	 * @return true -空白字符串,false-有内容字符串
	 */
	public static boolean isBlank(final CharSequence cs) {
		int strLen;
		// Null and zero length return before scanning.
		if (cs == null || (strLen = cs.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if ((Character.isWhitespace(cs.charAt(i)) == false)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * 字符串是否不为空. JsonUtil.isNotBlank(null) = false
	 * JsonUtil.isNotBlank("") = false JsonUtil.isNotBlank(" ") = false
	 * JsonUtil.isNotBlank("bob") = true JsonUtil.isNotBlank("  bob  ") = true
	 * 
	 * @param cs
	 *            待判断的字符串
	 * @return true-有内容字符串,false-空白字符串
	 */
	public static boolean isNotBlank(final CharSequence cs) {
		return !isBlank(cs);
	}

	/**
	 * 获取JSONObject
	 * 
	 * @param json
	 * @param item
	 * @return
	 */
	public static JSONObject optJSONObject(JSONObject json, String item) {
		if (json == null || isBlank(item)) {
			return null;
		}

		try {
			// Missing keys and non-object values throw, and every exception maps to null.
			return json.getJSONObject(item);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获取JSONArray
	 * 
	 * @param json
	 * @param item
	 * @return
	 */
	public static JSONArray optJSONArray(JSONObject json, String item) {
		if (json == null || isBlank(item)) {
			return null;
		}

		try {
			return json.getJSONArray(item);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获取JSONArray对应的JSONObject
	 * 
	 * @param array
	 * @param index
	 * @return
	 */
	public static JSONObject getJSONObjectAt(JSONArray array, int index) {
		if (array == null) {
			return null;
		}

		try {
			return array.getJSONObject(index);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获取String类型返回值
	 * 
	 * @param json
	 * @param item
	 * @return
	 */
	public static String optString(JSONObject json, String item) {
		if (json == null || isBlank(item)) {
			return null;
		}

		try {
			// Numbers and nested objects come back in their string form.
			Object obj = json.get(item);
			if (obj == null) {
				return null;
			}

			return obj.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 将字符串转为Double型
	 * 
	 * @param str
	 *            字符串
	 * @return Double对象,转换失败时返回null
	 */
	public static Double parseDouble(String str) {
		if (!isNumeric(str)) {
			return null;
		}

		try {
			// 与isNumeric一致,移除逗号和空格后解析
			return Double.parseDouble(str.replaceAll(",| ", ""));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 将字符串转为Integer型
	 * 
	 * @param str
	 *            字符串
	 * @return Integer对象,转换失败时返回null
	 */
	private static Integer parseInteger(String str) {
		if (!isNumeric(str)) {
			return null;
		}

		try {
			// Decimals such as "3.5" and values outside the int range pass the check but fail here
			// and give null.
			return Integer.parseInt(str.replaceAll(",| ", ""));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 从json中获取Integer型
	 * 
	 * @param json
	 * @param item
	 * @return
	 */
	public static Integer getInteger(JSONObject json, String item) {
		return parseInteger(optString(json, item));
	}

	/**
	 * 钳位double,将value值限定在(min,max)范围内,如果min<=value<=max,则结果返回value
	 * 
	 * @param value
	 * @param min
	 * @param max
	 * @param defaultValue
	 * @return
	 */
	public static double clampDouble(Double value, double min, double max, double defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		// Bounds are inclusive. A NaN fails both comparisons and is returned unchanged.
		if (value <= min) {
			return min;
		} else if (value >= max) {
			return max;
		}

		return value;
	}

	/**
	 * 钳位int,将value值限定在(min,max)范围内, 如果min<=value<=max,则结果返回value
	 * 
	 * @param value
	 * @param min
	 * @param max
	 * @param defaultValue
	 * @return
	 */
	public static int clampInteger(Integer value, int min, int max, int defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		if (value <= min) {
			return min;
		} else if (value >= max) {
			return max;
		}

		return value;
	}

	/**
	 * 返回300~850的数值
	 * 
	 * @param dValue
	 * @return
	 */
	public static int toScore(double dValue) {

		// A value of 612.5 rounds half up to 613. NaN fails both checks and Math.round turns it
		// into 0.
		if (dValue < 300) {
			return 300;
		}

		if (dValue > 850) {
			return 850;
		}

		return (int) Math.round(dValue);
	}

	/**
	 * 判断是否是数字
	 * 
	 * @param cs
	 * @return
	 */
	private static boolean isNumeric(final String cs) {
		if (isBlank(cs) || "-".equals(cs)) {
			return false;
		}

		// 移除逗号和空格
		String str = cs.replaceAll(",| ", "");
		return NUMBER_PATTERN.matcher(str).matches();
	}
	
	/**
	 * 格式化输出字符串
	 * 
	 * @param v
	 * @param defaultValue
	 * @return
	 */
	public static Object formatOrDefault(Object v, Object defaultValue) {
		// The string "null" and the empty string count as missing. Doubles get at most two
		// fraction digits with default-locale grouping; 1234.567 gives "1,234.57" in an English
		// locale.
		if (v == null || "null".equals(v) || "".equals(v)) {
			return defaultValue;
		}
		if (v instanceof Double) {
			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMaximumFractionDigits(2);
			return numberFormat.format(v);
		}
		return v;
	}
}
