/*
 * Sends request messages through BingLianScore.process and checks the reply fields after parsing
 * them back with XmlConverter.
 */
package com.telnoria.model.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

import com.telnoria.model.util.XmlConverter;

public class BingLianScoreTest {

	/**
	 * Wrapping the reply in a single <reply> root lets parseXml return all of its fields as
	 * children of one object.
	 */
	private static JSONObject reply(String message) {
		return XmlConverter.parseXml("<reply>" + new BingLianScore().process(message) + "</reply>")
				.getJSONObject("reply");
	}

	@Test
	public void scoresRequestWithRealModel() {
		JSONObject reply = reply("<request><funcode>0100</funcode><transid>T-001</transid><age>35</age>"
				+ "<income>8,000</income><overdue>1</overdue></request>");
		assertEquals("0000", reply.optString("retcode"));
		assertEquals("0100", reply.optString("funcode"));
		assertEquals("T-001", reply.optString("transid"));
		assertTrue(reply.optString("datetime").matches("\\d{14}"));
		// 595 = 450 + 3×35 + 0.01×8000 - 40×1, with the income "8,000" read as 8000.
		assertEquals(595, reply.getInt("score"));
	}

	@Test
	public void malformedMessageCannotBeEvaluated() {
		// The request element is never closed, so the message is malformed. The expected reply has
		// retcode 0001 and does not echo funcode or transid.
		JSONObject reply = reply("<request><funcode>0100</funcode>");
		assertEquals("0001", reply.optString("retcode"));
		assertEquals("无法评估", reply.optString("score"));
		assertFalse(reply.has("funcode"));
		assertFalse(reply.has("transid"));
	}
}
