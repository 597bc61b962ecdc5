/*
 * Checks where ModelClassLoader defines a class and how it reports a missing class file.
 */
package com.telnoria.model.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.telnoria.model.domain.BaseModel;

public class ModelClassLoaderTest {

	@Test
	public void definesModelClassInItsOwnLoader() {
		ModelClassLoader loader = new ModelClassLoader(getClass().getClassLoader(),
				"com.telnoria.model.domain.RealModel");
		Class clazz = loader.loadClass();
		// The class belongs to the new loader. It still matches BaseModel because the interface
		// resolves through the parent, which gives the same BaseModel class the test uses.
		assertSame(loader, clazz.getClassLoader());
		assertTrue(BaseModel.class.isAssignableFrom(clazz));
	}

	@Test(expected = IllegalStateException.class)
	public void missingClassFileThrows() {
		// A missing resource gives IllegalStateException, not ClassNotFoundException.
		new ModelClassLoader(getClass().getClassLoader(), "com.telnoria.model.domain.NoSuchModel").loadClass();
	}
}
