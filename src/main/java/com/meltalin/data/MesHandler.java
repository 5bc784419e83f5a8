/*
 * Adapts android-async-http JSON replies to an ITaskListener, optionally showing a progress dialog
 * while the request runs. The library calls onStart, then onSuccess or a failure callback, then
 * onFinish. onStart opens the dialog only for handlers built with the prompt constructor, the
 * outcome callbacks dismiss it and forward to the listener, and onFinish drops the handler from
 * the static set that keeps it reachable. The three static factories choose between the loading
 * text, a caller's string resource and no dialog.
 */
package com.meltalin.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.example.MesData.R;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MesHandler extends JsonHttpResponseHandler {
    /**
     * Set by onStart and null until then, hence the null checks before dismiss.
     */
    ProgressDialog mDialog;
    private Context mContext;
    /**
     * String resource id for the dialog message. It is unused when mIsShowDialog is false.
     */
    private int mPromptContent;
    private boolean mIsShowDialog = false;

    /**
     * May be null, so each forwarding call checks it first.
     */
    private ITaskListener mListener;

    // android-async-http 1.4.4 holds a handler only weakly until its reply is handled (the
    // library's issue #453): keep each one until it finishes, or GC can drop the reply
    private static final Set<MesHandler> sUnfinished = Collections.synchronizedSet(new HashSet<MesHandler>());

    public MesHandler(Context context, ITaskListener listener) {
        mIsShowDialog = false;
        mContext = context;
        mListener = listener;
        // Registered at construction, before the request is queued, and removed only in onFinish.
        sUnfinished.add(this);
    }

    public MesHandler(Context context, int promptContent, ITaskListener listener) {
        mIsShowDialog = true;
        mContext = context;
        mPromptContent = promptContent;
        mListener = listener;
        sUnfinished.add(this);
    }

    /**
     * Dialog variant that uses R.string.loading as its message.
     */
    public static MesHandler getDefaultHandler(Context context, ITaskListener listener) {
        return new MesHandler(context, R.string.loading, listener);
    }

    public static MesHandler getPromptHandler(Context context, int promptContent,
            ITaskListener listener) {
        return new MesHandler(context, promptContent, listener);
    }

    /**
     * No dialog is shown; only the listener is notified.
     */
    public static MesHandler getNoPromptHandler(Context context, ITaskListener listener) {
        return new MesHandler(context, listener);
    }

    @Override
    public void onSuccess(JSONObject jsonObj) {
        super.onSuccess(jsonObj);
        if (mIsShowDialog && (mDialog != null)) {
            mDialog.dismiss();
        }
        if (mListener != null) {
            mListener.onFinish(jsonObj);
        }
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        // The listener gets null rather than errorResponse, so callers cannot read the server's
        // error body through it.
        Log.d("MesHandler", e.toString());
        super.onFailure(e, errorResponse);
        if (mIsShowDialog && (mDialog != null)) {
            mDialog.dismiss();
        }
        if (mListener != null) {
            mListener.onFailure(null);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // onFinish is the library's last callback for a request, so the handler becomes
        // collectable only after its outcome has been delivered.
        sUnfinished.remove(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mIsShowDialog) {
            // The title comes from R.string.prompt. The dialog is cancelable, so the user can
            // dismiss it while the request keeps running.
            mDialog = ProgressDialog.show(mContext, mContext.getString(R.string.prompt),
                    mContext.getString(mPromptContent));
            mDialog.setCancelable(true);
        }
    }

    @Override
    public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
        // This overload, which also gets the HTTP status, only logs after the library's default
        // handling. It neither dismisses the dialog nor notifies the listener itself.
        super.onFailure(statusCode, e, errorResponse);
        Log.d("MesHandler", e.toString());
    }

    @Override
    protected Object parseResponse(String responseBody) throws JSONException {
        // Logs the raw body before the library parses it into JSON.
        Log.d("MesHandler", responseBody);
        return super.parseResponse(responseBody);
    }
}
