package com.umpay.model.service;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 宿主平台的替身(stand-in):按第一个参数创建ModelService,
 * 从标准输入读一条请求报文(UTF-8),交给process并以UTF-8打印应答
 *
 */
public class ModelServiceHost {

	public static void main(String[] args) throws Exception {
		ModelService service = (ModelService) Class.forName(args[0]).newInstance();
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = System.in.read(buffer)) != -1;) {
			request.write(buffer, 0, n);
		}
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		out.println(service.process(request.toString("UTF-8")));
	}
}
