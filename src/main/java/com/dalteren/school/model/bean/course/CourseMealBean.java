package com.dalteren.school.model.bean.course;

/**
 * No code reads its fields yet, so it declares none.
 */
public class CourseMealBean {
}
