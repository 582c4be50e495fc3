/*
 * Runs one background GET for the policy configuration, parses the response as JSON, passes it to
 * the owning config, then sets that config's update flag to 0.
 */
package com.tencent.open.utils;

import android.os.Bundle;

import org.json.JSONObject;

// Fetches the policy configuration in the background and stores it on the owning config.
class PolicyConfigUpdateThread extends Thread {
    final PolicyConfig config;
    final Bundle params;

    PolicyConfigUpdateThread(PolicyConfig config, Bundle params) {
        super();
        this.config = config;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            JSONObject object = Util.parseJson(HttpUtils.openUrl2(PolicyConfig.getContext(config), "https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf", "GET", params).response);
            PolicyConfig.applyConfig(config, object);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        // Runs after success or any caught exception, so a failed fetch or parse still clears the
        // flag.
        PolicyConfig.setUpdateFlag(config, 0);
    }
}
