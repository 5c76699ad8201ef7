/*
 * Declares a static RegisterProperies method whose body is empty, so calling it has no effect.
 */
package com.drarivex.tricky_trials.utils;

public class ModItemProperties {
	public static void RegisterProperies(){
	}

}
