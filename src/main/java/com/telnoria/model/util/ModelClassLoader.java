/*
 * Defines one named class in this loader from the class-file bytes that the parent loader exposes
 * as a resource. Types the class refers to, such as its interface, still resolve through normal
 * delegation to the parent.
 */
package com.telnoria.model.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 算法类加载器:从父加载器的资源读取类文件,在本加载器中定义该类
 *
 */
public class ModelClassLoader extends ClassLoader {

	private final String className;

	/**
	 * @param parent 父加载器
	 * @param className 算法类全名
	 */
	public ModelClassLoader(ClassLoader parent, String className) {
		super(parent);
		this.className = className;
	}

	/**
	 * 加载算法类,类文件缺失或读取失败时抛出非受检异常
	 * @return 算法类
	 */
	public Class loadClass() {
		String resource = className.replace('.', '/') + ".class";
		InputStream in = getParent().getResourceAsStream(resource);
		if (in == null) {
			throw new IllegalStateException("找不到算法类: " + className);
		}
		// Try-with-resources closes the stream even when a read fails.
		try (InputStream input = in) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = input.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
			}
			// defineClass throws LinkageError if this loader has already defined the name, so each
			// instance can load its class only once.
			return defineClass(className, bytes.toByteArray(), 0, bytes.size());
		} catch (IOException e) {
			throw new IllegalStateException("无法读取算法类: " + className, e);
		}
	}
}
