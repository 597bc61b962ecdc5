/*
 * Runs RealModel.calculate on messages parsed by XmlConverter.
 */
package com.telnoria.model.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.telnoria.model.util.XmlConverter;

public class RealModelTest {

	private static Integer score(String xml) {
		return new RealModel().calculate(XmlConverter.parseXml(xml));
	}

	@Test
	public void noRequestGivesNull() {
		assertNull(new RealModel().calculate(null));
		assertNull(score("<request></request>"));
		assertNull(score("<other><age>35</age></other>"));
	}

	@Test
	public void fieldsTakeBoundsAndDefaults() {
		// Age 70 clamps to 60 and income 50000 clamps to 20000, giving 450 + 180 + 200 = 830.
		assertEquals(Integer.valueOf(830), score("<request><age>70</age><income>50000</income></request>"));
		// 450 + 54 - 400 = 104, which is raised to the 300 floor.
		assertEquals(Integer.valueOf(300), score("<request><age>18</age><overdue>10</overdue></request>"));
		// 缺失或非整数的年龄取18,缺失的收入和逾期取0
		assertEquals(Integer.valueOf(504), score("<request><age>3.5</age><funcode>0100</funcode></request>"));
		// Negative inputs clamp to their lower bounds of 18, 0 and 0, giving 450 + 54 = 504, the
		// same score as the defaults.
		assertEquals(Integer.valueOf(504), score("<request><age>-5</age><income>-100</income><overdue>-2</overdue></request>"));
	}
}
