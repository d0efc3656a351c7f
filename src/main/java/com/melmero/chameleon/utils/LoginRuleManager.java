/*
 * Holds the most recently received login rule for the whole process in a single instance created
 * when the class loads. getLoginRuleInfo returns null until setLoginRule is called, which
 * ChameleonApiHelper does after a successful rule request.
 */
package com.melmero.chameleon.utils;

import com.melmero.chameleon.model.LoginRuleInfo;

public class LoginRuleManager {
    private static volatile LoginRuleManager mInstance = new LoginRuleManager();
    private LoginRuleInfo mLoginRuleInfo;

    private LoginRuleManager() {

    }

    /**
     * The lock makes the null check and creation atomic. Since the field is set at class load, the
     * shown code always returns that same instance.
     */
    public static LoginRuleManager getInstance() {
        synchronized (LoginRuleManager.class) {
            if (mInstance == null) {
                mInstance = new LoginRuleManager();
            }
            return mInstance;
        }
    }

    public LoginRuleInfo getLoginRuleInfo() {
        return mLoginRuleInfo;
    }

    public void setLoginRule(LoginRuleInfo mLoginRuleInfo) {
        this.mLoginRuleInfo = mLoginRuleInfo;
    }
}
