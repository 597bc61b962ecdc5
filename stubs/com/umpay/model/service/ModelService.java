package com.umpay.model.service;

/**
 * 宿主平台模型服务接口的替身(stand-in),只含插件实现的成员
 *
 */
public interface ModelService {

	/**
	 * 处理请求报文
	 * @param message 请求报文
	 * @return 应答报文
	 */
	String process(String message);
}
