/*
 * Checks that blank or malformed input gives null, and that JSON written as XML parses back to the
 * same JSON.
 */
package com.telnoria.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class XmlConverterTest {

	@Test
	public void blankOrMalformedXmlGivesNull() {
		assertNull(XmlConverter.parseXml(" "));
		assertNull(XmlConverter.parseXml("<a><b>1</b>"));
	}

	@Test
	public void writesNestedObjectsArraysAndEscapedText() {
		JSONObject inner = new JSONObject().put("item", new JSONArray().put("a<b").put(new JSONObject().put("c", 1)));
		JSONObject json = new JSONObject().put("outer", inner);
		String xml = XmlConverter.toXml(json);
		// Each array item becomes a repeated element with the array's name, and text is escaped.
		assertEquals("<outer><item>a&lt;b</item><item><c>1</c></item></outer>", xml);
		// Parsing turns the repeated item elements back into an array and the text 1 back into a
		// number.
		assertEquals(json.toString(), XmlConverter.parseXml(xml).toString());
	}
}
