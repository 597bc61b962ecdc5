/*
 * Scores the request object of a parsed message with a linear scorecard. Age, monthly income and
 * overdue count are each clamped to a fixed range, and missing or unparsable values take the lower
 * bound. The weighted sum is then rounded and bounded by JsonUtil.toScore.
 */
package com.telnoria.model.domain;

import org.json.JSONObject;

import com.telnoria.model.util.JsonUtil;

/**
 * 算法类:线性评分卡
 *
 */
public class RealModel implements BaseModel {

	private static final int MIN_AGE = 18;
	private static final int MAX_AGE = 60;
	private static final double MAX_INCOME = 20000;
	private static final int MAX_OVERDUE = 10;

	private static final double BASE_SCORE = 450;
	private static final double AGE_WEIGHT = 3;
	private static final double INCOME_WEIGHT = 0.01;
	private static final double OVERDUE_WEIGHT = 40;

	/**
	 * 按年龄、月收入和逾期次数计算评分,无请求时返回null
	 * @param param
	 * @return
	 */
	@Override
	public Integer calculate(JSONObject param) {
		JSONObject request = JsonUtil.optJSONObject(param, "request");
		if (request == null) {
			return null;
		}
		int age = JsonUtil.clampInteger(JsonUtil.getInteger(request, "age"), MIN_AGE, MAX_AGE, MIN_AGE);
		// Income is read as text so that "8,000" parses as 8000. Text that is not a number gives
		// null, which then becomes 0.
		double income = JsonUtil.clampDouble(JsonUtil.parseDouble(JsonUtil.optString(request, "income")), 0,
				MAX_INCOME, 0);
		int overdue = JsonUtil.clampInteger(JsonUtil.getInteger(request, "overdue"), 0, MAX_OVERDUE, 0);
		// Example: age 35, income 8000 and overdue 1 give 450 + 105 + 80 - 40 = 595. The sum
		// ranges from 104 to 830, so only the 300 floor of toScore can apply.
		return JsonUtil.toScore(BASE_SCORE + AGE_WEIGHT * age + INCOME_WEIGHT * income - OVERDUE_WEIGHT * overdue);
	}
}
