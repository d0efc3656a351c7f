package com.melmero.chameleon.listener;

/** Result of ChameleonApiHelper's login-rule request. */
public interface ChameleonApiListener {
    void getLoginRuleSuccess();

    void getLoginRuleFailed(String message);
}
