/*
 * Wraps a JSON response string in public fields: the numeric code, a status flag derived from it,
 * and the data, message and info strings. Each key is read in its own try block, so a missing key
 * or unparsable input leaves only that field at its fallback instead of failing the whole parse.
 * trueStatus gives callers a one-call success check that shows message as a Toast on failure.
 */
package com.peldevia.retrofit;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel {
    /**
     * True only when code is exactly 1; any other or missing code gives false.
     */
    public boolean status;// true 1 成功 false 2 失败
    public String message;
    public String info;
    public String data;
    public int code;

    /**
     * Toast needs a thread with a Looper, normally the main thread.
     */
    public boolean trueStatus(Context context) {
        if (status == true) {
            return true;
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public BaseModel(String result) {

        // If result does not parse, this empty object stays in place, every lookup below throws,
        // and all fields take their fallbacks.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(result);
        }catch (JSONException e) {
            e.printStackTrace();
        }

        //获Int型参数  没有时为-1
        int codeTemp = -1;
        try {
            codeTemp = jsonObject.getInt("code");
            // Assigned only after getInt succeeds, so a missing code leaves code at 0 while status
            // is false.
            code=codeTemp;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (codeTemp == 1) {
            status = true;
        } else if (codeTemp == 2) {
            status = false;
        } else {
            status = false;
        }

        //获String型参数
        try {
            // Unlike message and info, a missing data key leaves data null; e.g.
            // {"code":1,"message":"ok"} gives status true, message "ok", info "", data null.
            data = jsonObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //获String型参数   没有返回""
        try {
            message = jsonObject.getString("message");
        }catch (JSONException e) {
            e.printStackTrace();
            message = "";
        }

        if (HttpUtil.checkNULL(message)) {
            try {
                message = jsonObject.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
                message = "";
            }
        }

        //获String型参数   没有返回""
        try {
            info = jsonObject.getString("info");
        } catch (JSONException e) {
            e.printStackTrace();
            info = "";
        }
        if (HttpUtil.checkNULL(info)) {
            try {
                info = jsonObject.getString("info");
            } catch (JSONException e) {
                e.printStackTrace();
                info = "";
            }
        }

    }
}
