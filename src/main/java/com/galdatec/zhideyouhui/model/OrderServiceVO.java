/*
 * Describes one order service: whether it can be shown, whether it can be applied for and whether
 * it has been applied. It also holds the apply id, allowance, description, status and service
 * type, all exposed as plain getters and setters.
 */
package com.galdatec.zhideyouhui.model;

public class OrderServiceVO {
    /**
     * Service type codes kept as string constants; setServiceType does not check its argument
     * against them.
     */
    public static final String TYPE_FXM = "fxm";
    public static final String TYPE_FXT = "fxt";
    /**
     * The flags are boxed Boolean, so each may be null; unboxing one straight into an if or a
     * boolean throws NullPointerException.
     */
    private Boolean canShow;
    private Boolean canApply;
    private Boolean applied;
    private Integer applyId;
    private String allowance;
    private String desc;
    private String status;
    private String serviceType;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Boolean getCanApply() {
        return canApply;
    }

    public void setCanApply(Boolean canApply) {
        this.canApply = canApply;
    }

    public Integer getApplyId() {
        return applyId;
    }

    public void setApplyId(Integer applyId) {
        this.applyId = applyId;
    }

    public Boolean getApplied() {
        return applied;
    }

    public void setApplied(Boolean applied) {
        this.applied = applied;
    }

    public Boolean getCanShow() {
        return canShow;
    }

    public void setCanShow(Boolean canShow) {
        this.canShow = canShow;
    }

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
