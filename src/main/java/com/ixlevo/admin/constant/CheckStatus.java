package com.ixlevo.admin.constant;

/**
 * Status of a stock check as the server reports it; getValue is the status number as text.
 */
public enum CheckStatus {
    CHECK_NO("0", "未确认", "#FF9800"),
    CHECK_YES("1", "已确认", "#2196F3"),
    CHECK_SAVE("2", "已保存", "#9C27B0"),
    CHECK_AUDIT("3", "已审核", "#009688"),
    CHECK_OVER("4", "已完成", "#4CAF50"),
    CHECK_NULLIFY("5", "已作废", "#9E9E9E");

    private final String value;
    private final String statusName;
    private final String color;

    CheckStatus(String value, String statusName, String color) {
        this.value = value;
        this.statusName = statusName;
        this.color = color;
    }

    public String getValue() {
        return value;
    }

    /**
     * An unknown status gives "未知".
     */
    public static String getStatusName(int status) {
        for (CheckStatus checkStatus : values()) {
            if (checkStatus.value.equals(String.valueOf(status))) {
                return checkStatus.statusName;
            }
        }
        return "未知";
    }

    /**
     * A "#RRGGBB" colour for Color.parseColor; an unknown status gives black.
     */
    public static String getStatusColor(int status) {
        for (CheckStatus checkStatus : values()) {
            if (checkStatus.value.equals(String.valueOf(status))) {
                return checkStatus.color;
            }
        }
        return "#000000";
    }
}
