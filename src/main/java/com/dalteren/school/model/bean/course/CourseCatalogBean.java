/*
 * Wraps one list of CourseMenuParentBean entries; the getter returns the stored list, which is
 * null until set.
 */
package com.dalteren.school.model.bean.course;

import com.dalteren.school.bean.CourseMenuParentBean;

import java.util.List;

public class CourseCatalogBean {

  private List<CourseMenuParentBean> list;

  public List<CourseMenuParentBean> getList() {
    return list;
  }

  public void setList(List<CourseMenuParentBean> list) {
    this.list = list;
  }
}
