/*
 * Holds one topic's id, title, description and picture, each set independently with no checks.
 */
package com.galdatec.zhideyouhui.model;

public class SubjectVO {
    /**
     * Boxed, so a topic without an id yields null; check it before unboxing to int.
     */
    private Integer subjectId;
    private String title;
    private String desc;
    private String pic;

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
