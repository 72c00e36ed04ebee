package com.tencent.android.tpush;

/**
 * Stand-in for the Xinge push SDK (not served here): a notification click, with the custom
 * content (a JSON string) the push carried. XGPushBaseReceiver builds it from a broadcast.
 */
public class XGPushClickedResult {
    public static final int NOTIFACTION_CLICKED_TYPE = 0;

    private final int actionType;
    private final String customContent;

    public XGPushClickedResult(int actionType, String customContent) {
        this.actionType = actionType;
        this.customContent = customContent;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}
