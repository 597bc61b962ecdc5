/*
 * Turns an XML request into a model score returned as XML. The scoring class is loaded once, when
 * this class initializes, through the custom loader. Each call converts the message to JSON and
 * creates a new model instance. That instance scores the parsed JSON. The reply carries the score,
 * funcode and transid echoed from the request's "request" element, a timestamp and a return code.
 */
package com.telnoria.model.domain;

import com.telnoria.model.util.JsonUtil;
import com.telnoria.model.util.ModelClassLoader;
import com.telnoria.model.util.XmlConverter;
import com.umpay.model.service.ModelService;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * 动态加载算法包并进行模型评分
 *
 */
public class BingLianScore implements ModelService {

    private static final String MODEL_CLASS_NAME = "com.telnoria.model.domain.RealModel";

    /**
     * Must stay above the class field that calls loadClass, since static fields initialize in
     * textual order and that field would otherwise see a null loader.
     */
    private static final ModelClassLoader CUSTOM_CLASS_LOADER = new ModelClassLoader(
            Thread.currentThread().getContextClassLoader(), MODEL_CLASS_NAME);

    // 返回结果:无法评估
    private static final String CAN_NOT_EVALUATE = "无法评估";

    //加载算法类
    private static final Class CLAZZ = CUSTOM_CLASS_LOADER.loadClass();

    /**
     * 处理xml格式的请求报文并计算模型评分
     * @param message xml格式字符串
     * @return 模型评分结果
     */
    @Override
    public String process(String message) {
    	
        JSONObject responseJson = new JSONObject();
        JSONObject requestJson = XmlConverter.parseXml(message);
        //默认模型评估成功
        String retCode = "0000";
        if (requestJson == null) {
        	// The model is still called with null here; if it then throws, 0002 replaces this
        	// code.
        	retCode = "0001";
        }
        
       	Integer score = null;
        try {
        	// A new instance per request means no instance state is carried between calls; the
        	// class needs an accessible no-argument constructor.
        	BaseModel model = (BaseModel)CLAZZ.newInstance();
			score = model.calculate(requestJson);
		} catch (Exception e) {
			retCode = "0002";
			e.printStackTrace();
		}
        //如果为null,则默认无法评估
        responseJson.put("score", JsonUtil.formatOrDefault(score, CAN_NOT_EVALUATE));
        // These helpers return null rather than throwing when the request was unparsable or lacks
        // the element.
        JSONObject jsonRequest = JsonUtil.optJSONObject(requestJson, "request");
        responseJson.put("funcode", JsonUtil.optString(jsonRequest, "funcode"));
        responseJson.put("transid", JsonUtil.optString(jsonRequest, "transid"));
        responseJson.put("datetime", getDateTime());
        responseJson.put("retcode", retCode);
        return XmlConverter.toXml(responseJson);
    }

    private String getDateTime() {
        return DateTime.now().toString("yyyyMMddHHmmss");
    }

}
