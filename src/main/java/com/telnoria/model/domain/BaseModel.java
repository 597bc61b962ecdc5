package com.telnoria.model.domain;

import org.json.JSONObject;

/**
 * Implementations need a public no-arg constructor because BingLianScore creates them with
 * newInstance.
 */
public interface BaseModel {
	
	/**
	 * 计算评分的接口
	 * @param param
	 * @return
	 */
	Integer calculate(JSONObject param);
}
