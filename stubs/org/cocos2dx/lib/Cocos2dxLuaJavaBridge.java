/*
 * Stand-in for the cocos2d-x Lua bridge: there is no Lua VM, so each call logs the
 * Lua function id and the value handed to it, to show what the game's scripts would get.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "call " + luaFunctionId + " " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		// Only logs; cocos2d-x would release the function's reference here.
		Log.i(TAG, "release " + luaFunctionId);
	}
}
