/*
 * Callback contract for server requests: onFinish gets the parsed JSON reply, and onFailure is
 * called on failure (MesHandler always passes null).
 */
package com.meltalin.data;

import org.json.JSONObject;

public interface ITaskListener {
    /**
     * task completion
     */
    public void onFinish(JSONObject jsonObj);

    /**
     * failure
     */
    public void onFailure(JSONObject jsonObj);
}
