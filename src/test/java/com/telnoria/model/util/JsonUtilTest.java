/*
 * Fixes how JsonUtil reads, bounds and formats values. A failed or missing lookup gives null
 * instead of throwing.
 */
package com.telnoria.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class JsonUtilTest {

	@Test
	public void readsTypedValues() {
		// Grouping commas are dropped before parsing.
		assertEquals(Double.valueOf(8000.0), JsonUtil.parseDouble("8,000"));
		assertNull(JsonUtil.parseDouble("abc"));
		JSONObject json = new JSONObject().put("n", "1,000").put("d", "3.5").put("s", "x")
				.put("a", new JSONArray().put(new JSONObject().put("k", 7)).put("y"));
		assertEquals(Integer.valueOf(1000), JsonUtil.getInteger(json, "n"));
		// A decimal string gives null rather than a truncated integer.
		assertNull(JsonUtil.getInteger(json, "d"));
		assertNull(JsonUtil.optJSONObject(json, "s"));
		assertNull(JsonUtil.optJSONObject(json, "missing"));
		assertNull(JsonUtil.optString(json, "missing"));
		assertNull(JsonUtil.optString(null, "s"));
		assertNull(JsonUtil.optJSONArray(json, "s"));
		JSONArray array = JsonUtil.optJSONArray(json, "a");
		// The number 7 comes back as the string "7". The string element at index 1 and the
		// out-of-range index 2 both give null.
		assertEquals("7", JsonUtil.optString(JsonUtil.getJSONObjectAt(array, 0), "k"));
		assertNull(JsonUtil.getJSONObjectAt(array, 1));
		assertNull(JsonUtil.getJSONObjectAt(array, 2));
		assertTrue(JsonUtil.isBlank(" \t"));
		assertTrue(JsonUtil.isNotBlank(" bob "));
		assertFalse(JsonUtil.isNotBlank(null));
	}

	@Test
	public void boundsValuesAndScores() {
		// A null value takes the default. A value below min takes min, a value above max takes
		// max, and any other value passes through.
		assertEquals(5.0, JsonUtil.clampDouble(null, 0, 10, 5), 0);
		assertEquals(0.0, JsonUtil.clampDouble(-1.0, 0, 10, 5), 0);
		assertEquals(10.0, JsonUtil.clampDouble(11.0, 0, 10, 5), 0);
		assertEquals(2.5, JsonUtil.clampDouble(2.5, 0, 10, 5), 0);
		assertEquals(5, JsonUtil.clampInteger(null, 0, 10, 5));
		assertEquals(0, JsonUtil.clampInteger(-1, 0, 10, 5));
		assertEquals(10, JsonUtil.clampInteger(11, 0, 10, 5));
		assertEquals(3, JsonUtil.clampInteger(3, 0, 10, 5));
		// toScore bounds its result to 300..850 and rounds half up, so 612.5 becomes 613.
		assertEquals(300, JsonUtil.toScore(12));
		assertEquals(850, JsonUtil.toScore(900));
		assertEquals(613, JsonUtil.toScore(612.5));
	}

	@Test
	public void formatsValueOrDefault() {
		assertEquals("-", JsonUtil.formatOrDefault(null, "-"));
		// The literal text "null" counts as missing, just like null and the empty string.
		assertEquals("-", JsonUtil.formatOrDefault("null", "-"));
		assertEquals("-", JsonUtil.formatOrDefault("", "-"));
		assertEquals(595, JsonUtil.formatOrDefault(595, "-"));
		// An integer comes back unchanged. A decimal becomes a two-place string whose separator
		// the pattern allows to be a dot or a comma.
		assertTrue(((String) JsonUtil.formatOrDefault(2.567, "-")).matches("2[.,]57"));
	}
}
